package com.teltavia.basecomponent;

// This file is one excerpt of the R class. It holds the nested resource-id classes for
// anim, animator, array and attr. The other excerpts hold the remaining nested classes.
public final class R {

    private R() {}
    public static final class anim {
        public static final int base_dialog_bottom_in_anim=0x7f01001e;

        public static final int base_dialog_bottom_out_anim=0x7f01001f;

        public static final int base_fast_news_flipper_in=0x7f010020;

        public static final int base_fast_news_flipper_out=0x7f010021;

        public static final int window_down_up_in=0x7f010057;

        public static final int window_down_up_out=0x7f010058;

        private anim() {}
    }

    public static final class animator {
        public static final int base_anim_comment_point_bounce_1=0x7f020000;

        public static final int base_anim_comment_point_bounce_2=0x7f020001;

        public static final int base_anim_comment_point_bounce_3=0x7f020002;

        public static final int base_anim_comment_zoom_up=0x7f020003;

        public static final int base_anim_debug_ui_arrow_expand=0x7f020004;

        public static final int base_anim_debug_ui_arrow_fold=0x7f020005;

        private animator() {}
    }

    public static final class array {
        public static final int base_choose_photo=0x7f030000;

        public static final int base_choose_video=0x7f030001;

        public static final int base_report_dialog_report_name_list=0x7f030002;

        public static final int base_xhl_tab_view_default_preview_tab_array=0x7f030003;

        public static final int choice_view_ability=0x7f030006;

        public static final int choice_view_ability_2=0x7f030007;

        public static final int choose_location_picture=0x7f030008;

        public static final int choose_location_video_or_pic=0x7f030009;

        public static final int themeBottomNavigationBar=0x7f030022;

        public static final int themeBottomNavigationBarFull=0x7f030023;

        public static final int themeCircleView=0x7f030024;

        public static final int themeHomeView=0x7f030025;

        public static final int themeUserCenterView=0x7f030026;

        public static final int themeViewBgColor=0x7f030027;

        public static final int themeViewImageUrl=0x7f030028;

        public static final int themeViewTextColor=0x7f030029;

        public static final int themeViewTextSelectionState=0x7f03002a;

        public static final int themeViewUserIconImage=0x7f03002b;

        private array() {}
    }

    public static final class attr {
        public static final int AutoPlayTime=0x7f040000;

        public static final int bannerBottomMargin=0x7f040060;

        public static final int barStyle=0x7f040062;

        public static final int bar_center_custom_view_id=0x7f040063;

        public static final int bar_left_color=0x7f040066;

        public static final int bar_left_hint=0x7f040067;

        public static final int bar_left_icon=0x7f040068;

        public static final int bar_left_icon_height=0x7f040069;

        public static final int bar_left_icon_height_max=0x7f04006a;

        public static final int bar_left_icon_text_offset=0x7f04006b;

        public static final int bar_left_icon_width=0x7f04006c;

        public static final int bar_left_icon_width_max=0x7f04006d;

        public static final int bar_left_offset=0x7f04006e;

        public static final int bar_left_point_color=0x7f04006f;

        public static final int bar_left_point_radius=0x7f040070;

        public static final int bar_left_point_visible=0x7f040071;

        public static final int bar_left_size=0x7f040072;

        public static final int bar_left_text=0x7f040073;

        public static final int bar_line_color=0x7f040074;

        public static final int bar_line_drawable=0x7f040075;

        public static final int bar_line_margin=0x7f040076;

        public static final int bar_line_size=0x7f040077;

        public static final int bar_line_type=0x7f040078;

        public static final int bar_line_visible=0x7f040079;

        public static final int bar_min_height=0x7f04007a;

        public static final int bar_right_color=0x7f04007b;

        public static final int bar_right_custom_view_id=0x7f04007c;

        public static final int bar_right_hint=0x7f04007d;

        public static final int bar_right_icon=0x7f04007e;

        public static final int bar_right_icon_height=0x7f04007f;

        public static final int bar_right_icon_visible=0x7f040080;

