/*
 * Gives typed access to the views of the news_rc_item_big_pic_5 layout, whose root is a CardView
 * rather than a ConstraintLayout. inflate builds the layout and passes the root to bind. bind
 * resolves seven required ids in order and builds the binding only after all of them are found.
 * getRoot returns that CardView typed as such, so callers can use card methods without a cast.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemBigPic5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivViewCountEye;

  @NonNull
  public final ImageView ivViewReplyImg;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  @NonNull
  public final XHLTextView onlineTimeTv;

  @NonNull
  public final XHLTextView tvCommentCount;

  @NonNull
  public final XHLTextView viewCountTv;

  private NewsRcItemBigPic5Binding(@NonNull CardView rootView, @NonNull ImageView ivViewCountEye,
      @NonNull ImageView ivViewReplyImg, @NonNull XHLTextView newsTitleTv,
      @NonNull XHLImageView onePicImg, @NonNull XHLTextView onlineTimeTv,
      @NonNull XHLTextView tvCommentCount, @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.ivViewCountEye = ivViewCountEye;
    this.ivViewReplyImg = ivViewReplyImg;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
    this.tvCommentCount = tvCommentCount;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the CardView root gets no LayoutParams from inflation.
   */
  @NonNull
  public static NewsRcItemBigPic5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes LayoutParams during inflation. Attaching happens through addView, which
   * throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static NewsRcItemBigPic5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_rc_item_big_pic_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemBigPic5Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Checked in field order, so ivViewCountEye is reported ahead of any other absent view.
      id = R.id.ivViewCountEye;
      ImageView ivViewCountEye = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCountEye == null) {
        break missingId;
      }

      id = R.id.ivViewReplyImg;
      ImageView ivViewReplyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivViewReplyImg == null) {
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

      // Resource id tv_comment_count is bound to the field tvCommentCount.
      id = R.id.tv_comment_count;
      XHLTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException.
      return new NewsRcItemBigPic5Binding((CardView) rootView, ivViewCountEye, ivViewReplyImg,
          newsTitleTv, onePicImg, onlineTimeTv, tvCommentCount, viewCountTv);
    }
    // Example: with ivViewReplyImg absent, the first lookup passes and id stays
    // R.id.ivViewReplyImg, so the message names package:id/ivViewReplyImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
