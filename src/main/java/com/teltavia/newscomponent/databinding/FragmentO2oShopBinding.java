/*
 * Binds the fragment_o2o_shop layout to seventeen typed fields. These cover a list view and its
 * refresh layout, a search area with an EditText, and three sort sections, each made of a
 * LinearLayout, an XHLImageView and an XHLTextView. Both inflate overloads lead to bind. bind
 * resolves every id in a fixed order and builds the binding through the private constructor only
 * when all are found; otherwise it throws NullPointerException naming the first id that was not
 * found. The layout's top view must be a ConstraintLayout, since bind casts the root to that type.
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

public final class FragmentO2oShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what callers such as a fragment would
   * return as their content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView addImg;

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
   * The sort sections follow one pattern of three fields: sortAll, sortArea and sortCategory each
   * have an Ll container, an Img icon view and a Tv text view.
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
   * Parameters follow the field names in alphabetical order and are matched by position. Swapping
   * two of the same type, such as two of the six LinearLayouts, would still compile but bind the
   * wrong views.
   */
  private FragmentO2oShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView addImg, @NonNull LinearLayout llSearch, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull LinearLayout optionView,
      @NonNull EditText searchEditText, @NonNull XHLImageView searchImg,
      @NonNull LinearLayout searchLl, @NonNull XHLImageView sortAllImg,
      @NonNull LinearLayout sortAllLl, @NonNull XHLTextView sortAllTv,
      @NonNull XHLImageView sortAreaImg, @NonNull LinearLayout sortAreaLl,
      @NonNull XHLTextView sortAreaTv, @NonNull XHLImageView sortCategoryImg,
      @NonNull LinearLayout sortCategoryLl, @NonNull XHLTextView sortCategoryTv) {
    this.rootView = rootView;
    this.addImg = addImg;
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
  public static FragmentO2oShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentO2oShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view. When
    // attachToParent is true, the view is added through addView, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_o2o_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentO2oShopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The seventeen lookups run in the same alphabetical order as the constructor parameters. If
      // searchImg and sortAreaTv were both missing, the message would name searchImg, because it
      // is checked first.
      id = R.id.addImg;
      XHLImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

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

      // searchEditText is typed as a plain EditText, unlike the custom image and text views around
      // it; the layout must declare a view assignable to EditText under this id.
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

      // Only reached once every lookup has returned a view, so all seventeen public fields are
      // non-null for the binding's lifetime.
      return new FragmentO2oShopBinding((ConstraintLayout) rootView, addImg, llSearch, mainRc,
          mainSwp, optionView, searchEditText, searchImg, searchLl, sortAllImg, sortAllLl, sortAllTv,
          sortAreaImg, sortAreaLl, sortAreaTv, sortCategoryImg, sortCategoryLl, sortCategoryTv);
    }
    // getResourceName gives a readable name, such as "com.teltavia.newscomponent:id/sortAreaLl", for
    // the message instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and bind declare no throws clause and the
    // failure appears wherever the layout is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
