/*
 * Binds the rc_item_mj_news row layout to sixteen typed child views, including a nested
 * ConstraintLayout, a constraint Group, a RelativeLayout, a recycler view, and several image and
 * text views. inflate builds the tree and bind resolves each id in declaration order. bind breaks
 * out at the first id that has no view and throws with that id's resource name; otherwise it casts
 * the root to ConstraintLayout and stores every reference. The holder is immutable after
 * construction, so each binding belongs to one inflated row.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemMjNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate object from the constraintLayout field, which bind finds
   * by its own id beneath the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A Group is itself a View in the tree, so bind resolves it by id like the other views.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final XHLImageView ivBig;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final XHLImageView ivOne;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final XHLRecycleview multPicRc;

  @NonNull
  public final XHLTextView tvIsSubscribe;

  @NonNull
  public final XHLTextView tvNickName;

  @NonNull
  public final XHLTextView tvTime;

  @NonNull
  public final XHLTextView tvTimeCopy;

  @NonNull
  public final XHLTextView tvTitle;

  @NonNull
  public final XHLTextView tvTitleCopy;

  @NonNull
  public final XHLTextView tvViewCount;

  @NonNull
  public final XHLTextView tvViewCountCopy;

  /**
   * Typed as plain View, so any view class at v_placeholder satisfies the lookup.
   */
  @NonNull
  public final View vPlaceholder;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private RcItemMjNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group groupBottom,
      @NonNull XHLImageView ivBig, @NonNull CircleImageView ivHeader, @NonNull XHLImageView ivOne,
      @NonNull RelativeLayout ll, @NonNull XHLRecycleview multPicRc,
      @NonNull XHLTextView tvIsSubscribe, @NonNull XHLTextView tvNickName,
      @NonNull XHLTextView tvTime, @NonNull XHLTextView tvTimeCopy, @NonNull XHLTextView tvTitle,
      @NonNull XHLTextView tvTitleCopy, @NonNull XHLTextView tvViewCount,
      @NonNull XHLTextView tvViewCountCopy, @NonNull View vPlaceholder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.groupBottom = groupBottom;
    this.ivBig = ivBig;
    this.ivHeader = ivHeader;
    this.ivOne = ivOne;
    this.ll = ll;
    this.multPicRc = multPicRc;
    this.tvIsSubscribe = tvIsSubscribe;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvTimeCopy = tvTimeCopy;
    this.tvTitle = tvTitle;
    this.tvTitleCopy = tvTitleCopy;
    this.tvViewCount = tvViewCount;
    this.tvViewCountCopy = tvViewCountCopy;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMjNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMjNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching depends only on the addView call below.
    View root = inflater.inflate(R.layout.rc_item_mj_news, parent, false);
    // With attachToParent true, a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMjNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups search the root's children and their subtrees, never the root itself. A rootView
      // that is not a ViewGroup therefore fails on this first id, and the message names
      // constraintLayout.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      // If the view at an id has a different class than the variable, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_big;
      XHLImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_one;
      XHLImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.multPicRc;
      // Ids are checked in this fixed order; for example, with both multPicRc and tv_time absent,
      // only multPicRc is reported, because the block exits at the first miss.
      XHLRecycleview multPicRc = ViewBindings.findChildViewById(rootView, id);
      if (multPicRc == null) {
        break missingId;
      }

      id = R.id.tv_isSubscribe;
      XHLTextView tvIsSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      XHLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      XHLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_copy;
      XHLTextView tvTimeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_copy;
      XHLTextView tvTitleCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCopy == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      XHLTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tv_viewCount_copy;
      XHLTextView tvViewCountCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCountCopy == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      // Last lookup; reaching the next statement means all sixteen references are non-null.
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several neighbouring
      // parameters share the XHLTextView type and a swap would still compile.
      return new RcItemMjNewsBinding((ConstraintLayout) rootView, constraintLayout, groupBottom,
          ivBig, ivHeader, ivOne, ll, multPicRc, tvIsSubscribe, tvNickName, tvTime, tvTimeCopy,
          tvTitle, tvTitleCopy, tvViewCount, tvViewCountCopy, vPlaceholder);
    }
    // Resolves the failing step's numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
