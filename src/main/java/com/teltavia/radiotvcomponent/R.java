package com.teltavia.radiotvcomponent;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int full_contral = 2131952107;
        public static final int last_radio_play_str = 2131952199;
        public static final int radio_play_list_detail_close = 2131952669;
        public static final int radio_play_list_detail_list_count = 2131952670;
        public static final int radio_playing_str = 2131952671;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] BannerLayout = {
                2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079
        };
        public static final int BannerLayout_radio_autoPlaying = 0;
        public static final int BannerLayout_radio_centerScale = 1;
        public static final int BannerLayout_radio_interval = 2;
        public static final int BannerLayout_radio_isShowEmptyView = 3;
        public static final int BannerLayout_radio_itemSpace = 4;
        public static final int BannerLayout_radio_moveSpeed = 5;
        public static final int BannerLayout_radio_orientation = 6;
        public static final int BannerLayout_radio_showIndicator = 7;
        public static final int BannerLayout_radio_showRcUiDataCount = 8;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_radio_play_list_detail = 2131558530;
        public static final int auto_scroll_rc_item_layout = 2131558590;
        public static final int fragment_radio_layout = 2131558755;
        public static final int fragment_radio_play_list_detail = 2131558756;
        public static final int fragment_radio_tv_vp_layout = 2131558758;
        public static final int fragment_radiotv_component_for_play_layout = 2131558759;
        public static final int header_radio_layout = 2131558822;
        public static final int item_live_tv_column_layout = 2131558858;
        public static final int item_live_tv_layout = 2131558859;
        public static final int item_radio_layout = 2131558880;
        public static final int live_tv_fragment_with_news = 2131558977;
        public static final int live_tv_layout = 2131558978;
        public static final int pop_radio_component_speed_layout = 2131559193;
        public static final int radio_controller_layout = 2131559217;
        public static final int radio_detail_rc_fragment_layout = 2131559218;
        public static final int radio_fragment_with_news_layout = 2131559219;
        public static final int radio_list_fragment_layout = 2131559220;
        public static final int radio_list_rc_item_layout = 2131559221;
        public static final int rc_item_radio_play_list = 2131559279;
        public static final int rc_item_speed_layout = 2131559290;
        public static final int tv_fragment_layout = 2131559341;
        public static final int tv_fragment_layout_with_column = 2131559342;
    }

    public static final class id {
        private id() {
        }

        public static final int back = 2131361947;
        public static final int back_tiny = 2131361949;
        public static final int bannerLayout = 2131361953;
        public static final int banner_img = 2131361958;
        public static final int banner_indicator_rc = 2131361959;
        public static final int banner_parent = 2131361960;
        public static final int banner_rc = 2131361961;
        public static final int border_view = 2131362113;
        public static final int bottom_progressbar = 2131362124;
        public static final int channelRc = 2131362230;
        public static final int channel_tv = 2131362232;
        public static final int clPageContent = 2131362255;
        public static final int clSheet = 2131362256;
        public static final int closeTv = 2131362286;
        public static final int container = 2131362346;
        public static final int controller = 2131362356;
        public static final int coverImg = 2131362364;
        public static final int coverShadowView = 2131362366;
        public static final int cover_img = 2131362368;
        public static final int current = 2131362372;
        public static final int devider = 2131362424;
        public static final int divider = 2131362445;
        public static final int dividerH = 2131362449;
        public static final int dividerV = 2131362450;
        public static final int enterTv = 2131362497;
        public static final int eroeroImg = 2131362498;
        public static final int expandBg = 2131362643;
        public static final int expandGroup = 2131362644;
        public static final int expandImg = 2131362645;
        public static final int flContent = 2131362685;
        public static final int focusImg = 2131362698;
        public static final int fullscreen = 2131362740;
        public static final int guideLine = 2131362826;
        public static final int headView = 2131362839;
        public static final int hideBg = 2131362845;
        public static final int imageView4 = 2131362919;
        public static final int img1 = 2131362934;
        public static final int ivBack = 2131363030;
        public static final int ivLogo = 2131363097;
        public static final int ivOrigin = 2131363106;
        public static final int ivPageBg = 2131363108;
        public static final int ivPlayerBgExpanded = 2131363114;
        public static final int ivPlaying = 2131363115;
        public static final int ivRadioClose = 2131363120;
        public static final int ivRadioNext = 2131363121;
        public static final int ivRadioPlay = 2131363122;
        public static final int ivRadioSmallLogo = 2131363123;
        public static final int ivRadioSwitch = 2131363124;
        public static final int ivShare = 2131363138;
        public static final int ivTime = 2131363149;
        public static final int iv_radio_title = 2131363338;
        public static final int iv_status = 2131363359;
        public static final int layout_bottom = 2131363446;
        public static final int layout_top = 2131363450;
        public static final int listImg = 2131363489;
        public static final int listLayer = 2131363490;
        public static final int live_video = 2131363503;
        public static final int loading = 2131363590;
        public static final int lock_screen = 2131363599;
        public static final int mNewIvRadioSwitch = 2131363639;
        public static final int mainContainer = 2131363676;
        public static final int mainRc = 2131363677;
        public static final int mainSlide = 2131363680;
        public static final int mainSwp = 2131363681;
        public static final int mainTab = 2131363682;
        public static final int mainVp = 2131363683;
        public static final int mydropdownment = 2131363859;
        public static final int newsPicImg = 2131363892;
        public static final int nextBg = 2131363904;
        public static final int nextImg = 2131363906;
        public static final int nextLayer = 2131363907;
        public static final int now_listen_item_rl = 2131363925;
        public static final int oneItemNeedHideView = 2131363943;
        public static final int parent = 2131363974;
        public static final int playBg = 2131364059;
        public static final int playImg = 2131364065;
        public static final int play_list_content_layout = 2131364071;
        public static final int play_tv = 2131364072;
        public static final int preview_layout = 2131364111;
        public static final int previousImg = 2131364113;
        public static final int previousLayer = 2131364114;
        public static final int progress = 2131364118;
        public static final int radioBg = 2131364168;
        public static final int radioController = 2131364169;
        public static final int radioItemRc = 2131364171;
        public static final int radioPlayCountTv = 2131364173;
        public static final int radioPlayer = 2131364175;
        public static final int radioPublishTimeTv = 2131364176;
        public static final int radioTitleTv = 2131364177;
        public static final int rvPlayList = 2131364297;
        public static final int scrollContainer = 2131364356;
        public static final int seekBar = 2131364399;
        public static final int shadowView = 2131364434;
        public static final int small_close = 2131364472;
        public static final int speedLayer = 2131364523;
        public static final int speedRc = 2131364524;
        public static final int speedTipsTv = 2131364525;
        public static final int speedTv = 2131364526;
        public static final int start = 2131364552;
        public static final int statusImg = 2131364562;
        public static final int surface_container = 2131364578;
        public static final int thumb = 2131364836;
        public static final int title = 2131364844;
        public static final int titleTips = 2131364850;
        public static final int titleTv = 2131364851;
        public static final int total = 2131364893;
        public static final int tvBtnPlayListClose = 2131364931;
        public static final int tvName = 2131365030;
        public static final int tvPlayListCount = 2131365050;
        public static final int tvPublishTime = 2131365059;
        public static final int tvRadioInfo = 2131365061;
        public static final int tvRadioSmallName = 2131365062;
        public static final int tvRadioTime = 2131365063;
        public static final int tvSource = 2131365093;
        public static final int tvTitle = 2131365099;
        public static final int tvTitleExpanded = 2131365100;
        public static final int tvTitleStatic = 2131365102;
        public static final int vBackLocator = 2131365473;
        public static final int vMarqueeMask = 2131365484;
        public static final int vPlayListBg = 2131365486;
        public static final int vShareLocator = 2131365493;
        public static final int vSheetLocator = 2131365494;
        public static final int vStatusBarBg = 2131365495;
        public static final int vTopBarLocator = 2131365500;
        public static final int xbanner_pointId = 2131365648;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int eroero = 2131231095;
        public static final int icon_default720x405 = 2131231445;
        public static final int icon_radio_bg_pause = 2131231612;
        public static final int icon_radio_bg_play = 2131231613;
        public static final int icon_radio_on = 2131231614;
        public static final int icon_radio_play = 2131231615;
        public static final int icon_radio_playing = 2131231616;
        public static final int icon_tv_pressed = 2131231687;
        public static final int icon_tv_unpressed = 2131231688;
        public static final int live_video_cover = 2131231758;
        public static final int radio = 2131232021;
        public static final int radio_bg = 2131232022;
        public static final int radio_controller_close_icon = 2131232023;
        public static final int radio_controller_next_icon = 2131232024;
        public static final int radio_controller_pause_icon = 2131232025;
        public static final int radio_controller_play_icon = 2131232026;
        public static final int radio_item_icon_status_pause = 2131232033;
        public static final int radio_item_icon_status_play = 2131232034;
        public static final int radio_play_list_detail_arrow_down = 2131232035;
        public static final int radio_play_list_detail_list = 2131232036;
        public static final int radio_play_list_detail_origin = 2131232037;
        public static final int radio_play_list_detail_page_bg = 2131232038;
        public static final int radio_play_list_detail_player_bg_expanded = 2131232039;
        public static final int radio_play_list_detail_playing = 2131232040;
        public static final int radio_play_list_detail_playing_time = 2131232041;
        public static final int radio_play_list_detail_share = 2131232042;
        public static final int radio_white = 2131232043;
        public static final int radiot_list_item_play_img = 2131232044;
        public static final int radiotv_component_for_play_list_icon = 2131232045;
        public static final int radiotv_component_for_play_next_icon = 2131232046;
        public static final int radiotv_component_for_play_pause_icon = 2131232047;
        public static final int radiotv_component_for_play_play_icon = 2131232048;
        public static final int radiotv_component_for_play_previous_icon = 2131232049;
        public static final int radiotv_playcount_img = 2131232050;
        public static final int voice_speed_blur_icon = 2131232421;
        public static final int voice_speed_focus = 2131232422;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int radio_scroll_item_width_height = 2131166120;
        public static final int radio_srcoll_banner_height = 2131166121;
        public static final int radio_tv_tab_radius = 2131166122;
    }

    public static final class color {
        private color() {
        }

        public static final int radio_item_rc_divider_color = 2131100610;
        public static final int radio_play_list_detail_list_not_playing = 2131100611;
        public static final int radio_play_list_detail_list_playing = 2131100612;
        public static final int radio_tv_tab_select_color = 2131100613;
        public static final int radio_tv_tab_unselect_color = 2131100614;
    }

    public static final class attr {
        private attr() {
        }

        public static final int radio_autoPlaying = 2130970071;
        public static final int radio_centerScale = 2130970072;
        public static final int radio_interval = 2130970073;
        public static final int radio_isShowEmptyView = 2130970074;
        public static final int radio_itemSpace = 2130970075;
        public static final int radio_moveSpeed = 2130970076;
        public static final int radio_orientation = 2130970077;
        public static final int radio_showIndicator = 2130970078;
        public static final int radio_showRcUiDataCount = 2130970079;
    }

    public static final class anim {
        private anim() {
        }

        public static final int radio_play_list_detail_enter = 2130772044;
        public static final int radio_play_list_detail_quit = 2130772045;
    }
}
