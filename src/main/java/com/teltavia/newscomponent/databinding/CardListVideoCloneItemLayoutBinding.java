/*
 * Keeps the root and eight required child views of the card_list_video_clone_item_layout layout in
 * final fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * the children up by ID in a fixed order. It calls the private constructor only when all eight are
 * found, and otherwise throws, naming the first ID it could not find. The object holds no state
 * beyond these references.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class CardListVideoCloneItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbisdelete;

  @NonNull
  public final CircleImageView coverImg;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final ImageView playImgTips;

  @NonNull
  public final CircleImageView publisherImg;

  @NonNull
  public final XHLTextView titleTv;

  @NonNull
  public final XHLImageView viewCountImg;

  @NonNull
  public final XHLTextView viewCountTv;

  /**
   * Reached only from bind, so each argument is already known to be non-null.
   */
  private CardListVideoCloneItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbisdelete, @NonNull CircleImageView coverImg,
      @NonNull Space divider, @NonNull ImageView playImgTips, @NonNull CircleImageView publisherImg,
      @NonNull XHLTextView titleTv, @NonNull XHLImageView viewCountImg,
      @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.coverImg = coverImg;
    this.divider = divider;
    this.playImgTips = playImgTips;
    this.publisherImg = publisherImg;
    this.titleTv = titleTv;
    this.viewCountImg = viewCountImg;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListVideoCloneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListVideoCloneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.card_list_video_clone_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListVideoCloneItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookup order decides which ID is reported. If both coverImg and titleTv are absent, the
    // exception names coverImg, because its check comes first.
    missingId: {
      id = R.id.cbisdelete;
      AppCompatCheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.coverImg;
      CircleImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.playImgTips;
      ImageView playImgTips = ViewBindings.findChildViewById(rootView, id);
      if (playImgTips == null) {
        break missingId;
      }

      id = R.id.publisherImg;
      CircleImageView publisherImg = ViewBindings.findChildViewById(rootView, id);
      if (publisherImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      XHLTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewCountImg;
      XHLImageView viewCountImg = ViewBindings.findChildViewById(rootView, id);
      if (viewCountImg == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // Only reached when none of the eight lookups broke out of the block.
      return new CardListVideoCloneItemLayoutBinding((ConstraintLayout) rootView, cbisdelete,
          coverImg, divider, playImgTips, publisherImg, titleTv, viewCountImg, viewCountTv);
    }
    // id still holds the ID of the failed lookup, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
