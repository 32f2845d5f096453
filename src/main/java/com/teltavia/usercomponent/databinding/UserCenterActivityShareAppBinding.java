/*
 * Binds the user_center_activity_share_app layout to typed fields for its root ConstraintLayout,
 * seven XHLTextView views, one XHLImageView and one XHLTopBar. Both inflate overloads end in bind.
 * bind looks up the children by id in field order, then either builds the binding or throws naming
 * the first id it did not find.
 */
package com.teltavia.usercomponent.databinding;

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
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

/**
 * A returned instance has all nine view fields set, because the private constructor is reached
 * only after bind's checks pass.
 */
public final class UserCenterActivityShareAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.hintCanShare; like every view field here, it is final and set once in the
   * constructor.
   */
  @NonNull
  public final XHLTextView hintCanShare;

  @NonNull
  public final XHLTextView hintUserText;

  @NonNull
  public final XHLTextView shareQQ;

  @NonNull
  public final XHLTextView shareQQZone;

  @NonNull
  public final XHLTextView shareSina;

  @NonNull
  public final XHLTextView shareWX;

  @NonNull
  public final XHLTextView shareWXCircle;

  @NonNull
  public final XHLImageView showAppImage;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  /**
   * Seven parameters share the XHLTextView type, so their order must match the call in bind
   * exactly. A swap would still compile but bind the wrong text view.
   */
  private UserCenterActivityShareAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView hintCanShare, @NonNull XHLTextView hintUserText,
      @NonNull XHLTextView shareQQ, @NonNull XHLTextView shareQQZone,
      @NonNull XHLTextView shareSina, @NonNull XHLTextView shareWX,
      @NonNull XHLTextView shareWXCircle, @NonNull XHLImageView showAppImage,
      @NonNull XHLTopBar userXhlTopBar) {
    this.rootView = rootView;
    this.hintCanShare = hintCanShare;
    this.hintUserText = hintUserText;
    this.shareQQ = shareQQ;
    this.shareQQZone = shareQQZone;
    this.shareSina = shareSina;
    this.shareWX = shareWX;
    this.shareWXCircle = shareWXCircle;
    this.showAppImage = showAppImage;
    this.userXhlTopBar = userXhlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own view; when attaching is requested,
    // the addView just below does it.
    View root = inflater.inflate(R.layout.user_center_activity_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterActivityShareAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one, so a break leaves it on the
      // view that was absent.
      id = R.id.hintCanShare;
      XHLTextView hintCanShare = ViewBindings.findChildViewById(rootView, id);
      if (hintCanShare == null) {
        break missingId;
      }

      id = R.id.hintUserText;
      XHLTextView hintUserText = ViewBindings.findChildViewById(rootView, id);
      if (hintUserText == null) {
        break missingId;
      }

      id = R.id.shareQQ;
      XHLTextView shareQQ = ViewBindings.findChildViewById(rootView, id);
      if (shareQQ == null) {
        break missingId;
      }

      id = R.id.shareQQZone;
      XHLTextView shareQQZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQQZone == null) {
        break missingId;
      }

      id = R.id.shareSina;
      XHLTextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.shareWX;
      XHLTextView shareWX = ViewBindings.findChildViewById(rootView, id);
      if (shareWX == null) {
        break missingId;
      }

      id = R.id.shareWXCircle;
      XHLTextView shareWXCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWXCircle == null) {
        break missingId;
      }

      id = R.id.showAppImage;
      XHLImageView showAppImage = ViewBindings.findChildViewById(rootView, id);
      if (showAppImage == null) {
        break missingId;
      }

      // The last lookup; if userXhlTopBar is missing, every earlier view was already found.
      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, and the root cast requires a
      // ConstraintLayout.
      return new UserCenterActivityShareAppBinding((ConstraintLayout) rootView, hintCanShare,
          hintUserText, shareQQ, shareQQZone, shareSina, shareWX, shareWXCircle, showAppImage,
          userXhlTopBar);
    }
    // Converts the failing numeric id into its resource name for the exception text. For example,
    // the name ends in id/shareWX when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
