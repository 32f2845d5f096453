/*
 * Binds the views of the user_fragment_user_center layout to typed fields so callers can reach
 * each one without repeated ID lookups. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new tree to bind, or call bind directly on a tree they already
 * hold. bind looks up every required child by its resource ID in a fixed order and wraps three
 * sub-trees in their own binding classes. Only when every lookup succeeds does it call the private
 * constructor, which stores each reference in a final field. If any ID is absent, no instance is
 * built and a NullPointerException naming that ID is thrown instead.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.usercomponent.R;

/**
 * Holds one final reference per bound view plus the root, each assigned exactly once in the
 * constructor, so a binding never changes which views it points to after bind returns. Because the
 * constructor is private, instances come only from bind or from the inflate overloads that call
 * it.
 */
public final class UserFragmentUserCenterBinding implements ViewBinding{
    /**
     * The top view of the tree, kept private and exposed through getRoot. bind casts the view it
     * is given to ScrollView, so the layout's top element must be a ScrollView or a subclass, or
     * that cast throws ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * Fields are declared in the same order as bind's lookups and the constructor's parameters,
     * which makes the three lists easy to check against each other when one of them is edited.
     */
    @NonNull
    public final SettingBar barBaoLiao;

    @NonNull
    public final LinearLayout bottomWidget;

    @NonNull
    public final LinearLayout centerWidget;

    @NonNull
    public final XHLTextView hintBindPhone;

    @NonNull
    public final SettingBar hlHome;

    /**
     * The declared type is SettingBar. findChildViewById returns whatever type the assignment in
     * bind asks for, so a layout element of another type at this ID would fail there with
     * ClassCastException rather than with the missing-ID message.
     */
    @NonNull
    public final SettingBar ivAddGroup;

    /**
     * Plain ImageView, as are ivRemindMessage, ivTopMessage and ivTopQrCode, while ivRedComment
     * and ivRedLikesReceived are XHLImageView. The layout element at each ID must be of the
     * declared type or a subclass of it.
     */
    @NonNull
    public final ImageView ivNewMessage;

    @NonNull
    public final XHLImageView ivRedComment;

    @NonNull
    public final XHLImageView ivRedLikesReceived;

    @NonNull
    public final ImageView ivRemindMessage;

    @NonNull
    public final ImageView ivTopMessage;

    @NonNull
    public final ImageView ivTopQrCode;

    /**
     * Not a view itself but a nested binding over the sub-tree whose top element has ID
     * R.id.ivUserSignIn. Access to that sub-tree goes through this nested binding object.
     */
    @NonNull
    public final LayoutUserCenterSignBinding ivUserSignIn;

    /**
     * Read from R.id.placeholder_fans. Like placeholderGuanzhu and placeholderTiezi below, its ID
     * uses underscores while the field uses camel case, so search the layout by the underscore
     * form.
     */
    @NonNull
    public final ConstraintLayout placeholderFans;

    @NonNull
    public final ConstraintLayout placeholderGuanzhu;

    @NonNull
    public final ConstraintLayout placeholderTiezi;

    /**
     * The only RelativeLayout bound here. Changing the layout element at this ID to another
     * container type requires changing this declaration as well.
     */
    @NonNull
    public final RelativeLayout rlNewMessage;

    /**
     * Read from R.id.sb_my_file, and sbMyShop below likewise comes from R.id.sb_my_shop.
     */
    @NonNull
    public final SettingBar sbMyFile;

    @NonNull
    public final SettingBar sbMyShop;

    @NonNull
    public final SettingBar themeDoubleNetImg;

    @NonNull
    public final SettingBar themeMeActionImg;

    /**
     * Among the themeMe fields, this one and themeMeBgImg, themeMeCollectionImg,
     * themeMeCommentsImg, themeMeReceivedPraiseImg, themeMeSignImg and themeMeSignedImg are
     * XHLImageView. All the others are SettingBar, except themeMeBgColorView, which is plain View.
     */
    @NonNull
    public final XHLImageView themeMeBackImg;

    @NonNull
    public final SettingBar themeMeBaoLiaoImg;

    /**
     * Typed as plain View, so only View methods are reachable through this field without a cast.
     * vTopBtnLocator is typed the same way.
     */
    @NonNull
    public final View themeMeBgColorView;

    @NonNull
    public final XHLImageView themeMeBgImg;

    @NonNull
    public final XHLImageView themeMeCollectionImg;

    @NonNull
    public final XHLImageView themeMeCommentsImg;

