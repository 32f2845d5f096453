package com.teltavia.onekeylogincomponent;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int one_key_login_is_light_color = 2131034115;
        public static final int one_key_login_is_use_normal_web_activity = 2131034116;
        public static final int one_key_login_logo_hidden = 2131034117;
        public static final int one_key_login_nav_web_text_normal = 2131034118;
        public static final int one_key_login_need_local_way = 2131034119;
        public static final int one_key_login_need_third_way = 2131034120;
        public static final int one_key_login_privacy_add_french_quotes = 2131034121;
        public static final int one_key_login_privacy_state = 2131034122;
        public static final int one_key_login_return_img_hidden = 2131034123;
        public static final int one_key_login_switch_hidden = 2131034124;

        private bool() {
        }
    }

    public static final class color {
        public static final int one_key_login_color_000000 = 2131100575;
        public static final int one_key_login_color_000001 = 2131100576;
        public static final int one_key_login_color_21adfc = 2131100577;
        public static final int one_key_login_color_222222 = 2131100578;
        public static final int one_key_login_color_666666 = 2131100579;
        public static final int one_key_login_color_80838a = 2131100580;
        public static final int one_key_login_color_888888 = 2131100581;
        public static final int one_key_login_color_999999 = 2131100582;
        public static final int one_key_login_color_b3b3b3 = 2131100583;
        public static final int one_key_login_color_bcbcbc = 2131100584;
        public static final int one_key_login_color_cccccc = 2131100585;
        public static final int one_key_login_color_de151d = 2131100586;
        public static final int one_key_login_color_e8e8e8 = 2131100587;
        public static final int one_key_login_color_eeeeee = 2131100588;
        public static final int one_key_login_color_ffc800 = 2131100589;
        public static final int one_key_login_color_ffffff = 2131100590;
        public static final int one_key_login_color_ffffffff = 2131100591;

        private color() {
        }
    }

    public static final class drawable {
        public static final int one_key_login_gt_btn_hollow_normal = 2131231950;
        public static final int one_key_login_gt_btn_normal = 2131231951;
        public static final int one_key_login_gt_btn_un_normal = 2131231952;
        public static final int one_key_login_gt_one_login_checked = 2131231953;
        public static final int one_key_login_gt_one_login_ic_left_black = 2131231954;
        public static final int one_key_login_gt_one_login_unchecked = 2131231955;
        public static final int one_key_login_icon_cipher_login = 2131231956;
        public static final int one_key_login_icon_login_code = 2131231957;
        public static final int one_key_login_icon_login_password = 2131231958;
        public static final int one_key_login_icon_login_phone = 2131231959;
        public static final int one_key_login_icon_login_q = 2131231960;
        public static final int one_key_login_icon_login_sina = 2131231961;
        public static final int one_key_login_icon_login_wx = 2131231962;
        public static final int one_key_login_icon_message_login = 2131231963;
        public static final int one_key_login_icon_see_password = 2131231964;
        public static final int one_key_login_icon_see_password_1 = 2131231965;
        public static final int one_key_login_login_button_selector = 2131231966;
        public static final int one_key_login_logo = 2131231967;
        public static final int simple_iogin_icon_cb_unselected = 2131232224;
        public static final int simple_login_checkbox_is_agree = 2131232225;
        public static final int simple_login_icon_cb_selected = 2131232226;
        public static final int simple_login_icon_message_code = 2131232227;
        public static final int simple_login_invitation_code_bg = 2131232228;
        public static final int simple_login_login_click_bg = 2131232229;
        public static final int simple_login_login_un_click_bg = 2131232230;
        public static final int simple_login_login_unclick_bg = 2131232231;
        public static final int simple_login_register_bg = 2131232232;
        public static final int simple_login_user_password_pic = 2131232233;
        public static final int simple_login_user_phone_pic = 2131232234;
        public static final int simple_login_user_register_phone_pic = 2131232235;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnFinish = 2131362150;
        public static final int btnLogin = 2131362154;
        public static final int btnNext = 2131362157;
        public static final int btnOneLogin = 2131362158;
        public static final int commonTopBar = 2131362333;
        public static final int countdownView = 2131362361;
        public static final int ctvIsAgree = 2131362371;
        public static final int edittextLayout = 2131362478;
        public static final int etChangePhoneCode = 2131362501;
        public static final int etInvitationCode = 2131362508;
        public static final int etLoginConfirmPassword = 2131362510;
        public static final int etLoginPassword = 2131362511;
        public static final int etLoginPhone = 2131362512;
        public static final int etPassword = 2131362518;
        public static final int etPhoneCode = 2131362519;
        public static final int etPhoneNum = 2131362520;
        public static final int etRegisterPhone = 2131362521;
        public static final int etUserPhone = 2131362532;
        public static final int etVerificationCode = 2131362533;
        public static final int forgetPassword = 2131362709;
        public static final int gt_one_login_check = 2131362801;
        public static final int gt_one_login_check_wrapper = 2131362802;
        public static final int gt_one_login_login_tv = 2131362803;
        public static final int gt_one_login_logo = 2131362804;
        public static final int gt_one_login_main_layout = 2131362806;
        public static final int gt_one_login_nav_layout = 2131362808;
        public static final int gt_one_login_number_tv = 2131362810;
        public static final int gt_one_login_param_tv = 2131362811;
        public static final int gt_one_login_privacy_ll = 2131362812;
        public static final int gt_one_login_submit_gif = 2131362816;
        public static final int gt_one_login_submit_iv = 2131362817;
        public static final int gt_one_login_submit_layout = 2131362818;
        public static final int gt_one_login_submit_tv = 2131362819;
        public static final int gt_one_login_switch_layout = 2131362820;
        public static final int gt_one_login_switch_tv = 2131362821;
        public static final int hintRegisterLocation = 2131362854;
        public static final int inputInfoArea = 2131362979;
        public static final int ivAgreeUserTerms = 2131363021;
        public static final int ivLoginCode = 2131363093;
        public static final int ivLoginConfirmPassword = 2131363094;
        public static final int ivLoginPassword = 2131363095;
        public static final int ivLoginPhone = 2131363096;
        public static final int ivLogo = 2131363097;
        public static final int ivSeePassword = 2131363135;
        public static final int layoutParent = 2131363438;
        public static final int linearlayoutOtherLogin = 2131363487;
        public static final int loginQQ = 2131363602;
        public static final int loginWX = 2131363605;
        public static final int loginXhlTopBar = 2131363606;
        public static final int lottieLoadingView = 2131363633;
        public static final int phoneLayout = 2131364036;
        public static final int privacyPolicy = 2131364115;
        public static final int progress_tv = 2131364124;
        public static final int registerOtherOperation = 2131364214;
        public static final int registerSuccess = 2131364215;
        public static final int registerSuccessPass = 2131364216;
        public static final int registerXhlTopBar = 2131364217;
        public static final int relative = 2131364219;
        public static final int rlPassword = 2131364243;
        public static final int rlPhoneCode = 2131364244;
        public static final int thirdWayLoginView = 2131364835;
        public static final int title = 2131364844;
        public static final int tvForgetPassword = 2131364971;
        public static final int tvGetCode = 2131364974;
        public static final int tvLogin = 2131365013;
        public static final int tvLoginQQ = 2131365014;
        public static final int tvLoginSina = 2131365015;
        public static final int tvLoginWeChat = 2131365016;
        public static final int tvMessageLogin = 2131365021;
        public static final int tvPasswordLogin = 2131365045;
        public static final int tvPrompt = 2131365057;
        public static final int tvRegister = 2131365067;
        public static final int tvRegisterDetermine = 2131365068;
        public static final int tvRegisterNext = 2131365069;
        public static final int tvSafetyVerification = 2131365084;
        public static final int tvSeeDetails = 2131365087;
        public static final int tvUserTerms = 2131365131;
        public static final int userAgreement = 2131365446;
        public static final int userAgreementAndPrivacyPolicy = 2131365447;
        public static final int userPrivacy = 2131365462;
        public static final int verificationCode = 2131365549;
        public static final int view = 2131365563;
        public static final int viewPhone = 2131365577;
        public static final int viewPhoneLine = 2131365578;
        public static final int viewUserPhone = 2131365582;
        public static final int viewVerificationCode = 2131365583;
        public static final int viewVerticalLine = 2131365584;

        private id() {
        }
    }

    public static final class integer {
        public static final int one_key_login_swith_offset_x = 2131427408;
        public static final int one_key_login_swith_offset_y = 2131427409;
        public static final int one_key_login_swith_offset_y_b = 2131427410;
        public static final int one_key_login_swith_size = 2131427411;

        private integer() {
        }
    }

    public static final class layout {
        public static final int gt_one_login_content = 2131558820;
        public static final int one_key_login_activity_change_phone = 2131559168;
        public static final int one_key_login_activity_change_phone_2 = 2131559169;
        public static final int one_key_login_activity_forget_password = 2131559170;
        public static final int one_key_login_activity_message_password_iteration = 2131559171;
        public static final int one_key_login_layout_dialog_loading = 2131559172;
        public static final int one_key_login_layout_include_third_way = 2131559173;
        public static final int one_key_login_layout_other_login = 2131559174;
        public static final int one_key_login_loading_progress_layout = 2131559175;
        public static final int simple_login_activity_login = 2131559323;
        public static final int simple_login_activity_register = 2131559324;
        public static final int simple_login_activity_register_in_other_app = 2131559325;
        public static final int simple_login_activity_register_success = 2131559326;
        public static final int simple_login_activity_register_verification_code = 2131559327;

        private layout() {
        }
    }

    public static final class raw {
        public static final int one_key_login_loading_dialog_json_1 = 2131886085;
        public static final int one_key_login_loading_dialog_json_2 = 2131886086;
        public static final int one_key_login_xhl_loading = 2131886087;

        private raw() {
        }
    }

    public static final class string {
        public static final int one_key_login_and = 2131952501;
        public static final int one_key_login_cancel = 2131952502;
        public static final int one_key_login_change_account = 2131952503;
        public static final int one_key_login_change_phone_num = 2131952504;
        public static final int one_key_login_comma = 2131952505;
        public static final int one_key_login_comment_fail = 2131952506;
        public static final int one_key_login_create_account = 2131952507;
        public static final int one_key_login_current_phone_num = 2131952508;
        public static final int one_key_login_delete = 2131952509;
        public static final int one_key_login_determine = 2131952510;
        public static final int one_key_login_error = 2131952511;
        public static final int one_key_login_family_main_name = 2131952512;
        public static final int one_key_login_finish = 2131952513;
        public static final int one_key_login_forget_password = 2131952514;
        public static final int one_key_login_get_verification_code = 2131952515;
        public static final int one_key_login_input_new_password = 2131952516;
        public static final int one_key_login_input_new_password_again = 2131952517;
        public static final int one_key_login_input_new_phone_num = 2131952518;
        public static final int one_key_login_input_password = 2131952519;
        public static final int one_key_login_input_phone_code = 2131952520;
        public static final int one_key_login_input_phone_num = 2131952521;
        public static final int one_key_login_insert_the_sim_card = 2131952522;
        public static final int one_key_login_loading = 2131952523;
        public static final int one_key_login_login = 2131952524;
        public static final int one_key_login_message_login = 2131952525;
        public static final int one_key_login_message_verification = 2131952526;
        public static final int one_key_login_next = 2131952527;
        public static final int one_key_login_note_nonetwork_msg = 2131952528;
        public static final int one_key_login_nothing = 2131952529;
        public static final int one_key_login_one_key = 2131952530;
        public static final int one_key_login_one_key_login = 2131952531;
        public static final int one_key_login_other_login = 2131952532;
        public static final int one_key_login_other_login_way = 2131952533;
        public static final int one_key_login_password_login = 2131952534;
        public static final int one_key_login_password_verification = 2131952535;
        public static final int one_key_login_privacy_policy = 2131952536;
        public static final int one_key_login_qq_login = 2131952537;
        public static final int one_key_login_read_agree = 2131952538;
        public static final int one_key_login_safe_verification = 2131952539;
        public static final int one_key_login_something_warming = 2131952540;
        public static final int one_key_login_user_agreement = 2131952541;
        public static final int one_key_login_wx_login = 2131952542;
        public static final int simple_login_invitation_code = 2131952756;
        public static final int simple_login_message_code = 2131952757;
        public static final int simple_login_other_login = 2131952758;
        public static final int simple_login_password = 2131952759;
        public static final int simple_login_password_warning = 2131952760;
        public static final int simple_login_phone = 2131952761;
        public static final int simple_login_privacy_string = 2131952762;
        public static final int simple_login_read_agree = 2131952763;
        public static final int simple_login_register = 2131952764;
        public static final int simple_login_register_other_register_location = 2131952765;
        public static final int simple_login_register_success = 2131952766;
        public static final int simple_login_register_success_other_operation = 2131952767;
        public static final int simple_login_register_success_pass = 2131952768;
        public static final int simple_login_register_success_see_details = 2131952769;
        public static final int simple_login_register_success_total_app = 2131952770;
        public static final int simple_login_user_agreement = 2131952771;
        public static final int simple_login_wb_login = 2131952772;

        private string() {
        }
    }

    public static final class style {
        public static final int Transparent = 2132017918;

        private style() {
        }
    }
}
