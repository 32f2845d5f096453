/*
 * Holds typed references to the views of the video variant of the news item bottom layout, which
 * adds an XHLVideoView and an extra info column text view to the fields of the plain bottom
 * binding. inflate builds the layout and hands its root to bind, or a caller passes an existing
 * root to bind directly. bind resolves each child below the root in order and throws, naming the
 * first id it cannot find. When all lookups succeed, it returns a single holder whose fields share
 * one view tree.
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
import com.teltavia.basecomponent.view.videoview.XHLVideoView;

/**
 * The field set is a superset of the plain bottom binding's, so the two holders cannot be swapped.
 * A layout missing audioView or infoColumnTv cannot be bound here.
 */
public final class NewsItemBottomVideoIncludeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child that bind looks up before the root cast. If it is absent, its id is
   * reported even when the root is not a ConstraintLayout.
   */
  @NonNull
  public final XHLVideoView audioView;

  /**
   * This is the root itself, not a child: bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout bottomViewConstraintLayout;

  @NonNull
  public final View editLayout;

  @NonNull
  public final XHLTextView infoColumnTv;

  @NonNull
  public final XHLTextView infoLabelTv;

  @NonNull
  public final XHLTextView infoSourceTv;

  /**
   * Typed as plain View, so the lookup under this id accepts any view class.
   */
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
   * Private, so every instance comes from bind after all the lookups have succeeded.
   */
  private NewsItemBottomVideoIncludeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLVideoView audioView, @NonNull ConstraintLayout bottomViewConstraintLayout,
      @NonNull View editLayout, @NonNull XHLTextView infoColumnTv,
      @NonNull XHLTextView infoLabelTv, @NonNull XHLTextView infoSourceTv,
      @NonNull View liveMerge, @NonNull TextView nameTv, @NonNull TextView newsStatusView,
      @NonNull XHLTextView onlineTimeTv, @NonNull Group playRadioView,
      @NonNull XHLImageView radioImg, @NonNull Layer radioLayer, @NonNull XHLTextView radioTv,
      @NonNull XHLImageView topView, @NonNull Group viewCountGroup,
      @NonNull XHLTextView viewCountTipsTv, @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.bottomViewConstraintLayout = bottomViewConstraintLayout;
    this.editLayout = editLayout;
    this.infoColumnTv = infoColumnTv;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that is also stored in bottomViewConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NewsItemBottomVideoIncludeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBottomVideoIncludeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done with addView below. A true attachToParent
    // with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_item_bottom_video_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for a root or child of the wrong class, and NullPointerException
   * naming the first required id that is not found.
   */
  @NonNull
  public static NewsItemBottomVideoIncludeLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Any break jumps to the error below. Normal flow always leaves the block through the return,
    // so the code after the block runs only when a lookup fails.
    missingId: {
      // Because audioView is checked first, a root missing both audioView and editLayout reports
      // audioView.
      id = R.id.audioView;
      XHLVideoView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root's own view is bound by
      // casting; a root of another class throws ClassCastException here.
      ConstraintLayout bottomViewConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.editLayout;
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // This column view is required. A layout built for the plain bottom binding lacks it and
      // fails at this step.
      id = R.id.infoColumnTv;
      XHLTextView infoColumnTv = ViewBindings.findChildViewById(rootView, id);
      if (infoColumnTv == null) {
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

      // Group and Layer are looked up by id like ordinary children, so their ids must be present
      // in the layout.
      id = R.id.playRadioView;
      Group playRadioView = ViewBindings.findChildViewById(rootView, id);
      if (playRadioView == null) {
        break missingId;
      }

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

      // Both the first and third arguments refer to rootView.
      return new NewsItemBottomVideoIncludeLayoutBinding((ConstraintLayout) rootView, audioView,
          bottomViewConstraintLayout, editLayout, infoColumnTv, infoLabelTv, infoSourceTv,
          liveMerge, nameTv, newsStatusView, onlineTimeTv, playRadioView, radioImg, radioLayer,
          radioTv, topView, viewCountGroup, viewCountTipsTv, viewCountTv);
    }
    // The numeric id is converted to its resource name so that the message states which view is
    // absent, for example a name ending in id/audioView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
