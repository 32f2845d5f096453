/*
 * Holds typed references to the widgets of the news_item_bottom_include_layout tree, plus two
 * nested bindings for the children with IDs editLayout and liveMerge. Both inflate overloads end
 * in bind, which checks the required IDs in a fixed order and throws on the first one that is
 * absent. Each nested child is found here and then handed to its own binding's bind, which applies
 * that layout's checks in turn. The root is exposed twice, through getRoot and through
 * bottomViewConstraintLayout.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class NewsItemBottomIncludeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLVideoView audioView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout bottomViewConstraintLayout;

  /**
   * Reaches deleteNewsTv and newsEditView inside the child with ID editLayout; this class keeps no
   * direct fields for them.
   */
  @NonNull
  public final NewsItemEditLayoutBinding editLayout;

  @NonNull
  public final XHLTextView infoColumnTv;

  @NonNull
  public final XHLTextView infoLabelTv;

  @NonNull
  public final XHLTextView infoSourceTv;

  /**
   * Built by NewsItemLiveLayoutBinding.bind from the child with ID liveMerge.
   */
  @NonNull
  public final NewsItemLiveLayoutBinding liveMerge;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newsStatusView;

  @NonNull
  public final XHLTextView onlineTimeTv;

  /**
   * A ConstraintLayout Group rather than a single view, so changing its visibility applies to
   * every view it references; viewCountGroup works the same way.
   */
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
   * Private; bind is its only caller and passes only references it has null-checked.
   */
  private NewsItemBottomIncludeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLVideoView audioView, @NonNull ConstraintLayout bottomViewConstraintLayout,
      @NonNull NewsItemEditLayoutBinding editLayout, @NonNull XHLTextView infoColumnTv,
      @NonNull XHLTextView infoLabelTv, @NonNull XHLTextView infoSourceTv,
      @NonNull NewsItemLiveLayoutBinding liveMerge, @NonNull TextView nameTv,
      @NonNull TextView newsStatusView, @NonNull XHLTextView onlineTimeTv,
      @NonNull Group playRadioView, @NonNull XHLImageView radioImg, @NonNull Layer radioLayer,
      @NonNull XHLTextView radioTv, @NonNull XHLImageView topView, @NonNull Group viewCountGroup,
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
    return rootView;
  }

  @NonNull
  public static NewsItemBottomIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBottomIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root instead of parent; parent, when given, still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.news_item_bottom_include_layout, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBottomIncludeLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.audioView;
      XHLVideoView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      // Taken right after the audioView check; if the root is not a ConstraintLayout, a
      // ClassCastException is thrown here before the other children are looked up.
      ConstraintLayout bottomViewConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.editLayout;
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      // If the edit sub-layout lacks one of its own views, NewsItemEditLayoutBinding.bind throws
      // its own NullPointerException naming that view rather than editLayout, and it does so
      // before infoColumnTv and the later views are checked.
      NewsItemEditLayoutBinding binding_editLayout = NewsItemEditLayoutBinding.bind(editLayout);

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
      // Whatever NewsItemLiveLayoutBinding.bind checks runs at this point, before nameTv and the
      // remaining views are looked up.
      NewsItemLiveLayoutBinding binding_liveMerge = NewsItemLiveLayoutBinding.bind(liveMerge);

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

      // The root goes into the constructor twice, once as rootView and once as
      // bottomViewConstraintLayout.
      return new NewsItemBottomIncludeLayoutBinding((ConstraintLayout) rootView, audioView,
          bottomViewConstraintLayout, binding_editLayout, infoColumnTv, infoLabelTv, infoSourceTv,
          binding_liveMerge, nameTv, newsStatusView, onlineTimeTv, playRadioView, radioImg,
          radioLayer, radioTv, topView, viewCountGroup, viewCountTipsTv, viewCountTv);
    }
    // Resolves the numeric ID to its full resource name; if only radioLayer were missing, every
    // earlier lookup succeeds and the message ends in id/radioLayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
