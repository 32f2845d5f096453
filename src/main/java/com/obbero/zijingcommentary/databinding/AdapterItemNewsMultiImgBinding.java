/*
 * Binds a small image-cell layout, a picture plus a count label under a ConstraintLayout root, to
 * typed fields. The inflate overloads inflate the cell and call bind. bind requires both children
 * and builds the instance only if both are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class AdapterItemNewsMultiImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under picImg must be a CircleImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView picImg;

  @NonNull
  public final TextView tvItemImgNumber;

  private AdapterItemNewsMultiImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView picImg, @NonNull TextView tvItemImgNumber) {
    this.rootView = rootView;
    this.picImg = picImg;
    this.tvItemImgNumber = tvItemImgNumber;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static AdapterItemNewsMultiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false.
   */
  @NonNull
  public static AdapterItemNewsMultiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_news_multi_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * picImg is checked first. If it is missing, the error names picImg even when tvItemImgNumber is
   * also absent.
   */
  @NonNull
  public static AdapterItemNewsMultiImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.picImg;
      CircleImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      return new AdapterItemNewsMultiImgBinding((ConstraintLayout) rootView, picImg,
          tvItemImgNumber);
    }
    // The message carries the package-qualified name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
