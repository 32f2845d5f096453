/*
 * Maps the item_xhq_catch_light_style_no_height2 layout onto six typed fields: a CircleImageView,
 * a plain ImageView, an XHLImageView, two XHLTextViews and a TextView. inflate creates the views
 * and bind resolves them in the order coverImg, ivRunningLightPlay, parentHeadImgView,
 * parentHeadTvView, titleTv, tvMore. bind throws on the first one that is missing, so a layout
 * lacking two of them reports only the earlier one. Instances can be made only through bind,
 * because the constructor is private.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemXhqCatchLightStyleNoHeight2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView coverImg;

  @NonNull
  public final ImageView ivRunningLightPlay;

  @NonNull
  public final XHLImageView parentHeadImgView;

  @NonNull
  public final XHLTextView parentHeadTvView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final XHLTextView tvMore;

  /**
   * Because the constructor is private and called only from bind after every null check, none of
   * the six fields can hold null.
   */
  private ItemXhqCatchLightStyleNoHeight2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView coverImg, @NonNull ImageView ivRunningLightPlay,
      @NonNull XHLImageView parentHeadImgView, @NonNull XHLTextView parentHeadTvView,
      @NonNull TextView titleTv, @NonNull XHLTextView tvMore) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.ivRunningLightPlay = ivRunningLightPlay;
    this.parentHeadImgView = parentHeadImgView;
    this.parentHeadTvView = parentHeadTvView;
    this.titleTv = titleTv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXhqCatchLightStyleNoHeight2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no parent layout params are applied and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXhqCatchLightStyleNoHeight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attach, if requested, is done by hand so that the
    // inflated item root, and not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_xhq_catch_light_style_no_height2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXhqCatchLightStyleNoHeight2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.coverImg;
      CircleImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.ivRunningLightPlay;
      ImageView ivRunningLightPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningLightPlay == null) {
        break missingId;
      }

      id = R.id.parentHeadImgView;
      XHLImageView parentHeadImgView = ViewBindings.findChildViewById(rootView, id);
      if (parentHeadImgView == null) {
        break missingId;
      }

      id = R.id.parentHeadTvView;
      XHLTextView parentHeadTvView = ViewBindings.findChildViewById(rootView, id);
      if (parentHeadTvView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      XHLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Every child has passed its null check by this point, so the constructor receives six
      // non-null views in the order the fields are declared.
      return new ItemXhqCatchLightStyleNoHeight2Binding((ConstraintLayout) rootView, coverImg,
          ivRunningLightPlay, parentHeadImgView, parentHeadTvView, titleTv, tvMore);
    }
    // For example, if only tvMore is absent, the five earlier lookups succeed and the message
    // names the tvMore resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