        public static final int bar_right_icon_width=0x7f040081;

        public static final int bar_right_offset=0x7f040082;

        public static final int bar_right_size=0x7f040083;

        public static final int bar_right_text=0x7f040084;

        public static final int bar_right_text_drawable=0x7f040085;

        public static final int bar_right_text_drawable_padding=0x7f040086;

        public static final int bar_right_text_drawable_position=0x7f040087;

        public static final int border_color=0x7f040199;

        public static final int border_width=0x7f04019a;

        public static final int bsb_always_show_bubble=0x7f0401ae;

        public static final int bsb_always_show_bubble_delay=0x7f0401af;

        public static final int bsb_anim_duration=0x7f0401b0;

        public static final int bsb_auto_adjust_section_mark=0x7f0401b1;

        public static final int bsb_bubble_color=0x7f0401b2;

        public static final int bsb_bubble_text_color=0x7f0401b3;

        public static final int bsb_bubble_text_size=0x7f0401b4;

        public static final int bsb_hide_bubble=0x7f0401b5;

        public static final int bsb_is_float_type=0x7f0401b6;

        public static final int bsb_max=0x7f0401b7;

        public static final int bsb_min=0x7f0401b8;

        public static final int bsb_progress=0x7f0401b9;

        public static final int bsb_rtl=0x7f0401ba;

        public static final int bsb_second_track_color=0x7f0401bb;

        public static final int bsb_second_track_size=0x7f0401bc;

        public static final int bsb_section_count=0x7f0401bd;

        public static final int bsb_section_text_color=0x7f0401be;

        public static final int bsb_section_text_interval=0x7f0401bf;

        public static final int bsb_section_text_position=0x7f0401c0;

        public static final int bsb_section_text_size=0x7f0401c1;

        public static final int bsb_seek_by_section=0x7f0401c2;

        public static final int bsb_seek_step_section=0x7f0401c3;

        public static final int bsb_show_progress_in_float=0x7f0401c4;

        public static final int bsb_show_section_mark=0x7f0401c5;

        public static final int bsb_show_section_text=0x7f0401c6;

        public static final int bsb_show_thumb_text=0x7f0401c7;

        public static final int bsb_thumb_color=0x7f0401c8;

        public static final int bsb_thumb_radius=0x7f0401c9;

        public static final int bsb_thumb_radius_on_dragging=0x7f0401ca;

        public static final int bsb_thumb_text_color=0x7f0401cb;

        public static final int bsb_thumb_text_size=0x7f0401cc;

        public static final int bsb_touch_to_seek=0x7f0401cd;

        public static final int bsb_track_color=0x7f0401ce;

        public static final int bsb_track_size=0x7f0401cf;

        public static final int cancel_lifecycle_method=0x7f040203;

        public static final int childPaddingHorizontal=0x7f04021d;

        public static final int childPaddingVertical=0x7f04021e;

        public static final int choose_bg=0x7f040233;

        public static final int clipChildrenLeftRightMargin=0x7f040239;

        public static final int clipChildrenTopBottomMargin=0x7f04023b;

        public static final int color_checked=0x7f04027d;

        public static final int color_unchecked=0x7f04027e;

        public static final int custom_land_layout=0x7f0402ca;

        public static final int custom_layout=0x7f0402cb;

        public static final int dashGap=0x7f0402cc;

        public static final int dashLength=0x7f0402cd;

        public static final int dashThickness=0x7f0402ce;

        public static final int divider_line_color=0x7f0402f5;

        public static final int divider_orientation=0x7f0402f6;

        public static final int f1_top_view_custom_layout=0x7f040343;

        public static final int fnf_flipInterval=0x7f040375;

        public static final int fnf_maxVisibleTextLine=0x7f040376;

        public static final int fnf_textColor=0x7f040377;

        public static final int fnf_textSize=0x7f040378;

        public static final int iiv_indicator=0x7f0403b7;

        public static final int iiv_indicatorGravity=0x7f0403b8;

        public static final int iiv_indicatorHeight=0x7f0403b9;

