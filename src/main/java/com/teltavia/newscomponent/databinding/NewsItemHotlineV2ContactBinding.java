/*
 * Binds the news_item_hotline_v2_contact tree, giving typed access to its ConstraintLayout root,
 * the ivContact image and the tvName and tvPhone text views. Both inflate overloads end in bind,
 * which requires all three and throws on the first one absent, checking them in that order.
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

import com.teltavia.newscomponent.R;

public final class NewsItemHotlineV2ContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private NewsItemHotlineV2ContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContact, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHotlineV2ContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHotlineV2ContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; parent still
    // supplies layout parameters, and attaching needs it non-null.
    View root = inflater.inflate(R.layout.news_item_hotline_v2_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHotlineV2ContactBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsItemHotlineV2ContactBinding((ConstraintLayout) rootView, ivContact, tvName,
          tvPhone);
    }
    // If ivContact and tvName are found but tvPhone is not, id still holds R.id.tvPhone and the
    // message ends with a resource name ending in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
