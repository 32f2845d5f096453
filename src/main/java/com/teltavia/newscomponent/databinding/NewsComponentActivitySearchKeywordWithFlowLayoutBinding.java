/*
 * Binds the search screen layout and gives typed access to eighteen views: plain Views, image and
 * text views, an EditText, the ConstraintLayout helpers Layer, Flow and two Groups, a refresh
 * layout and a list. inflate builds the tree and bind resolves each view by id in the order the
 * fields are declared, aborting at the first absent one. The root doubles as mainContainer. Fields
 * are assigned once and never changed, so a binding always reflects the tree it was created from.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

/** @noinspection ALL*/
public final class NewsComponentActivitySearchKeywordWithFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no image-specific API; any view class at this id satisfies
   * the lookup.
   */
  @NonNull
  public final View backImg;

  @NonNull
  public final ImageView clearImg;

  /**
   * Layer, Flow and Group are ConstraintLayout helpers that act on other views by id; bind finds
   * them like any other child.
   */
  @NonNull
  public final Layer clearLayer;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow historyFlow;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final Group hotNewsGroup;

  @NonNull
  public final XHLRecycleview hotNewsRc;

  @NonNull
  public final TextView hotNewsTipsTv;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView labelImg;

  /**
   * Same object as rootView, exposed as a field while the root is also available through getRoot.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  /**
   * Declared as EditText, so the widget at searchContentTv must be an EditText or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText searchContentTv;

  @NonNull
  public final ImageView searchTv;

  @NonNull
  public final View searchView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tips;

  private NewsComponentActivitySearchKeywordWithFlowLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull View backImg, @NonNull ImageView clearImg,
      @NonNull Layer clearLayer, @NonNull View divider, @NonNull Flow historyFlow,
      @NonNull Group historyGroup, @NonNull Group hotNewsGroup, @NonNull XHLRecycleview hotNewsRc,
      @NonNull TextView hotNewsTipsTv, @NonNull ImageView imageView12, @NonNull ImageView labelImg,
      @NonNull ConstraintLayout mainContainer, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull EditText searchContentTv, @NonNull ImageView searchTv, @NonNull View searchView,
      @NonNull TextView textView5, @NonNull TextView tips) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.clearImg = clearImg;
    this.clearLayer = clearLayer;
    this.divider = divider;
    this.historyFlow = historyFlow;
    this.historyGroup = historyGroup;
    this.hotNewsGroup = hotNewsGroup;
    this.hotNewsRc = hotNewsRc;
    this.hotNewsTipsTv = hotNewsTipsTv;
    this.imageView12 = imageView12;
    this.labelImg = labelImg;
    this.mainContainer = mainContainer;
    this.mainSwp = mainSwp;
    this.searchContentTv = searchContentTv;
    this.searchTv = searchTv;
    this.searchView = searchView;
    this.textView5 = textView5;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentActivitySearchKeywordWithFlowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentActivitySearchKeywordWithFlowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than the parent;
    // attaching happens below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_component_activity_search_keyword_with_flow_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentActivitySearchKeywordWithFlowLayoutBinding bind(
      @NonNull View rootView) {
    // Updated before every lookup; on a break it still holds the id that came back null, so across
    // the seventeen lookups the exception names the first missing one in this order; for example,
    // a tree lacking both divider and tips reports divider.
    int id;
    missingId: {
      id = R.id.backImg;
      // findChildViewById searches the root's descendants and takes its return type from the
      // variable, so a type mismatch surfaces as ClassCastException here rather than as null.
      View backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.clearLayer;
      Layer clearLayer = ViewBindings.findChildViewById(rootView, id);
      if (clearLayer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.historyFlow;
      Flow historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.hotNewsGroup;
      Group hotNewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsGroup == null) {
        break missingId;
      }

      id = R.id.hotNewsRc;
      XHLRecycleview hotNewsRc = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsRc == null) {
        break missingId;
      }

      id = R.id.hotNewsTipsTv;
      TextView hotNewsTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsTipsTv == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.labelImg;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      // The cast falls midway through the lookups, so a root that is not a ConstraintLayout is
      // only detected after the first eleven views have been found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.searchContentTv;
      EditText searchContentTv = ViewBindings.findChildViewById(rootView, id);
      if (searchContentTv == null) {
        break missingId;
      }

      id = R.id.searchTv;
      ImageView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Every argument is non-null here because each null lookup has already left the block.
      return new NewsComponentActivitySearchKeywordWithFlowLayoutBinding(
          (ConstraintLayout) rootView, backImg, clearImg, clearLayer, divider, historyFlow,
          historyGroup, hotNewsGroup, hotNewsRc, hotNewsTipsTv, imageView12, labelImg,
          mainContainer, mainSwp, searchContentTv, searchTv, searchView, textView5, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
