package com.teltavia.videocomponent;

public final class R {
    private R() {}

    public static final class anim {
        public static final int radio_play_list_detail_enter = 2130772044;
        public static final int radio_play_list_detail_quit = 2130772045;
        public static final int rotate = 2130772046;

        private anim() {}
    }

    public static final class array {
        public static final int tiktok_detailstr_sort = 2130903084;

        private array() {}
    }

    public static final class attr {
        public static final int cancel_lifecycle_method = 2130969091;
        public static final int custom_land_layout = 2130969290;
        public static final int custom_layout = 2130969291;
        public static final int is_add_lifecycle = 2130969593;
        public static final int is_allow_double_click = 2130969594;
        public static final int is_full_screen_in_same_activity = 2130969597;
        public static final int is_need_on_pause_when_fragment_pre_create = 2130969598;
        public static final int is_open_push_to_tv = 2130969599;

        private attr() {}
    }

    public static final class color {
        public static final int black = 2131099768;
        public static final int black_1a = 2131099782;
        public static final int c_26 = 2131099813;
        public static final int colorAccent = 2131099832;
        public static final int colorPrimary = 2131099833;
        public static final int colorPrimaryDark = 2131099834;
        public static final int dividerColor = 2131099955;
        public static final int gray = 2131100014;
        public static final int grayTextColor = 2131100015;
        public static final int half_black = 2131100028;
        public static final int red = 2131100615;
        public static final int titleColor = 2131100686;

        private color() {}
    }

    public static final class dimen {
        public static final int cover_pick_rc_item_img_radius_size = 2131165371;
        public static final int publicMargin = 2131166117;
        public static final int titleHeight = 2131166127;
        public static final int titleSize = 2131166128;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_blur = 2131230915;
        public static final int bg_focus = 2131230930;
        public static final int bg_permission_yuanjiao_gray = 2131230944;
        public static final int bg_permission_yuanjiao_red = 2131230945;
        public static final int bg_yuanjiao_gray_radius_left = 2131230967;
        public static final int bg_yuanjiao_gray_radius_right = 2131230968;
        public static final int cancel = 2131231008;
        public static final int card_video_zan = 2131231009;
        public static final int card_video_zan_praised = 2131231010;
        public static final int change_cream = 2131231012;
        public static final int checkbox_permission_selector = 2131231014;
        public static final int close_cream = 2131231020;
        public static final int comment = 2131231040;
        public static final int common_progress_horizontal = 2131231065;
        public static final int common_progress_vertical = 2131231066;
        public static final int cover_album = 2131231067;
        public static final int dy_btm_shadow = 2131231086;
        public static final int dy_comment = 2131231087;
        public static final int dy_head = 2131231088;
        public static final int dy_mute = 2131231089;
        public static final int dy_share = 2131231090;
        public static final int dy_thumbsup_blur = 2131231091;
        public static final int dy_thumbsup_focus = 2131231092;
        public static final int dy_top_shadow = 2131231093;
        public static final int green_circle_bg = 2131231268;
        public static final int half_black_bg = 2131231285;
        public static final int ic_chevron_left_black_24dp = 2131231316;
        public static final int ic_insert_comment_black_24dp = 2131231325;
        public static final int ic_more_horiz_black = 2131231333;
        public static final int ic_navigate_before_black_24dp = 2131231338;
        public static final int ic_play_circle_outline_black_24dp = 2131231345;
        public static final int ic_volume_off_black_24dp = 2131231363;
        public static final int icon_default5x4 = 2131231444;
        public static final int icon_example = 2131231472;
        public static final int icon_left_arrow_white = 2131231559;
        public static final int icon_push_to_tv = 2131231611;
        public static final int icon_refresh_driver = 2131231639;
        public static final int icon_search_driver_loading = 2131231646;
        public static final int icon_timebg = 2131231668;
        public static final int icon_upnp_full_screen = 2131231696;
        public static final int icon_upnp_light = 2131231697;
        public static final int icon_upnp_pause = 2131231698;
        public static final int icon_upnp_play = 2131231699;
        public static final int icon_upnp_progress = 2131231700;
        public static final int icon_upnp_readme = 2131231701;
        public static final int icon_upnp_voice = 2131231702;
        public static final int icon_video_card_eye = 2131231706;
        public static final int icon_video_default_page = 2131231707;
        public static final int icon_video_permission_audio = 2131231710;
        public static final int icon_video_permission_camera = 2131231711;
        public static final int icon_video_permission_close = 2131231712;
        public static final int icon_video_permission_select = 2131231713;
        public static final int icon_video_permission_stroge = 2131231714;
        public static final int icon_video_permission_unselect = 2131231715;
        public static final int icon_video_play = 2131231716;
        public static final int icon_video_tab_arrow_right = 2131231717;
        public static final int icon_video_tab_detail_praise = 2131231718;
        public static final int load_failed_img = 2131231761;
        public static final int loading_place_holder_img = 2131231762;
        public static final int mute = 2131231866;
        public static final int news_model_icon = 2131231914;
        public static final int news_source = 2131231918;
        public static final int no_model_icon = 2131231933;
        public static final int progress_point = 2131231998;
        public static final int radio_global_player_bg_expanded = 2131232027;
        public static final int radio_global_player_btn_close = 2131232028;
        public static final int radio_global_player_btn_open = 2131232029;
        public static final int radio_global_player_btn_play = 2131232030;
        public static final int radio_global_player_btn_play_list = 2131232031;
        public static final int radio_global_player_left_icon = 2131232032;
        public static final int red_bg = 2131232077;
        public static final int round_corner_bg = 2131232083;
        public static final int round_corner_gray_border_bg = 2131232084;
        public static final int round_corner_red_border_bg = 2131232085;
        public static final int save = 2131232087;
        public static final int share = 2131232206;
        public static final int start_cream = 2131232240;
        public static final int stop_cream = 2131232242;
        public static final int thumbs = 2131232254;
        public static final int video_card_list_item_delete = 2131232385;
        public static final int video_card_status_published_bg = 2131232386;
        public static final int video_component_radio_globle_hide_icon = 2131232390;
        public static final int video_component_radio_globle_next_icon = 2131232391;
        public static final int video_component_radio_globle_play_icon = 2131232392;
        public static final int video_list_item_comment = 2131232401;
        public static final int video_list_item_thumbsup_blur = 2131232402;
        public static final int video_list_item_thumbsup_focus = 2131232403;
        public static final int video_progress = 2131232411;
        public static final int volume_normal = 2131232423;

