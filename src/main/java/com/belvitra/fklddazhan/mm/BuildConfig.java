package com.belvitra.fklddazhan.mm;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
