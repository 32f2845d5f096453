/*
 * Binds the fragment_mix_news_layout layout: an ImageView, an XHLRecycleview and an
 * XHLSmartRefreshLayout under a ConstraintLayout root. Each inflate overload creates the tree and
 * calls bind. bind looks up jumpImg, mainRc and mainSwp in that order and constructs the binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

public final class FragmentMixNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView jumpImg;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  private FragmentMixNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView jumpImg, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp) {
    this.rootView = rootView;
    this.jumpImg = jumpImg;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
  }

  /**
   * Returns the root given to the constructor, never a new view, so repeated calls yield the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach forced to false, so the root takes layout params from parent
    // without being added twice. The addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_mix_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixNewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jumpImg;
      ImageView jumpImg = ViewBindings.findChildViewById(rootView, id);
      if (jumpImg == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      // Looked up last, so only if jumpImg and mainRc were both found. A tree missing only mainSwp
      // fails here, with R.id.mainSwp in id.
      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      return new FragmentMixNewsLayoutBinding((ConstraintLayout) rootView, jumpImg, mainRc, mainSwp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