        private drawable() {}
    }

    public static final class id {
        public static final int XHLVideoView = 2131361823;
        public static final int back = 2131361947;
        public static final int back_tiny = 2131361949;
        public static final int barrier2 = 2131361994;
        public static final int bg1 = 2131362092;
        public static final int bg2 = 2131362093;
        public static final int bottom_progressbar = 2131362124;
        public static final int cancelTv = 2131362200;
        public static final int cardView = 2131362206;
        public static final int cbisdelete = 2131362213;
        public static final int changeCream = 2131362227;
        public static final int checkbox1 = 2131362235;
        public static final int checkbox2 = 2131362236;
        public static final int childBannerView = 2131362239;
        public static final int clExpand = 2131362253;
        public static final int clickMoreImg = 2131362274;
        public static final int closeAndChange = 2131362284;
        public static final int closeCream = 2131362285;
        public static final int commentContainer = 2131362324;
        public static final int commentCountTv = 2131362325;
        public static final int confirmTv = 2131362337;
        public static final int constraintLayout = 2131362340;
        public static final int constraintLayout1 = 2131362341;
        public static final int constraintLayout2 = 2131362342;
        public static final int container = 2131362346;
        public static final int content = 2131362347;
        public static final int coverImg = 2131362364;
        public static final int current = 2131362372;
        public static final int defaultCoverImg = 2131362407;
        public static final int deleteNewsTv = 2131362414;
        public static final int divider = 2131362445;
        public static final int divider2 = 2131362447;
        public static final int divider3 = 2131362448;
        public static final int douyin_editor_tv = 2131362459;
        public static final int downloadPercentTv = 2131362461;
        public static final int editText = 2131362476;
        public static final int fullscreen = 2131362740;
        public static final int groupModel = 2131362778;
        public static final int headImg = 2131362836;
        public static final int hideImg = 2131362846;
        public static final int hideLayer = 2131362847;
        public static final int imageRc = 2131362909;
        public static final int imageView = 2131362912;
        public static final int imageView1 = 2131362913;
        public static final int imageView10 = 2131362914;
        public static final int imageView2 = 2131362917;
        public static final int imageView3 = 2131362918;
        public static final int imageView5 = 2131362920;
        public static final int imageView6 = 2131362921;
        public static final int imageView7 = 2131362922;
        public static final int imageView8 = 2131362923;
        public static final int imageView9 = 2131362924;
        public static final int img1 = 2131362934;
        public static final int img2 = 2131362935;
        public static final int img3 = 2131362936;
        public static final int ipTv = 2131363006;
        public static final int ivBg = 2131363035;
        public static final int ivCancel = 2131363040;
        public static final int ivClose = 2131363046;
        public static final int ivCollapsed = 2131363048;
        public static final int ivCover = 2131363056;
        public static final int ivHeaderCover = 2131363071;
        public static final int ivLeftIcon = 2131363088;
        public static final int ivPermissionClose = 2131363109;
        public static final int ivPlayList = 2131363112;
        public static final int ivPushToTV = 2131363118;
        public static final int ivSave = 2131363132;
        public static final int ivStartOrStop = 2131363141;
        public static final int ivVideoCover = 2131363169;
        public static final int ivVideoPlay = 2131363171;
        public static final int iv_default_page = 2131363224;
        public static final int iv_img = 2131363273;
        public static final int layerBtnClose = 2131363403;
        public static final int layerBtnPlayList = 2131363404;
        public static final int layerCollapsed = 2131363405;
        public static final int layoutVideoCover = 2131363439;
        public static final int layout_bottom = 2131363446;
        public static final int layout_default = 2131363447;
        public static final int layout_top = 2131363450;
        public static final int lock_screen = 2131363599;
        public static final int loading = 2131363590;
        public static final int mainContainer = 2131363676;
        public static final int mainRc = 2131363677;
        public static final int mainSwp = 2131363681;
        public static final int muteLl = 2131363839;
        public static final int muteTv = 2131363840;
        public static final int myZoneView = 2131363845;
        public static final int nameTv = 2131363861;
        public static final int newsDateTv = 2131363883;
        public static final int newsDescriptionTv = 2131363884;
        public static final int newsModelTv = 2131363891;
        public static final int newsSourceTv = 2131363895;
        public static final int newsStatusView = 2131363896;
        public static final int nextIconImg = 2131363905;
        public static final int nextLayer = 2131363907;
        public static final int nextStepTv = 2131363908;
        public static final int noModelTv = 2131363913;
        public static final int onlineTimeTv = 2131363945;
        public static final int parent = 2131363974;
        public static final int pauseTv = 2131363992;
        public static final int permissionRoot = 2131364033;
        public static final int pickLocalVideoImg = 2131364040;
        public static final int playCountTv = 2131364060;
        public static final int playIconImg = 2131364064;
        public static final int player = 2131364073;
        public static final int preview_layout = 2131364111;
        public static final int progress = 2131364118;
        public static final int progressBar = 2131364119;
        public static final int publishImg = 2131364129;
        public static final int publishTv = 2131364132;
        public static final int publisherImg = 2131364140;
        public static final int publisherNameTv = 2131364141;
        public static final int rtvLable = 2131364283;
        public static final int rvCardListVideoTab = 2131364284;
        public static final int rvTabDetailList = 2131364299;
        public static final int saveOrCancel = 2131364333;
        public static final int selectCoverImg = 2131364401;
        public static final int selectFromAlbumImg = 2131364402;
        public static final int shadowLeft = 2131364433;
        public static final int shareContainer = 2131364436;
        public static final int small_close = 2131364472;
        public static final int start = 2131364552;
        public static final int surface_container = 2131364578;
        public static final int tagBaseViewStatusBarHeightMarginViewIds = 2131364614;
        public static final int textView1 = 2131364699;
        public static final int textView2 = 2131364701;
        public static final int thumb = 2131364836;
        public static final int tipsTv1 = 2131364843;
        public static final int title = 2131364844;
        public static final int titleBar = 2131364845;
        public static final int titleContainer = 2131364846;
        public static final int titleEt = 2131364848;
        public static final int titleTv = 2131364851;
        public static final int toDetailCl = 2131364855;
        public static final int toDetailImg = 2131364856;
        public static final int toDetailTv = 2131364857;
        public static final int topBar = 2131364863;
        public static final int topContainer = 2131364865;
        public static final int total = 2131364893;
        public static final int tvDirverName = 2131364959;
        public static final int tvHeaderTitle = 2131364978;
        public static final int tvHint = 2131364979;
        public static final int tvLabel = 2131365006;
        public static final int tvPermissionStart = 2131365046;
        public static final int tvPlayCount = 2131365049;
        public static final int tvPraiseCount = 2131365053;
        public static final int tvRemark = 2131365077;
        public static final int tvTime = 2131365097;
        public static final int tvTitle = 2131365099;
        public static final int tvTotalTime = 2131365114;
        public static final int tvUpdateCount = 2131365118;
        public static final int tvVideoTime = 2131365137;
        public static final int tv_counts = 2131365207;
        public static final int tv_publish = 2131365346;
        public static final int tv_time = 2131365375;
        public static final int vCollapsedExpandTrigger = 2131365475;
        public static final int vTitleMask = 2131365499;
        public static final int vTopLocator = 2131365502;
        public static final int videoCoverImg = 2131365554;
        public static final int videoRc = 2131365557;
        public static final int videoSizeTv = 2131365558;
        public static final int video_full_container = 2131365560;
        public static final int viewCountGroup = 2131365565;
        public static final int viewCountImg = 2131365566;
        public static final int viewCountTv = 2131365568;
        public static final int volumeBgView = 2131365602;
        public static final int volumeGroup = 2131365603;
        public static final int volumeImg = 2131365604;
        public static final int xhlVideoView = 2131365656;
        public static final int zanContainer = 2131365661;
        public static final int zanCountTv = 2131365662;
        public static final int zanImg = 2131365663;

