/*
 * Wraps one inflated layout whose ConstraintLayout root holds a single NewsFlashView named nfc.
 * Both inflate overloads end in bind, which finds that child by id and throws naming it if absent.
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

import com.teltavia.newscomponent.R;
import com.obbero.zijingcommentary.widget.news.NewsFlashView;

public final class RcFliperItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsFlashView nfc;

  private RcFliperItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsFlashView nfc) {
    this.rootView = rootView;
    this.nfc = nfc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFliperItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFliperItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. Attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_fliper_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFliperItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nfc;
      NewsFlashView nfc = ViewBindings.findChildViewById(rootView, id);
      if (nfc == null) {
        break missingId;
      }

      return new RcFliperItemLayoutBinding((ConstraintLayout) rootView, nfc);
    }
    // Reached only by the break above, so id is always R.id.nfc and the message ends in
    // package:id/nfc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
