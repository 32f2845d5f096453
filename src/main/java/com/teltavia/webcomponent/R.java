package com.teltavia.webcomponent;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int web_third_party_app_launcher_selection = 2130903088;

        private array() {
        }
    }

    public static final class attr {
        public static final int xhl_wv_manuallyInit = 2130970853;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int icon_else = 2131231469;
        public static final int icon_excel = 2131231473;
        public static final int icon_pdf = 2131231599;
        public static final int icon_pic = 2131231601;
        public static final int icon_ppt = 2131231608;
        public static final int icon_rar = 2131231617;
        public static final int icon_text_size = 2131231664;
        public static final int icon_word = 2131231721;
        public static final int icon_zip = 2131231732;
        public static final int shape_d5_20_bg = 2131232136;
        public static final int web_bottom_back = 2131232424;

        private drawable() {
        }
    }

    public static final class id {
        public static final int text_size_txt = 2131364032;
        public static final int content = 2131362347;
        public static final int divider = 2131362445;
        public static final int fl_activity_xhl_web_container = 2131362690;
        public static final int image = 2131362904;
        public static final int imageView = 2131362912;
        public static final int iv = 2131363014;
        public static final int ivBottomBack = 2131363039;
        public static final int iv_file = 2131363238;
        public static final int rc_child_column = 2131364188;
        public static final int tb_fragment_xhl_web_top_bar = 2131364668;
        public static final int textToast = 2131364694;
        public static final int textView = 2131364698;
        public static final int top_bar = 2131364874;
        public static final int tvWarning = 2131365139;
        public static final int tv_file_name = 2131365227;
        public static final int tv_file_size = 2131365228;
        public static final int tv_open_file = 2131365341;
        public static final int vl_fragment_xhl_web_skeleton = 2131365600;
        public static final int wbv_fragment_xhl_web_bottom_bar = 2131365617;
        public static final int webviewContainer = 2131365621;
        public static final int wv_fragment_xhl_web_page = 2131365640;
        public static final int subTitle = 2131364572;
        public static final int title = 2131364844;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_file_preview = 2131558463;
        public static final int activity_xhl_web = 2131558548;
        public static final int dialog_file_wait_loading = 2131558655;
        public static final int dialog_text_size = 2131558663;
        public static final int fragment_xhl_web = 2131558774;
        public static final int fragment_xhl_web_with_child = 2131558775;
        public static final int layout_web_skeleton = 2131558974;
        public static final int rc_item_web_with_child = 2131559292;

        private layout() {
        }
    }

    public static final class raw {
        public static final int xhl_file_loading = 2131886091;

        private raw() {
        }
    }

    public static final class string {
        public static final int collect_cancel = 2131951941;
        public static final int collect_success = 2131951942;
        public static final int show_web_back_with_column_ids = 2131952755;
        public static final int web_failed_to_open_wx = 2131952997;
        public static final int web_js_alert_confirm_button = 2131952998;
        public static final int web_js_alert_title = 2131952999;
        public static final int web_js_geo_dialog_message = 2131953000;
        public static final int web_js_geo_dialog_title = 2131953001;
        public static final int web_skeleton_content = 2131953002;
        public static final int web_skeleton_subtitle = 2131953003;
        public static final int web_skeleton_title = 2131953004;
        public static final int web_third_party_app_launcher_title = 2131953005;
        public static final int web_top_title = 2131953006;

        private string() {
        }
    }

    public static final class styleable {
        public static final int XHLWebView_xhl_wv_manuallyInit = 0;
        public static final int[] XHLWebView = {R.attr.xhl_wv_manuallyInit};

        private styleable() {
        }
    }
}
