package com.teltavia.basecomponent;

public final class R {

    public static final class string
    {
        private string() {

        }

        public static final int app_name = 0x7f130051;
        public static final int base_album = 0x7f130058;
        public static final int base_allow = 0x7f130059;
        public static final int base_audio_permission = 0x7f13005a;
        public static final int base_banner_ellipse = 0x7f13005b;
        public static final int base_bind_phone_dialog_go_now = 0x7f13005c;
        public static final int base_bind_phone_dialog_message = 0X7f13005d;
        public static final int base_bind_phone_dialog_not_now = 0x7f13005e;
        public static final int base_bind_phone_dialog_title = 0x7f13005f;
        public static final int base_bottom_comment_dialog_click_to_locate = 0x7f130061;
        public static final int base_bottom_comment_dialog_comment_agreement_end = 0x7f130062;
        public static final int base_bottom_comment_dialog_comment_agreement_start = 0x7f130064;
        public static final int base_bottom_comment_dialog_hold_to_speak = 0x7f130067;
        public static final int base_bottom_comment_dialog_voice_finger_up_to_cancel = 0x7f13006a;
        public static final int base_bottom_comment_dialog_voice_finger_up_to_complete = 0x7f13006b;
        public static final int base_bottom_comment_dialog_voice_slide_up_to_cancel = 0x7f13006c;
        public static final int base_camera_permission = 0X7f13006d;
        public static final int base_cancel = 0x7f13006e;
        public static final int base_choice_video = 0x7f13006f;
        public static final int base_choice_video2 = 0x7f130070;
        public static final int base_civilized_practice_title = 0x7f130071;
        public static final int base_comment_cannot_be_empty = 0x7f130073;
        public static final int base_comment_failed = 0x7f130074;
        public static final int base_comment_list_comment_from = 0x7f130075;
        public static final int base_comment_list_reply_to = 0x7f130076;
        public static final int base_comment_succeed = 0x7f130078;
        public static final int base_component_digital = 0x7f13007b;
        public static final int base_component_unit = 0x7f13007c;
        public static final int base_confirm = 0x7f13007d;
        public static final int base_delete = 0x7f13007e;
        public static final int base_delete_tip = 0x7f13007f;
        public static final int base_disallow = 0x7f130081;
        public static final int base_got_it = 0x7f130084;
        public static final int base_integral_task_center = 0X7f130086;
        public static final int base_location_permission = 0X7f130089;
        public static final int base_location_switch_off_content = 0X7f13008a;
        public static final int base_login = 0x7f13008b;
        public static final int base_media_news_list_user_name = 0x7f13008d;
        public static final int base_network_error = 0x7f13008e;
        public static final int base_no_data_now = 0x7f13008f;
        public static final int base_permission_denied_dialog_content = 0x7f130090;
        public static final int base_permission_instruction_audio = 0x7f130091;
        public static final int base_permission_instruction_camera = 0x7f130092;
        public static final int base_permission_instruction_location = 0x7f130093;
        public static final int base_permission_instruction_storage = 0X7f130094;
        public static final int base_permission_instruction_title_template = 0X7f130095;
        public static final int base_pick_video = 0x7f130096;
        public static final int base_picture_browsing_index = 0x7f130097;
        public static final int base_praise_failed = 0x7f130098;
        public static final int base_praise_succeed = 0x7f130099;
        public static final int base_praised_already = 0x7f13009a;
        public static final int base_press_again_to_exit = 0x7f13009b;
        public static final int base_prompt = 0x7f13009c;
        public static final int base_qr_scan_result = 0x7f13009e;
        public static final int base_read_article = 0x7f13009f;
        public static final int base_record_video = 0x7f1300a0;
        public static final int base_report_failed = 0x7f1300a3;
        public static final int base_report_succeed = 0x7f1300a4;
        public static final int base_report_tip_least_selection_count = 0x7f1300a5;
        public static final int base_report_tip_most_selection_count = 0x7f1300a6;
        public static final int base_save_failed = 0x7f1300a8;
        public static final int base_save_image = 0x7f1300a9;
        public static final int base_save_image_to_album = 0X7f1300aa;
        public static final int base_save_succeed = 0x7f1300ab;
        public static final int base_saving_local_image = 0X7f1300ac;
        public static final int base_share_failed = 0x7f1300ad;
        public static final int base_sign = 0x7f1300ae;
        public static final int base_sign_success_dialog_template_integral = 0X7f1300b1;
        public static final int base_storage_permission = 0x7f1300b2;
        public static final int base_take_photo = 0X7f1300b5;
        public static final int base_take_video = 0x7f1300b6;
        public static final int base_template_doing_operation = 0X7f1300b8;
        public static final int base_template_operation_failed = 0X7f1300b9;
        public static final int base_template_operation_succeed = 0X7f1300ba;
        public static final int base_tip_succeed_to_copy_to_clipboard = 0X7f1300bb;
        public static final int base_top_bar_close = 0x7f1300c0;
        public static final int base_uploading_file = 0x7f1300c1;
        public static final int base_uploading_image_failed = 0X7f1300c2;
        public static final int base_web_bottom_view_comment_tip = 0x7f1300c4;
        public static final int base_welcome_redirection_page_title = 0x7f1300c5;
        public static final int base_welcome_skip_timer = 0x7f1300c6;
        public static final int card_video_list_fragment_is_pk = 0x7f13012f;
        public static final int choose_columns_id = 0x7f130138;
        public static final int choose_location_video_or_pic_choose_albums = 0x7f130139;
        public static final int choose_location_video_or_pic_record_video = 0x7f13013a;
        public static final int choose_location_video_or_pic_small_video = 0x7f13013b;
        public static final int choose_location_video_or_pic_take_photo = 0x7f13013c;
        public static final int default_cant_modify_column_count = 0x7f130183;
        public static final int layout_by_xml = 0x7f130248;
        public static final int man_machine_verification = 0x7f1302b9;
        public static final int news_jump_utils_web_share_control = 0x7f13034b;
        public static final int news_jump_utils_web_title_control = 0x7f13034c;
        public static final int news_street_header_column_num_default = 0x7f13035a;
        public static final int not_allow_to_comment = 0x7f130366;
        public static final int not_allow_to_share = 0x7f130367;
        public static final int subscribe_manager_category_info_2 = 0x7f13049c;
        public static final int list_bottom_load_more_text = 0x7f130252;
        public static final int pre_load_des = 0x7f1303f0;
        public static final int upload_error = 0x7f1304c3;
        public static final int use_for_news_jump_utils_bottom_bar_hide_or_not = 0x7f1304ca;
        public static final int show_app_name = 0x7f130470;
        public static final int base_forbid = 0x7f130082;
        public static final int top_bar_control_with_columns_id = 0X7f1304ac;
        public static final int xcq_refresh_header_update = 0x7f130575;
        public static final int video_no_url = 0x7F13055F;
        public static final int video_no_net = 0x7F13055E;
        public static final int base_temperature_range = 0X7F1300B7;
        public static final int base_comment_saving_message = 0X7F130077;
        public static final int base_clear_search_history = 0X7F130072;
        public static final int base_report = 0X7F1300A1;
        public static final int base_report_dialog_submit = 0X7F1300A2;
        public static final int base_mall_integral = 0X7F13008C;
        public static final int base_location_list_title = 0X7F130088;
        public static final int base_layout_locating_msg_locating = 0X7F130087;
        public static final int base_integral_acquired_prompt_integral_count = 0X7F130085;
        public static final int base_comment_view_image = 0X7F130079;
        public static final int base_agree = 0X7F130057;
        public static final int base_bottom_comment_dialog_anonymous = 0X7F130060;
        public static final int base_bottom_comment_dialog_comment_agreement_preview = 0X7F130063;
        public static final int base_bottom_comment_dialog_comment_hint = 0X7F130065;
        public static final int base_bottom_comment_dialog_default_hint = 0X7F130066;
        public static final int base_bottom_comment_dialog_please_speak_louder = 0X7F130068;
        public static final int base_bottom_comment_dialog_sorry_not_clear = 0X7F130069;
        public static final int base_complete = 0X7F13007A;
        public static final int base_disagree = 0X7F130080;
        public static final int base_publish = 0X7F13009D;
        public static final int base_save = 0X7F1300A7;
        public static final int base_sign_success_dialog_continuous_sign = 0X7F1300AF;
        public static final int base_sign_success_dialog_see_more = 0X7F1300B0;
        public static final int base_storage_permission_rejected = 0X7F1300B3;
        public static final int base_switch_on = 0X7F1300B4;
        public static final int base_to_setting = 0X7F1300BC;
        public static final int base_token_failure_dialog_content = 0X7F1300BD;
        public static final int base_token_failure_dialog_ok_button = 0X7F1300BE;
        public static final int base_token_failure_dialog_title = 0X7F1300BF;
        public static final int base_watch_video = 0X7F1300C3;
        public static final int privacy_permission_allow_tips = 0X7F130402;
        public static final int video_tips_not_wifi = 0X7F130561;
        public static final int video_tips_not_wifi_cancel = 0X7F130562;
        public static final int video_tips_not_wifi_confirm = 0X7F130563;
    }