    @NonNull
    public final SettingBar themeMeConnectUsImg;

    @NonNull
    public final SettingBar themeMeFeedbackImg;

    @NonNull
    public final SettingBar themeMeFocusImg;

    @NonNull
    public final SettingBar themeMeFootStepImg;

    @NonNull
    public final SettingBar themeMeIndividualFileImg;

    @NonNull
    public final SettingBar themeMeIntegralCenterImg;

    @NonNull
    public final SettingBar themeMeInviteImg;

    @NonNull
    public final SettingBar themeMeMeetingImg;

    @NonNull
    public final SettingBar themeMeMsgImg;

    @NonNull
    public final SettingBar themeMeMyGovernanceImg;

    @NonNull
    public final SettingBar themeMeMyUnderAgeImg;

    @NonNull
    public final XHLImageView themeMeReceivedPraiseImg;

    @NonNull
    public final SettingBar themeMeScanImg;

    @NonNull
    public final SettingBar themeMeSettingImg;

    @NonNull
    public final SettingBar themeMeShareApp;

    @NonNull
    public final XHLImageView themeMeSignImg;

    @NonNull
    public final XHLImageView themeMeSignedImg;

    @NonNull
    public final SettingBar themeMeSituationImg;

    @NonNull
    public final SettingBar themeMeTaskCenterImg;

    @NonNull
    public final XHLTextView tvCollect;

    @NonNull
    public final XHLTextView tvComment;

    @NonNull
    public final XHLTextView tvEditUserInfo;

    @NonNull
    public final XHLTextView tvFans;

    @NonNull
    public final XHLTextView tvGuanZhu;

    @NonNull
    public final XHLTextView tvHintLogin;

    @NonNull
    public final XHLTextView tvHintRegisterPhone;

    @NonNull
    public final XHLTextView tvLikesReceived;

    @NonNull
    public final XHLTextView tvNumFans;

    @NonNull
    public final XHLTextView tvNumFollow;

    @NonNull
    public final XHLTextView tvNumTiezi;

    @NonNull
    public final XHLTextView tvSurplusIntegral;

    @NonNull
    public final XHLTextView tvTiezi;

    @NonNull
    public final XHLTextView tvUserLevel;

    @NonNull
    public final XHLTextView tvUserName;

    @NonNull
    public final CircleImageView userAvatarImage;

    @NonNull
    public final LinearLayout userCenterTransverseFunction;

    @NonNull
    public final ConstraintLayout userCollect;

    @NonNull
    public final ConstraintLayout userComment;

    @NonNull
    public final XHLImageView userLevelImage;

    @NonNull
    public final ConstraintLayout userLikesReceived;

    /**
     * A ConstraintLayout Group, which draws no content of its own. Its visibility applies to the
     * views it references in the layout.
     */
    @NonNull
    public final Group userPoints;

    /**
     * Plain TextView, unlike hintBindPhone and the tv fields, which are XHLTextView. Members that
     * exist only on XHLTextView cannot be reached through this field without a cast.
     */
    @NonNull
    public final TextView vMediaAuthentication;

    @NonNull
    public final View vTopBtnLocator;

    /**
     * Nested binding over the sub-tree at R.id.vUserHomePage, built by
     * UserLayoutUserHomePageBtnBinding.bind during this class's bind.
     */
    @NonNull
    public final UserLayoutUserHomePageBtnBinding vUserHomePage;

    /**
     * Nested binding over the sub-tree at R.id.vUserSigned, built by
     * LayoutUserCenterSignedBinding.bind as the last step before this object is constructed.
     */
    @NonNull
    public final LayoutUserCenterSignedBinding vUserSigned;

