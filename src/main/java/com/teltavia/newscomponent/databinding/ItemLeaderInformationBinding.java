/*
 * Inflates or wraps the item_leader_information layout and exposes its three required children
 * next to a ConstraintLayout root. Either inflate path ends in bind, which checks each child in
 * turn and returns a finished holder or throws, so a caller never receives one with a null field.
 */
package com.teltavia.newscomponent.databinding;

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
import com.teltavia.newscomponent.R;

public final class ItemLeaderInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  @NonNull
  public final XHLTextView onlineTimeTv;

  /**
   * Reached only from bind, after every child has been found.
   */
  private ItemLeaderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView newsTitleTv, @NonNull XHLImageView onePicImg,
      @NonNull XHLTextView onlineTimeTv) {
    this.rootView = rootView;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; the view is returned
    // detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView rather than by the inflater, so the value
    // passed on is always the inflated root; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_leader_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderInformationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If a lookup fails, control leaves the block with id holding that child's id; if onePicImg is
    // absent, for example, the message names onePicImg and onlineTimeTv is never looked up.
    missingId: {
      id = R.id.newsTitleTv;
      // The found view is cast to the declared widget type, so a view of another class under this
      // id throws ClassCastException instead of reaching the error path below.
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      id = R.id.onlineTimeTv;
      XHLTextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      // The cast of the root happens last, after all three lookups.
      return new ItemLeaderInformationBinding((ConstraintLayout) rootView, newsTitleTv, onePicImg,
          onlineTimeTv);
    }
    // Turns the saved numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