    public static final class raw
    {
        private raw() {

        }
        public static final int smart_refresh_head_complete = 0X7F120008;
        public static final int smart_refresh_head_pulling_down = 0X7F120009;
        public static final int smart_refresh_loading = 0X7F12000A;
        public static final int head2 = 0X7F120003;
    }

    public static final class layout {
        private layout() {

        }
        public static final int activity_generator_fragment_layout = 0X7F0D0042;

        public static final int activity_main_construction = 0X7F0D0055;
        public static final int activity_location_list = 0X7F0D0050;
        public static final int activity_picture_browsing =0X7F0D007A;
        public static final int activity_welcome = 0X7F0D0092;

        public static final int fragment_bottom_comment_dialog = 0X7F0D0126;
        public static final int layout_web_comment_popup_voice_helper = 0X7F0D023D;
        public static final int item_addpicture = 0X7F0D01B1;
        public static final int item_location_list = 0X7F0D01CC;
        public static final int fragment_report_dialog = 0X7F0D0168;
        public static final int item_report = 0X7F0D01E8;
        public static final int fragment_welcome_splash = 0X7F0D0173;
        public static final int default_video_layout = 0X7F0D00EE;
        public static final int default_video_land_layout = 0X7F0D00ED;
        public static final int full_screen_video_activity_layout = 0X7F0D0196;
        public static final int layout_tab_layout_item = 0X7F0D0237;
        public static final int f1_top_layout = 0X7F0D0118;
        public static final int f1_fragment_layout = 0X7F0D0117;
        public static final int rc_item_home_page_top_child_banner = 0X7F0D0347;
        public static final int rc_layout_no_mask_banner = 0X7F0D037F;
        public static final int rc_layout_recommend_banner = 0X7F0D0381;
        public static final int rc_layout_no_mask_banner_new = 0X7F0D0380;
        public static final int rc_layout_recommend_banner_new = 0X7F0D0382;
        public static final int item_xhl_banner = 0X7F0D01F8;
        public static final int item_marquee_view = 0X7F0D01CD;
        public static final int dialog_home_activities = 0X7F0D0100;
        public static final int fragment_child_level_banner_layout = 0X7F0D0127;
        public static final int xhl_banner_style1_layout = 0X7F0D0415;
        public static final int xhl_banner_style1_item_layout = 0X7F0D0414;
        public static final int xhl_banner_style2_item_layout = 0X7F0D0416;
        public static final int xhl_banner_style2_layout = 0X7F0D0417;
        public static final int xhl_banner_style3_item_layout = 0X7F0D0418;
        public static final int xhl_banner_style3_layout = 0X7F0D0419;
        public static final int xhl_banner_style4_item_layout = 0X7F0D041A;
        public static final int xhl_banner_style4_layout = 0X7F0D041B;
        public static final int xhl_banner_style7_item_layout = 0X7F0D041C;
        public static final int xhl_banner_style7_layout = 0X7F0D041D;
        public static final int xhl_banner_style8_item_layout = 0X7F0D041E;
        public static final int xhl_banner_style8_layout = 0X7F0D041F;
        public static final int xhl_banner_style9_item_layout = 0X7F0D0420;
        public static final int xhl_banner_style9_layout = 0X7F0D0421;
        public static final int xhl_banner2_style1_layout = 0X7F0D0413;
        public static final int base_component_xbanner_style1_layout = 0X7F0D00CA;
        public static final int base_item_banner_standard_mode = 0X7F0D00CC;
        public static final int base_rc_item_banner_standard_mode = 0X7F0D00CD;
        public static final int xhl_divider_provider_layout = 0X7F0D0422;
        public static final int item_xhl_tabview_tab = 0X7F0D01F9;
        public static final int rc_img_item_layout = 0X7F0D0338;
        public static final int rc_item_blank_layout = 0X7F0D033C;
        public static final int rc_item_home_page_top_child_banner_new = 0X7F0D0348;
        public static final int news_component_view_banner_content = 0X7F0D02C2;
        public static final int normal_banner_item_layout = 0X7F0D02EE;
        public static final int news_list_fragment_swp_rc_layout = 0X7F0D02CE;
        public static final int news_grid_list_fragment_swp_rc_layout1 = 0X7F0D02C5;
        public static final int news_grid_list_fragment_swp_rc_layout = 0X7F0D02C4;
        public static final int rc_news_vertical_multiple_item_news_layout_no_title = 0X7F0D0389;
        public static final int rc_news_vertical_multiple_item_news_layout_bottom_2 = 0X7F0D0388;
        public static final int rc_news_vertical_multiple_item_news_layout_bottom_1 = 0X7F0D0387;
        public static final int rc_news_vertical_multiple_item_news_layout_right_bottom = 0X7F0D038A;
        public static final int rc_news_vertical_multiple_item_news_layout_bottom = 0X7F0D0386;
        public static final int rc_news_vertical_multiple_item_news_layout = 0X7F0D0385;
        public static final int provider_carousel_normal = 0X7F0D0322;
        public static final int empty_view_layout = 0X7F0D010B;
        public static final int shortcut_item_pic_layout = 0X7F0D0396;
        public static final int widget_shortcut_item = 0X7F0D040F;
        public static final int widget_shortcut_recycler = 0X7F0D0410;
        public static final int base_dialog_sign_succeed = 0X7F0D00CB;
        public static final int base_component_selected_view_layout = 0X7F0D00C9;
        public static final int rc_item_no_data_provider_layout = 0X7F0D0368;
        public static final int rc_item_only_text_layout = 0X7F0D036A;
        public static final int fragment_child_level_layout = 0X7F0D0128;
        public static final int layout_xcq_refresh_header = 0X7F0D023F;
        public static final int activity_empty = 0X7F0D003A;
        public static final int fragment_bottom_choice_dialog = 0X7F0D0125;
        public static final int item_simple_search_history = 0X7F0D01EB;
        public static final int item_bottom_choice_dialog = 0X7F0D01B3;
        public static final int fragment_picture_browsing = 0X7F0D015E;
        public static final int video_cover_img_layout = 0X7F0D03E3;
        public static final int pre_load_layout = 0X7F0D031B;
        public static final int base_component_menu_rc_item_layout = 0X7F0D00C4;
        public static final int xbanner_item_image = 0X7F0D0412;
        public static final int fragment_shop_dialog = 0X7F0D016A;
        public static final int activity_map = 0X7F0D0060;
        public static final int base_component_pop_item_layout = 0X7F0D00C6;
        public static final int base_component_pop_layout = 0X7F0D00C7;
        public static final int choice_pic_or_video = 0X7F0D00DC;
        public static final int brvah_quick_view_load_more = 0X7F0D00D2;
        public static final int item_message_confirm = 0X7F0D01D1;
        public static final int commont_message_confirm = 0X7F0D00E4;

