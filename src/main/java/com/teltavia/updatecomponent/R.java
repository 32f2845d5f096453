package com.teltavia.updatecomponent;

public final class R {

    public static final class color {
        public static final int update_dialog_bg = 2131100714;
        public static final int update_strok_color = 2131100716;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_updata_content_shape = 2131230963;
        public static final int dialog_update_download_progressbar = 2131231081;
        public static final int drawable_bg_transparent = 2131231083;
        public static final int icon_launcher = 2131231558;
        public static final int icon_update_confirm = 2131231691;
        public static final int icon_update_dialog_downloading = 2131231692;
        public static final int icon_update_dialog_top = 2131231693;
        public static final int icon_update_need_text = 2131231694;
        public static final int update_shape_corner_10_fff = 2131232281;

        private drawable() {
        }
    }

    public static final class id {
        public static final int clUpdateContainer = 2131362259;
        public static final int horizontalProgressBar = 2131362871;
        public static final int ivDelete = 2131363058;
        public static final int ivFindNewVersion = 2131363068;
        public static final int ivTopBG = 2131363151;
        public static final int scrollView = 2131364360;
        public static final int tvCancel = 2131364932;
        public static final int tvContent = 2131364950;
        public static final int tvCurrentPercent = 2131364951;
        public static final int tvUpdate = 2131365117;
        public static final int tvUpdateHint = 2131365119;
        public static final int tvVersionCode = 2131365133;

        private id() {
        }
    }

    public static final class layout {
        public static final int update_dialog_custom = 2131559351;
        public static final int update_dialog_progress = 2131559352;
        public static final int update_download_dialog_custom = 2131559353;

        private layout() {
        }
    }

    public static final class string {
        public static final int update_cancel = 2131952829;
        public static final int update_content_hint = 2131952830;
        public static final int update_down_loading = 2131952831;
        public static final int update_loading_hint = 2131952832;
        public static final int update_now = 2131952833;
        public static final int update_waiting = 2131952834;

        private string() {
        }
    }

    public static final class xml {
        public static final int app_updater_paths = 2132148224;

        private xml() {
        }
    }

    private R() {
    }
}