    private UserFragmentUserCenterBinding(@NonNull ScrollView rootView,
                                          @NonNull SettingBar barBaoLiao, @NonNull LinearLayout bottomWidget,
                                          @NonNull LinearLayout centerWidget, @NonNull XHLTextView hintBindPhone,
                                          @NonNull SettingBar hlHome, @NonNull SettingBar ivAddGroup,
                                          @NonNull ImageView ivNewMessage, @NonNull XHLImageView ivRedComment,
                                          @NonNull XHLImageView ivRedLikesReceived, @NonNull ImageView ivRemindMessage,
                                          @NonNull ImageView ivTopMessage, @NonNull ImageView ivTopQrCode,
                                          @NonNull LayoutUserCenterSignBinding ivUserSignIn,
                                          @NonNull ConstraintLayout placeholderFans,
                                          @NonNull ConstraintLayout placeholderGuanzhu,
                                          @NonNull ConstraintLayout placeholderTiezi,
                                          @NonNull RelativeLayout rlNewMessage, @NonNull SettingBar sbMyFile,
                                          @NonNull SettingBar sbMyShop, @NonNull SettingBar themeDoubleNetImg,
                                          @NonNull SettingBar themeMeActionImg, @NonNull XHLImageView themeMeBackImg,
                                          @NonNull SettingBar themeMeBaoLiaoImg, @NonNull View themeMeBgColorView,
                                          @NonNull XHLImageView themeMeBgImg, @NonNull XHLImageView themeMeCollectionImg,
                                          @NonNull XHLImageView themeMeCommentsImg,
                                          @NonNull SettingBar themeMeConnectUsImg,
                                          @NonNull SettingBar themeMeFeedbackImg, @NonNull SettingBar themeMeFocusImg,
                                          @NonNull SettingBar themeMeFootStepImg,
                                          @NonNull SettingBar themeMeIndividualFileImg,
                                          @NonNull SettingBar themeMeIntegralCenterImg,
                                          @NonNull SettingBar themeMeInviteImg, @NonNull SettingBar themeMeMeetingImg,
                                          @NonNull SettingBar themeMeMsgImg,
                                          @NonNull SettingBar themeMeMyGovernanceImg,
                                          @NonNull SettingBar themeMeMyUnderAgeImg,
                                          @NonNull XHLImageView themeMeReceivedPraiseImg,
                                          @NonNull SettingBar themeMeScanImg, @NonNull SettingBar themeMeSettingImg,
                                          @NonNull SettingBar themeMeShareApp, @NonNull XHLImageView themeMeSignImg,
                                          @NonNull XHLImageView themeMeSignedImg,
                                          @NonNull SettingBar themeMeSituationImg,
                                          @NonNull SettingBar themeMeTaskCenterImg, @NonNull XHLTextView tvCollect,
                                          @NonNull XHLTextView tvComment, @NonNull XHLTextView tvEditUserInfo,
                                          @NonNull XHLTextView tvFans, @NonNull XHLTextView tvGuanZhu,
                                          @NonNull XHLTextView tvHintLogin,
                                          @NonNull XHLTextView tvHintRegisterPhone,
                                          @NonNull XHLTextView tvLikesReceived, @NonNull XHLTextView tvNumFans,
                                          @NonNull XHLTextView tvNumFollow, @NonNull XHLTextView tvNumTiezi,
                                          @NonNull XHLTextView tvSurplusIntegral, @NonNull XHLTextView tvTiezi,
                                          @NonNull XHLTextView tvUserLevel, @NonNull XHLTextView tvUserName,
                                          @NonNull CircleImageView userAvatarImage,
                                          @NonNull LinearLayout userCenterTransverseFunction,
                                          @NonNull ConstraintLayout userCollect,
                                          @NonNull ConstraintLayout userComment,
                                          @NonNull XHLImageView userLevelImage,
                                          @NonNull ConstraintLayout userLikesReceived, @NonNull Group userPoints,
                                          @NonNull TextView vMediaAuthentication, @NonNull View vTopBtnLocator,
                                          @NonNull UserLayoutUserHomePageBtnBinding vUserHomePage,
                                          @NonNull LayoutUserCenterSignedBinding vUserSigned) {
        // Assignments follow the parameter order. Adding a view means adding a field, a parameter,
        // an assignment here, a lookup in bind and an argument in bind's constructor call.
        this.rootView = rootView;
        this.barBaoLiao = barBaoLiao;
        this.bottomWidget = bottomWidget;
        this.centerWidget = centerWidget;
        this.hintBindPhone = hintBindPhone;
        this.hlHome = hlHome;
        this.ivAddGroup = ivAddGroup;
        this.ivNewMessage = ivNewMessage;
        this.ivRedComment = ivRedComment;
        this.ivRedLikesReceived = ivRedLikesReceived;
        this.ivRemindMessage = ivRemindMessage;
        this.ivTopMessage = ivTopMessage;
        this.ivTopQrCode = ivTopQrCode;
        this.ivUserSignIn = ivUserSignIn;
        this.placeholderFans = placeholderFans;
        this.placeholderGuanzhu = placeholderGuanzhu;
        this.placeholderTiezi = placeholderTiezi;
        this.rlNewMessage = rlNewMessage;
        this.sbMyFile = sbMyFile;
        this.sbMyShop = sbMyShop;
        this.themeDoubleNetImg = themeDoubleNetImg;
        this.themeMeActionImg = themeMeActionImg;
        this.themeMeBackImg = themeMeBackImg;
        this.themeMeBaoLiaoImg = themeMeBaoLiaoImg;
        this.themeMeBgColorView = themeMeBgColorView;
        this.themeMeBgImg = themeMeBgImg;
        this.themeMeCollectionImg = themeMeCollectionImg;
        this.themeMeCommentsImg = themeMeCommentsImg;
        this.themeMeConnectUsImg = themeMeConnectUsImg;
        this.themeMeFeedbackImg = themeMeFeedbackImg;
        this.themeMeFocusImg = themeMeFocusImg;
        this.themeMeFootStepImg = themeMeFootStepImg;
        this.themeMeIndividualFileImg = themeMeIndividualFileImg;
        this.themeMeIntegralCenterImg = themeMeIntegralCenterImg;
        this.themeMeInviteImg = themeMeInviteImg;
        this.themeMeMeetingImg = themeMeMeetingImg;
        this.themeMeMsgImg = themeMeMsgImg;
        this.themeMeMyGovernanceImg = themeMeMyGovernanceImg;
        this.themeMeMyUnderAgeImg = themeMeMyUnderAgeImg;
        this.themeMeReceivedPraiseImg = themeMeReceivedPraiseImg;
        this.themeMeScanImg = themeMeScanImg;
        this.themeMeSettingImg = themeMeSettingImg;
        this.themeMeShareApp = themeMeShareApp;
        this.themeMeSignImg = themeMeSignImg;
        this.themeMeSignedImg = themeMeSignedImg;
        this.themeMeSituationImg = themeMeSituationImg;
        this.themeMeTaskCenterImg = themeMeTaskCenterImg;
        this.tvCollect = tvCollect;
        this.tvComment = tvComment;
        this.tvEditUserInfo = tvEditUserInfo;
        this.tvFans = tvFans;
        this.tvGuanZhu = tvGuanZhu;
        this.tvHintLogin = tvHintLogin;
        this.tvHintRegisterPhone = tvHintRegisterPhone;
        this.tvLikesReceived = tvLikesReceived;
        this.tvNumFans = tvNumFans;
        this.tvNumFollow = tvNumFollow;
        this.tvNumTiezi = tvNumTiezi;
        this.tvSurplusIntegral = tvSurplusIntegral;
        this.tvTiezi = tvTiezi;
        this.tvUserLevel = tvUserLevel;
        this.tvUserName = tvUserName;
        this.userAvatarImage = userAvatarImage;
        this.userCenterTransverseFunction = userCenterTransverseFunction;
        this.userCollect = userCollect;
        this.userComment = userComment;
        this.userLevelImage = userLevelImage;
        this.userLikesReceived = userLikesReceived;
        this.userPoints = userPoints;
        this.vMediaAuthentication = vMediaAuthentication;
        this.vTopBtnLocator = vTopBtnLocator;
        this.vUserHomePage = vUserHomePage;
        this.vUserSigned = vUserSigned;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
     * scroll container without a cast. It is the same view that bind received.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates a detached copy of the layout by delegating with a null parent and attachToParent
     * false. The top view therefore gets no layout parameters from a parent, and the caller must
     * add it to a container.
     */
    @NonNull
    public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, since the attach path calls parent.addView on it.
     */
    @NonNull
    public static UserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for that parent type
        // from the top element's layout attributes. attachToRoot stays false so that inflate
        // returns the layout's own top view rather than the parent, which bind needs and which it
        // casts to ScrollView.
        View view = inflater.inflate(R.layout.user_fragment_user_center, parent, false);
        // Attaching happens here, after inflation, so the view handed to bind is the layout's top
        // view whether or not it was attached.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind may throw. When attachToParent was true, the view has already been added to parent
        // by the time that happens.
        return bind(view);
    }