        public static final int iiv_indicatorHeightSelected=0x7f0403ba;

        public static final int iiv_indicatorSelected=0x7f0403bb;

        public static final int iiv_indicatorSpace=0x7f0403bc;

        public static final int iiv_indicatorWidth=0x7f0403bd;

        public static final int iiv_indicatorWidthSelected=0x7f0403be;

        public static final int indicatorDrawable=0x7f0403c8;

        public static final int inputBar_arrowHeight=0x7f0403cc;

        public static final int inputBar_arrowResId=0x7f0403cd;

        public static final int inputBar_arrowVisible=0x7f0403ce;

        public static final int inputBar_arrowWidth=0x7f0403cf;

        public static final int inputBar_dividerColor=0x7f0403d0;

        public static final int inputBar_dividerMargin=0x7f0403d1;

        public static final int inputBar_dividerSize=0x7f0403d2;

        public static final int inputBar_dividerVisible=0x7f0403d3;

        public static final int inputBar_endOffset=0x7f0403d4;

        public static final int inputBar_inputHint=0x7f0403d5;

        public static final int inputBar_inputHintTextColor=0x7f0403d6;

        public static final int inputBar_inputOffset=0x7f0403d7;

        public static final int inputBar_inputTextColor=0x7f0403d8;

        public static final int inputBar_inputTextSize=0x7f0403d9;

        public static final int inputBar_labelMinEms=0x7f0403da;

        public static final int inputBar_labelText=0x7f0403db;

        public static final int inputBar_labelTextColor=0x7f0403dc;

        public static final int inputBar_labelTextSize=0x7f0403dd;

        public static final int inputBar_minHeight=0x7f0403de;

        public static final int inputBar_rightCustomViewId=0x7f0403df;

        public static final int inputBar_startOffset=0x7f0403e0;

        public static final int inputRegex=0x7f0403e4;

        public static final int isAutoPlay=0x7f0403ea;

        public static final int isClipChildrenMode=0x7f0403ec;

        public static final int isClipChildrenModeLessThree=0x7f0403ed;

        public static final int isHandLoop=0x7f0403ee;

        public static final int isShowIndicatorOnlyOne=0x7f0403f5;

        public static final int isShowNumberIndicator=0x7f0403f6;

        public static final int isShowTips=0x7f0403f7;

        public static final int isTipsMarquee=0x7f0403f8;

        public static final int is_add_lifecycle=0x7f0403f9;

        public static final int is_allow_double_click=0x7f0403fa;

        public static final int is_can_add_pic_or_video=0x7f0403fb;

        public static final int is_can_preview_pic=0x7f0403fc;

        public static final int is_full_screen_in_same_activity=0x7f0403fd;

        public static final int is_need_on_pause_when_fragment_pre_create=0x7f0403fe;

        public static final int is_open_push_to_tv=0x7f0403ff;

        public static final int is_show_pic_des=0x7f040400;

        public static final int lastDayOfMonth=0x7f040427;

        public static final int leftBackground=0x7f040471;

        public static final int leftIcon=0x7f040472;

        public static final int leftIconGravity=0x7f040473;

        public static final int leftIconHeight=0x7f040474;

        public static final int leftIconPadding=0x7f040475;

        public static final int leftIconTint=0x7f040476;

        public static final int leftIconWidth=0x7f040477;

        public static final int leftTitle=0x7f040478;

        public static final int leftTitleColor=0x7f040479;

        public static final int leftTitleSize=0x7f04047a;

        public static final int leftTitleStyle=0x7f04047b;

        public static final int lineDrawable=0x7f04047f;

        public static final int lineSize=0x7f040481;

        public static final int lineVisible=0x7f040483;

        public static final int mark_normal=0x7f0404b6;

        public static final int mark_state=0x7f0404b7;

        public static final int marquee_can_text_scoll_xml=0x7f0404b8;

        public static final int numberIndicatorBacgroud=0x7f04054e;

        public static final int pageChangeDuration=0x7f040563;

