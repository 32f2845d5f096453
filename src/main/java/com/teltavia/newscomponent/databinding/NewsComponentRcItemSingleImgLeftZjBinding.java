/*
 * Binds the ZJ variant of the single image left item layout, whose ConstraintLayout root holds a
 * divider, a delete checkbox, a title, a round picture, an image count and two included layouts.
 * The top row comes from an included layout and the bottom row from another; each is exposed as
 * its own nested binding. The inflate overloads feed into bind, which resolves children in field
 * order, binds each include as soon as its root is found, and throws a NullPointerException naming
 * the first id that is missing.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemSingleImgLeftZjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox isDeleteCb;

  /**
   * Nested binding for the included bottom layout, the same type used by the non-ZJ variant.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  @NonNull
  public final TextView tvItemImgNumber;

  /**
   * Nested binding for the included top layout. This variant has no separate top row fields of its
   * own.
   */
  @NonNull
  public final LayoutNewsItemTopZjBinding viewTop;

  private NewsComponentRcItemSingleImgLeftZjBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CheckBox isDeleteCb,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLTextView newsTitleTv, @NonNull CircleImageView onePicImg,
      @NonNull TextView tvItemImgNumber, @NonNull LayoutNewsItemTopZjBinding viewTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.isDeleteCb = isDeleteCb;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.tvItemImgNumber = tvItemImgNumber;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemSingleImgLeftZjBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgLeftZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching afterwards keeps the root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.news_component_rc_item_single_img_left_zj, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgLeftZjBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // Only presence is checked, so any view class with this id passes as the divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.isDeleteCb;
      CheckBox isDeleteCb = ViewBindings.findChildViewById(rootView, id);
      if (isDeleteCb == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      // Finds the root of the included bottom layout by the id set on its include tag.
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views. Such a failure surfaces here, naming the
      // inner id, before the title, picture, count and top include are looked up.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // The top include is resolved last, so its inner checks run only after every other child was
      // found.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Can throw with an id from the included top layout rather than one from this layout.
      LayoutNewsItemTopZjBinding binding_viewTop = LayoutNewsItemTopZjBinding.bind(viewTop);

      // Both nested bindings are stored, not their root views. The root must also be a
      // ConstraintLayout for the cast to succeed.
      return new NewsComponentRcItemSingleImgLeftZjBinding((ConstraintLayout) rootView, divider,
          isDeleteCb, binding_newsItemBottomInclude, newsTitleTv, onePicImg, tvItemImgNumber,
          binding_viewTop);
    }
    // getResourceName maps the id back to its resource name, naming which lookup above failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
