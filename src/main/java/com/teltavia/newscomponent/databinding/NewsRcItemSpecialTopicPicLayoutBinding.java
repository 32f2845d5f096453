/*
 * Holds typed references to the views of the special topic picture item. inflate builds the tree
 * from R.layout.news_rc_item_special_topic_pic_layout and passes its root to bind, which looks up
 * the check box, the divider and the image by id, in that order. The root ConstraintLayout is
 * exposed both through getRoot and as tvMore. A missing child makes bind throw a
 * NullPointerException naming the first id not found, so a returned binding never holds a null
 * field.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemSpecialTopicPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  @NonNull
  public final XHLImageView onePicImg;

  /**
   * Not a child lookup: bind assigns the root view itself here, so tvMore and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout tvMore;

  private NewsRcItemSpecialTopicPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider, @NonNull XHLImageView onePicImg,
      @NonNull ConstraintLayout tvMore) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.onePicImg = onePicImg;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemSpecialTopicPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent, so whoever
    // adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemSpecialTopicPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_rc_item_special_topic_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemSpecialTopicPicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and each one sets id first so the exit path below can name
      // whichever view was missing.
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // here with ClassCastException, not with the missing-view message.
      ConstraintLayout tvMore = (ConstraintLayout) rootView;

      return new NewsRcItemSpecialTopicPicLayoutBinding((ConstraintLayout) rootView, cbisdelete,
          divider, onePicImg, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
