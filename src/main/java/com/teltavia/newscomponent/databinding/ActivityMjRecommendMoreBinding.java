/*
 * Holds typed references to the eleven required children of the activity_mj_recommend_more layout,
 * among them an EditText, two recycler views and a refresh layout. Both inflate overloads end in
 * bind. bind resolves the ids one by one and calls the private constructor only after the last
 * lookup succeeds. The root view is kept privately, returned by getRoot, and has to be a
 * ConstraintLayout.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/**
 * Every public field is final and set once by the constructor, so the references never change for
 * the life of the binding.
 */
public final class ActivityMjRecommendMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerVertical;

  /**
   * Typed as the platform EditText, so text entered here is read through the standard EditText
   * API.
   */
  @NonNull
  public final EditText etNewsSearch;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final XHLImageView ivSearch;

  @NonNull
  public final View layerBottom;

  @NonNull
  public final View layerSearch;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  /**
   * A second recycler view with its own id; mainRc and rcCategory are separate lookups and
   * separate fields, and a missing rcCategory fails on its own even if mainRc is present.
   */
  @NonNull
  public final XHLRecycleview rcCategory;

  @NonNull
  public final View top;

  @NonNull
  public final XHLTextView tvTitle;

  private ActivityMjRecommendMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerVertical, @NonNull EditText etNewsSearch, @NonNull XHLImageView ivBack,
      @NonNull XHLImageView ivSearch, @NonNull View layerBottom, @NonNull View layerSearch,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull XHLRecycleview rcCategory, @NonNull View top, @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.dividerVertical = dividerVertical;
    this.etNewsSearch = etNewsSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layerBottom = layerBottom;
    this.layerSearch = layerSearch;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.rcCategory = rcCategory;
    this.top = top;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMjRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMjRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root equal to the layout root; passing parent still lets layout
    // params be sized for it.
    View root = inflater.inflate(R.layout.activity_mj_recommend_more, parent, false);
    if (attachToParent) {
      // With this true, a null parent makes addView throw NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMjRecommendMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup assigns id first, so after a break id names the failed view. Example: with
    // dividerVertical and et_news_search present but iv_back missing, the third check breaks with
    // id equal to R.id.iv_back.
    missingId: {
      id = R.id.dividerVertical;
      // A view carrying the id but of a different type fails the assignment cast with
      // ClassCastException rather than returning null.
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.et_news_search;
      EditText etNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etNewsSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      XHLImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layerBottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_search;
      View layerSearch = ViewBindings.findChildViewById(rootView, id);
      if (layerSearch == null) {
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

      id = R.id.rcCategory;
      XHLRecycleview rcCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcCategory == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views; the root cast fails if the layout root
      // is not a ConstraintLayout.
      return new ActivityMjRecommendMoreBinding((ConstraintLayout) rootView, dividerVertical,
          etNewsSearch, ivBack, ivSearch, layerBottom, layerSearch, mainRc, mainSwp, rcCategory, top,
          tvTitle);
    }
    // Resolves the stored id to its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