        public static final int placeholderDrawable=0x7f04058d;

        public static final int pointContainerLeftRightPadding=0x7f040599;

        public static final int pointContainerPosition=0x7f04059a;

        public static final int pointLeftRightPadding=0x7f04059b;

        public static final int pointNormal=0x7f04059c;

        public static final int pointSelect=0x7f04059d;

        public static final int pointTopBottomPadding=0x7f04059e;

        public static final int pointsContainerBackground=0x7f04059f;

        public static final int pointsPosition=0x7f0405a0;

        public static final int pointsVisibility=0x7f0405a1;

        public static final int radiusSize=0x7f0405e0;

        public static final int radiusType=0x7f0405e1;

        public static final int regexType=0x7f0405f1;

        public static final int rightBackground=0x7f0405fa;

        public static final int rightIcon=0x7f0405fb;

        public static final int rightIconGravity=0x7f0405fc;

        public static final int rightIconHeight=0x7f0405fd;

        public static final int rightIconPadding=0x7f0405fe;

        public static final int rightIconTint=0x7f0405ff;

        public static final int rightIconWidth=0x7f040600;

        public static final int rightTitle=0x7f040601;

        public static final int rightTitleColor=0x7f040602;

        public static final int rightTitleSize=0x7f040603;

        public static final int rightTitleStyle=0x7f040604;

        public static final int siv_drawableSelected=0x7f040665;

        public static final int siv_normalColor=0x7f040666;

        public static final int siv_previewCount=0x7f040667;

        public static final int siv_selectedColor=0x7f040668;

        public static final int siv_strokeCornerRadius=0x7f040669;

        public static final int siv_strokeHeight=0x7f04066a;

        public static final int siv_strokeSelectedHeight=0x7f04066b;

        public static final int siv_strokeSelectedWidth=0x7f04066c;

        public static final int siv_strokeSpace=0x7f04066d;

        public static final int siv_strokeWidth=0x7f04066e;

        public static final int test=0x7f0406fe;

        public static final int text_color_choose=0x7f040732;

        public static final int text_color_ignore=0x7f040733;

        public static final int text_color_normal=0x7f040734;

        public static final int tipTextColor=0x7f04074d;

        public static final int tipTextSize=0x7f04074e;

        public static final int title=0x7f04074f;

        public static final int titleColor=0x7f040752;

        public static final int titleGravity=0x7f040754;

        public static final int titleIcon=0x7f040755;

        public static final int titleIconGravity=0x7f040756;

        public static final int titleIconHeight=0x7f040757;

        public static final int titleIconPadding=0x7f040758;

        public static final int titleIconTint=0x7f040759;

        public static final int titleIconWidth=0x7f04075a;

        public static final int titleSize=0x7f040762;

        public static final int titleStyle=0x7f040763;

        public static final int viewPagerClipChildren=0x7f0407c8;

        public static final int viewpagerMargin=0x7f0407c9;

        public static final int xhl_biv_badgeBackgroundColor=0x7f0407ef;

        public static final int xhl_biv_badgeCount=0x7f0407f0;

        public static final int xhl_biv_badgePadding=0x7f0407f1;

        public static final int xhl_biv_badgeTextColor=0x7f0407f2;

        public static final int xhl_biv_badgeTextSize=0x7f0407f3;

        public static final int xhl_biv_sourceIcon=0x7f0407f4;

        public static final int xhl_bnb_barBackground=0x7f0407f5;

        public static final int xhl_bnb_barBackgroundColor=0x7f0407f6;

        public static final int xhl_bnb_barBackgroundDividerColor=0x7f0407f7;

        public static final int xhl_bnb_barBackgroundDividerHeight=0x7f0407f8;

        public static final int xhl_bnb_barBackgroundHeight=0x7f0407f9;

        public static final int xhl_bnb_barBackgroundTopMargin=0x7f0407fa;

        public static final int xhl_bnb_barHeight=0x7f0407fb;

        public static final int xhl_bnb_centerMenuBottomMargin=0x7f0407fc;

