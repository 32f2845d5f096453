package com.teltavia.qrcomponent;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int qrBackControl = 2131952658;
        public static final int qrMaskControl = 2131952659;
        public static final int qrOpenPicture = 2131952660;
        public static final int qrPromptHintScan = 2131952661;
        public static final int qrScanBarCode = 2131952662;
        public static final int qrScanLine = 2131952663;
        public static final int qrScanQRCode = 2131952664;
        public static final int qr_image_touch_dialog_qr = 2131952665;
        public static final int qr_image_touch_dialog_save = 2131952666;
        public static final int qr_qr_failed = 2131952667;
        public static final int qr_qr_verifying = 2131952668;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_AppCompat_DayNight_NoActionBar = 2132017714;
        public static final int Theme_ComponentX_AppBarOverlay = 2132017728;
        public static final int Theme_ComponentX_PopupOverlay = 2132017729;
    }

    public static final class raw {
        private raw() {
        }

        public static final int beep = 2131886080;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fragment_image_touch_dialog = 2131558719;
        public static final int layout_item_image_touch_dialog_option = 2131558942;
        public static final int qr_activity_capture = 2131559216;
    }

    public static final class id {
        private id() {
        }

        public static final int capturePreview = 2131362204;
        public static final int cl_fragment_image_touch_dialog_option_qr = 2131362266;
        public static final int cl_fragment_image_touch_dialog_option_save = 2131362267;
        public static final int constraintLayout = 2131362340;
        public static final int constraintLayout1 = 2131362341;
        public static final int constraintLayout2 = 2131362342;
        public static final int constraintLayout3 = 2131362343;
        public static final int ivCaptureScanLine = 2131363041;
        public static final int ivTopBack = 2131363152;
        public static final int ivTopMask = 2131363154;
        public static final int ivTopOpenPicture = 2131363156;
        public static final int iv_fragment_image_touch_dialog_bg = 2131363248;
        public static final int iv_fragment_image_touch_dialog_title = 2131363249;
        public static final int iv_layout_item_image_touch_dialog_option_choice = 2131363286;
        public static final int iv_layout_item_image_touch_dialog_option_icon = 2131363287;
        public static final int qr_auto_focus = 2131364160;
        public static final int qr_decode = 2131364161;
        public static final int qr_decode_failed = 2131364162;
        public static final int qr_decode_succeeded = 2131364163;
        public static final int qr_quit = 2131364164;
        public static final int qr_restart_preview = 2131364165;
        public static final int tvBarCode = 2131364928;
        public static final int tvPromptHintScan = 2131365058;
        public static final int tvQRCode = 2131365060;
        public static final int tv_fragment_image_touch_dialog_cancel = 2131365243;
        public static final int tv_fragment_image_touch_dialog_commit = 2131365244;
        public static final int tv_layout_item_image_touch_dialog_option_name = 2131365277;
        public static final int v_fragment_image_touch_dialog_option_divider = 2131365525;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int poster_qrcode_icon = 2131231989;
        public static final int qr_icon_bar_code = 2131232005;
        public static final int qr_icon_capture = 2131232006;
        public static final int qr_icon_code = 2131232007;
        public static final int qr_icon_img = 2131232008;
        public static final int qr_icon_left_back = 2131232009;
        public static final int qr_icon_light = 2131232010;
        public static final int qr_icon_rxtool_scan_ray = 2131232011;
        public static final int qr_icon_scan_mask = 2131232012;
        public static final int qr_image_touch_dialog_bg = 2131232013;
        public static final int qr_image_touch_dialog_choice = 2131232014;
        public static final int qr_image_touch_dialog_choice_default = 2131232015;
        public static final int qr_image_touch_dialog_choice_selected = 2131232016;
        public static final int qr_image_touch_dialog_commit = 2131232017;
        public static final int qr_image_touch_dialog_qr = 2131232018;
        public static final int qr_image_touch_dialog_save = 2131232019;
        public static final int qr_image_touch_dialog_title = 2131232020;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int fab_margin = 2131165591;
    }

    public static final class color {
        private color() {
        }

        public static final int qrColorWhite = 2131100609;
    }
}
