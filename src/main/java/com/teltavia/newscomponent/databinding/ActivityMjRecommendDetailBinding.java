/*
 * Gives typed access to the views of the activity_mj_recommend_detail layout. An inflate overload
 * builds the tree from that layout and passes its root to bind. bind finds each of the twenty-two
 * required children by id and, only when all of them exist, hands them with the root to the
 * private constructor. A missing child aborts bind with an exception that names it, so a partly
 * filled binding is never produced. Every field is final and fixed at construction.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout root through
 * getRoot without knowing this class.
 */
public final class ActivityMjRecommendDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBigV;

  @NonNull
  public final View diverBigVBottom;

  @NonNull
  public final View diverBigVTop;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * setting it changes several views at once rather than one.
   */
  @NonNull
  public final Group groupNormalUser;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final XHLImageView ivBigV;

  @NonNull
  public final XHLImageView ivBigVBg;

  @NonNull
  public final XHLImageView ivDesDowm;

  @NonNull
  public final XHLImageView ivDesUp;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final XHLImageView ivMjFocused;

  @NonNull
  public final XHLImageView ivMjUnfocused;

  @NonNull
  public final LinearLayout llBigVDes;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final XHLTextView tvMjCategory;

  @NonNull
  public final XHLTextView tvNickName;

  @NonNull
  public final View vShare;

  @NonNull
  public final View view1;

  private ActivityMjRecommendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBigV, @NonNull View diverBigVBottom, @NonNull View diverBigVTop,
      @NonNull Group groupNormalUser, @NonNull XHLImageView ivBack, @NonNull XHLImageView ivBigV,
      @NonNull XHLImageView ivBigVBg, @NonNull XHLImageView ivDesDowm,
      @NonNull XHLImageView ivDesUp, @NonNull CircleImageView ivHeader,
      @NonNull XHLImageView ivMjFocused, @NonNull XHLImageView ivMjUnfocused,
      @NonNull LinearLayout llBigVDes, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull NestedScrollView nestedscrollview,
      @NonNull View top, @NonNull TextView tvDes, @NonNull XHLTextView tvMjCategory,
      @NonNull XHLTextView tvNickName, @NonNull View vShare, @NonNull View view1) {
    this.rootView = rootView;
    this.clBigV = clBigV;
    this.diverBigVBottom = diverBigVBottom;
    this.diverBigVTop = diverBigVTop;
    this.groupNormalUser = groupNormalUser;
    this.ivBack = ivBack;
    this.ivBigV = ivBigV;
    this.ivBigVBg = ivBigVBg;
    this.ivDesDowm = ivDesDowm;
    this.ivDesUp = ivDesUp;
    this.ivHeader = ivHeader;
    this.ivMjFocused = ivMjFocused;
    this.ivMjUnfocused = ivMjUnfocused;
    this.llBigVDes = llBigVDes;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.nestedscrollview = nestedscrollview;
    this.top = top;
    this.tvDes = tvDes;
    this.tvMjCategory = tvMjCategory;
    this.tvNickName = tvNickName;
    this.vShare = vShare;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, so it can be asked for repeatedly without inflating
    // again.
    return rootView;
  }

  @NonNull
  public static ActivityMjRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to fit the root to, and nothing is
    // attached; the caller adds the returned root to a window or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityMjRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false so that inflate returns the layout root
    // itself. With true it would return parent, and bind would then search and cast the wrong
    // view. Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_mj_recommend_detail, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same attachment as inflating with true, while root stays
      // the view handed to bind.
      parent.addView(root);
    }
    // If bind throws, the exception propagates out of inflate, and with attachToParent true the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a ConstraintLayout holding all
   * twenty-two ids, or this throws.
   */
  @NonNull
  public static ActivityMjRecommendDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break jumps over the return to the lines after the block. Because each step assigns id
    // before its lookup, id then holds exactly the id that was not found.
    missingId: {
      id = R.id.cl_big_v;
      // The generic result is cast by the assignment, so a view that has this id but a different
      // type fails with ClassCastException instead of the missing-view error.
      ConstraintLayout clBigV = ViewBindings.findChildViewById(rootView, id);
      if (clBigV == null) {
        break missingId;
      }

      id = R.id.diver_big_v_bottom;
      View diverBigVBottom = ViewBindings.findChildViewById(rootView, id);
      if (diverBigVBottom == null) {
        break missingId;
      }

      id = R.id.diver_big_v_top;
      View diverBigVTop = ViewBindings.findChildViewById(rootView, id);
      if (diverBigVTop == null) {
        break missingId;
      }

      id = R.id.group_normal_user;
      Group groupNormalUser = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_BigV;
      XHLImageView ivBigV = ViewBindings.findChildViewById(rootView, id);
      if (ivBigV == null) {
        break missingId;
      }

      id = R.id.iv_big_v_bg;
      XHLImageView ivBigVBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigVBg == null) {
        break missingId;
      }

      id = R.id.iv_des_dowm;
      XHLImageView ivDesDowm = ViewBindings.findChildViewById(rootView, id);
      if (ivDesDowm == null) {
        break missingId;
      }

      id = R.id.iv_des_up;
      XHLImageView ivDesUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDesUp == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mj_focused;
      XHLImageView ivMjFocused = ViewBindings.findChildViewById(rootView, id);
      if (ivMjFocused == null) {
        break missingId;
      }

      id = R.id.iv_mj_unfocused;
      XHLImageView ivMjUnfocused = ViewBindings.findChildViewById(rootView, id);
      if (ivMjUnfocused == null) {
        break missingId;
      }

      id = R.id.ll_big_v_des;
      LinearLayout llBigVDes = ViewBindings.findChildViewById(rootView, id);
      if (llBigVDes == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_mj_category;
      XHLTextView tvMjCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMjCategory == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      XHLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_share;
      View vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      // Reaching the line after this check means all twenty-two lookups succeeded.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMjRecommendDetailBinding((ConstraintLayout) rootView, clBigV,
          diverBigVBottom, diverBigVTop, groupNormalUser, ivBack, ivBigV, ivBigVBg, ivDesDowm,
          ivDesUp, ivHeader, ivMjFocused, ivMjUnfocused, llBigVDes, mainRc, mainSwp, nestedscrollview,
          top, tvDes, tvMjCategory, tvNickName, vShare, view1);
    }
    // Example: if every view up to tv_mj_category is found but tv_des is absent, id still holds
    // R.id.tv_des and the name returned ends in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate forces callers to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
