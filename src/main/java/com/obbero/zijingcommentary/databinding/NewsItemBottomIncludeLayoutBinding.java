/*
 * Holds typed references to the views of the news item bottom layout so callers can reach each
 * child without looking it up again. There are two ways in: inflate builds the layout and passes
 * its root to bind, or bind takes a root that is already inflated. bind searches for every
 * required child below the root in a fixed order. It stops at the first id it cannot find and
 * throws with that id's resource name; otherwise it returns one holder whose fields all point into
 * the same view tree.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

/**
 * Every field is final and set once by the private constructor, so a holder never changes which
 * views it refers to.
 */
public final class NewsItemBottomIncludeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind fills it by casting rootView rather than by
   * searching among the children.
   */
  @NonNull
  public final ConstraintLayout bottomViewConstraintLayout;

  /**
   * Typed only as View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View editLayout;

  @NonNull
  public final XHLTextView infoLabelTv;

  @NonNull
  public final XHLTextView infoSourceTv;

  @NonNull
  public final View liveMerge;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newsStatusView;

  @NonNull
  public final XHLTextView onlineTimeTv;

  @NonNull
  public final Group playRadioView;

  @NonNull
  public final XHLImageView radioImg;

  @NonNull
  public final Layer radioLayer;

  @NonNull
  public final XHLTextView radioTv;

  @NonNull
  public final XHLImageView topView;

  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final XHLTextView viewCountTipsTv;

  @NonNull
  public final XHLTextView viewCountTv;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling here.
   */
  private NewsItemBottomIncludeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomViewConstraintLayout, @NonNull View editLayout,
      @NonNull XHLTextView infoLabelTv, @NonNull XHLTextView infoSourceTv,
      @NonNull View liveMerge, @NonNull TextView nameTv, @NonNull TextView newsStatusView,
      @NonNull XHLTextView onlineTimeTv, @NonNull Group playRadioView,
      @NonNull XHLImageView radioImg, @NonNull Layer radioLayer, @NonNull XHLTextView radioTv,
      @NonNull XHLImageView topView, @NonNull Group viewCountGroup,
      @NonNull XHLTextView viewCountTipsTv, @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.bottomViewConstraintLayout = bottomViewConstraintLayout;
    this.editLayout = editLayout;
    this.infoLabelTv = infoLabelTv;
    this.infoSourceTv = infoSourceTv;
    this.liveMerge = liveMerge;
    this.nameTv = nameTv;
    this.newsStatusView = newsStatusView;
    this.onlineTimeTv = onlineTimeTv;
    this.playRadioView = playRadioView;
    this.radioImg = radioImg;
    this.radioLayer = radioLayer;
    this.radioTv = radioTv;
    this.topView = topView;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTipsTv = viewCountTipsTv;
    this.viewCountTv = viewCountTv;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static NewsItemBottomIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBottomIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; parent is used only to create matching layout
    // params for the root. Attaching is done by hand below, so when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_item_bottom_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout, and with
   * NullPointerException naming the first required id that has no matching view.
   */
  @NonNull
  public static NewsItemBottomIncludeLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. The code after the
    // block runs only in that case, with id still holding the id whose lookup failed.
    missingId: {
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the root's own view is bound by this cast. A root of another class fails here,
      // before any lookup.
      ConstraintLayout bottomViewConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.editLayout;
      // The generic result is cast to the declared type when it is assigned, so a view of a
      // different class under this id throws ClassCastException here.
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.infoLabelTv;
      XHLTextView infoLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelTv == null) {
        break missingId;
      }

      id = R.id.infoSourceTv;
      XHLTextView infoSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (infoSourceTv == null) {
        break missingId;
      }

      id = R.id.liveMerge;
      View liveMerge = ViewBindings.findChildViewById(rootView, id);
      if (liveMerge == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newsStatusView;
      TextView newsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (newsStatusView == null) {
        break missingId;
      }

      id = R.id.onlineTimeTv;
      XHLTextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.playRadioView;
      Group playRadioView = ViewBindings.findChildViewById(rootView, id);
      if (playRadioView == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both radioImg and topView are absent, the block breaks
      // at radioImg, and only that id is reported.
      id = R.id.radioImg;
      XHLImageView radioImg = ViewBindings.findChildViewById(rootView, id);
      if (radioImg == null) {
        break missingId;
      }

      id = R.id.radioLayer;
      Layer radioLayer = ViewBindings.findChildViewById(rootView, id);
      if (radioLayer == null) {
        break missingId;
      }

      id = R.id.radioTv;
      XHLTextView radioTv = ViewBindings.findChildViewById(rootView, id);
      if (radioTv == null) {
        break missingId;
      }

      id = R.id.topView;
      XHLImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      // rootView is cast again here, so the private root and bottomViewConstraintLayout end up
      // holding the same object.
      return new NewsItemBottomIncludeLayoutBinding((ConstraintLayout) rootView,
          bottomViewConstraintLayout, editLayout, infoLabelTv, infoSourceTv, liveMerge, nameTv,
          newsStatusView, onlineTimeTv, playRadioView, radioImg, radioLayer, radioTv, topView,
          viewCountGroup, viewCountTipsTv, viewCountTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // last lookup fails, the message ends in id/viewCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
