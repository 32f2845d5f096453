/*
 * Binds the grid_news_item_layout layout, whose root is a ConstraintLayout, to typed references
 * for a comment icon, a layer view, a title, an image, a publish time and a comment count. inflate
 * builds the view tree from the layout and hands it to bind, which resolves the six children by
 * id. bind returns a binding only when every child was found; otherwise it throws, naming the
 * first missing id. Two of the ids are snake_case in the layout while their fields are camelCase.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class GridNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 评论的标签
   */
  @NonNull
  public final XHLImageView ivComment;

  /**
   * Typed as a plain View, so any view class under the layer id satisfies the lookup.
   */
  @NonNull
  public final View layer;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  /**
   * 发布时间
   */
  @NonNull
  public final XHLTextView onlineTimeTv;

  /**
   * 评论数量
   */
  @NonNull
  public final XHLTextView tvCommentCount;

  /**
   * The fields are final and set only here, so each binding stays tied to the tree it was built
   * from.
   */
  private GridNewsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivComment, @NonNull View layer, @NonNull XHLTextView newsTitleTv,
      @NonNull XHLImageView onePicImg, @NonNull XHLTextView onlineTimeTv,
      @NonNull XHLTextView tvCommentCount) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.layer = layer;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the root is added below only on request,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_news_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridNewsItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, and the first null ends the block, leaving id set to that
    // view's id. For example, with both layer and tv_comment_count missing, the message names
    // layer.
    missingId: {
      // The id is iv_comment while the field is ivComment; renaming the id in the layout changes
      // the R.id constant this line refers to.
      id = R.id.iv_comment;
      XHLImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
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

      // tv_comment_count maps to the tvCommentCount field in the same snake-to-camel way as
      // iv_comment.
      id = R.id.tv_comment_count;
      XHLTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout, or bind fails with
      // ClassCastException.
      return new GridNewsItemLayoutBinding((ConstraintLayout) rootView, ivComment, layer,
          newsTitleTv, onePicImg, onlineTimeTv, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
