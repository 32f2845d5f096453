/*
 * Holds typed references into the convenience pack item layout: a ConstraintLayout root with a
 * header ConstraintLayout, an icon, a RecyclerView sub list and a title. Both inflate overloads
 * end in bind, which resolves the four children in a fixed order. bind either returns a binding
 * whose fields are all non-null or throws a NullPointerException naming the first child it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class AppRcItemConveniencePackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppRcItemConveniencePackHeader;

  @NonNull
  public final ImageView ivAppRcItemConveniencePackIcon;

  @NonNull
  public final RecyclerView rvAppRcItemConveniencePackSubList;

  @NonNull
  public final TextView tvAppRcItemConveniencePackTitle;

  private AppRcItemConveniencePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppRcItemConveniencePackHeader,
      @NonNull ImageView ivAppRcItemConveniencePackIcon,
      @NonNull RecyclerView rvAppRcItemConveniencePackSubList,
      @NonNull TextView tvAppRcItemConveniencePackTitle) {
    this.rootView = rootView;
    this.clAppRcItemConveniencePackHeader = clAppRcItemConveniencePackHeader;
    this.ivAppRcItemConveniencePackIcon = ivAppRcItemConveniencePackIcon;
    this.rvAppRcItemConveniencePackSubList = rvAppRcItemConveniencePackSubList;
    this.tvAppRcItemConveniencePackTitle = tvAppRcItemConveniencePackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRcItemConveniencePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRcItemConveniencePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the pack root. Attaching is done
    // separately by addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_rc_item_convenience_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRcItemConveniencePackBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      // findChildViewById runs findViewById on each direct child, and that search descends
      // recursively. Views nested inside the header, or deeper, can therefore still be found.
      id = R.id.cl_app_rc_item_convenience_pack_header;
      ConstraintLayout clAppRcItemConveniencePackHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAppRcItemConveniencePackHeader == null) {
        break missingId;
      }

      id = R.id.iv_app_rc_item_convenience_pack_icon;
      ImageView ivAppRcItemConveniencePackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRcItemConveniencePackIcon == null) {
        break missingId;
      }

      // Suppose the header and icon resolve but the sub list does not. Then id is left as
      // R.id.rv_app_rc_item_convenience_pack_sub_list, the title lookup never runs, and the
      // message names the sub list.
      id = R.id.rv_app_rc_item_convenience_pack_sub_list;
      RecyclerView rvAppRcItemConveniencePackSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppRcItemConveniencePackSubList == null) {
        break missingId;
      }

      // The title is checked last, so it is reported only when the other three children exist.
      id = R.id.tv_app_rc_item_convenience_pack_title;
      TextView tvAppRcItemConveniencePackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRcItemConveniencePackTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Otherwise ClassCastException is thrown
      // after all four lookups succeeded.
      return new AppRcItemConveniencePackBinding((ConstraintLayout) rootView,
          clAppRcItemConveniencePackHeader, ivAppRcItemConveniencePackIcon,
          rvAppRcItemConveniencePackSubList, tvAppRcItemConveniencePackTitle);
    }
    // getResourceName gives the full resource name of the ID held when the block was left, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
