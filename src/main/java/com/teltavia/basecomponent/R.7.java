package com.teltavia.basecomponent;

public final class R {

    public static final class styleable {
        public static final int BubbleSeekBar_android_enabled;
        public static final int BubbleSeekBar_bsb_always_show_bubble;
        public static final int BubbleSeekBar_bsb_always_show_bubble_delay;
        public static final int BubbleSeekBar_bsb_anim_duration;
        public static final int BubbleSeekBar_bsb_auto_adjust_section_mark;
        public static final int BubbleSeekBar_bsb_bubble_color;
        public static final int BubbleSeekBar_bsb_bubble_text_color;
        public static final int BubbleSeekBar_bsb_bubble_text_size;
        public static final int BubbleSeekBar_bsb_hide_bubble;
        public static final int BubbleSeekBar_bsb_is_float_type;
        public static final int BubbleSeekBar_bsb_max;
        public static final int BubbleSeekBar_bsb_min;
        public static final int BubbleSeekBar_bsb_progress;
        public static final int BubbleSeekBar_bsb_rtl;
        public static final int BubbleSeekBar_bsb_second_track_color;
        public static final int BubbleSeekBar_bsb_second_track_size;
        public static final int BubbleSeekBar_bsb_section_count;
        public static final int BubbleSeekBar_bsb_section_text_color;
        public static final int BubbleSeekBar_bsb_section_text_interval;
        public static final int BubbleSeekBar_bsb_section_text_position;
        public static final int BubbleSeekBar_bsb_section_text_size;
        public static final int BubbleSeekBar_bsb_seek_by_section;
        public static final int BubbleSeekBar_bsb_seek_step_section;
        public static final int BubbleSeekBar_bsb_show_progress_in_float;
        public static final int BubbleSeekBar_bsb_show_section_mark;
        public static final int BubbleSeekBar_bsb_show_section_text;
        public static final int BubbleSeekBar_bsb_show_thumb_text;
        public static final int BubbleSeekBar_bsb_thumb_color;
        public static final int BubbleSeekBar_bsb_thumb_radius;
        public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging;
        public static final int BubbleSeekBar_bsb_thumb_text_color;
        public static final int BubbleSeekBar_bsb_thumb_text_size;
        public static final int BubbleSeekBar_bsb_touch_to_seek;
        public static final int BubbleSeekBar_bsb_track_color;
        public static final int BubbleSeekBar_bsb_track_size;
        public static final int CalendarView_choose_bg;
        public static final int CalendarView_lastDayOfMonth;
        public static final int CalendarView_mark_normal;
        public static final int CalendarView_mark_state;
        public static final int CalendarView_text_color_choose;
        public static final int CalendarView_text_color_ignore;
        public static final int CalendarView_text_color_normal;
        public static final int CircleImageView_border_color;
        public static final int CircleImageView_border_width;
        public static final int CircleImageView_radiusSize;
        public static final int CircleImageView_radiusType;
        public static final int DividerView_dashGap;
        public static final int DividerView_dashLength;
        public static final int DividerView_dashThickness;
        public static final int DividerView_divider_line_color;
        public static final int DividerView_divider_orientation;
        public static final int F1TopView_f1_top_view_custom_layout;
        public static final int FastNewsFlipperView_fnf_flipInterval;
        public static final int FastNewsFlipperView_fnf_maxVisibleTextLine;
        public static final int FastNewsFlipperView_fnf_textColor;
        public static final int FastNewsFlipperView_fnf_textSize;
        public static final int ImageIndicatorView_iiv_indicator;
        public static final int ImageIndicatorView_iiv_indicatorGravity;
        public static final int ImageIndicatorView_iiv_indicatorHeight;
        public static final int ImageIndicatorView_iiv_indicatorHeightSelected;
        public static final int ImageIndicatorView_iiv_indicatorSelected;
        public static final int ImageIndicatorView_iiv_indicatorSpace;
        public static final int ImageIndicatorView_iiv_indicatorWidth;
        public static final int ImageIndicatorView_iiv_indicatorWidthSelected;
        public static final int InputBar_inputBar_arrowHeight;
        public static final int InputBar_inputBar_arrowResId;
        public static final int InputBar_inputBar_arrowVisible;
        public static final int InputBar_inputBar_arrowWidth;
        public static final int InputBar_inputBar_dividerColor;
        public static final int InputBar_inputBar_dividerMargin;
        public static final int InputBar_inputBar_dividerSize;
        public static final int InputBar_inputBar_dividerVisible;
        public static final int InputBar_inputBar_endOffset;
        public static final int InputBar_inputBar_inputHint;
        public static final int InputBar_inputBar_inputHintTextColor;
        public static final int InputBar_inputBar_inputTextColor;
        public static final int InputBar_inputBar_inputTextSize;
        public static final int InputBar_inputBar_labelMinEms;
        public static final int InputBar_inputBar_labelText;
        public static final int InputBar_inputBar_labelTextColor;
        public static final int InputBar_inputBar_labelTextSize;
        public static final int InputBar_inputBar_minHeight;