        public static final int xhl_bnb_centerMenuFake=0x7f0407fd;

        public static final int xhl_bnb_centerMenuIconHeight=0x7f0407fe;

        public static final int xhl_bnb_centerMenuIconNameSpace=0x7f0407ff;

        public static final int xhl_bnb_centerMenuIconResId=0x7f040800;

        public static final int xhl_bnb_centerMenuIconWidth=0x7f040801;

        public static final int xhl_bnb_centerMenuName=0x7f040802;

        public static final int xhl_bnb_centerMenuNameTextSize=0x7f040803;

        public static final int xhl_bnb_iconBottomMargin=0x7f040804;

        public static final int xhl_bnb_iconBottomMarginSelected=0x7f040805;

        public static final int xhl_bnb_iconButtonNegativeMarginEnabled=0x7f040806;

        public static final int xhl_bnb_iconHeight=0x7f040807;

        public static final int xhl_bnb_iconNameSpace=0x7f040808;

        public static final int xhl_bnb_iconResIds=0x7f040809;

        public static final int xhl_bnb_iconResIdsSelected=0x7f04080a;

        public static final int xhl_bnb_iconSize=0x7f04080b;

        public static final int xhl_bnb_iconWidth=0x7f04080c;

        public static final int xhl_bnb_is_force_scale_typeXY=0x7f04080d;

        public static final int xhl_bnb_nameBottomMargin=0x7f04080e;

        public static final int xhl_bnb_nameMaxEms=0x7f04080f;

        public static final int xhl_bnb_nameResIds=0x7f040810;

        public static final int xhl_bnb_nameTextColor=0x7f040811;

        public static final int xhl_bnb_nameTextColorSelected=0x7f040812;

        public static final int xhl_bnb_nameTextSize=0x7f040813;

        public static final int xhl_bnb_nameVisibilities=0x7f040814;

        public static final int xhl_bnb_selectPosition=0x7f040815;

        public static final int xhl_bnb_viewBackgroundDisabled=0x7f040816;

        public static final int xhl_bv_autoScrollPeriod=0x7f040817;

        public static final int xhl_bv_autoScrollStartDelay=0x7f040818;

        public static final int xhl_bv_bannerHeight=0x7f040819;

        public static final int xhl_bv_bannerItemDecorations=0x7f04081a;

        public static final int xhl_bv_bannerPaddingBottom=0x7f04081b;

        public static final int xhl_bv_bannerPaddingEnd=0x7f04081c;

        public static final int xhl_bv_bannerPaddingStart=0x7f04081d;

        public static final int xhl_bv_bannerPaddingTop=0x7f04081e;

        public static final int xhl_bv_bannerWidth=0x7f04081f;

        public static final int xhl_bv_enableAutoScroll=0x7f040820;

        public static final int xhl_bv_enableScrollWhenOnlyOneItem=0x7f040821;

        public static final int xhl_bv_indicator_conflictResolverEnabled=0x7f040822;

        public static final int xhl_bv_indicator_cornersRadius=0x7f040823;

        public static final int xhl_bv_indicator_customViewId=0x7f040824;

        public static final int xhl_bv_indicator_drawable=0x7f040825;

        public static final int xhl_bv_indicator_drawableSelected=0x7f040826;

        public static final int xhl_bv_indicator_horizontalBase=0x7f040827;

        public static final int xhl_bv_indicator_horizontalMargin=0x7f040828;

        public static final int xhl_bv_indicator_normalColor=0x7f040829;

        public static final int xhl_bv_indicator_normalHeight=0x7f04082a;

        public static final int xhl_bv_indicator_normalWidth=0x7f04082b;

        public static final int xhl_bv_indicator_numberCenter=0x7f04082c;

        public static final int xhl_bv_indicator_numberTextColor=0x7f04082d;

        public static final int xhl_bv_indicator_numberTextSize=0x7f04082e;

        public static final int xhl_bv_indicator_selectionColor=0x7f04082f;

        public static final int xhl_bv_indicator_selectionHeight=0x7f040830;

