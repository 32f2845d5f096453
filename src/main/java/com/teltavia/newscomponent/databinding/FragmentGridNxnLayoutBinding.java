/*
 * Binds the fragment_grid_nxn_layout layout to four typed views: a refresh layout, a list, and two
 * images named for a show-more control and a top-left label. Each inflate overload creates the
 * tree and calls bind. bind looks up the four ids in order, throws on the first one missing, and
 * otherwise constructs the binding around the ConstraintLayout root. All fields are final, so a
 * binding always refers to one inflated tree.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

public final class FragmentGridNxnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLImageView mainRcShowMore;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final XHLImageView rcTopLeftLabel;

  private FragmentGridNxnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc, @NonNull XHLImageView mainRcShowMore,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull XHLImageView rcTopLeftLabel) {
    this.rootView = rootView;
    this.mainRc = mainRc;
    this.mainRcShowMore = mainRcShowMore;
    this.mainSwp = mainSwp;
    this.rcTopLeftLabel = rcTopLeftLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridNxnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay without LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridNxnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root. The addView below does that when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grid_nxn_layout, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridNxnLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If mainRcShowMore and rcTopLeftLabel are both absent, the break fires at mainRcShowMore with
    // id set to its value. mainSwp and rcTopLeftLabel are never checked, and only mainRcShowMore
    // is reported.
    missingId: {
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainRcShowMore;
      XHLImageView mainRcShowMore = ViewBindings.findChildViewById(rootView, id);
      if (mainRcShowMore == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.rcTopLeftLabel;
      XHLImageView rcTopLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcTopLeftLabel == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentGridNxnLayoutBinding((ConstraintLayout) rootView, mainRc, mainRcShowMore,
          mainSwp, rcTopLeftLabel);
    }
    // getResourceName converts the id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