        static {
            BubbleSeekBar_android_enabled = 0;
            BubbleSeekBar_bsb_always_show_bubble = 1;
            BubbleSeekBar_bsb_always_show_bubble_delay = 2;
            BubbleSeekBar_bsb_anim_duration = 3;
            BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
            BubbleSeekBar_bsb_bubble_color = 5;
            BubbleSeekBar_bsb_bubble_text_color = 6;
            BubbleSeekBar_bsb_bubble_text_size = 7;
            BubbleSeekBar_bsb_hide_bubble = 8;
            BubbleSeekBar_bsb_is_float_type = 9;
            BubbleSeekBar_bsb_max = 10;
            BubbleSeekBar_bsb_min = 11;
            BubbleSeekBar_bsb_progress = 12;
            BubbleSeekBar_bsb_rtl = 13;
            BubbleSeekBar_bsb_second_track_color = 14;
            BubbleSeekBar_bsb_second_track_size = 15;
            BubbleSeekBar_bsb_section_count = 16;
            BubbleSeekBar_bsb_section_text_color = 17;
            BubbleSeekBar_bsb_section_text_interval = 18;
            BubbleSeekBar_bsb_section_text_position = 19;
            BubbleSeekBar_bsb_section_text_size = 20;
            BubbleSeekBar_bsb_seek_by_section = 21;
            BubbleSeekBar_bsb_seek_step_section = 22;
            BubbleSeekBar_bsb_show_progress_in_float = 23;
            BubbleSeekBar_bsb_show_section_mark = 24;
            BubbleSeekBar_bsb_show_section_text = 25;
            BubbleSeekBar_bsb_show_thumb_text = 26;
            BubbleSeekBar_bsb_thumb_color = 27;
            BubbleSeekBar_bsb_thumb_radius = 28;
            BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
            BubbleSeekBar_bsb_thumb_text_color = 30;
            BubbleSeekBar_bsb_thumb_text_size = 31;
            BubbleSeekBar_bsb_touch_to_seek = 32;
            BubbleSeekBar_bsb_track_color = 33;
            BubbleSeekBar_bsb_track_size = 34;
            CalendarView_choose_bg = 5;
            CalendarView_lastDayOfMonth = 11;
            CalendarView_mark_normal = 13;
            CalendarView_mark_state = 14;
            CalendarView_text_color_choose = 40;
            CalendarView_text_color_ignore = 41;
            CalendarView_text_color_normal = 42;
            CircleImageView_border_color = 0;
            CircleImageView_border_width = 1;
            CircleImageView_radiusSize = 2;
            CircleImageView_radiusType = 3;
            DividerView_dashGap = 0;
            DividerView_dashLength = 1;
            DividerView_dashThickness = 2;
            DividerView_divider_line_color = 3;
            DividerView_divider_orientation = 4;
            F1TopView_f1_top_view_custom_layout = 0;
            FastNewsFlipperView_fnf_flipInterval = 0;
            FastNewsFlipperView_fnf_maxVisibleTextLine = 1;
            FastNewsFlipperView_fnf_textColor = 2;
            FastNewsFlipperView_fnf_textSize = 3;
            ImageIndicatorView_iiv_indicator = 0;
            ImageIndicatorView_iiv_indicatorGravity = 1;
            ImageIndicatorView_iiv_indicatorHeight = 2;
            ImageIndicatorView_iiv_indicatorHeightSelected = 3;
            ImageIndicatorView_iiv_indicatorSelected = 4;
            ImageIndicatorView_iiv_indicatorSpace = 5;
            ImageIndicatorView_iiv_indicatorWidth = 6;
            ImageIndicatorView_iiv_indicatorWidthSelected = 7;
            InputBar_inputBar_arrowHeight = 0;
            InputBar_inputBar_arrowResId = 1;
            InputBar_inputBar_arrowVisible = 2;
            InputBar_inputBar_arrowWidth = 3;
            InputBar_inputBar_dividerColor = 4;
            InputBar_inputBar_dividerMargin = 5;
            InputBar_inputBar_dividerSize = 6;
            InputBar_inputBar_dividerVisible = 7;
            InputBar_inputBar_endOffset = 8;
            InputBar_inputBar_inputHint = 9;
            InputBar_inputBar_inputHintTextColor = 10;
            InputBar_inputBar_inputTextColor = 12;
            InputBar_inputBar_inputTextSize = 13;
            InputBar_inputBar_labelMinEms = 14;
            InputBar_inputBar_labelText = 15;
            InputBar_inputBar_labelTextColor = 16;
            InputBar_inputBar_labelTextSize = 17;
            InputBar_inputBar_minHeight = 18;
            InputBar_inputBar_rightCustomViewId = 19;
            InputBar_inputBar_startOffset = 20;
            MarqueeView_marquee_can_text_scoll_xml = 0;
            RegexEditText_inputRegex = 0;
            RegexEditText_regexType = 1;
            SettingBar_bar_center_custom_view_id = 0;
            SettingBar_bar_left_color = 1;
            SettingBar_bar_left_icon = 3;
            SettingBar_bar_left_icon_height = 4;
            SettingBar_bar_left_icon_height_max = 5;
            SettingBar_bar_left_icon_width = 7;
            SettingBar_bar_left_icon_width_max = 8;
            SettingBar_bar_left_offset = 9;
            SettingBar_bar_left_point_color = 10;
            SettingBar_bar_left_point_radius = 11;
            SettingBar_bar_left_point_visible = 12;
            SettingBar_bar_left_size = 13;
            SettingBar_bar_left_text = 14;
            SettingBar_bar_line_color = 15;
            SettingBar_bar_line_drawable = 16;
            SettingBar_bar_line_margin = 17;
            SettingBar_bar_line_size = 18;
            SettingBar_bar_line_type = 19;
            SettingBar_bar_line_visible = 20;
            SettingBar_bar_min_height = 21;
            SettingBar_bar_right_color = 22;
            SettingBar_bar_right_custom_view_id = 23;
            SettingBar_bar_right_icon = 25;
            SettingBar_bar_right_icon_height = 26;
            SettingBar_bar_right_icon_visible = 27;
            SettingBar_bar_right_icon_width = 28;
            SettingBar_bar_right_offset = 29;
            SettingBar_bar_right_size = 30;
            SettingBar_bar_right_text = 31;
            SettingBar_bar_right_text_drawable = 32;
            SettingBar_bar_right_text_drawable_padding = 33;
            SettingBar_bar_right_text_drawable_position = 34;
            StrokeIndicatorView_siv_normalColor = 1;
            StrokeIndicatorView_siv_previewCount = 2;
            StrokeIndicatorView_siv_selectedColor = 3;
            StrokeIndicatorView_siv_strokeCornerRadius = 4;
            StrokeIndicatorView_siv_strokeHeight = 5;
            StrokeIndicatorView_siv_strokeSelectedHeight = 6;
            StrokeIndicatorView_siv_strokeSelectedWidth = 7;
            StrokeIndicatorView_siv_strokeSpace = 8;
            StrokeIndicatorView_siv_strokeWidth = 9;
            SwitchButton_android_checked = 1;
            SwitchButton_android_enabled = 0;
            SwitchButton_color_checked = 2;
            SwitchButton_color_unchecked = 3;
            TitleBar_android_background = 0;
            TitleBar_barStyle = 1;
            TitleBar_childPaddingHorizontal = 2;
            TitleBar_childPaddingVertical = 3;
            TitleBar_leftBackground = 4;
            TitleBar_leftIcon = 5;
            TitleBar_leftIconGravity = 6;
            TitleBar_leftIconHeight = 7;
            TitleBar_leftIconPadding = 8;
            TitleBar_leftIconTint = 9;
            TitleBar_leftIconWidth = 10;
            TitleBar_leftTitle = 11;
            TitleBar_leftTitleColor = 12;
            TitleBar_leftTitleSize = 13;
            TitleBar_leftTitleStyle = 14;
            TitleBar_lineDrawable = 15;
            TitleBar_lineSize = 16;
            TitleBar_lineVisible = 17;
            TitleBar_rightBackground = 18;
            TitleBar_rightIcon = 19;
            TitleBar_rightIconGravity = 20;
            TitleBar_rightIconHeight = 21;
            TitleBar_rightIconPadding = 22;
            TitleBar_rightIconTint = 23;
            TitleBar_rightIconWidth = 24;
            TitleBar_rightTitle = 25;
            TitleBar_rightTitleColor = 26;
            TitleBar_rightTitleSize = 27;
            TitleBar_rightTitleStyle = 28;
            TitleBar_title = 29;
            TitleBar_titleColor = 30;
            TitleBar_titleGravity = 31;
            TitleBar_titleIcon = 32;
            TitleBar_titleIconGravity = 33;
            TitleBar_titleIconHeight = 34;
            TitleBar_titleIconPadding = 35;
            TitleBar_titleIconTint = 36;
            TitleBar_titleIconWidth = 37;
            TitleBar_titleSize = 38;
            TitleBar_titleStyle = 39;
            VipAvatarView_xhl_va_borderColor = 0;
            VipAvatarView_xhl_va_borderSizePercentage = 1;
            VipAvatarView_xhl_va_showVipMark = 2;
            VipAvatarView_xhl_va_vipMarkDrawable = 3;
            XBanner_AutoPlayTime = 1;
            XBanner_android_scaleType = 0;
            XBanner_bannerBottomMargin = 2;
            XBanner_clipChildrenLeftRightMargin = 4;
            XBanner_clipChildrenTopBottomMargin = 6;
            XBanner_isAutoPlay = 8;
            XBanner_isClipChildrenMode = 10;
            XBanner_isClipChildrenModeLessThree = 11;
            XBanner_isHandLoop = 12;
            XBanner_isShowIndicatorOnlyOne = 13;
            XBanner_isShowNumberIndicator = 14;
            XBanner_isShowTips = 15;
            XBanner_isTipsMarquee = 16;
            XBanner_numberIndicatorBacgroud = 17;
            XBanner_pageChangeDuration = 18;
            XBanner_placeholderDrawable = 19;
            XBanner_pointContainerLeftRightPadding = 20;
            XBanner_pointContainerPosition = 21;
            XBanner_pointLeftRightPadding = 22;
            XBanner_pointNormal = 23;
            XBanner_pointSelect = 24;
            XBanner_pointTopBottomPadding = 25;
            XBanner_pointsContainerBackground = 26;
            XBanner_pointsPosition = 27;
            XBanner_pointsVisibility = 28;
            XBanner_tipTextColor = 30;
            XBanner_tipTextSize = 31;
            XBanner_viewPagerClipChildren = 32;
            XBanner_viewpagerMargin = 33;
            XHLBadgeIconView_xhl_biv_badgeBackgroundColor = 0;
            XHLBadgeIconView_xhl_biv_badgePadding = 2;
            XHLBadgeIconView_xhl_biv_badgeTextColor = 3;
            XHLBadgeIconView_xhl_biv_badgeTextSize = 4;
            XHLBadgeIconView_xhl_biv_sourceIcon = 5;
            XHLBannerView_xhl_bv_autoScrollPeriod = 0;
            XHLBannerView_xhl_bv_autoScrollStartDelay = 1;
            XHLBannerView_xhl_bv_bannerHeight = 2;
            XHLBannerView_xhl_bv_bannerItemDecorations = 3;
            XHLBannerView_xhl_bv_bannerPaddingBottom = 4;
            XHLBannerView_xhl_bv_bannerPaddingEnd = 5;
            XHLBannerView_xhl_bv_bannerPaddingStart = 6;
            XHLBannerView_xhl_bv_bannerPaddingTop = 7;
            XHLBannerView_xhl_bv_bannerWidth = 8;
            XHLBannerView_xhl_bv_enableAutoScroll = 9;
            XHLBannerView_xhl_bv_enableScrollWhenOnlyOneItem = 10;
            XHLBannerView_xhl_bv_indicator_conflictResolverEnabled = 11;
            XHLBannerView_xhl_bv_indicator_cornersRadius = 12;
            XHLBannerView_xhl_bv_indicator_customViewId = 13;
            XHLBannerView_xhl_bv_indicator_drawable = 14;
            XHLBannerView_xhl_bv_indicator_drawableSelected = 15;
            XHLBannerView_xhl_bv_indicator_horizontalBase = 16;
            XHLBannerView_xhl_bv_indicator_horizontalMargin = 17;
            XHLBannerView_xhl_bv_indicator_normalColor = 18;
            XHLBannerView_xhl_bv_indicator_normalHeight = 19;
            XHLBannerView_xhl_bv_indicator_normalWidth = 20;
            XHLBannerView_xhl_bv_indicator_numberCenter = 21;
            XHLBannerView_xhl_bv_indicator_numberTextColor = 22;
            XHLBannerView_xhl_bv_indicator_numberTextSize = 23;
            XHLBannerView_xhl_bv_indicator_selectionColor = 24;
            XHLBannerView_xhl_bv_indicator_selectionHeight = 25;
            XHLBannerView_xhl_bv_indicator_selectionWidth = 26;
            XHLBannerView_xhl_bv_indicator_space = 27;
            XHLBannerView_xhl_bv_indicator_strokeColor = 28;
            XHLBannerView_xhl_bv_indicator_strokeWidth = 29;
            XHLBannerView_xhl_bv_indicator_textPadding = 30;
            XHLBannerView_xhl_bv_indicator_type = 31;
            XHLBannerView_xhl_bv_indicator_verticalBase = 32;
            XHLBannerView_xhl_bv_indicator_verticalMargin = 33;
            XHLBannerView_xhl_bv_layout_bottomOffset = 34;
            XHLBannerView_xhl_bv_layout_centerScaleX = 35;
            XHLBannerView_xhl_bv_layout_centerScaleY = 36;
            XHLBannerView_xhl_bv_layout_imageViewId = 37;
            XHLBannerView_xhl_bv_layout_itemSpace = 38;
            XHLBannerView_xhl_bv_layout_maskViewId = 39;
            XHLBannerView_xhl_bv_layout_selectedAlpha = 40;
            XHLBannerView_xhl_bv_layout_sideSpace = 41;
            XHLBannerView_xhl_bv_layout_titleViewId = 42;
            XHLBannerView_xhl_bv_layout_topOffset = 43;
            XHLBannerView_xhl_bv_layout_transformAnchor = 44;
            XHLBannerView_xhl_bv_layout_type = 45;
            XHLBannerView_xhl_bv_layout_unselectedAlpha = 46;
            XHLBannerView_xhl_bv_layout_unselectedItemHeight = 47;
            XHLBannerView_xhl_bv_layout_unselectedItemScaleX = 48;
            XHLBannerView_xhl_bv_layout_unselectedItemScaleY = 49;
            XHLBannerView_xhl_bv_layout_unselectedItemWidth = 50;
            XHLBannerView_xhl_bv_predictItemCount = 51;
            XHLBottomNavigationBar_xhl_bnb_barBackground = 0;
            XHLBottomNavigationBar_xhl_bnb_barBackgroundColor = 1;
            XHLBottomNavigationBar_xhl_bnb_barBackgroundDividerColor = 2;
            XHLBottomNavigationBar_xhl_bnb_barBackgroundDividerHeight = 3;
            XHLBottomNavigationBar_xhl_bnb_barBackgroundHeight = 4;
            XHLBottomNavigationBar_xhl_bnb_barBackgroundTopMargin = 5;
            XHLBottomNavigationBar_xhl_bnb_barHeight = 6;
            XHLBottomNavigationBar_xhl_bnb_centerMenuBottomMargin = 7;
            XHLBottomNavigationBar_xhl_bnb_centerMenuFake = 8;
            XHLBottomNavigationBar_xhl_bnb_centerMenuIconHeight = 9;
            XHLBottomNavigationBar_xhl_bnb_centerMenuIconNameSpace = 10;
            XHLBottomNavigationBar_xhl_bnb_centerMenuIconResId = 11;
            XHLBottomNavigationBar_xhl_bnb_centerMenuIconWidth = 12;
            XHLBottomNavigationBar_xhl_bnb_centerMenuName = 13;
            XHLBottomNavigationBar_xhl_bnb_centerMenuNameTextSize = 14;
            XHLBottomNavigationBar_xhl_bnb_iconBottomMargin = 15;
            XHLBottomNavigationBar_xhl_bnb_iconBottomMarginSelected = 16;
            XHLBottomNavigationBar_xhl_bnb_iconButtonNegativeMarginEnabled = 17;
            XHLBottomNavigationBar_xhl_bnb_iconHeight = 18;
            XHLBottomNavigationBar_xhl_bnb_iconNameSpace = 19;
            XHLBottomNavigationBar_xhl_bnb_iconResIds = 20;
            XHLBottomNavigationBar_xhl_bnb_iconResIdsSelected = 21;
            XHLBottomNavigationBar_xhl_bnb_iconWidth = 23;
            XHLBottomNavigationBar_xhl_bnb_is_force_scale_typeXY = 24;
            XHLBottomNavigationBar_xhl_bnb_nameBottomMargin = 25;
            XHLBottomNavigationBar_xhl_bnb_nameMaxEms = 26;
            XHLBottomNavigationBar_xhl_bnb_nameResIds = 27;
            XHLBottomNavigationBar_xhl_bnb_nameTextColor = 28;
            XHLBottomNavigationBar_xhl_bnb_nameTextColorSelected = 29;
            XHLBottomNavigationBar_xhl_bnb_nameTextSize = 30;
            XHLBottomNavigationBar_xhl_bnb_nameVisibilities = 31;
            XHLBottomNavigationBar_xhl_bnb_selectPosition = 32;
            XHLBottomNavigationBar_xhl_bnb_viewBackgroundDisabled = 33;
            XHLChoicePicOrVideo_is_can_add_pic_or_video = 0;
            XHLChoicePicOrVideo_is_can_preview_pic = 1;
            XHLChoicePicOrVideo_is_show_pic_des = 2;
            XHLChoicePicOrVideo_xhl_choice_view_ability = 3;
            XHLChoicePicOrVideo_xhl_choice_view_pic_count = 4;
            XHLChoicePicOrVideo_xhl_choice_view_video_time = 5;
            XHLEditText_xhl_et_longClickable = 0;
            XHLIconButton_xhl_ib_iconHeight = 0;
            XHLIconButton_xhl_ib_iconNameSpace = 1;
            XHLIconButton_xhl_ib_iconResId = 2;
            XHLIconButton_xhl_ib_iconSize = 3;
            XHLIconButton_xhl_ib_iconWidth = 4;
            XHLIconButton_xhl_ib_nameResId = 5;
            XHLIconButton_xhl_ib_nameTextColor = 6;
            XHLIconButton_xhl_ib_nameTextSize = 7;
            XHLIconButton_xhl_is_force_scale_typeXY = 8;
            XHLNestedRecyclerView_xhl_nrv_enableInterceptTouch = 0;
            XHLRecycleview_xhl_rc_is_show_pre_empty_view = 0;
            XHLRecycleview_xhl_rc_item_count_in_visual = 1;
            XHLRecycleview_xhl_rc_item_custom_layout = 2;
            XHLRecycleview_xhl_rc_itemdecoration_color = 3;
            XHLRecycleview_xhl_rc_itemdecoration_is_include_edge = 4;
            XHLRecycleview_xhl_rc_itemdecoration_size = 5;
            XHLRecycleview_xhl_rc_itemdecoration_type = 6;
            XHLScrollView_xhl_scrollview_maxheight = 0;
            XHLSelectedView_xhl_selected_view_name = 0;
            XHLSelectedView_xhl_selected_view_selected_img_res = 1;
            XHLSelectedView_xhl_selected_view_unselected_img_res = 2;
            XHLSmartRefreshLayout_xhl_srl_footComplete = 0;
            XHLSmartRefreshLayout_xhl_srl_footLoading = 1;
            XHLSmartRefreshLayout_xhl_srl_footPullingUp = 2;
            XHLSmartRefreshLayout_xhl_srl_headComplete = 3;
            XHLSmartRefreshLayout_xhl_srl_headLoading = 4;
            XHLSmartRefreshLayout_xhl_srl_headPullingDown = 5;
            XHLTabLayout_xhl_tl_indicatorColor = 0;
            XHLTabLayout_xhl_tl_indicatorCornerRadius = 1;
            XHLTabLayout_xhl_tl_indicatorDrawableId = 2;
            XHLTabLayout_xhl_tl_indicatorFullWidth = 3;
            XHLTabLayout_xhl_tl_indicatorHeight = 4;
            XHLTabLayout_xhl_tl_indicatorMarginTop = 5;
            XHLTabLayout_xhl_tl_indicatorShape = 6;
            XHLTabLayout_xhl_tl_indicatorType = 7;
            XHLTabLayout_xhl_tl_indicatorWidth = 8;
            XHLTabLayout_xhl_tl_indicator_reset = 9;
            XHLTabLayout_xhl_tl_isAllowTheme = 10;
            XHLTabLayout_xhl_tl_is_show_tab_when_only_one_tab = 11;
            XHLTabLayout_xhl_tl_tabAverage = 12;
            XHLTabLayout_xhl_tl_tabCount = 13;
            XHLTabLayout_xhl_tl_tabCustomBackground = 14;
            XHLTabLayout_xhl_tl_tabCustomBackgroundSelected = 15;
            XHLTabLayout_xhl_tl_tabCustomHeadBackground = 16;
            XHLTabLayout_xhl_tl_tabCustomHeadBackgroundSelected = 17;
            XHLTabLayout_xhl_tl_tabCustomLayout = 18;
            XHLTabLayout_xhl_tl_tabCustomTailBackground = 19;
            XHLTabLayout_xhl_tl_tabCustomTailBackgroundSelected = 20;
            XHLTabLayout_xhl_tl_tabSelectedTextBold = 21;
            XHLTabLayout_xhl_tl_tabSelectedTextColor = 22;
            XHLTabLayout_xhl_tl_tabSelectedTextSize = 23;
            XHLTabLayout_xhl_tl_tabSpace = 24;
            XHLTabLayout_xhl_tl_tabSpaceEnd = 25;
            XHLTabLayout_xhl_tl_tabSpaceStart = 26;
            XHLTabLayout_xhl_tl_tabUnselectedTextColor = 29;
            XHLTabLayout_xhl_tl_tabUnselectedTextSize = 30;
            XHLTabLayout_xhl_tl_tab_is_img = 31;
            XHLTabLayout_xhl_tl_tab_text_and_pic = 32;
            XHLTabView_xhl_tab_backgroundDrawable = 0;
            XHLTabView_xhl_tab_clickRippleEnabled = 1;
            XHLTabView_xhl_tab_indicatorColor = 2;
            XHLTabView_xhl_tab_indicatorDrawable = 4;
            XHLTabView_xhl_tab_indicatorHeight = 6;
            XHLTabView_xhl_tab_indicatorSpace = 7;
            XHLTabView_xhl_tab_indicatorType = 8;
            XHLTabView_xhl_tab_indicatorWidth = 9;
            XHLTabView_xhl_tab_indicatorWidthFull = 10;
            XHLTabView_xhl_tab_preferredTabCount = 11;
            XHLTabView_xhl_tab_tabCustomBackground = 12;
            XHLTabView_xhl_tab_tabCustomBackgroundSelected = 13;
            XHLTabView_xhl_tab_tabCustomHeadBackground = 14;
            XHLTabView_xhl_tab_tabCustomHeadBackgroundSelected = 15;
            XHLTabView_xhl_tab_tabCustomLayout = 16;
            XHLTabView_xhl_tab_tabCustomTailBackground = 17;
            XHLTabView_xhl_tab_tabCustomTailBackgroundSelected = 18;
            XHLTabView_xhl_tab_tabPadding = 19;
            XHLTabView_xhl_tab_tabPaddingBottom = 20;
            XHLTabView_xhl_tab_tabPaddingEnd = 21;
            XHLTabView_xhl_tab_tabPaddingStart = 22;
            XHLTabView_xhl_tab_tabPaddingTop = 23;
            XHLTabView_xhl_tab_tabSelectedTextBold = 24;
            XHLTabView_xhl_tab_tabSpace = 25;
            XHLTabView_xhl_tab_tabSpaceEnd = 26;
            XHLTabView_xhl_tab_tabSpaceGradientMax = 27;
            XHLTabView_xhl_tab_tabSpaceGradientTriple = 28;
            XHLTabView_xhl_tab_tabSpaceRemoveWhileTabCountSet = 29;
            XHLTabView_xhl_tab_tabSpaceStart = 30;
            XHLTabView_xhl_tab_tabTextColor = 31;
            XHLTabView_xhl_tab_tabTextColorSelected = 32;
            XHLTabView_xhl_tab_tabTextSize = 33;
            XHLTabView_xhl_tab_tabTextSizeSelected = 34;
            XHLTabView_xhl_tab_tabTitleImageDisabled = 35;
            XHLTabView_xhl_tab_tabTitleType = 36;
            XHLTabView_xhl_tab_tabVerticalLayoutPosition = 37;
            XHLTabView_xhl_tab_themeConfigEnabled = 38;
            XHLTabView_xhl_tab_themeEnabled = 39;
            XHLTopBar_xhl_tb_backButtonImageResource = 0;
            XHLTopBar_xhl_tb_backButtonVisible = 1;
            XHLTopBar_xhl_tb_backgroundColor = 2;
            XHLTopBar_xhl_tb_backgroundImage = 3;
            XHLTopBar_xhl_tb_closeTextColor = 4;
            XHLTopBar_xhl_tb_closeTextSize = 5;
            XHLTopBar_xhl_tb_fitsImmersiveStatusBar = 6;
            XHLTopBar_xhl_tb_immersiveStatusBarColorAutoSet = 7;
            XHLTopBar_xhl_tb_immersiveStatusBarEnabled = 8;
            XHLTopBar_xhl_tb_operationButtonImageResource = 9;
            XHLTopBar_xhl_tb_operationButtonText = 10;
            XHLTopBar_xhl_tb_operationButtonTextColor = 11;
            XHLTopBar_xhl_tb_operationCustomLayout = 13;
            XHLTopBar_xhl_tb_shareTypes = 14;
            XHLTopBar_xhl_tb_style = 15;
            XHLTopBar_xhl_tb_themeConfigEnabled = 16;
            XHLTopBar_xhl_tb_themeEnabled = 17;
            XHLTopBar_xhl_tb_titleImageHeight = 18;
            XHLTopBar_xhl_tb_titleImageResource = 19;
            XHLTopBar_xhl_tb_titleImageScaleType = 20;
            XHLTopBar_xhl_tb_titleImageWidth = 21;
            XHLTopBar_xhl_tb_titleText = 22;
            XHLTopBar_xhl_tb_titleTextBold = 23;
            XHLTopBar_xhl_tb_titleTextColor = 24;
            XHLTopBar_xhl_tb_titleTextSize = 25;
            XHLVideoView_cancel_lifecycle_method = 0;
            XHLVideoView_custom_land_layout = 1;
            XHLVideoView_custom_layout = 2;
            XHLVideoView_is_add_lifecycle = 3;
            XHLVideoView_is_allow_double_click = 4;
            XHLVideoView_is_full_screen_in_same_activity = 5;
            XHLVideoView_is_need_on_pause_when_fragment_pre_create = 6;
            XHLVideoView_is_open_push_to_tv = 7;
            XHLWebBottomView_xhl_wbv_commentIcon = 0;
            XHLWebBottomView_xhl_wbv_commentTipText = 1;
            XHLWebBottomView_xhl_wbv_commentTipTextSize = 2;
            XHLWebBottomView_xhl_wbv_iconPadding = 3;
            XHLWebBottomView_xhl_wbv_operationButtonUsable = 4;
            XHLWebBottomView_xhl_wbv_praiseIcon = 5;
            XHLWebBottomView_xhl_wbv_praised = 6;
            XHLWebBottomView_xhl_wbv_praisedIcon = 7;
            XHLWebBottomView_xhl_wbv_shareIcon = 8;
            XHLWebBottomView_xhl_wbv_topDividerColor = 9;
            XHLWebBottomView_xhl_wbv_topDividerSize = 10;
            XHLWebBottomView_xhl_wbv_writeCommentIcon = 11;
            XHLWebBottomView_xhl_wbv_writeCommentTextColor = 12;
            BubbleSeekBar = new int[]{16842766, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
                    2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
                    2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
                    2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
                    2130969036, 2130969037, 2130969038, 2130969039};
            CalendarView = new int[]{2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969139, 2130969275,
                    2130969276, 2130969277, 2130969278, 2130969299, 2130969639, 2130969775, 2130969782, 2130969783,
                    2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969864, 2130969865, 2130969866,
                    2130969867, 2130969874, 2130969875, 2130969876, 2130969877, 2130969943, 2130969944, 2130970124,
                    2130970125, 2130970126, 2130970127, 2130970128, 2130970142, 2130970149, 2130970150, 2130970151,
                    2130970366, 2130970418, 2130970419, 2130970420, 2130970586, 2130970587, 2130970588, 2130970589,
                    2130970590, 2130970591, 2130970592, 2130970593, 2130970594, 2130970595, 2130970857, 2130970858,
                    2130970859, 2130970860, 2130970861, 2130970862, 2130970863, 2130970864, 2130970865, 2130970866,
                    2130970867, 2130970868, 2130970869, 2130970870, 2130970871, 2130970872, 2130970873, 2130970874,
                    2130970875, 2130970876, 2130970877};
            CircleImageView = new int[]{2130968985, 2130968986, 2130970080, 2130970081};
            DividerView = new int[]{2130969292, 2130969293, 2130969294, 2130969333, 2130969334};
            F1TopView = new int[]{2130969411};
            FastNewsFlipperView = new int[]{2130969461, 2130969462, 2130969463, 2130969464};
            ImageIndicatorView = new int[]{2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532,
                    2130969533, 2130969534};
            InputBar = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
                    2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
                    2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568};
            MarqueeView = new int[]{2130969784};
            RegexEditText = new int[]{2130969572, 2130970097};
            SettingBar = new int[]{2130968675, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
                    2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
                    2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
                    2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707,
                    2130968708, 2130968709, 2130968710, 2130968711};
            StrokeIndicatorView = new int[]{2130970213, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218,
                    2130970219, 2130970220, 2130970221, 2130970222};
            SwitchButton = new int[]{16842766, 16843014, 2130969213, 2130969214};
            TitleBar = new int[]{16842964, 2130968674, 2130969117, 2130969118, 2130969713, 2130969714, 2130969715,
                    2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
                    2130969727, 2130969729, 2130969731, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110,
                    2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970447, 2130970450,
                    2130970452, 2130970453, 2130970454, 2130970455, 2130970456, 2130970457, 2130970458, 2130970466,
                    2130970467};
            VipAvatarView = new int[]{2130970836, 2130970837, 2130970838, 2130970839};
            XBanner = new int[]{16843037, 2130968576, 2130968672, 2130969144, 2130969145, 2130969146, 2130969147,
                    2130969544, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969589, 2130969590,
                    2130969591, 2130969592, 2130969934, 2130969955, 2130969997, 2130970009, 2130970010, 2130970011,
                    2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970190, 2130970445,
                    2130970446, 2130970568, 2130970569};
            XHLBadgeIconView = new int[]{2130970607, 2130970608, 2130970609, 2130970610, 2130970611, 2130970612};
            XHLBannerView = new int[]{2130970647, 2130970648, 2130970649, 2130970650, 2130970651, 2130970652,
                    2130970653, 2130970654, 2130970655, 2130970656, 2130970657, 2130970658, 2130970659, 2130970660,
                    2130970661, 2130970662, 2130970663, 2130970664, 2130970665, 2130970666, 2130970667, 2130970668,
                    2130970669, 2130970670, 2130970671, 2130970672, 2130970673, 2130970674, 2130970675, 2130970676,
                    2130970677, 2130970678, 2130970679, 2130970680, 2130970681, 2130970682, 2130970683, 2130970684,
                    2130970685, 2130970686, 2130970687, 2130970688, 2130970689, 2130970690, 2130970691, 2130970692,
                    2130970693, 2130970694, 2130970695, 2130970696, 2130970697, 2130970698};
            XHLBottomNavigationBar = new int[]{2130970613, 2130970614, 2130970615, 2130970616, 2130970617, 2130970618,
                    2130970619, 2130970620, 2130970621, 2130970622, 2130970623, 2130970624, 2130970625, 2130970626,
                    2130970627, 2130970628, 2130970629, 2130970630, 2130970631, 2130970632, 2130970633, 2130970634,
                    2130970635, 2130970636, 2130970637, 2130970638, 2130970639, 2130970640, 2130970641, 2130970642,
                    2130970643, 2130970644, 2130970645, 2130970646};
            XHLChoicePicOrVideo = new int[]{2130969595, 2130969596, 2130969600, 2130970699, 2130970700, 2130970701};
            XHLEditText = new int[]{2130970702};
            XHLIconButton = new int[]{2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711,
                    2130970712, 2130970713, 2130970714};
            XHLNestedRecyclerView = new int[]{2130970715};
            XHLRecycleview = new int[]{2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721,
                    2130970722};
            XHLScrollView = new int[]{2130970723};
            XHLSelectedView = new int[]{2130970724, 2130970725, 2130970726};
            XHLSmartRefreshLayout = new int[]{2130970727, 2130970728, 2130970729, 2130970730, 2130970731, 2130970732};
            XHLTabLayout = new int[]{2130970803, 2130970804, 2130970805, 2130970806, 2130970807, 2130970808, 2130970809,
                    2130970810, 2130970811, 2130970812, 2130970813, 2130970814, 2130970815, 2130970816, 2130970817,
                    2130970818, 2130970819, 2130970820, 2130970821, 2130970822, 2130970823, 2130970824, 2130970825,
                    2130970826, 2130970827, 2130970828, 2130970829, 2130970830, 2130970831, 2130970832, 2130970833,
                    2130970834, 2130970835};
            XHLTabView = new int[]{2130970733, 2130970734, 2130970735, 2130970736, 2130970737, 2130970738, 2130970739,
                    2130970740, 2130970741, 2130970742, 2130970743, 2130970744, 2130970745, 2130970746, 2130970747,
                    2130970748, 2130970749, 2130970750, 2130970751, 2130970752, 2130970753, 2130970754, 2130970755,
                    2130970756, 2130970757, 2130970758, 2130970759, 2130970760, 2130970761, 2130970762, 2130970763,
                    2130970764, 2130970765, 2130970766, 2130970767, 2130970768, 2130970769, 2130970770, 2130970771,
                    2130970772};
            XHLTextView = new int[]{2130970799, 2130970800, 2130970801, 2130970802};
            XHLTopBar = new int[]{2130970773, 2130970774, 2130970775, 2130970776, 2130970777, 2130970778, 2130970779,
                    2130970780, 2130970781, 2130970782, 2130970783, 2130970784, 2130970785, 2130970786, 2130970787,
                    2130970788, 2130970789, 2130970790, 2130970791, 2130970792, 2130970793, 2130970794, 2130970795,
                    2130970796, 2130970797, 2130970798};
            XHLVideoView = new int[]{2130969091, 2130969290, 2130969291, 2130969593, 2130969594, 2130969597, 2130969598,
                    2130969599};
            XHLWebBottomView = new int[]{2130970840, 2130970841, 2130970842, 2130970843, 2130970844, 2130970845,
                    2130970846, 2130970847, 2130970848, 2130970849, 2130970850, 2130970851, 2130970852};
        }

        private styleable() {}
    }

    public static final class xml {
        private xml() {}

        public static final int xhl_file_paths = 2132148236;
    }
}