        public static final int xhl_bv_indicator_selectionWidth=0x7f040831;

        public static final int xhl_bv_indicator_space=0x7f040832;

        public static final int xhl_bv_indicator_strokeColor=0x7f040833;

        public static final int xhl_bv_indicator_strokeWidth=0x7f040834;

        public static final int xhl_bv_indicator_textPadding=0x7f040835;

        public static final int xhl_bv_indicator_type=0x7f040836;

        public static final int xhl_bv_indicator_verticalBase=0x7f040837;

        public static final int xhl_bv_indicator_verticalMargin=0x7f040838;

        public static final int xhl_bv_layout_bottomOffset=0x7f040839;

        public static final int xhl_bv_layout_centerScaleX=0x7f04083a;

        public static final int xhl_bv_layout_centerScaleY=0x7f04083b;

        public static final int xhl_bv_layout_imageViewId=0x7f04083c;

        public static final int xhl_bv_layout_itemSpace=0x7f04083d;

        public static final int xhl_bv_layout_maskViewId=0x7f04083e;

        public static final int xhl_bv_layout_selectedAlpha=0x7f04083f;

        public static final int xhl_bv_layout_sideSpace=0x7f040840;

        public static final int xhl_bv_layout_titleViewId=0x7f040841;

        public static final int xhl_bv_layout_topOffset=0x7f040842;

        public static final int xhl_bv_layout_transformAnchor=0x7f040843;

        public static final int xhl_bv_layout_type=0x7f040844;

        public static final int xhl_bv_layout_unselectedAlpha=0x7f040845;

        public static final int xhl_bv_layout_unselectedItemHeight=0x7f040846;

        public static final int xhl_bv_layout_unselectedItemScaleX=0x7f040847;

        public static final int xhl_bv_layout_unselectedItemScaleY=0x7f040848;

        public static final int xhl_bv_layout_unselectedItemWidth=0x7f040849;

        public static final int xhl_bv_predictItemCount=0x7f04084a;

        public static final int xhl_choice_view_ability=0x7f04084b;

        public static final int xhl_choice_view_pic_count=0x7f04084c;

        public static final int xhl_choice_view_video_time=0x7f04084d;

        public static final int xhl_et_longClickable=0x7f04084e;

        public static final int xhl_ib_iconHeight=0x7f040852;

        public static final int xhl_ib_iconNameSpace=0x7f040853;

        public static final int xhl_ib_iconResId=0x7f040854;

        public static final int xhl_ib_iconSize=0x7f040855;

        public static final int xhl_ib_iconWidth=0x7f040856;

        public static final int xhl_ib_nameResId=0x7f040857;

        public static final int xhl_ib_nameTextColor=0x7f040858;

        public static final int xhl_ib_nameTextSize=0x7f040859;

        public static final int xhl_is_force_scale_typeXY=0x7f04085a;

        public static final int xhl_nrv_enableInterceptTouch=0x7f04085b;

        public static final int xhl_rc_is_show_pre_empty_view=0x7f04085c;

        public static final int xhl_rc_item_count_in_visual=0x7f04085d;

        public static final int xhl_rc_item_custom_layout=0x7f04085e;

        public static final int xhl_rc_itemdecoration_color=0x7f04085f;

        public static final int xhl_rc_itemdecoration_is_include_edge=0x7f040860;

        public static final int xhl_rc_itemdecoration_size=0x7f040861;

        public static final int xhl_rc_itemdecoration_type=0x7f040862;

        public static final int xhl_scrollview_maxheight=0x7f040863;

        public static final int xhl_selected_view_name=0x7f040864;

        public static final int xhl_selected_view_selected_img_res=0x7f040865;

        public static final int xhl_selected_view_unselected_img_res=0x7f040866;

        public static final int xhl_srl_footComplete=0x7f040867;

        public static final int xhl_srl_footLoading=0x7f040868;

        public static final int xhl_srl_footPullingUp=0x7f040869;

        public static final int xhl_srl_headComplete=0x7f04086a;

    }

}
