package com.belvitra.fklddazhan.mm;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;
    }

    public static final class id {
        public static final int btexit = 2131034118;
        public static final int btn1 = 2131034112;
        public static final int btn2 = 2131034113;
        public static final int btn3 = 2131034114;
        public static final int btn4 = 2131034115;
        public static final int btn5 = 2131034116;
        public static final int btn6 = 2131034117;
        public static final int floating_button = 2131034119;
        public static final int mm_analyse_app = 2131034120;
        public static final int mm_analyse_appIcon = 2131034121;
        public static final int mm_analyse_description = 2131034125;
        public static final int mm_analyse_notification = 2131034123;
        public static final int mm_analyse_progress_bar = 2131034126;
        public static final int mm_analyse_progress_text = 2131034122;
        public static final int mm_analyse_title = 2131034124;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int mainad = 2130903041;
        public static final int umeng_analyse_download_notification = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2130968577;
        public static final int version_code = 2130968576;
    }
}
