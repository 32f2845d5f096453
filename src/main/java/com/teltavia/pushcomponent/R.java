package com.teltavia.pushcomponent;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int push_push_setting_title = 2131952656;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_jpush_white_message = 2131558476;
        public static final int activity_push_setting = 2131558527;
        public static final int item_push_setting = 2131558875;
        public static final int item_push_setting_child = 2131558876;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_item_push_setting_icon = 2131363277;
        public static final int rv_activity_push_setting_list = 2131364308;
        public static final int rv_item_push_setting_child_list = 2131364320;
        public static final int sc_item_push_setting_switch = 2131364349;
        public static final int tb_activity_push_setting_top_bar = 2131364666;
        public static final int tv_item_push_setting_name = 2131365264;
        public static final int v_item_push_setting_icon_placeholder = 2131365534;
        public static final int v_item_push_setting_locator = 2131365535;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int push_push_setting_item_icon = 2131232004;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int push_push_setting_minimum_item_height = 2131166118;
    }
}
