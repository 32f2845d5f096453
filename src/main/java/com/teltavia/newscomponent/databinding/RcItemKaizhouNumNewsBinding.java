/*
 * Binds the rc_item_kaizhou_num_news layout and holds typed references to sixteen child views: a
 * nested ConstraintLayout, a Group, three image views, a RelativeLayout, an XHLRecycleview, eight
 * XHLTextViews and a plain View. Both inflate overloads go through bind, which looks each child up
 * in field order and stops at the first absent id. Only when all sixteen are found does it cast
 * the root to ConstraintLayout and call the private constructor. A binding therefore exists only
 * for a complete layout, and every field stays fixed for its lifetime.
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

public final class RcItemKaizhouNumNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root; it is a separate object from rootView and from
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views it
   * references in the layout, so toggling it can hide several views at once.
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

  /**
   * Each field ending in Copy is a separate view with its own id, bound independently of its
   * namesake, and both must exist.
   */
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

  @NonNull
  public final View vPlaceholder;

  private RcItemKaizhouNumNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group groupBottom,
      @NonNull XHLImageView ivBig, @NonNull CircleImageView ivHeader, @NonNull XHLImageView ivOne,
      @NonNull RelativeLayout ll, @NonNull XHLRecycleview multPicRc,
      @NonNull XHLTextView tvIsSubscribe, @NonNull XHLTextView tvNickName,
      @NonNull XHLTextView tvTime, @NonNull XHLTextView tvTimeCopy,
      @NonNull XHLTextView tvTitle, @NonNull XHLTextView tvTitleCopy,
      @NonNull XHLTextView tvViewCount, @NonNull XHLTextView tvViewCountCopy,
      @NonNull View vPlaceholder) {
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
  public static RcItemKaizhouNumNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemKaizhouNumNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item's own ConstraintLayout and parent only
    // supplies layout params. Attaching is done by addView when requested, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.rc_item_kaizhou_num_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemKaizhouNumNewsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order decides the error. If both tv_time and tv_title are absent, id holds
    // R.id.tv_time when the break fires, because tv_time is checked first, so the message names
    // tv_time.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_big;
      // Each lookup infers its type from the variable. A view with a matching id but a different
      // class, such as a plain ImageView at iv_big, throws ClassCastException rather than
      // producing the missing-view error.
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
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout shows up here as ClassCastException.
      return new RcItemKaizhouNumNewsBinding((ConstraintLayout) rootView, constraintLayout,
          groupBottom, ivBig, ivHeader, ivOne, ll, multPicRc, tvIsSubscribe, tvNickName, tvTime,
          tvTimeCopy, tvTitle, tvTitleCopy, tvViewCount, tvViewCountCopy, vPlaceholder);
    }
    // Runs only after a break. getResourceName turns the int id into its package:id/name form so
    // the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