        private id() {}
    }

    public static final class layout {
        public static final int activity_video = 2131558542;
        public static final int activity_video_tab_detail = 2131558545;
        public static final int base_component_radio_global_layout = 2131558600;
        public static final int card_list_video_activity_layout = 2131558612;
        public static final int card_list_video_fragment_layout = 2131558614;
        public static final int card_list_video_item_layout = 2131558615;
        public static final int cover_img_rc_item_layout = 2131558629;
        public static final int cover_pick_activity_layout = 2131558630;
        public static final int cover_pick_fragment_layout = 2131558631;
        public static final int custom_douyin_layout = 2131558633;
        public static final int full_screen_video_activity_layout = 2131558806;
        public static final int item_card_list_video_tab_layout = 2131558837;
        public static final int item_detail_list = 2131558840;
        public static final int item_pomelo_video = 2131558870;
        public static final int item_upnp_search_driver = 2131558898;
        public static final int normal_player_activity_layout = 2131559151;
        public static final int permission_mask = 2131559177;
        public static final int video_controller_layout = 2131559394;
        public static final int video_dou_yin_list_activity_layout = 2131559396;
        public static final int video_douyin_list_rc_item = 2131559397;
        public static final int video_download_list_item_layout = 2131559398;
        public static final int video_global_radio_player_layout = 2131559399;
        public static final int video_layout_land_standard = 2131559403;
        public static final int video_layout_normal_player = 2131559405;
        public static final int video_list_activity_layout = 2131559408;
        public static final int video_list_rc_item = 2131559409;
        public static final int video_model_edit_activity = 2131559410;
        public static final int video_publish_activity_layout = 2131559412;
        public static final int video_publish_fragment_layout = 2131559413;
        public static final int video_tab_detail_header = 2131559414;
        public static final int video_tab_header = 2131559415;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131951697;
        public static final int dlna_airplay = 2131952007;
        public static final int show_publish_force = 2131952754;
        public static final int upnp_dirver_choice = 2131952836;
        public static final int upnp_dirver_choice_other = 2131952837;
        public static final int upnp_dirver_no_driver = 2131952838;
        public static final int upnp_dirver_now = 2131952839;
        public static final int upnp_dirver_out_projectionscreen = 2131952840;
        public static final int upnp_dirver_seraching = 2131952841;
        public static final int video_global_radio_player_total_time = 2131952989;

        private string() {}
    }

    public static final class style {
        public static final int progressbar_vertical = 2132018309;

        private style() {}
    }

    public static final class styleable {
        public static final int[] XHLVideoView = {R.attr.cancel_lifecycle_method, R.attr.custom_land_layout, R.attr.custom_layout, R.attr.is_add_lifecycle, R.attr.is_allow_double_click, R.attr.is_full_screen_in_same_activity, R.attr.is_need_on_pause_when_fragment_pre_create, R.attr.is_open_push_to_tv};
        public static final int XHLVideoView_cancel_lifecycle_method = 0;
        public static final int XHLVideoView_custom_land_layout = 1;
        public static final int XHLVideoView_custom_layout = 2;
        public static final int XHLVideoView_is_add_lifecycle = 3;
        public static final int XHLVideoView_is_allow_double_click = 4;
        public static final int XHLVideoView_is_full_screen_in_same_activity = 5;
        public static final int XHLVideoView_is_need_on_pause_when_fragment_pre_create = 6;
        public static final int XHLVideoView_is_open_push_to_tv = 7;

        private styleable() {}
    }
}
