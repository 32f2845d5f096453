/*
 * Binds message_detail_activity, a LinearLayout root with an XHLTopBar and three TextViews for
 * title, time and detail text. Both inflate paths end in bind, which resolves topbar,
 * tvMessageDetails, tvMessageTime and tvMessageTitle in that order and hands them to the private
 * constructor. A missing id ends binding with a NullPointerException carrying that id's resource
 * name.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class MessageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XHLTopBar topbar;

  @NonNull
  public final TextView tvMessageDetails;

  /**
   * tvMessageTime and tvMessageTitle use the same id names as in ItemMessageBinding. Each binding
   * searches only under its own root, so neither picks up the other's views.
   */
  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private MessageDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XHLTopBar topbar, @NonNull TextView tvMessageDetails,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.tvMessageDetails = tvMessageDetails;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater stays false so the result is this layout's root;
    // attachToParent is acted on by the addView below.
    View root = inflater.inflate(R.layout.message_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id the error reports. With topbar present and both
    // tvMessageDetails and tvMessageTime missing, id holds R.id.tvMessageDetails at the break.
    missingId: {
      id = R.id.topbar;
      XHLTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvMessageDetails;
      TextView tvMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetails == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new MessageDetailActivityBinding((LinearLayout) rootView, topbar, tvMessageDetails,
          tvMessageTime, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
