/*
 * Binds the grid_news_item_layout_1 layout, whose root is a CardView, to typed references for a
 * title, an image, a publish-time text, and two icon-and-count pairs. inflate builds the view tree
 * from the layout and passes it to bind; bind can also be called directly on a view that came from
 * this layout. bind looks up the seven children by id in order and returns a binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class GridNewsItemLayout1Binding implements ViewBinding {
  /**
   * Kept as CardView rather than View, so getRoot gives callers the card type without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The two icons are plain ImageViews, while the texts and the picture use the XHL view classes;
   * each lookup result is cast to these field types on assignment.
   */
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
  public final XHLTextView viewCountTv;

  @NonNull
  public final XHLTextView viewReplyCountTv;

  /**
   * Private; callers get instances through inflate or bind, which supply every reference already
   * checked as non-null.
   */
  private GridNewsItemLayout1Binding(@NonNull CardView rootView, @NonNull ImageView ivViewCountEye,
      @NonNull ImageView ivViewReplyImg, @NonNull XHLTextView newsTitleTv,
      @NonNull XHLImageView onePicImg, @NonNull XHLTextView onlineTimeTv,
      @NonNull XHLTextView viewCountTv, @NonNull XHLTextView viewReplyCountTv) {
    this.rootView = rootView;
    this.ivViewCountEye = ivViewCountEye;
    this.ivViewReplyImg = ivViewReplyImg;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
    this.viewCountTv = viewCountTv;
    this.viewReplyCountTv = viewReplyCountTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridNewsItemLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridNewsItemLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. It is added as a child on the next
    // lines only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_news_item_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridNewsItemLayout1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in field order. For example, if onePicImg is missing, the three views
    // found before it are dropped, the later three are not checked, and the exception names
    // onePicImg.
    missingId: {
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

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      id = R.id.viewReplyCountTv;
      XHLTextView viewReplyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyCountTv == null) {
        break missingId;
      }

      // The cast needs the item layout's root to be a CardView; a different root class fails here
      // with ClassCastException.
      return new GridNewsItemLayout1Binding((CardView) rootView, ivViewCountEye, ivViewReplyImg,
          newsTitleTv, onePicImg, onlineTimeTv, viewCountTv, viewReplyCountTv);
    }
    // getResourceName converts the int id recorded before the failed lookup into readable
    // "package:id/entry" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