        public static final int fragment_integral_acquired_dialog = 0X7F0D0140;
        public static final int fragment_florid_sign_succeed_dialog = 0X7F0D0133;
        public static final int fragment_permission_rejected_dialog = 0X7F0D015C;
        public static final int fragment_permission_instruction_dialog = 0X7F0D015B;
        public static final int fragment_setting_switch_off_dialog = 0X7F0D0169;
        public static final int fragment_token_failure_dialog = 0X7F0D016E;
        public static final int layout_simple_search_history = 0X7F0D0235;
        public static final int item_choice_nearby_address = 0X7F0D01B7;
        public static final int fragment_progress_dialog = 0X7F0D0162;
        public static final int layout_double_net_locating = 0X7F0D0218;

        public static final int layout_base_locating = 0X7F0D0207;
        public static final int all_gray_line = 0X7F0D00BB;
        public static final int fragment_blank_template_code_layout = 0X7F0D0123;
        public static final int base_component_block_header_layout = 0X7F0D00C0;
        public static final int base_component_divider_layout = 0X7F0D00C1;
        public static final int base_component_floatview_layout = 0X7F0D00C2;
        public static final int base_component_image_text_rc_item_layout = 0X7F0D00C3;
        public static final int base_component_menu_rc_layout = 0X7F0D00C5;
        public static final int channel = 0X7F0D00DA;
        public static final int channel_item = 0X7F0D00DB;
        public static final int fragment_agreement_dialog = 0X7F0D011E;
        public static final int fragment_comment_saving_dialog = 0X7F0D012A;
        public static final int item_pomelo_video = 0X7F0D01D6;
        public static final int sign_layout = 0X7F0D039A;

    }
}
