/*
 * Holds the views of a layout with a search row, three sort groups and a refreshable list, all
 * under a ConstraintLayout root. inflate produces the view tree and hands its root to bind. bind
 * resolves 16 ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that carries that id's resource name. Only a full pass builds the instance,
 * whose fields then stay fixed. Each sort group is three separately bound views, a container, an
 * image and a text, and no field is derived from another.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/**
 * Public fields are final and set once in the private constructor, so a binding can only be
 * obtained through bind or inflate.
 */
public final class FragmentTourismBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final LinearLayout optionView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final XHLImageView searchImg;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * Each sort group is bound as three independent views; bind requires all nine, so removing any
   * one from the layout makes binding fail.
   */
  @NonNull
  public final XHLImageView sortAllImg;

  @NonNull
  public final LinearLayout sortAllLl;

  @NonNull
  public final XHLTextView sortAllTv;

  @NonNull
  public final XHLImageView sortAreaImg;

  @NonNull
  public final LinearLayout sortAreaLl;

  @NonNull
  public final XHLTextView sortAreaTv;

  @NonNull
  public final XHLImageView sortCategoryImg;

  @NonNull
  public final LinearLayout sortCategoryLl;

  @NonNull
  public final XHLTextView sortCategoryTv;

  /**
   * Performs no checks; it relies on bind having found all 16 children before it is called.
   */
  private FragmentTourismBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull LinearLayout optionView,
      @NonNull EditText searchEditText, @NonNull XHLImageView searchImg,
      @NonNull LinearLayout searchLl, @NonNull XHLImageView sortAllImg,
      @NonNull LinearLayout sortAllLl, @NonNull XHLTextView sortAllTv,
      @NonNull XHLImageView sortAreaImg, @NonNull LinearLayout sortAreaLl,
      @NonNull XHLTextView sortAreaTv, @NonNull XHLImageView sortCategoryImg,
      @NonNull LinearLayout sortCategoryLl, @NonNull XHLTextView sortCategoryTv) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.optionView = optionView;
    this.searchEditText = searchEditText;
    this.searchImg = searchImg;
    this.searchLl = searchLl;
    this.sortAllImg = sortAllImg;
    this.sortAllLl = sortAllLl;
    this.sortAllTv = sortAllTv;
    this.sortAreaImg = sortAreaImg;
    this.sortAreaLl = sortAreaLl;
    this.sortAreaTv = sortAreaTv;
    this.sortCategoryImg = sortCategoryImg;
    this.sortCategoryLl = sortCategoryLl;
    this.sortCategoryTv = sortCategoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_tourism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourismBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block, with id left at the value that
    // failed.
    missingId: {
      // findChildViewById returns null when no view below the root carries this id, and that null
      // triggers the break.
      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The ids used here match the ones in the channel grid binding, but each lookup is scoped to
      // this root, so the two layouts do not interfere.
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.optionView;
      LinearLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImg;
      XHLImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.searchLl;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.sortAllImg;
      XHLImageView sortAllImg = ViewBindings.findChildViewById(rootView, id);
      if (sortAllImg == null) {
        break missingId;
      }

      id = R.id.sortAllLl;
      LinearLayout sortAllLl = ViewBindings.findChildViewById(rootView, id);
      if (sortAllLl == null) {
        break missingId;
      }

      id = R.id.sortAllTv;
      XHLTextView sortAllTv = ViewBindings.findChildViewById(rootView, id);
      if (sortAllTv == null) {
        break missingId;
      }

      id = R.id.sortAreaImg;
      XHLImageView sortAreaImg = ViewBindings.findChildViewById(rootView, id);
      if (sortAreaImg == null) {
        break missingId;
      }

      id = R.id.sortAreaLl;
      LinearLayout sortAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (sortAreaLl == null) {
        break missingId;
      }

      id = R.id.sortAreaTv;
      XHLTextView sortAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (sortAreaTv == null) {
        break missingId;
      }

      id = R.id.sortCategoryImg;
      XHLImageView sortCategoryImg = ViewBindings.findChildViewById(rootView, id);
      if (sortCategoryImg == null) {
        break missingId;
      }

      id = R.id.sortCategoryLl;
      LinearLayout sortCategoryLl = ViewBindings.findChildViewById(rootView, id);
      if (sortCategoryLl == null) {
        break missingId;
      }

      id = R.id.sortCategoryTv;
      XHLTextView sortCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (sortCategoryTv == null) {
        break missingId;
      }

      // Reached only after all 16 lookups return views; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentTourismBinding((ConstraintLayout) rootView, llSearch, mainRc, mainSwp,
          optionView, searchEditText, searchImg, searchLl, sortAllImg, sortAllLl, sortAllTv,
          sortAreaImg, sortAreaLl, sortAreaTv, sortCategoryImg, sortCategoryLl, sortCategoryTv);
    }
    // For example, if the search views resolve but sortAllImg is absent, id holds R.id.sortAllImg
    // and its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
