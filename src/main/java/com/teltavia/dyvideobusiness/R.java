package com.teltavia.dyvideobusiness;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
        public static final int tiktok_no_wifi_str=2131952807;
    }

    public static final class layout {
        private layout() {
        }
        public static final int tiktok_activity_layout = 2131559333;
        public static final int video_item = 2131559400;
    }

    public static final class id {
        private id() {
        }
        public static final int coverImg = 2131362364;
        public static final int titleTv = 2131364851;
    }

}
