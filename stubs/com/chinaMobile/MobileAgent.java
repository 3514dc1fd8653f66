// Stand-in for China Mobile's analytics SDK (no analytics service is reached here): it logs
// each call under the tag "MobileAgent".
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    public static void onPause(Context context) {
        Log.i("MobileAgent", "onPause " + context.getClass().getName());
    }

    public static void onResume(Context context) {
        Log.i("MobileAgent", "onResume " + context.getClass().getName());
    }
}
