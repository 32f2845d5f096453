/*
 * Binds the dialog_poster_bauhinia_userinfo layout, a ConstraintLayout root with ten required
 * descendants that mix plain ImageView and TextView widgets with the library's CircleImageView and
 * XHL views. inflate builds the tree and calls bind, which finds each view by ID in a fixed order
 * and constructs the instance only once all are present. A missing view makes bind throw a
 * NullPointerException naming the first absent ID. The public final fields let callers fill in the
 * views, while the private root is reached through getRoot.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

public final class DialogPosterBauhiniaUserinfoBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A plain ImageView rather than XHLImageView, so only android.widget.ImageView methods are
   * available on it.
   */
  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final XHLImageView ivQRCode;

  @NonNull
  public final XHLImageView ivTriangle;

  @NonNull
  public final TextView tvAuthentication;

  /**
   * Despite its prefix this field is a LinearLayoutCompat, not a TextView; it is looked up
   * separately from tvAuthentication and both must exist.
   */
  @NonNull
  public final LinearLayoutCompat tvAuthenticationLayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final XHLTextView tvHint1;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so every instance comes from bind and carries only views that were actually found.
   */
  private DialogPosterBauhiniaUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAccountType,
      @NonNull CircleImageView ivAvatar, @NonNull XHLImageView ivQRCode,
      @NonNull XHLImageView ivTriangle, @NonNull TextView tvAuthentication,
      @NonNull LinearLayoutCompat tvAuthenticationLayout, @NonNull TextView tvDescribe,
      @NonNull XHLTextView tvHint1, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAccountType = ivAccountType;
    this.ivAvatar = ivAvatar;
    this.ivQRCode = ivQRCode;
    this.ivTriangle = ivTriangle;
    this.tvAuthentication = tvAuthentication;
    this.tvAuthenticationLayout = tvAuthenticationLayout;
    this.tvDescribe = tvDescribe;
    this.tvHint1 = tvHint1;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterBauhiniaUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the returned root
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterBauhiniaUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the layout's own root is
    // returned and added separately below.
    View root = inflater.inflate(R.layout.dialog_poster_bauhinia_userinfo, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterBauhiniaUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id holding its ID; falling
    // through to the return needs all ten to be found.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAccountType;
      ImageView ivAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountType == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      XHLImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      XHLImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // The order here, tvAuthentication before tvAuthenticationLayout, decides which is named
      // when both are missing.
      id = R.id.tvAuthentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationLayout;
      LinearLayoutCompat tvAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      XHLTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogPosterBauhiniaUserinfoBinding((ConstraintLayout) rootView, clContent,
          ivAccountType, ivAvatar, ivQRCode, ivTriangle, tvAuthentication, tvAuthenticationLayout,
          tvDescribe, tvHint1, tvUserName);
    }
    // Resolves the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
