/*
 * Binds the widget_bauhinia_info_head_imgage_input layout, a LinearLayout root with a
 * CircleImageView and a TextView. Both inflate overloads end in bind, which looks up the two
 * children by id and either returns a binding or throws with the resource name of the missing one.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

/**
 * 头像编辑控件
 */
public final class WidgetBauhiniaInfoHeadImgageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view under head_image_avatar must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView headImageAvatar;

  @NonNull
  public final TextView headImageTitle;

  private WidgetBauhiniaInfoHeadImgageInputBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImageAvatar, @NonNull TextView headImageTitle) {
    this.rootView = rootView;
    this.headImageAvatar = headImageAvatar;
    this.headImageTitle = headImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaInfoHeadImgageInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false applies parent's layout params while keeping
   * the layout root as the value passed to bind. addView runs only when attachToParent is true.
   */
  @NonNull
  public static WidgetBauhiniaInfoHeadImgageInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_info_head_imgage_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaInfoHeadImgageInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_image_avatar;
      CircleImageView headImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headImageAvatar == null) {
        break missingId;
      }

      id = R.id.head_image_title;
      TextView headImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (headImageTitle == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null. If both views are missing, the avatar
      // is the one reported, because it is looked up first.
      return new WidgetBauhiniaInfoHeadImgageInputBinding((LinearLayout) rootView, headImageAvatar,
          headImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
