/*
 * Binds the widget_bauhinia_info_identity_card layout: a LinearLayout root holding four
 * ImageViews, named as image and delete pairs for an avatar side and an emblem side, plus a plain
 * View. The inflate overloads build the tree and pass it to bind. bind resolves all five children
 * by id in a fixed order and returns the binding, or throws naming the first one missing.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

/**
 * 身份证件信息控件
 */
public final class WidgetBauhiniaInfoIdentityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each side has its own image field and delete field, and all four are distinct views, so
   * changing one does not touch the others.
   */
  @NonNull
  public final ImageView identityCardAvatarDelete;

  @NonNull
  public final ImageView identityCardAvatarImage;

  @NonNull
  public final ImageView identityCardEmblemDelete;

  @NonNull
  public final ImageView identityCardEmblemImage;

  /**
   * A plain View type, so bind accepts any widget here. The lookup is confined to this root, so
   * sharing the id name with the data certify layout does not mix the two up.
   */
  @NonNull
  public final View simpleInputBottomLine;

  private WidgetBauhiniaInfoIdentityCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView identityCardAvatarDelete, @NonNull ImageView identityCardAvatarImage,
      @NonNull ImageView identityCardEmblemDelete, @NonNull ImageView identityCardEmblemImage,
      @NonNull View simpleInputBottomLine) {
    this.rootView = rootView;
    this.identityCardAvatarDelete = identityCardAvatarDelete;
    this.identityCardAvatarImage = identityCardAvatarImage;
    this.identityCardEmblemDelete = identityCardEmblemDelete;
    this.identityCardEmblemImage = identityCardEmblemImage;
    this.simpleInputBottomLine = simpleInputBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaInfoIdentityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call keeps attachToRoot false, so it returns this layout's root for bind instead
   * of parent. Attaching is done separately, and only when attachToParent is true.
   */
  @NonNull
  public static WidgetBauhiniaInfoIdentityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_info_identity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is avatar delete, avatar image, emblem delete, emblem image, bottom line. For
   * example, if only the emblem image were absent, the first three lookups pass, the fourth breaks
   * out, and the message names identity_card_emblem_image.
   */
  @NonNull
  public static WidgetBauhiniaInfoIdentityCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.identity_card_avatar_delete;
      ImageView identityCardAvatarDelete = ViewBindings.findChildViewById(rootView, id);
      if (identityCardAvatarDelete == null) {
        break missingId;
      }

      id = R.id.identity_card_avatar_image;
      ImageView identityCardAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (identityCardAvatarImage == null) {
        break missingId;
      }

      id = R.id.identity_card_emblem_delete;
      ImageView identityCardEmblemDelete = ViewBindings.findChildViewById(rootView, id);
      if (identityCardEmblemDelete == null) {
        break missingId;
      }

      id = R.id.identity_card_emblem_image;
      ImageView identityCardEmblemImage = ViewBindings.findChildViewById(rootView, id);
      if (identityCardEmblemImage == null) {
        break missingId;
      }

      id = R.id.simple_input_bottom_line;
      View simpleInputBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputBottomLine == null) {
        break missingId;
      }

      return new WidgetBauhiniaInfoIdentityCardBinding((LinearLayout) rootView,
          identityCardAvatarDelete, identityCardAvatarImage, identityCardEmblemDelete,
          identityCardEmblemImage, simpleInputBottomLine);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
