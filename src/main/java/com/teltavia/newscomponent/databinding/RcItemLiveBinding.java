/*
 * Gives typed access to the nineteen children of one list-item layout. They are a check box, image
 * and text views, two ConstraintLayout Groups, a background view, plain Views, and three included
 * sub-layouts, each of which is held as its own binding object. Both inflate overloads inflate the
 * layout and then hand the root to bind. bind looks the IDs up in a fixed order, throws at the
 * first one that is missing, and otherwise passes every view to the private constructor. A
 * returned instance therefore has no null fields, and its three nested bindings are already bound
 * to their sub-layout roots.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  @NonNull
  public final XHLTextView infoLabelTv;

  @NonNull
  public final ImageView livePlayImg;

  @NonNull
  public final ImageView liveStatusImg;

  @NonNull
  public final XHLTextView liveStatusTv;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to all the views it
   * references in the layout, not to a single view of its own.
   */
  @NonNull
  public final Group liveTimeGroup;

  @NonNull
  public final TextView liveTimeTv;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  @NonNull
  public final XHLTextView onlineTimeTv;

  @NonNull
  public final BLView timeBgView;

  /**
   * Holds the binding for an included sub-layout rather than that sub-layout's root View. bind
   * builds it from the view it finds under R.id.vStatusEnd.
   */
  @NonNull
  public final LayoutNewsItemLiveStatusIconEndBinding vStatusEnd;

  @NonNull
  public final LayoutNewsItemLiveStatusIconNotStartedBinding vStatusNotStarted;

  @NonNull
  public final LayoutNewsItemLiveStatusIconOnBinding vStatusOn;

  @NonNull
  public final View view1;

  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final XHLTextView viewCountTipsTv;

  @NonNull
  public final XHLTextView viewCountTv;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private RcItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbisdelete,
      @NonNull View divider, @NonNull XHLTextView infoLabelTv, @NonNull ImageView livePlayImg,
      @NonNull ImageView liveStatusImg, @NonNull XHLTextView liveStatusTv,
      @NonNull Group liveTimeGroup, @NonNull TextView liveTimeTv, @NonNull XHLTextView newsTitleTv,
      @NonNull XHLImageView onePicImg, @NonNull XHLTextView onlineTimeTv,
      @NonNull BLView timeBgView,
      @NonNull LayoutNewsItemLiveStatusIconEndBinding vStatusEnd,
      @NonNull LayoutNewsItemLiveStatusIconNotStartedBinding vStatusNotStarted,
      @NonNull LayoutNewsItemLiveStatusIconOnBinding vStatusOn, @NonNull View view1,
      @NonNull Group viewCountGroup, @NonNull XHLTextView viewCountTipsTv,
      @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.infoLabelTv = infoLabelTv;
    this.livePlayImg = livePlayImg;
    this.liveStatusImg = liveStatusImg;
    this.liveStatusTv = liveStatusTv;
    this.liveTimeGroup = liveTimeGroup;
    this.liveTimeTv = liveTimeTv;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
    this.timeBgView = timeBgView;
    this.vStatusEnd = vStatusEnd;
    this.vStatusNotStarted = vStatusNotStarted;
    this.vStatusOn = vStatusOn;
    this.view1 = view1;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTipsTv = viewCountTipsTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is only added to the parent
    // afterwards. Because of that, the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. A null result leaves the block early, so the
    // exception below names the first missing view in this order. For example, if liveStatusTv is
    // absent, the five lookups before it succeed and the message names liveStatusTv.
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoLabelTv;
      XHLTextView infoLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelTv == null) {
        break missingId;
      }

      id = R.id.livePlayImg;
      ImageView livePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (livePlayImg == null) {
        break missingId;
      }

      id = R.id.liveStatusImg;
      ImageView liveStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusImg == null) {
        break missingId;
      }

      id = R.id.liveStatusTv;
      XHLTextView liveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusTv == null) {
        break missingId;
      }

      id = R.id.liveTimeGroup;
      Group liveTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeGroup == null) {
        break missingId;
      }

      id = R.id.liveTimeTv;
      TextView liveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeTv == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      id = R.id.onlineTimeTv;
      XHLTextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.timeBgView;
      BLView timeBgView = ViewBindings.findChildViewById(rootView, id);
      if (timeBgView == null) {
        break missingId;
      }

      id = R.id.vStatusEnd;
      // The included layout's root is fetched as a plain View and null-checked. Only then is it
      // passed to the nested binding's bind, and the resulting binding, not the View, is what the
      // constructor receives.
      View vStatusEnd = ViewBindings.findChildViewById(rootView, id);
      if (vStatusEnd == null) {
        break missingId;
      }
      LayoutNewsItemLiveStatusIconEndBinding binding_vStatusEnd = LayoutNewsItemLiveStatusIconEndBinding.bind(vStatusEnd);

      id = R.id.vStatusNotStarted;
      View vStatusNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (vStatusNotStarted == null) {
        break missingId;
      }
      LayoutNewsItemLiveStatusIconNotStartedBinding binding_vStatusNotStarted = LayoutNewsItemLiveStatusIconNotStartedBinding.bind(vStatusNotStarted);

      id = R.id.vStatusOn;
      View vStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (vStatusOn == null) {
        break missingId;
      }
      LayoutNewsItemLiveStatusIconOnBinding binding_vStatusOn = LayoutNewsItemLiveStatusIconOnBinding.bind(vStatusOn);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      id = R.id.viewCountTipsTv;
      XHLTextView viewCountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTipsTv == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The argument order must match the
      // constructor's parameters exactly, because many neighbours share a type, such as the
      // XHLTextView arguments, and a swap would still compile.
      return new RcItemLiveBinding((ConstraintLayout) rootView, cbisdelete, divider, infoLabelTv,
          livePlayImg, liveStatusImg, liveStatusTv, liveTimeGroup, liveTimeTv, newsTitleTv,
          onePicImg, onlineTimeTv, timeBgView, binding_vStatusEnd, binding_vStatusNotStarted,
          binding_vStatusOn, view1, viewCountGroup, viewCountTipsTv, viewCountTv);
    }
    // getResourceName turns the failed ID into its package:id/name form, which becomes the text of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
