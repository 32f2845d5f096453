/*
 * Binds the hot-review item, whose ConstraintLayout root holds a mark image, an inner
 * ConstraintLayout, a title view and five TextViews. The inflate overloads produce the root and
 * pass it to bind. bind resolves all eight children in declaration order and stops at the first
 * that is absent. Callers then reach each child directly through its public final field, and reach
 * the root through getRoot.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemHotReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMark;

  /**
   * Nested ConstraintLayout inside the item, distinct from the private root field.
   */
  @NonNull
  public final ConstraintLayout layoutItemContent;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPlNum;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvReleaseUserName;

  private NewsComponentRcItemHotReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMark, @NonNull ConstraintLayout layoutItemContent,
      @NonNull View newsBlockTitleView, @NonNull TextView tvItemSubTitle,
      @NonNull TextView tvItemTitle, @NonNull TextView tvPlNum, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvReleaseUserName) {
    this.rootView = rootView;
    this.imgMark = imgMark;
    this.layoutItemContent = layoutItemContent;
    this.newsBlockTitleView = newsBlockTitleView;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
    this.tvPlNum = tvPlNum;
    this.tvReleaseTime = tvReleaseTime;
    this.tvReleaseUserName = tvReleaseUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemHotReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemHotReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this item's root and not the parent. The parent
    // still supplies layout params, and attaching manually with a null parent would fail.
    View root = inflater.inflate(R.layout.news_component_rc_item_hot_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemHotReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup below either stores a non-null view or breaks out with id naming the child it
    // failed on. The code after the block runs only on failure.
    missingId: {
      id = R.id.imgMark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.layoutItemContent;
      // The lookup searches the root's descendants, so this inner ConstraintLayout is a separate
      // view from the root itself.
      ConstraintLayout layoutItemContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemContent == null) {
        break missingId;
      }

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.tvItemSubTitle;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvPlNum;
      // A view of a class other than TextView under this ID throws ClassCastException at
      // assignment instead of yielding null.
      TextView tvPlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlNum == null) {
        break missingId;
      }

      id = R.id.tvReleaseTime;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tvReleaseUserName;
      TextView tvReleaseUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseUserName == null) {
        break missingId;
      }

      // All eight children exist at this point. The cast also requires the layout's top view to be
      // a ConstraintLayout.
      return new NewsComponentRcItemHotReviewBinding((ConstraintLayout) rootView, imgMark,
          layoutItemContent, newsBlockTitleView, tvItemSubTitle, tvItemTitle, tvPlNum, tvReleaseTime,
          tvReleaseUserName);
    }
    // Example: if the first five lookups succeed and tvPlNum is missing, id is R.id.tvPlNum, and
    // tvReleaseTime and tvReleaseUserName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
