package com.teltavia.mallcomponent;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int mall_exchange_record_receive_status_acquire = 2130903062;
        public static final int mall_exchange_record_receive_status_express = 2130903063;

        private array() {
        }
    }

    public static final class color {
        public static final int mall_bottom_area_selection_dialog_button_text = 2131100364;
        public static final int mall_bottom_area_selection_dialog_button_text_normal = 2131100365;
        public static final int mall_bottom_area_selection_dialog_button_text_pressed = 2131100366;
        public static final int mall_exchange_record_button_bg_exchange_again = 2131100367;
        public static final int mall_exchange_record_button_bg_view_record = 2131100368;
        public static final int mall_exchange_record_button_text_exchange_again = 2131100369;
        public static final int mall_exchange_record_button_text_view_record = 2131100370;
        public static final int mall_exchange_record_receive_status_others = 2131100371;
        public static final int mall_exchange_record_receive_status_unready = 2131100372;
        public static final int mall_goods_integral_highlight = 2131100373;
        public static final int mall_goods_integral_label = 2131100374;
        public static final int mall_goods_item_background = 2131100375;
        public static final int mall_goods_market_price_text_color = 2131100376;
        public static final int mall_goods_remain_count_text_color = 2131100377;
        public static final int mall_main_background = 2131100378;
        public static final int mall_main_surplus_bar_button_theme = 2131100379;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mall_exchange_record_button_corners_radius = 2131165838;
        public static final int mall_goods_grid_border_width = 2131165839;
        public static final int mall_goods_grid_item_space = 2131165840;
        public static final int mall_goods_grid_list_horizontal_offset = 2131165841;
        public static final int mall_goods_grid_title_area_margin = 2131165842;
        public static final int mall_goods_integral_label_text = 2131165843;
        public static final int mall_goods_market_price_text_size = 2131165844;
        public static final int mall_goods_remain_count_text_size = 2131165845;
        public static final int mall_main_banner_indicator_size = 2131165846;
        public static final int mall_main_category_icon_size = 2131165847;
        public static final int mall_main_category_icon_size_v3 = 2131165848;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int icon_redemption_completed = 2131231638;
        public static final int iocn_choose_get_way = 2131231740;
        public static final int mall_address_selection_address_checkbox = 2131231772;
        public static final int mall_address_selection_address_checkbox_selected = 2131231773;
        public static final int mall_address_selection_address_checkbox_unselected = 2131231774;
        public static final int mall_address_selection_address_delete = 2131231775;
        public static final int mall_address_selection_address_edit = 2131231776;
        public static final int mall_address_selection_address_top_bg = 2131231777;
        public static final int mall_address_selection_no_address = 2131231778;
        public static final int mall_goods_integral = 2131231779;
        public static final int mall_goods_invalid = 2131231780;
        public static final int mall_goods_redeem_arrow_right = 2131231781;
        public static final int mall_goods_redeem_location = 2131231782;
        public static final int mall_goods_redeem_radio = 2131231783;
        public static final int mall_goods_redeem_radio_selected = 2131231784;
        public static final int mall_goods_redeem_radio_unselected = 2131231785;
        public static final int mall_goods_search_btn_search = 2131231786;
        public static final int mall_main_category_v3_decoration = 2131231787;
        public static final int mall_main_exchange_record = 2131231788;
        public static final int mall_main_more_category = 2131231789;
        public static final int mall_main_shop_left_line = 2131231790;
        public static final int mall_main_shop_right_line = 2131231791;
        public static final int mall_main_surplus = 2131231792;
        public static final int mall_main_top_back_white = 2131231793;
        public static final int mall_main_top_bar_bg = 2131231794;
        public static final int mall_main_top_bar_info = 2131231795;
        public static final int mall_main_top_bar_search = 2131231796;
        public static final int mall_main_top_info = 2131231797;
        public static final int mall_main_top_search = 2131231798;
        public static final int mall_shop_layout_grid = 2131231799;
        public static final int mall_shop_layout_list = 2131231800;
        public static final int mall_shop_sort = 2131231801;
        public static final int mall_shop_sort_asc = 2131231802;
        public static final int mall_shop_sort_desc = 2131231803;
        public static final int mall_v2_default_mall_1 = 2131231804;
        public static final int mall_v2_default_mall_2 = 2131231805;
        public static final int mall_v2_default_mall_3 = 2131231806;
        public static final int mall_v2_default_mall_4 = 2131231807;
        public static final int mall_v2_default_ticket_require = 2131231808;
        public static final int mall_v2_default_top_banner = 2131231809;
        public static final int mall_v2_header_integral_mall = 2131231810;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bv_mall_rc_item_banner = 2131362193;
        public static final int cv_mall_rc_item_banner_banner_container = 2131362388;
        public static final int cv_mall_rc_item_main_category_list_v3_bg = 2131362389;
        public static final int et_activity_mall_goods_search_input_keyword = 2131362534;
        public static final int et_layout_mall_address_edit_item_input = 2131362536;
        public static final int fl_activity_mall_main_container = 2131362689;
        public static final int group_activity_mall_address_selection_empty_list = 2131362780;
        public static final int group_activity_mall_goods_redeem_no_address = 2131362781;
        public static final int im_back = 2131362903;
        public static final int ivActivityImg = 2131363018;
        public static final int ivCollectionMethod = 2131363049;
        public static final int ivTopBg = 2131363153;
        public static final int iv_activity_mall_address_selection_empty_list = 2131363190;
        public static final int iv_activity_mall_goods_invalid_icon = 2131363191;
        public static final int iv_activity_mall_goods_redeem_goods_image = 2131363192;
        public static final int iv_activity_mall_goods_redeem_tip_no_address_arrow = 2131363193;
        public static final int iv_fragment_mall_main_back = 2131363253;
        public static final int iv_fragment_mall_main_info = 2131363254;
        public static final int iv_fragment_mall_main_search = 2131363255;
        public static final int iv_fragment_mall_main_search_bg = 2131363256;
        public static final int iv_fragment_mall_main_v2_banner = 2131363257;
        public static final int iv_fragment_mall_main_v2_header_ticket_mall = 2131363258;
        public static final int iv_fragment_mall_main_v2_ticket_mall_1 = 2131363259;
        public static final int iv_fragment_mall_main_v2_ticket_mall_2 = 2131363260;
        public static final int iv_fragment_mall_main_v2_ticket_mall_3 = 2131363261;
        public static final int iv_fragment_mall_main_v2_ticket_mall_4 = 2131363262;
        public static final int iv_fragment_mall_main_v2_ticket_require = 2131363263;
        public static final int iv_item_integral_mall_main_header_exchange_record = 2131363276;
        public static final int iv_item_xhl_banner_image = 2131363281;
        public static final int iv_layout_mall_goods_redeem_address_arrow = 2131363288;
        public static final int iv_layout_mall_goods_redeem_address_location_icon = 2131363289;
        public static final int iv_layout_mall_goods_redeem_address_top_bg = 2131363290;
        public static final int iv_layout_mall_main_surplus_bar_surplus = 2131363291;
        public static final int iv_layout_mall_shop_surplus_bar_layout = 2131363292;
        public static final int iv_layout_mall_shop_surplus_bar_sort = 2131363293;
        public static final int iv_mall_rc_item_address_default_address = 2131363303;
        public static final int iv_mall_rc_item_address_delete_address = 2131363304;
        public static final int iv_mall_rc_item_address_edit_address = 2131363305;
        public static final int iv_mall_rc_item_address_top_bg = 2131363306;
        public static final int iv_mall_rc_item_banner_placeholder = 2131363307;
        public static final int iv_mall_rc_item_goods_image = 2131363308;
        public static final int iv_mall_rc_item_goods_integral_icon = 2131363309;
        public static final int iv_mall_rc_item_main_category_icon = 2131363310;
        public static final int iv_mall_rc_item_main_category_list_v3_decoration_left = 2131363311;
        public static final int iv_mall_rc_item_main_category_list_v3_decoration_right = 2131363312;
        public static final int iv_mall_rc_item_main_shop_list_right_line = 2131363313;
        public static final int iv_redemption_completed = 2131363341;
        public static final int layer_activity_mall_goods_redeem_no_address = 2131363410;
        public static final int layer_layout_mall_shop_surplus_bar_layout = 2131363422;
        public static final int layer_layout_mall_shop_surplus_bar_sort = 2131363423;
        public static final int layer_mall_rc_item_address_default_address = 2131363425;
        public static final int layout_activity_mall_address_edit_address = 2131363440;
        public static final int layout_activity_mall_address_edit_area = 2131363441;
        public static final int layout_activity_mall_address_edit_phone = 2131363442;
        public static final int layout_activity_mall_address_edit_post = 2131363443;
        public static final int layout_activity_mall_address_edit_receiver = 2131363444;
        public static final int leftLine = 2131363456;
        public static final int llNewsSpace = 2131363519;
        public static final int rb_activity_mall_goods_redeem_acquire = 2131364182;
        public static final int rb_activity_mall_goods_redeem_express = 2131364183;
        public static final int rg_activity_mall_goods_redeem_receive_type = 2131364227;
        public static final int rv_activity_mall_address_selection_list = 2131364302;
        public static final int rv_activity_mall_category_list = 2131364303;
        public static final int rv_activity_mall_exchange_record_list = 2131364304;
        public static final int rv_activity_mall_goods_search_list = 2131364305;
        public static final int rv_activity_mall_shop_list = 2131364306;
        public static final int rv_fragment_mall_main_goods_list = 2131364314;
        public static final int rv_fragment_mall_main_list = 2131364315;
        public static final int rv_mall_rc_item_main_category = 2131364323;
        public static final int rv_mall_rc_item_main_shop_list_goods_list = 2131364324;
        public static final int scroll = 2131364355;
        public static final int scrollView = 2131364360;
        public static final int siv_mall_rc_item_banner_indicator = 2131364466;
        public static final int srl_activity_mall_exchange_record_refresher = 2131364537;
        public static final int srl_activity_mall_goods_search_refresher = 2131364538;
        public static final int srl_activity_mall_shop_refresher = 2131364539;
        public static final int srl_fragment_mall_main_refresher = 2131364546;
        public static final int tagMallMainBannerPlaceholderEnabled = 2131364620;
        public static final int tagMallMainBgImageImmersive = 2131364621;
        public static final int tagMallMainBgImageResName = 2131364622;
        public static final int tagMallMainBgImageViewId = 2131364623;
        public static final int tagMallMainScrollSurplusEnabled = 2131364624;
        public static final int tagMallMainShopTabEnabled = 2131364625;
        public static final int tagMallMainTopOrder = 2131364626;
        public static final int tb_activity_mall_address_edit_top_bar = 2131364656;
        public static final int tb_activity_mall_address_selection_top_bar = 2131364657;
        public static final int tb_activity_mall_category_list_top_bar = 2131364658;
        public static final int tb_activity_mall_exchange_record_top_bar = 2131364659;
        public static final int tb_activity_mall_goods_invalid_top_bar = 2131364660;
        public static final int tb_activity_mall_goods_redeem_top_bar = 2131364661;
        public static final int tb_activity_mall_goods_search_top_bar = 2131364662;
        public static final int tb_activity_mall_shop_top_bar = 2131364663;
        public static final int tb_fragment_mall_main_top_bar = 2131364667;
        public static final int tl_mall_rc_item_main_category_tab_list_tab = 2131364854;
        public static final int tpv_fragment_bottom_area_selection_dialog_city = 2131364899;
        public static final int tpv_fragment_bottom_area_selection_dialog_county = 2131364900;
        public static final int tpv_fragment_bottom_area_selection_dialog_province = 2131364901;
        public static final int tv_activity_mall_address_edit_button_save = 2131365158;
        public static final int tv_activity_mall_address_selection_button_addition = 2131365159;
        public static final int tv_activity_mall_address_selection_empty_list = 2131365160;
        public static final int tv_activity_mall_goods_invalid_btn_back_to_main = 2131365161;
        public static final int tv_activity_mall_goods_invalid_tip = 2131365162;
        public static final int tv_activity_mall_goods_redeem_btn_confirm = 2131365163;
        public static final int tv_activity_mall_goods_redeem_goods_integral = 2131365164;
        public static final int tv_activity_mall_goods_redeem_goods_name = 2131365165;
        public static final int tv_activity_mall_goods_redeem_tip_no_address = 2131365166;
        public static final int tv_fragment_bottom_area_selection_dialog_btn_cancel = 2131365231;
        public static final int tv_fragment_bottom_area_selection_dialog_btn_confirm = 2131365232;
        public static final int tv_fragment_mall_main_search_text = 2131365247;
        public static final int tv_item_integral_mall_main_header_exchange_record = 2131365261;
        public static final int tv_item_integral_mall_main_header_label_my_integral = 2131365262;
        public static final int tv_item_integral_mall_main_header_my_integral = 2131365263;
        public static final int tv_layout_mall_address_edit_item_label = 2131365278;
        public static final int tv_layout_mall_goods_redeem_address_code = 2131365279;
        public static final int tv_layout_mall_goods_redeem_address_location = 2131365280;
        public static final int tv_layout_mall_goods_redeem_address_phone = 2131365281;
        public static final int tv_layout_mall_goods_redeem_address_receiver_name = 2131365282;
        public static final int tv_layout_mall_main_surplus_bar_address = 2131365283;
        public static final int tv_layout_mall_main_surplus_bar_exchange_record = 2131365284;
        public static final int tv_layout_mall_main_surplus_bar_surplus = 2131365285;
        public static final int tv_layout_mall_shop_surplus_bar_sort = 2131365286;
        public static final int tv_layout_mall_shop_surplus_bar_surplus = 2131365287;
        public static final int tv_mall_rc_item_address_address = 2131365297;
        public static final int tv_mall_rc_item_address_default_address = 2131365298;
        public static final int tv_mall_rc_item_address_phone = 2131365299;
        public static final int tv_mall_rc_item_address_receiver_name = 2131365300;
        public static final int tv_mall_rc_item_exchange_records_btn_view_record = 2131365301;
        public static final int tv_mall_rc_item_exchange_records_content = 2131365302;
        public static final int tv_mall_rc_item_exchange_records_express_company = 2131365303;
        public static final int tv_mall_rc_item_exchange_records_express_number = 2131365304;
        public static final int tv_mall_rc_item_exchange_records_express_type = 2131365305;
        public static final int tv_mall_rc_item_exchange_records_status = 2131365306;
        public static final int tv_mall_rc_item_exchange_records_time = 2131365307;
        public static final int tv_mall_rc_item_goods_integral = 2131365308;
        public static final int tv_mall_rc_item_goods_integral_label = 2131365309;
        public static final int tv_mall_rc_item_goods_market_price = 2131365310;
        public static final int tv_mall_rc_item_goods_price = 2131365311;
        public static final int tv_mall_rc_item_goods_price_unit = 2131365312;
        public static final int tv_mall_rc_item_goods_remain_count = 2131365313;
        public static final int tv_mall_rc_item_goods_title = 2131365314;
        public static final int tv_mall_rc_item_main_category_name = 2131365315;
        public static final int tv_mall_rc_item_main_shop_list_shop_name = 2131365316;
        public static final int v_activity_mall_goods_redeem_address = 2131365506;
        public static final int v_activity_mall_goods_redeem_goods_divider = 2131365507;
        public static final int v_activity_mall_goods_redeem_goods_image_bg = 2131365508;
        public static final int v_activity_mall_goods_redeem_middle_divider = 2131365509;
        public static final int v_activity_mall_goods_search_input_bg = 2131365510;
        public static final int v_activity_mall_goods_search_menu_mask = 2131365511;
        public static final int v_activity_mall_shop_top_bar_divider = 2131365512;
        public static final int v_fragment_bottom_area_selection_dialog_locator = 2131365516;
        public static final int v_fragment_mall_main_surplus_bar = 2131365526;
        public static final int v_fragment_mall_main_top_bar_divider = 2131365527;
        public static final int v_fragment_mall_main_top_bar_locator = 2131365528;
        public static final int v_item_integral_mall_main_header_exchange_record_background = 2131365533;
        public static final int v_layout_mall_address_edit_item_input_click_trigger = 2131365538;
        public static final int v_mall_rc_item_address_bottom_divider = 2131365539;
        public static final int v_mall_rc_item_address_bottom_locator = 2131365540;
        public static final int v_mall_rc_item_address_top_divider = 2131365541;
        public static final int v_mall_rc_item_main_shop_list_header_locator = 2131365542;
        public static final int v_mall_rc_item_main_shop_list_see_more = 2131365543;
        public static final int v_mall_rc_item_main_shop_list_see_more_trigger = 2131365544;
        public static final int vp2_mall_rc_item_main_category_tab_list_content = 2131365610;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_mall_address_edit = 2131558486;
        public static final int activity_mall_address_selection = 2131558487;
        public static final int activity_mall_category_list = 2131558488;
        public static final int activity_mall_exchange_record = 2131558489;
        public static final int activity_mall_goods_invalid = 2131558490;
        public static final int activity_mall_goods_redeem = 2131558491;
        public static final int activity_mall_goods_search = 2131558492;
        public static final int activity_mall_main = 2131558493;
        public static final int activity_mall_shop = 2131558494;
        public static final int activity_mall_shop_v2 = 2131558495;
        public static final int fragment_bottom_area_selection_dialog = 2131558692;
        public static final int fragment_mall_main = 2131558730;
        public static final int fragment_mall_main_goods_list = 2131558731;
        public static final int fragment_mall_main_v2 = 2131558732;
        public static final int fragment_mall_main_v3 = 2131558733;
        public static final int layout_mall_address_edit_item = 2131558944;
        public static final int layout_mall_goods_redeem_address = 2131558945;
        public static final int layout_mall_main_surplus_bar = 2131558946;
        public static final int layout_mall_main_surplus_bar_v2 = 2131558947;
        public static final int layout_mall_main_top_bar_buttons = 2131558948;
        public static final int layout_mall_shop_surplus_bar = 2131558949;
        public static final int mall_item_xhl_banner = 2131558983;
        public static final int mall_item_xhl_banner_v3 = 2131558984;
        public static final int mall_rc_item_address = 2131558985;
        public static final int mall_rc_item_banner = 2131558986;
        public static final int mall_rc_item_banner_v3 = 2131558987;
        public static final int mall_rc_item_category = 2131558988;
        public static final int mall_rc_item_category_v3 = 2131558989;
        public static final int mall_rc_item_exchange_record = 2131558990;
        public static final int mall_rc_item_goods_grid = 2131558991;
        public static final int mall_rc_item_goods_grid_v3 = 2131558992;
        public static final int mall_rc_item_goods_list = 2131558993;
        public static final int mall_rc_item_goods_list_v3 = 2131558994;
        public static final int mall_rc_item_main_category_list = 2131558995;
        public static final int mall_rc_item_main_category_list_v3 = 2131558996;
        public static final int mall_rc_item_main_category_tab_list = 2131558997;
        public static final int mall_rc_item_main_shop_list = 2131558998;
        public static final int mall_rc_item_main_shop_list_v3 = 2131558999;
        public static final int mall_rc_item_main_surplus = 2131559000;

        private layout() {
        }
    }

    public static final class string {
        public static final int mall_address_edit_add_failed = 2131952233;
        public static final int mall_address_edit_add_succeed = 2131952234;
        public static final int mall_address_edit_address = 2131952235;
        public static final int mall_address_edit_address_hint = 2131952236;
        public static final int mall_address_edit_area = 2131952237;
        public static final int mall_address_edit_area_hint = 2131952238;
        public static final int mall_address_edit_area_template = 2131952239;
        public static final int mall_address_edit_button_save = 2131952240;
        public static final int mall_address_edit_edit_failed = 2131952241;
        public static final int mall_address_edit_edit_succeed = 2131952242;
        public static final int mall_address_edit_phone = 2131952243;
        public static final int mall_address_edit_phone_hint = 2131952244;
        public static final int mall_address_edit_post = 2131952245;
        public static final int mall_address_edit_post_hint = 2131952246;
        public static final int mall_address_edit_receiver = 2131952247;
        public static final int mall_address_edit_receiver_hint = 2131952248;
        public static final int mall_address_edit_right_phone_hint = 2131952249;
        public static final int mall_address_edit_title_addition = 2131952250;
        public static final int mall_address_edit_title_edit = 2131952251;
        public static final int mall_address_selection_button_addition = 2131952252;
        public static final int mall_address_selection_default_address = 2131952253;
        public static final int mall_address_selection_default_address_hint = 2131952254;
        public static final int mall_address_selection_default_address_set = 2131952255;
        public static final int mall_address_selection_delete_address = 2131952256;
        public static final int mall_address_selection_delete_address_failed = 2131952257;
        public static final int mall_address_selection_delete_address_succeed = 2131952258;
        public static final int mall_address_selection_delete_address_tip = 2131952259;
        public static final int mall_address_selection_no_address = 2131952260;
        public static final int mall_address_selection_title = 2131952261;
        public static final int mall_address_selection_title_management = 2131952262;
        public static final int mall_back_to_main = 2131952263;
        public static final int mall_bottom_area_selection_dialog_area_tip = 2131952264;
        public static final int mall_bottom_area_selection_dialog_title = 2131952265;
        public static final int mall_category_list_title = 2131952266;
        public static final int mall_default_detail_title = 2131952267;
        public static final int mall_exchange_record_content = 2131952268;
        public static final int mall_exchange_record_exchange_again = 2131952269;
        public static final int mall_exchange_record_express_company = 2131952270;
        public static final int mall_exchange_record_express_number = 2131952271;
        public static final int mall_exchange_record_express_type = 2131952272;
        public static final int mall_exchange_record_express_type_free = 2131952273;
        public static final int mall_exchange_record_express_type_pay = 2131952274;
        public static final int mall_exchange_record_title = 2131952275;
        public static final int mall_exchange_record_view_record = 2131952276;
        public static final int mall_goods_integral_label = 2131952277;
        public static final int mall_goods_invalid_tip = 2131952278;
        public static final int mall_goods_invalid_title = 2131952279;
        public static final int mall_goods_market_price = 2131952280;
        public static final int mall_goods_plus_many = 2131952281;
        public static final int mall_goods_plus_twenty = 2131952282;
        public static final int mall_goods_redeem_confirm = 2131952283;
        public static final int mall_goods_redeem_goods_integral = 2131952284;
        public static final int mall_goods_redeem_hint_no_address = 2131952285;
        public static final int mall_goods_redeem_hint_select_address = 2131952286;
        public static final int mall_goods_redeem_receive_type_acquire = 2131952287;
        public static final int mall_goods_redeem_receive_type_express = 2131952288;
        public static final int mall_goods_redeem_title = 2131952289;
        public static final int mall_goods_remain_count = 2131952290;
        public static final int mall_goods_search_input_hint = 2131952291;
        public static final int mall_goods_search_no_result = 2131952292;
        public static final int mall_goods_unit = 2131952293;
        public static final int mall_info_title = 2131952294;
        public static final int mall_integral_100m = 2131952295;
        public static final int mall_integral_100mf = 2131952296;
        public static final int mall_integral_10k = 2131952297;
        public static final int mall_integral_10kf = 2131952298;
        public static final int mall_main_button_address = 2131952299;
        public static final int mall_main_button_exchange_record = 2131952300;
        public static final int mall_main_exchange_record = 2131952301;
        public static final int mall_main_more_categories = 2131952302;
        public static final int mall_main_my_integral = 2131952303;
        public static final int mall_main_my_integral_template = 2131952304;
        public static final int mall_main_shop_see_more = 2131952305;
        public static final int mall_main_shop_see_more_v3 = 2131952306;
        public static final int mall_main_tab_goods_list_all = 2131952307;
        public static final int mall_main_top_search = 2131952308;
        public static final int mall_main_top_title = 2131952309;
        public static final int mall_redeem = 2131952310;
        public static final int mall_shop_sort = 2131952311;
        public static final int mall_surplus_bar_surplus = 2131952312;

        private string() {
        }
    }
}
