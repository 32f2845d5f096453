package com.teltavia.homeworldcomponent;

@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class string {
        public static final int home_world_center_surplus;
        public static final int home_world_main_title;
        public static final int family_main_name;
        public static final int family_main_name_suffix;
        public static final int user_fast_register_for_phone;

        static {
            home_world_center_surplus = 2131952157;
            home_world_main_title = 2131952158;
            family_main_name = 2131952078;
            family_main_name_suffix = 2131952079;
            user_fast_register_for_phone = 2131952853;
        }

        private string() {
        }

        public static final int home_world_party_construction_cultural_title = 2131952159;
    }

    public static final class layout {
        public static final int home_world_activity_main;
        public static final int fragment_cqnews_family;
        public static final int activity_family_personal;
        public static final int home_world_layout_main_top_bar_buttons;


        static {
            home_world_activity_main = 2131558827;
            fragment_cqnews_family = 2131558705;
            activity_family_personal = 2131558462;
            home_world_layout_main_top_bar_buttons = 2131558828;
        }

        private layout() {
        }

        public static final int activity_party_construction_cultural = 2131558520;
    }

    public static final class drawable {
        public static final int bg_mine_top;
        public static final int home_world_icon_main_head;
        public static final int home_world_icon_main_search;
        public static final int icon_white_bg;
        public static final int icon_hua_long_family_integral_task;
        public static final int icon_hua_long_family_my_collection;
        public static final int icon_hua_long_family_my_comment;
        public static final int icon_hua_long_family_my_praised;
        public static final int icon_integral;
        public static final int user_integral_system_tv_bg;

        static {
            bg_mine_top = 2131230942;
            home_world_icon_main_head = 2131231287;
            home_world_icon_main_search = 2131231288;
            icon_white_bg = 2131231720;
            icon_hua_long_family_integral_task = 2131231536;
            icon_hua_long_family_my_collection = 2131231537;
            icon_hua_long_family_my_comment = 2131231538;
            icon_hua_long_family_my_praised = 2131231539;
            icon_integral = 2131231543;
            user_integral_system_tv_bg = 2131232352;
        }

        private drawable() {
        }
    }


    public static final class id {
        public static final int mainSwp;
        public static final int mainRc;
        public static final int xhlTopBar;
        public static final int fragmentContainer;
        public static final int rl_name_and_level;
        public static final int iv_level_icon;
        public static final int tv_level_count;
        public static final int tv_user_name;
        public static final int tv_register;
        public static final int tv_bind_mobile_for_sign;
        public static final int settingBarTask;
        public static final int settingBarCollect;
        public static final int settingBarComment;
        public static final int settingBarPraise;
        public static final int linear_head;
        public static final int iv_headPic;
        public static final int tv_name;
        public static final int ll_integral_count;
        public static final int tv_integral_count;
        public static final int person_scrollview;
        public static final int iv_back;
        public static final int family_personal_family_name;
        public static final int iv_fragment_main_center;
        public static final int iv_fragment_main_search;

        static {
            mainSwp = 2131363681;
            mainRc = 2131363677;
            xhlTopBar = 2131365655;
            fragmentContainer = 2131362730;
            rl_name_and_level = 2131364259;
            iv_level_icon = 2131363299;
            tv_level_count = 2131365293;
            tv_user_name = 2131365384;
            tv_register = 2131365352;
            tv_bind_mobile_for_sign = 2131365180;
            settingBarTask = 2131364428;
            settingBarCollect = 2131364425;
            settingBarComment = 2131364426;
            settingBarPraise = 2131364427;
            linear_head = 2131363483;
            iv_headPic = 2131363270;
            tv_name = 2131365330;
            ll_integral_count = 2131363548;
            tv_integral_count = 2131365256;
            person_scrollview = 2131364034;
            iv_back = 2131363205;
            family_personal_family_name = 2131362657;
            iv_fragment_main_center = 2131363251;
            iv_fragment_main_search = 2131363252;
        }

        private id() {
        }
    }
}
