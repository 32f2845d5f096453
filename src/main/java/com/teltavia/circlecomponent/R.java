package com.teltavia.circlecomponent;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int my_zone_old_tab_titles = 2130903065;
        public static final int my_zone_tab_titles = 2130903066;

        private array() {
        }
    }

    public static final class attr {
        public static final int friend_attr_topic_click_text_color = 2130969483;
        public static final int friend_attr_topic_text_color = 2130969484;

        private attr() {
        }
    }

    public static final class color {
        public static final int circle_list_see_more_replies_text_color = 2131099831;
        public static final int color_999999 = 2131099840;
        public static final int e6e6e6 = 2131099956;
        public static final int news_data_color = 2131100551;
        public static final int publish_small_video_left_text_color = 2131100605;
        public static final int topic_list_item_tv_color = 2131100692;
        public static final int topic_list_item_tv_color_last = 2131100693;
        public static final int transparent = 2131100694;

        private color() {
        }
    }

    public static final class dimen {
        public static final int hot_img_height = 2131165624;
        public static final int hot_img_width = 2131165625;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_change_zonepic = 2131230917;
        public static final int bg_friendcircle_synopsis = 2131230933;
        public static final int bg_yuanjiao_message_red = 2131230971;
        public static final int btn_find_comment_selector = 2131230979;
        public static final int btn_location_selector = 2131230983;
        public static final int btn_morecomment_selector = 2131230984;
        public static final int checkbox_blue_circle_selector = 2131231013;
        public static final int choose_cover_img = 2131231016;
        public static final int comment_camera = 2131231041;
        public static final int comment_gallery = 2131231042;
        public static final int delete_wz_release = 2131231072;
        public static final int find_alltop_bg = 2131231175;
        public static final int friend_addpicture_send = 2131231177;
        public static final int friend_btn_describe_selector = 2131231178;
        public static final int friend_circle_icon_isauthentication = 2131231179;
        public static final int friend_circle_icon_notopic = 2131231180;
        public static final int friend_circle_icon_topic_expire = 2131231181;
        public static final int friend_circle_publish_checkbox_icon_attention = 2131231182;
        public static final int friend_circle_publish_checkbox_icon_blur = 2131231183;
        public static final int friend_circle_publish_checkbox_icon_focus = 2131231184;
        public static final int friend_circle_publish_radiobuttom_selector = 2131231185;
        public static final int friend_component_has_authed = 2131231186;
        public static final int friend_home_page_top_icon = 2131231187;
        public static final int friend_icon_cancel = 2131231188;
        public static final int friend_icon_del = 2131231189;
        public static final int friend_icon_deltopic = 2131231190;
        public static final int friend_icon_my_zone = 2131231191;
        public static final int friend_shape_describe_bg = 2131231192;
        public static final int friend_shape_describe_press = 2131231193;
        public static final int icon_attention1 = 2131231389;
        public static final int icon_attentioned = 2131231390;
        public static final int icon_back_friend_circle_report = 2131231393;
        public static final int icon_callcamera = 2131231409;
        public static final int icon_comment = 2131231416;
        public static final int icon_comment_num = 2131231419;
        public static final int icon_delete_history = 2131231451;
        public static final int icon_find_circle_home_top_search = 2131231477;
        public static final int icon_find_follow = 2131231478;
        public static final int icon_find_followed = 2131231479;
        public static final int icon_find_settop = 2131231480;
        public static final int icon_find_write = 2131231481;
        public static final int icon_friend_circle_home_top_default_head = 2131231482;
        public static final int icon_friend_circle_home_top_publish = 2131231483;
        public static final int icon_friend_circle_no_data_list_bg = 2131231484;
        public static final int icon_friend_circle_report_no_data = 2131231485;
        public static final int icon_friend_circle_report_release = 2131231486;
        public static final int icon_friend_circle_topic_top_left = 2131231487;
        public static final int icon_friend_circle_topic_top_right = 2131231488;
        public static final int icon_friend_circle_topic_top_tougao = 2131231489;
        public static final int icon_iszan = 2131231545;
        public static final int icon_iszanay = 2131231546;
        public static final int icon_luntan_check = 2131231567;
        public static final int icon_luntan_uncheck = 2131231568;
        public static final int icon_myzone = 2131231587;
        public static final int icon_noauthentication = 2131231597;
        public static final int icon_open_topicdetail = 2131231598;
        public static final int icon_rc_item_bottom_unzan = 2131231621;
        public static final int icon_rc_item_bottom_zaned = 2131231622;
        public static final int icon_recommend_attention = 2131231633;
        public static final int icon_show_no_attention = 2131231660;
        public static final int icon_synopsis_underline = 2131231662;
        public static final int icon_top_one = 2131231673;
        public static final int icon_top_three = 2131231675;
        public static final int icon_top_two = 2131231676;
        public static final int icon_topic_choise = 2131231677;
        public static final int icon_topic_label_callout = 2131231678;
        public static final int icon_topic_list_search = 2131231679;
        public static final int icon_topic_list_search_del = 2131231680;
        public static final int icon_topiccomment = 2131231681;
        public static final int icon_topiclocation = 2131231682;
        public static final int icon_topiczan = 2131231683;
        public static final int icon_totougao = 2131231684;
        public static final int icon_uploadpic = 2131231695;
        public static final int icon_video_play = 2131231716;
        public static final int icon_watch_num_1 = 2131231719;
        public static final int icon_zone_under_review = 2131231733;
        public static final int my_zone_bg = 2131231867;
        public static final int my_zone_old_version_icon = 2131231868;
        public static final int my_zone_pop_album = 2131231869;
        public static final int my_zone_pop_cancel = 2131231870;
        public static final int my_zone_version_old_icon_changepic_transparent = 2131231871;
        public static final int newplay = 2131231878;
        public static final int news_label_bg = 2131231902;
        public static final int photo_camera_normal = 2131231972;
        public static final int photo_camera_pressed = 2131231973;
        public static final int photo_camera_selector = 2131231974;
        public static final int photo_cancel_normal = 2131231975;
        public static final int photo_cancel_pressed = 2131231976;
        public static final int photo_cancel_selector = 2131231977;
        public static final int photo_gallery_normal = 2131231978;
        public static final int photo_gallery_pressed = 2131231979;
        public static final int photo_gallery_selector = 2131231980;
        public static final int publish_video_add_pic = 2131231999;
        public static final int publish_video_cover_tips = 2131232000;
        public static final int publish_video_delete_pic = 2131232001;
        public static final int publish_video_tips = 2131232002;
        public static final int red_delete = 2131232078;
        public static final int search_purchase = 2131232090;
        public static final int shape_6_107cee_solid = 2131232107;
        public static final int shape_commont_input = 2131232135;
        public static final int shape_findcomment_bg = 2131232142;
        public static final int shape_findcomment_press = 2131232143;
        public static final int shape_friend_circle_home_top_search_bg = 2131232144;
        public static final int shape_location_bg = 2131232152;
        public static final int shape_location_press = 2131232153;
        public static final int shape_more_comment_bg = 2131232165;
        public static final int shape_more_comment_press = 2131232166;
        public static final int shape_search_hollow_white = 2131232180;
        public static final int shape_topic_label_callout = 2131232199;
        public static final int shape_topic_zanandtopic_bg = 2131232200;
        public static final int share_image_more_nor = 2131232207;
        public static final int subscribe = 2131232243;
        public static final int subscribed = 2131232245;
        public static final int topic_droup_down = 2131232259;
        public static final int topic_droup_up = 2131232260;
        public static final int unvertify = 2131232279;
        public static final int vertified = 2131232381;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activityLl = 2131361888;
        public static final int appbar = 2131361928;
        public static final int attentionImg = 2131361937;
        public static final int attentionView = 2131361938;
        public static final int authTagIv = 2131361940;
        public static final int authTagTv = 2131361941;
        public static final int barrier = 2131361993;
        public static final int btaddDescribel = 2131362145;
        public static final int btn_1 = 2131362162;
        public static final int btn_2 = 2131362163;
        public static final int btn_cancel = 2131362164;
        public static final int btsendcomment = 2131362181;
        public static final int cancelView = 2131362201;
        public static final int categoryView = 2131362208;
        public static final int cbwhetheranonymous = 2131362214;
        public static final int changeBg = 2131362224;
        public static final int changeBgLl = 2131362225;
        public static final int changeBgPopView = 2131362226;
        public static final int checkbox_publish = 2131362237;
        public static final int choosePicView = 2131362247;
        public static final int clearHistoryTv = 2131362270;
        public static final int clickView = 2131362280;
        public static final int commentCountTv = 2131362325;
        public static final int commentImg = 2131362326;
        public static final int constraintLayout = 2131362340;
        public static final int constraintLayout_label = 2131362345;
        public static final int container = 2131362346;
        public static final int contentEt = 2131362349;
        public static final int coordinator = 2131362357;
        public static final int coverImg = 2131362364;
        public static final int coverPickCl = 2131362365;
        public static final int coverTv = 2131362367;
        public static final int delete_item_news_search = 2131362416;
        public static final int divider = 2131362445;
        public static final int divider1 = 2131362446;
        public static final int divider2 = 2131362447;
        public static final int divider3 = 2131362448;
        public static final int emptyDesTv = 2131362488;
        public static final int emptyViewImg = 2131362489;
        public static final int end = 2131362491;
        public static final int etSearch = 2131362522;
        public static final int etSearchContent = 2131362523;
        public static final int et_news_search = 2131362538;
        public static final int et_title = 2131362541;
        public static final int etdescribe = 2131362542;
        public static final int etinputcommont = 2131362543;
        public static final int etshootContent = 2131362544;
        public static final int expandGroup = 2131362644;
        public static final int expandImg = 2131362645;
        public static final int expandTv = 2131362646;
        public static final int expandView = 2131362647;
        public static final int expireImg = 2131362650;
        public static final int fdzvDianZan = 2131362663;
        public static final int fdzvTopicContent = 2131362664;
        public static final int flContent = 2131362685;
        public static final int flShowVideo = 2131362687;
        public static final int flVideo = 2131362688;
        public static final int fragmentContainer = 2131362730;
        public static final int friendCircleLayout = 2131362737;
        public static final int friendCircleNoDataLayout = 2131362738;
        public static final int guide = 2131362825;
        public static final int guideline1 = 2131362828;
        public static final int guideline2 = 2131362829;
        public static final int gvFindmoreimage = 2131362831;
        public static final int gvaddpicture = 2131362832;
        public static final int headContainer = 2131362834;
        public static final int headContainerView = 2131362835;
        public static final int headRecyclerView = 2131362837;
        public static final int headerRecyclerView = 2131362843;
        public static final int imageView = 2131362912;
        public static final int imageView11 = 2131362915;
        public static final int imageView2 = 2131362917;
        public static final int imageView4 = 2131362919;
        public static final int includeLayout = 2131362961;
        public static final int insertTopic = 2131362999;
        public static final int ipTv = 2131363006;
        public static final int ivAddCommentPic = 2131363020;
        public static final int ivAttention = 2131363027;
        public static final int ivAttentioned = 2131363028;
        public static final int ivBgPic = 2131363036;
        public static final int ivBgPicHorizontal = 2131363037;
        public static final int ivBgPicVertical = 2131363038;
        public static final int ivCommentCamera = 2131363050;
        public static final int ivCommentGallery = 2131363051;
        public static final int ivChangePicTransparent = 2131363042;
        public static final int ivDelTopic = 2131363057;
        public static final int ivDelete = 2131363058;
        public static final int ivFindFollow = 2131363065;
        public static final int ivFindImage = 2131363066;
        public static final int ivFindListOnePic = 2131363067;
        public static final int ivFindZan = 2131363069;
        public static final int ivFirst = 2131363070;
        public static final int ivHintAttention = 2131363073;
        public static final int ivHotList = 2131363077;
        public static final int ivImage = 2131363083;
        public static final int ivLeft = 2131363086;
        public static final int ivPlay = 2131363110;
        public static final int ivRecommendAttention = 2131363125;
        public static final int ivReleasePost = 2131363128;
        public static final int ivRight = 2131363130;
        public static final int ivSecond = 2131363133;
        public static final int ivThird = 2131363147;
        public static final int ivTopicComment = 2131363159;
        public static final int ivTopicImg = 2131363160;
        public static final int ivUserHead = 2131363165;
        public static final int ivZoneHeadPicHaveV = 2131363178;
        public static final int ivZonePic = 2131363179;
        public static final int iv_big_pic_loading = 2131363208;
        public static final int iv_deletepicture = 2131363227;
        public static final int iv_dianjaing_tougao = 2131363235;
        public static final int iv_head = 2131363269;
        public static final int iv_headPic = 2131363270;
        public static final int iv_icon_play = 2131363272;
        public static final int iv_immutable_img = 2131363274;
        public static final int iv_news_search = 2131363324;
        public static final int iv_no_data = 2131363325;
        public static final int iv_publish = 2131363334;
        public static final int iv_release = 2131363342;
        public static final int iv_synopsis_underline = 2131363361;
        public static final int iv_totougao = 2131363365;
        public static final int ivdeletepicture = 2131363373;
        public static final int ivlocation = 2131363374;
        public static final int ivsendpicture = 2131363377;
        public static final int lLSetTop = 2131363385;
        public static final int lLTopicLocation = 2131363386;
        public static final int labelImg = 2131363387;
        public static final int labelTv = 2131363388;
        public static final int layoutAttention = 2131363433;
        public static final int layoutHeadSearch = 2131363434;
        public static final int leftTextSizeTv = 2131363457;
        public static final int llAddCommentPic = 2131363505;
        public static final int llAddCommentShowPic = 2131363506;
        public static final int llBack = 2131363507;
        public static final int llComment = 2131363509;
        public static final int llCommentAgreement = 2131363510;
        public static final int llHuifu = 2131363512;
        public static final int llMorelist = 2131363518;
        public static final int llPublish = 2131363521;
        public static final int llShowFindComment = 2131363525;
        public static final int llShowZanAndComment = 2131363526;
        public static final int llZan = 2131363532;
        public static final int ll_bottom_privacy = 2131363536;
        public static final int ll_news_search = 2131363552;
        public static final int ll_search = 2131363558;
        public static final int ll_synopsis = 2131363566;
        public static final int ll_topic_new = 2131363568;
        public static final int ll_tv = 2131363569;
        public static final int ll_txt_comment = 2131363570;
        public static final int lldellocation = 2131363575;
        public static final int lldescribe = 2131363576;
        public static final int lleditcontent = 2131363578;
        public static final int llgoToMoreFindComment = 2131363579;
        public static final int llnews_search = 2131363581;
        public static final int llplaceposition = 2131363582;
        public static final int lltopbar = 2131363585;
        public static final int mainRc = 2131363677;
        public static final int mainSwp = 2131363681;
        public static final int mainTab = 2131363682;
        public static final int mainVp = 2131363683;
        public static final int mlvShowFindComment = 2131363741;
        public static final int momentsOfficialReplyRc = 2131363790;
        public static final int myZoneHeader = 2131363843;
        public static final int myZoneImg = 2131363844;
        public static final int news_search_item_tv = 2131363902;
        public static final int nodataView = 2131363916;
        public static final int officalContentTv = 2131363932;
        public static final int officalTv = 2131363934;
        public static final int optionImg = 2131363951;
        public static final int optionView = 2131363952;
        public static final int picImg = 2131364037;
        public static final int picIv = 2131364038;
        public static final int picRc = 2131364039;
        public static final int pickVideoTimeLimitTagView = 2131364041;
        public static final int popRcItemTv = 2131364099;
        public static final int popShadowBg = 2131364100;
        public static final int praisedContainer = 2131364105;
        public static final int praisedCountTv = 2131364106;
        public static final int praisedImg = 2131364107;
        public static final int previewImg = 2131364109;
        public static final int probar_big_pic_loading = 2131364116;
        public static final int publish = 2131364128;
        public static final int publishImg = 2131364129;
        public static final int publishOptionCl = 2131364130;
        public static final int publishToSquare = 2131364131;
        public static final int publishTv = 2131364132;
        public static final int publishVideoAddImg = 2131364133;
        public static final int publishVideoCoverAddImg = 2131364134;
        public static final int publishVideoCoverDelImg = 2131364135;
        public static final int publishVideoCoverTipsImg = 2131364136;
        public static final int publishVideoDelImg = 2131364137;
        public static final int publishVideoTipsImg = 2131364138;
        public static final int publisherImg = 2131364140;
        public static final int publisherNameTv = 2131364141;
        public static final int recommendAttentionInfoRecyclerView = 2131364201;
        public static final int recordVideoTimeLimitTagView = 2131364205;
        public static final int rejectReason = 2131364218;
        public static final int rl_synopsis = 2131364264;
        public static final int rlVideo = 2131364249;
        public static final int rladdpicture = 2131364266;
        public static final int rlcommentview = 2131364267;
        public static final int rldescribe = 2131364268;
        public static final int searchClickView = 2131364364;
        public static final int searchEt = 2131364367;
        public static final int searchHistoryRc = 2131364368;
        public static final int searchImg = 2131364369;
        public static final int searchTv = 2131364371;
        public static final int shadowView = 2131364434;
        public static final int smartRefreshLayout = 2131364475;
        public static final int sort1ClickView = 2131364487;
        public static final int sort2ClickView = 2131364488;
        public static final int start = 2131364552;
        public static final int subscribeImg = 2131364575;
        public static final int tagBarrier = 2131364606;
        public static final int tbTopBar = 2131364654;
        public static final int textView = 2131364698;
        public static final int textView2 = 2131364701;
        public static final int textView3 = 2131364702;
        public static final int titleSearchBar = 2131364849;
        public static final int titleTv = 2131364851;
        public static final int toolbarView = 2131364860;
        public static final int topBar = 2131364863;
        public static final int topImgLayout = 2131364866;
        public static final int topbar = 2131364880;
        public static final int topicCategoryTv = 2131364881;
        public static final int topicContentContainer = 2131364882;
        public static final int topicContentTv = 2131364883;
        public static final int topicCreateTimeTv = 2131364884;
        public static final int topicDesTv = 2131364885;
        public static final int topicImg = 2131364886;
        public static final int topicListRecyclerView = 2131364887;
        public static final int topicNameTv = 2131364888;
        public static final int topicRc = 2131364889;
        public static final int topicSortTv = 2131364890;
        public static final int topicTipsTv = 2131364891;
        public static final int topicTitleTv = 2131364892;
        public static final int tvAuthNoPass = 2131364922;
        public static final int tvAuthPass = 2131364923;
        public static final int tvChangeShowListWay = 2131364935;
        public static final int tvChangeZonePic = 2131364936;
        public static final int tvComment = 2131364944;
        public static final int tvCommentNum = 2131364945;
        public static final int tvCommentServiceAgreement = 2131364946;
        public static final int tvDelete = 2131364955;
        public static final int tvDeleteCommentPic = 2131364957;
        public static final int tvFindTag = 2131364970;
        public static final int tvHintInformation = 2131364982;
        public static final int tvInsertTopic = 2131364997;
        public static final int tvIsAuthentication = 2131365001;
        public static final int tvLabel = 2131365006;
        public static final int tvNewsNoteCancel = 2131365031;
        public static final int tvNewsNoteOk = 2131365032;
        public static final int tvNewsNoteTitle = 2131365033;
        public static final int tvNoAuthentication = 2131365038;
        public static final int tvRedHint = 2131365065;
        public static final int tvRejectReason = 2131365070;
        public static final int tvRejectTime = 2131365071;
        public static final int tvReview = 2131365082;
        public static final int tvSearch = 2131365085;
        public static final int tvSetTop = 2131365089;
        public static final int tvTime = 2131365097;
        public static final int tvTitle = 2131365099;
        public static final int tvTopicContent = 2131365106;
        public static final int tvTopicDel = 2131365107;
        public static final int tvTopicDetails = 2131365108;
        public static final int tvTopicInfo = 2131365109;
        public static final int tvTopicLocation = 2131365110;
        public static final int tvTopicNameNew = 2131365111;
        public static final int tvTopicTime = 2131365112;
        public static final int tvTopicTitle = 2131365113;
        public static final int tvUserName = 2131365127;
        public static final int tvWatchNum = 2131365141;
        public static final int tvZan = 2131365144;
        public static final int tvZoneName = 2131365147;
        public static final int tv_bottom = 2131365181;
        public static final int tv_friendcircle_synopsis = 2131365252;
        public static final int tv_label = 2131365269;
        public static final int tv_main_search = 2131365296;
        public static final int tv_num = 2131365335;
        public static final int tvcommentcancel = 2131365394;
        public static final int tvdescs = 2131365395;
        public static final int tvplaceposition = 2131365402;
        public static final int tvuserName = 2131365416;
        public static final int txt_comment = 2131365418;
        public static final int userCenterImg = 2131365451;
        public static final int v_comment_bottom = 2131365513;
        public static final int videoControl = 2131365553;
        public static final int videoPlayer = 2131365556;
        public static final int viewLine = 2131365571;
        public static final int viewpagerCompanyIntroduce = 2131365597;
        public static final int whiteShadowView = 2131365623;
        public static final int xhlTopBar = 2131365655;
        public static final int zanCountTv = 2131365662;
        public static final int zanImg = 2131365663;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_describe_big_pic_topic = 2131558454;
        public static final int activity_friend_circle_home = 2131558465;
        public static final int activity_search_friend_circle = 2131558533;
        public static final int activity_special_topic_details = 2131558539;
        public static final int comment_more_pop_layout = 2131558627;
        public static final int dialog_bottom_choose = 2131558654;
        public static final int dianjiang_friend_homepage_header = 2131558665;
        public static final int fragment_circle_similar = 2131558697;
        public static final int fragment_friend_circle_report = 2131558708;
        public static final int friend_big_pic_loading = 2131558777;
        public static final int friend_circle_empty_view = 2131558778;
        public static final int friend_circle_fragment_layout = 2131558779;
        public static final int friend_circle_home_page_fragment_layout = 2131558780;
        public static final int friend_circle_home_top_search = 2131558781;
        public static final int friend_circle_home_top_search_back = 2131558782;
        public static final int friend_circle_item_notipic = 2131558783;
        public static final int friend_circle_my_zone_pop_item_layout = 2131558784;
        public static final int friend_circle_my_zone_pop_layout = 2131558785;
        public static final int friend_circle_offical_reply_rc_item_layout = 2131558786;
        public static final int friend_circle_publish_report_activty_layout = 2131558787;
        public static final int friend_circle_publish_tiezi_activty_layout = 2131558788;
        public static final int friend_circle_report_detail_activity_layout = 2131558789;
        public static final int friend_circle_search_history_item_layout = 2131558790;
        public static final int friend_circle_text_rc_item_layout = 2131558791;
        public static final int friend_circle_text_rc_item_report_detail_layout = 2131558792;
        public static final int friend_circle_text_rc_item_report_layout = 2131558793;
        public static final int friend_circle_tiezi_detail_activity_layout = 2131558794;
        public static final int friend_circle_tiezi_detail_item_layout = 2131558795;
        public static final int friend_circle_topic_item_layout = 2131558796;
        public static final int friend_circle_topic_layout = 2131558797;
        public static final int friend_circle_topic_list_item_big_pic_layout = 2131558798;
        public static final int friend_circle_topic_list_item_mult_pics_layout = 2131558799;
        public static final int friend_circle_topic_list_item_no_pic_layout = 2131558800;
        public static final int friend_circle_topic_list_item_small_one_pic_layout = 2131558801;
        public static final int friend_circle_video_rc_item_layout = 2131558802;
        public static final int friend_comment_item_layout = 2131558803;
        public static final int friend_component_item_addpicture = 2131558804;
        public static final int friend_image_item_layout = 2131558805;
        public static final int item_insert_topic = 2131558853;
        public static final int item_multi_image = 2131558866;
        public static final int item_only_text = 2131558869;
        public static final int item_singel_attontion_info = 2131558892;
        public static final int item_topic_single_image = 2131558896;
        public static final int item_vertical_version_video = 2131558899;
        public static final int item_watch_comment_time = 2131558901;
        public static final int layout_attention = 2131558918;
        public static final int layout_head_search = 2131558940;
        public static final int layout_head_topic = 2131558941;
        public static final int layout_item_topic_head = 2131558943;
        public static final int layout_publish_friend_circle_confirm_submit = 2131558958;
        public static final int my_card_video_layout = 2131559056;
        public static final int my_zone_activity_layout = 2131559060;
        public static final int my_zone_change_bg_pic_pop_layout = 2131559061;
        public static final int my_zone_old_version_activity_layout = 2131559062;
        public static final int my_zone_old_version_head_with_ip_layout = 2131559063;
        public static final int popu_find_comments = 2131559194;
        public static final int publish_video_activity_layout = 2131559206;
        public static final int rc_item_no_data_provider_layout = 2131559272;
        public static final int search_friend_circle_history_rc_layout = 2131559307;
        public static final int select_video_layout = 2131559312;
        public static final int topic_detail_activity_layout = 2131559335;
        public static final int topic_detail_fragment_layout = 2131559336;
        public static final int topic_detail_top_head_layout = 2131559337;
        public static final int topic_list_activity_layout = 2131559338;
        public static final int topic_list_fragment_layout = 2131559339;
        public static final int visitor_zone_activity_layout = 2131559418;

        private layout() {
        }
    }

    public static final class string {
        public static final int circle_home_top_title = 2131951933;
        public static final int circle_list_go_to_detail_control = 2131951934;
        public static final int circle_list_go_to_other_zone_control = 2131951935;
        public static final int faxiani = 2131952081;
        public static final int friend_circle_comment_content_color = 2131952096;
        public static final int friend_circle_comment_reply_user_name_str = 2131952097;
        public static final int friend_circle_comment_username_color_str = 2131952098;
        public static final int friend_circle_detail_title = 2131952099;
        public static final int friend_circle_more_topic_str = 2131952100;
        public static final int friend_circle_name = 2131952101;
        public static final int friend_circle_publish_add_pic_toast_str = 2131952102;
        public static final int friend_circle_publish_text_or_pic_toast_str = 2131952103;
        public static final int friend_circle_publish_video_length_tip = 2131952104;
        public static final int friend_circle_reply_notice_str = 2131952105;
        public static final int friend_circle_topic_detail_title = 2131952106;
        public static final int need_add_is_private_str = 2131952435;
        public static final int offical_reply_str = 2131952500;
        public static final int search = 2131952683;
        public static final int topic_category = 2131952813;
        public static final int topic_list_click_search = 2131952814;
        public static final int topic_list_sort_default = 2131952815;
        public static final int topic_sort = 2131952816;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] FindTopNameAndContentView = {R.attr.friend_attr_topic_click_text_color, R.attr.friend_attr_topic_text_color};
        public static final int FindTopNameAndContentView_friend_attr_topic_click_text_color = 0;
        public static final int FindTopNameAndContentView_friend_attr_topic_text_color = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int my_zone_old_version_activity_layout_scene = 2132148229;
        public static final int topic_detail_fragment_layout_scene = 2132148232;
        public static final int topic_list_fragment_layout_scene = 2132148233;

        private xml() {
        }
    }
}
