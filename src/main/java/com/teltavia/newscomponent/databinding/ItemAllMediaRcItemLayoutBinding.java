/*
 * Binds the item_all_media_rc_item_layout layout, whose root is a ConstraintLayout, to two
 * XHLImageViews and one XHLTextView. inflate builds the view tree from the layout and passes it to
 * bind, and bind resolves the three children by id. A binding is returned only when all three are
 * found; otherwise a NullPointerException names the first missing id.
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

/**
 * 全部媒体子布局的视图绑定类
 */
public final class ItemAllMediaRcItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each lookup result is cast to the XHL field type on assignment, so a view of another class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final XHLImageView imageView11;

  @NonNull
  public final XHLImageView mediaImg;

  @NonNull
  public final XHLTextView mediaTv;

  /**
   * Private, so instances exist only through bind, after every reference has been checked for
   * null.
   */
  private ItemAllMediaRcItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView imageView11, @NonNull XHLImageView mediaImg,
      @NonNull XHLTextView mediaTv) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.mediaImg = mediaImg;
    this.mediaTv = mediaTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMediaRcItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMediaRcItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_media_rc_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMediaRcItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order: imageView11, then mediaImg, then mediaTv. If imageView11 is
    // missing, the message names it and the other two ids are never checked.
    missingId: {
      id = R.id.imageView11;
      XHLImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.mediaImg;
      XHLImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.mediaTv;
      XHLTextView mediaTv = ViewBindings.findChildViewById(rootView, id);
      if (mediaTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ItemAllMediaRcItemLayoutBinding((ConstraintLayout) rootView, imageView11, mediaImg,
          mediaTv);
    }
    // The id set before the failed lookup is turned into "package:id/entry" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
