/*
 * Inflates or wraps the fragment_main_mine layout and holds sixteen required children: a header
 * area with background, avatar, nickname and title, a card, a row of text entries, and a plain top
 * view. Both inflate overloads end in bind. bind looks the children up one at a time in field
 * order and builds the binding through the private constructor only when every lookup succeeds.
 * Otherwise it throws naming the first child it could not find, so a caller never gets a partly
 * filled binding. All fields are final and set once in the constructor.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView mineActivity;

  @NonNull
  public final CircleImageView mineAvatar;

  @NonNull
  public final TextView mineBauhinia;

  @NonNull
  public final CardView mineCardView;

  @NonNull
  public final TextView mineCollect;

  @NonNull
  public final TextView mineFollow;

  @NonNull
  public final TextView mineHistory;

  @NonNull
  public final TextView mineMessageNotice;

  @NonNull
  public final TextView mineModifyUserInfo;

  @NonNull
  public final TextView mineNickname;

  @NonNull
  public final TextView minePayOrder;

  @NonNull
  public final TextView mineSystemSetting;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final ConstraintLayout mineTopLayout;

  /**
   * Declared as plain View, so any widget carrying this id satisfies the lookup without a narrower
   * class check.
   */
  @NonNull
  public final View topView;

  /**
   * Only bind calls this, and only after all sixteen lookups returned non-null, so every field is
   * non-null for the instance's whole life.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull TextView mineActivity, @NonNull CircleImageView mineAvatar,
      @NonNull TextView mineBauhinia, @NonNull CardView mineCardView, @NonNull TextView mineCollect,
      @NonNull TextView mineFollow, @NonNull TextView mineHistory,
      @NonNull TextView mineMessageNotice, @NonNull TextView mineModifyUserInfo,
      @NonNull TextView mineNickname, @NonNull TextView minePayOrder,
      @NonNull TextView mineSystemSetting, @NonNull TextView mineTitle,
      @NonNull ConstraintLayout mineTopLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.mineActivity = mineActivity;
    this.mineAvatar = mineAvatar;
    this.mineBauhinia = mineBauhinia;
    this.mineCardView = mineCardView;
    this.mineCollect = mineCollect;
    this.mineFollow = mineFollow;
    this.mineHistory = mineHistory;
    this.mineMessageNotice = mineMessageNotice;
    this.mineModifyUserInfo = mineModifyUserInfo;
    this.mineNickname = mineNickname;
    this.minePayOrder = minePayOrder;
    this.mineSystemSetting = mineSystemSetting;
    this.mineTitle = mineTitle;
    this.mineTopLayout = mineTopLayout;
    this.topView = topView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to add the root to a view tree.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater so the returned view is this layout's root, the view
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The sixteen lookups run in field order and stop at the first null. For example, with
    // mine_nickname missing, the ten lookups before it succeed and id holds R.id.mine_nickname.
    // The five after it are skipped, so any of those that are also missing go unreported.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.mine_activity;
      TextView mineActivity = ViewBindings.findChildViewById(rootView, id);
      if (mineActivity == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      // The assignment casts the found view to CircleImageView, so a view with this id but another
      // class throws ClassCastException here instead of being treated as missing.
      CircleImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_bauhinia;
      TextView mineBauhinia = ViewBindings.findChildViewById(rootView, id);
      if (mineBauhinia == null) {
        break missingId;
      }

      id = R.id.mineCardView;
      CardView mineCardView = ViewBindings.findChildViewById(rootView, id);
      if (mineCardView == null) {
        break missingId;
      }

      id = R.id.mine_collect;
      TextView mineCollect = ViewBindings.findChildViewById(rootView, id);
      if (mineCollect == null) {
        break missingId;
      }

      id = R.id.mine_follow;
      TextView mineFollow = ViewBindings.findChildViewById(rootView, id);
      if (mineFollow == null) {
        break missingId;
      }

      id = R.id.mine_history;
      TextView mineHistory = ViewBindings.findChildViewById(rootView, id);
      if (mineHistory == null) {
        break missingId;
      }

      id = R.id.mine_message_notice;
      TextView mineMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageNotice == null) {
        break missingId;
      }

      id = R.id.mine_modify_user_info;
      TextView mineModifyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineModifyUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_nickname;
      TextView mineNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineNickname == null) {
        break missingId;
      }

      id = R.id.mine_pay_order;
      TextView minePayOrder = ViewBindings.findChildViewById(rootView, id);
      if (minePayOrder == null) {
        break missingId;
      }

      id = R.id.mine_system_setting;
      TextView mineSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineSystemSetting == null) {
        break missingId;
      }

      id = R.id.mine_title;
      TextView mineTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTitle == null) {
        break missingId;
      }

      id = R.id.mineTopLayout;
      ConstraintLayout mineTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTopLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, so bind must be given the
      // layout's own top view.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, ivTopBg, mineActivity,
          mineAvatar, mineBauhinia, mineCardView, mineCollect, mineFollow, mineHistory,
          mineMessageNotice, mineModifyUserInfo, mineNickname, minePayOrder, mineSystemSetting,
          mineTitle, mineTopLayout, topView);
    }
    // id holds the lookup that returned null, reported by resource name, e.g.
    // "com.obbero.zijingcommentary:id/top_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every binding handed out has all sixteen views
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