    /**
     * Either returns a fully populated binding or throws, and never returns a partly filled one or
     * null. The view passed in must be the layout's top view, since the required views are
     * searched among its descendants and the view itself is cast to ScrollView. It also works on a
     * tree inflated elsewhere, as long as that tree contains every ID looked up below.
     */
    @NonNull
    public static UserFragmentUserCenterBinding bind(@NonNull View view) {
        // Holds the ID currently being searched for. It is declared outside the labeled block so
        // that, after a break, the error lines still see the ID of the lookup that failed.
        int id;
        // The labeled block serves as an early exit: each null check breaks out of it, skipping
        // the constructor call at its end and falling through to the error lines after it. The
        // label and the String variable of the same name declared later live in separate
        // namespaces, so they do not clash.
        missingId: {
            // Each step assigns id before its lookup, so id always matches the view just searched
            // for. If a step assigned id after the lookup, a failure would report the previous ID
            // instead.
            id = R.id.barBaoLiao;
            SettingBar barBaoLiao = ViewBindings.findChildViewById(view, id);
            // Worked case: if the layout had no element with this ID, findChildViewById returns
            // null and the break leaves id equal to R.id.barBaoLiao. The thrown message then names
            // barBaoLiao even if later views are also missing, because the walk stops at the first
            // gap.
            if (barBaoLiao == null) {
                break missingId;
            }

            id = R.id.bottomWidget;
            LinearLayout bottomWidget = ViewBindings.findChildViewById(view, id);
            if (bottomWidget == null) {
                break missingId;
            }

            id = R.id.centerWidget;
            LinearLayout centerWidget = ViewBindings.findChildViewById(view, id);
            if (centerWidget == null) {
                break missingId;
            }

            id = R.id.hintBindPhone;
            XHLTextView hintBindPhone = ViewBindings.findChildViewById(view, id);
            if (hintBindPhone == null) {
                break missingId;
            }

            id = R.id.hlHome;
            SettingBar hlHome = ViewBindings.findChildViewById(view, id);
            if (hlHome == null) {
                break missingId;
            }

            // The layout ID iv_add_group is spelled differently from the field name ivAddGroup.
            // The error message uses the resource's own name, so a failure here shows
            // iv_add_group.
            id = R.id.iv_add_group;
            SettingBar ivAddGroup = ViewBindings.findChildViewById(view, id);
            if (ivAddGroup == null) {
                break missingId;
            }

            id = R.id.ivNewMessage;
            ImageView ivNewMessage = ViewBindings.findChildViewById(view, id);
            if (ivNewMessage == null) {
                break missingId;
            }

            id = R.id.ivRedComment;
            XHLImageView ivRedComment = ViewBindings.findChildViewById(view, id);
            if (ivRedComment == null) {
                break missingId;
            }

            id = R.id.ivRedLikesReceived;
            XHLImageView ivRedLikesReceived = ViewBindings.findChildViewById(view, id);
            if (ivRedLikesReceived == null) {
                break missingId;
            }

            id = R.id.ivRemindMessage;
            ImageView ivRemindMessage = ViewBindings.findChildViewById(view, id);
            if (ivRemindMessage == null) {
                break missingId;
            }

            id = R.id.ivTopMessage;
            ImageView ivTopMessage = ViewBindings.findChildViewById(view, id);
            if (ivTopMessage == null) {
                break missingId;
            }

            id = R.id.ivTopQrCode;
            ImageView ivTopQrCode = ViewBindings.findChildViewById(view, id);
            if (ivTopQrCode == null) {
                break missingId;
            }

            // For a nested binding, the element is fetched as plain View first, so the null check
            // can report this outer ID before the nested binding object is built.
            id = R.id.ivUserSignIn;
            View ivUserSignInBindingView = ViewBindings.findChildViewById(view, id);
            if (ivUserSignInBindingView == null) {
                break missingId;
            }
            // The nested binding class's bind receives only this sub-tree, not the whole tree. It
            // runs before the remaining lookups, so if a later ID turns out to be missing, the
            // object built here is discarded when the exception is thrown.
            LayoutUserCenterSignBinding ivUserSignIn = LayoutUserCenterSignBinding.bind(ivUserSignInBindingView);

            id = R.id.placeholder_fans;
            ConstraintLayout placeholderFans = ViewBindings.findChildViewById(view, id);
            if (placeholderFans == null) {
                break missingId;
            }

            id = R.id.placeholder_guanzhu;
            ConstraintLayout placeholderGuanzhu = ViewBindings.findChildViewById(view, id);
            if (placeholderGuanzhu == null) {
                break missingId;
            }

            id = R.id.placeholder_tiezi;
            ConstraintLayout placeholderTiezi = ViewBindings.findChildViewById(view, id);
            if (placeholderTiezi == null) {
                break missingId;
            }

            id = R.id.rlNewMessage;
            RelativeLayout rlNewMessage = ViewBindings.findChildViewById(view, id);
            if (rlNewMessage == null) {
                break missingId;
            }

            id = R.id.sb_my_file;
            SettingBar sbMyFile = ViewBindings.findChildViewById(view, id);
            if (sbMyFile == null) {
                break missingId;
            }

            id = R.id.sb_my_shop;
            SettingBar sbMyShop = ViewBindings.findChildViewById(view, id);
            if (sbMyShop == null) {
                break missingId;
            }

            id = R.id.themeDoubleNetImg;
            SettingBar themeDoubleNetImg = ViewBindings.findChildViewById(view, id);
            if (themeDoubleNetImg == null) {
                break missingId;
            }

            id = R.id.themeMeActionImg;
            SettingBar themeMeActionImg = ViewBindings.findChildViewById(view, id);
            if (themeMeActionImg == null) {
                break missingId;
            }

            id = R.id.themeMeBackImg;
            XHLImageView themeMeBackImg = ViewBindings.findChildViewById(view, id);
            if (themeMeBackImg == null) {
                break missingId;
            }

            id = R.id.themeMeBaoLiaoImg;
            SettingBar themeMeBaoLiaoImg = ViewBindings.findChildViewById(view, id);
            if (themeMeBaoLiaoImg == null) {
                break missingId;
            }

            // Looked up as plain View, so any element type at this ID passes this step, and only
            // its presence is checked.
            id = R.id.themeMeBgColorView;
            View themeMeBgColorView = ViewBindings.findChildViewById(view, id);
            if (themeMeBgColorView == null) {
                break missingId;
            }

            id = R.id.themeMeBgImg;
            XHLImageView themeMeBgImg = ViewBindings.findChildViewById(view, id);
            if (themeMeBgImg == null) {
                break missingId;
            }

            id = R.id.themeMeCollectionImg;
            XHLImageView themeMeCollectionImg = ViewBindings.findChildViewById(view, id);
            if (themeMeCollectionImg == null) {
                break missingId;
            }

            id = R.id.themeMeCommentsImg;
            XHLImageView themeMeCommentsImg = ViewBindings.findChildViewById(view, id);
            if (themeMeCommentsImg == null) {
                break missingId;
            }

            id = R.id.themeMeConnectUsImg;
            SettingBar themeMeConnectUsImg = ViewBindings.findChildViewById(view, id);
            if (themeMeConnectUsImg == null) {
                break missingId;
            }

            id = R.id.themeMeFeedbackImg;
            SettingBar themeMeFeedbackImg = ViewBindings.findChildViewById(view, id);
            if (themeMeFeedbackImg == null) {
                break missingId;
            }

            id = R.id.themeMeFocusImg;
            SettingBar themeMeFocusImg = ViewBindings.findChildViewById(view, id);
            if (themeMeFocusImg == null) {
                break missingId;
            }

            id = R.id.themeMeFootStepImg;
            SettingBar themeMeFootStepImg = ViewBindings.findChildViewById(view, id);
            if (themeMeFootStepImg == null) {
                break missingId;
            }

            id = R.id.themeMeIndividualFileImg;
            SettingBar themeMeIndividualFileImg = ViewBindings.findChildViewById(view, id);
            if (themeMeIndividualFileImg == null) {
                break missingId;
            }

            id = R.id.themeMeIntegralCenterImg;
            SettingBar themeMeIntegralCenterImg = ViewBindings.findChildViewById(view, id);
            if (themeMeIntegralCenterImg == null) {
                break missingId;
            }

            id = R.id.themeMeInviteImg;
            SettingBar themeMeInviteImg = ViewBindings.findChildViewById(view, id);
            if (themeMeInviteImg == null) {
                break missingId;
            }

            id = R.id.themeMeMeetingImg;
            SettingBar themeMeMeetingImg = ViewBindings.findChildViewById(view, id);
            if (themeMeMeetingImg == null) {
                break missingId;
            }

            id = R.id.themeMeMsgImg;
            SettingBar themeMeMsgImg = ViewBindings.findChildViewById(view, id);
            if (themeMeMsgImg == null) {
                break missingId;
            }

            id = R.id.themeMeMyGovernanceImg;
            SettingBar themeMeMyGovernanceImg = ViewBindings.findChildViewById(view, id);
            if (themeMeMyGovernanceImg == null) {
                break missingId;
            }

            id = R.id.themeMeMyUnderAgeImg;
            SettingBar themeMeMyUnderAgeImg = ViewBindings.findChildViewById(view, id);
            if (themeMeMyUnderAgeImg == null) {
                break missingId;
            }

            id = R.id.themeMeReceivedPraiseImg;
            XHLImageView themeMeReceivedPraiseImg = ViewBindings.findChildViewById(view, id);
            if (themeMeReceivedPraiseImg == null) {
                break missingId;
            }

            id = R.id.themeMeScanImg;
            SettingBar themeMeScanImg = ViewBindings.findChildViewById(view, id);
            if (themeMeScanImg == null) {
                break missingId;
            }

            id = R.id.themeMeSettingImg;
            SettingBar themeMeSettingImg = ViewBindings.findChildViewById(view, id);
            if (themeMeSettingImg == null) {
                break missingId;
            }

            id = R.id.themeMeShareApp;
            SettingBar themeMeShareApp = ViewBindings.findChildViewById(view, id);
            if (themeMeShareApp == null) {
                break missingId;
            }

            id = R.id.themeMeSignImg;
            XHLImageView themeMeSignImg = ViewBindings.findChildViewById(view, id);
            if (themeMeSignImg == null) {
                break missingId;
            }

            id = R.id.themeMeSignedImg;
            XHLImageView themeMeSignedImg = ViewBindings.findChildViewById(view, id);
            if (themeMeSignedImg == null) {
                break missingId;
            }

            id = R.id.themeMeSituationImg;
            SettingBar themeMeSituationImg = ViewBindings.findChildViewById(view, id);
            if (themeMeSituationImg == null) {
                break missingId;
            }

            id = R.id.themeMeTaskCenterImg;
            SettingBar themeMeTaskCenterImg = ViewBindings.findChildViewById(view, id);
            if (themeMeTaskCenterImg == null) {
                break missingId;
            }

            id = R.id.tvCollect;
            XHLTextView tvCollect = ViewBindings.findChildViewById(view, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tvComment;
            XHLTextView tvComment = ViewBindings.findChildViewById(view, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvEditUserInfo;
            XHLTextView tvEditUserInfo = ViewBindings.findChildViewById(view, id);
            if (tvEditUserInfo == null) {
                break missingId;
            }

            // Read from R.id.tv_fans. tvNumFans, tvNumFollow, tvNumTiezi and tvTiezi below also
            // come from underscore-style IDs: tv_num_fans, tv_num_follow, tv_num_tiezi and
            // tv_tiezi.
            id = R.id.tv_fans;
            XHLTextView tvFans = ViewBindings.findChildViewById(view, id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvGuanZhu;
            XHLTextView tvGuanZhu = ViewBindings.findChildViewById(view, id);
            if (tvGuanZhu == null) {
                break missingId;
            }

            id = R.id.tvHintLogin;
            XHLTextView tvHintLogin = ViewBindings.findChildViewById(view, id);
            if (tvHintLogin == null) {
                break missingId;
            }

            id = R.id.tvHintRegisterPhone;
            XHLTextView tvHintRegisterPhone = ViewBindings.findChildViewById(view, id);
            if (tvHintRegisterPhone == null) {
                break missingId;
            }

            id = R.id.tvLikesReceived;
            XHLTextView tvLikesReceived = ViewBindings.findChildViewById(view, id);
            if (tvLikesReceived == null) {
                break missingId;
            }

            id = R.id.tv_num_fans;
            XHLTextView tvNumFans = ViewBindings.findChildViewById(view, id);
            if (tvNumFans == null) {
                break missingId;
            }

            id = R.id.tv_num_follow;
            XHLTextView tvNumFollow = ViewBindings.findChildViewById(view, id);
            if (tvNumFollow == null) {
                break missingId;
            }

            id = R.id.tv_num_tiezi;
            XHLTextView tvNumTiezi = ViewBindings.findChildViewById(view, id);
            if (tvNumTiezi == null) {
                break missingId;
            }

            id = R.id.tvSurplusIntegral;
            XHLTextView tvSurplusIntegral = ViewBindings.findChildViewById(view, id);
            if (tvSurplusIntegral == null) {
                break missingId;
            }

            id = R.id.tv_tiezi;
            XHLTextView tvTiezi = ViewBindings.findChildViewById(view, id);
            if (tvTiezi == null) {
                break missingId;
            }

            id = R.id.tvUserLevel;
            XHLTextView tvUserLevel = ViewBindings.findChildViewById(view, id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            XHLTextView tvUserName = ViewBindings.findChildViewById(view, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.userAvatarImage;
            CircleImageView userAvatarImage = ViewBindings.findChildViewById(view, id);
            if (userAvatarImage == null) {
                break missingId;
            }

            id = R.id.userCenterTransverseFunction;
            LinearLayout userCenterTransverseFunction = ViewBindings.findChildViewById(view, id);
            if (userCenterTransverseFunction == null) {
                break missingId;
            }

            id = R.id.userCollect;
            ConstraintLayout userCollect = ViewBindings.findChildViewById(view, id);
            if (userCollect == null) {
                break missingId;
            }

            id = R.id.userComment;
            ConstraintLayout userComment = ViewBindings.findChildViewById(view, id);
            if (userComment == null) {
                break missingId;
            }

            id = R.id.userLevelImage;
            XHLImageView userLevelImage = ViewBindings.findChildViewById(view, id);
            if (userLevelImage == null) {
                break missingId;
            }

            id = R.id.userLikesReceived;
            ConstraintLayout userLikesReceived = ViewBindings.findChildViewById(view, id);
            if (userLikesReceived == null) {
                break missingId;
            }

            // A Group is itself a View placed in the tree, so findChildViewById finds it like any
            // other child.
            id = R.id.userPoints;
            Group userPoints = ViewBindings.findChildViewById(view, id);
            if (userPoints == null) {
                break missingId;
            }

            // Requires a TextView or any subclass of it at this ID. Another view type here fails
            // the assignment with ClassCastException.
            id = R.id.vMediaAuthentication;
            TextView vMediaAuthentication = ViewBindings.findChildViewById(view, id);
            if (vMediaAuthentication == null) {
                break missingId;
            }

            id = R.id.vTopBtnLocator;
            View vTopBtnLocator = ViewBindings.findChildViewById(view, id);
            if (vTopBtnLocator == null) {
                break missingId;
            }

            id = R.id.vUserHomePage;
            View vUserHomePageBindingView = ViewBindings.findChildViewById(view, id);
            if (vUserHomePageBindingView == null) {
                break missingId;
            }
            // Built only after the null check above, so the nested bind never receives null.
            UserLayoutUserHomePageBtnBinding vUserHomePage = UserLayoutUserHomePageBtnBinding.bind(vUserHomePageBindingView);

            id = R.id.vUserSigned;
            View vUserSignedBindingView = ViewBindings.findChildViewById(view, id);
            if (vUserSignedBindingView == null) {
                break missingId;
            }
            // Last lookup. From here the only remaining step is the constructor call, with no
            // further checks.
            LayoutUserCenterSignedBinding vUserSigned = LayoutUserCenterSignedBinding.bind(vUserSignedBindingView);

            // Reached only when every lookup above succeeded, so each argument is non-null. The
            // top view is cast to ScrollView here, after the lookups, so a top view of another
            // type fails with ClassCastException only once all children have been found.
            return new UserFragmentUserCenterBinding((ScrollView) view, barBaoLiao, bottomWidget,
                    centerWidget, hintBindPhone, hlHome, ivAddGroup, ivNewMessage, ivRedComment, ivRedLikesReceived,
                    ivRemindMessage, ivTopMessage, ivTopQrCode, ivUserSignIn, placeholderFans, placeholderGuanzhu,
                    placeholderTiezi, rlNewMessage, sbMyFile, sbMyShop, themeDoubleNetImg, themeMeActionImg,
                    themeMeBackImg, themeMeBaoLiaoImg, themeMeBgColorView, themeMeBgImg, themeMeCollectionImg,
                    themeMeCommentsImg, themeMeConnectUsImg, themeMeFeedbackImg, themeMeFocusImg,
                    themeMeFootStepImg, themeMeIndividualFileImg, themeMeIntegralCenterImg, themeMeInviteImg,
                    themeMeMeetingImg, themeMeMsgImg, themeMeMyGovernanceImg, themeMeMyUnderAgeImg,
                    themeMeReceivedPraiseImg, themeMeScanImg, themeMeSettingImg, themeMeShareApp, themeMeSignImg,
                    themeMeSignedImg, themeMeSituationImg, themeMeTaskCenterImg, tvCollect, tvComment,
                    tvEditUserInfo, tvFans, tvGuanZhu, tvHintLogin, tvHintRegisterPhone, tvLikesReceived, tvNumFans,
                    tvNumFollow, tvNumTiezi, tvSurplusIntegral, tvTiezi, tvUserLevel, tvUserName, userAvatarImage,
                    userCenterTransverseFunction, userCollect, userComment, userLevelImage, userLikesReceived,
                    userPoints, vMediaAuthentication, vTopBtnLocator, vUserHomePage, vUserSigned);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // turns it into the package:type/entry form; for example, the name ends in id/tvUserName
        // when that view is the first one missing.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers can tell a missing view from other null
        // errors only by reading the message. The message always holds a single ID, because the
        // walk stops at the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
