/*
 * Binds the fifteen views of the activity_district_selection layout to typed fields under a
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it to a
 * parent and pass the root to bind. bind looks up each view by id in a fixed order, stopping at
 * the first missing one and throwing with that id's resource name. When all fifteen are found,
 * bind passes them to the private constructor, which stores them in final fields. The instance
 * then only keeps these references, and getRoot returns the root for the caller to attach.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.teltavia.newscomponent.R;

@SuppressWarnings("all")
public final class ActivityDistrictSelectionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout class from the com.noober.background library; bind only needs a view of that type
   * under the bl_all id.
   */
  @NonNull
  public final BLLinearLayout blAll;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText etNewsSearch;

  /**
   * A ConstraintLayout Group found by id like any child; its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group groupLocation;

  /**
   * Typed as plain View, so any view class under this id passes the lookup; the same holds for
   * searchBg.
   */
  @NonNull
  public final View indicatorPlaceHolderView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final ImageView searchImg;

  /**
   * A nested ConstraintLayout distinct from the root; it is found by its own id, not taken from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout statusBarHeightView;

  @NonNull
  public final TextView tvChooseDistrict;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMyLocation;

  /**
   * Private, so instances exist only after bind has found all fifteen views non-null.
   */
  private ActivityDistrictSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout blAll, @NonNull ImageView clearImg, @NonNull EditText etNewsSearch,
      @NonNull Group groupLocation, @NonNull View indicatorPlaceHolderView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLocation, @NonNull RecyclerView recyclerView,
      @NonNull View searchBg, @NonNull ImageView searchImg,
      @NonNull ConstraintLayout statusBarHeightView, @NonNull TextView tvChooseDistrict,
      @NonNull TextView tvLocationName, @NonNull TextView tvMyLocation) {
    this.rootView = rootView;
    this.blAll = blAll;
    this.clearImg = clearImg;
    this.etNewsSearch = etNewsSearch;
    this.groupLocation = groupLocation;
    this.indicatorPlaceHolderView = indicatorPlaceHolderView;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.recyclerView = recyclerView;
    this.searchBg = searchBg;
    this.searchImg = searchImg;
    this.statusBarHeightView = statusBarHeightView;
    this.tvChooseDistrict = tvChooseDistrict;
    this.tvLocationName = tvLocationName;
    this.tvMyLocation = tvMyLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root that the caller attaches
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than parent, which is what bind
    // must search; attaching happens afterwards only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_district_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Lookups follow the order bl_all, clearImg, et_news_search and so on to tv_my_location. The
    // first null result exits the block with id still set to that view's id, and the remaining ids
    // are not looked up.
    missingId: {
      id = R.id.bl_all;
      BLLinearLayout blAll = ViewBindings.findChildViewById(rootView, id);
      if (blAll == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.et_news_search;
      EditText etNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etNewsSearch == null) {
        break missingId;
      }

      id = R.id.group_location;
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.indicatorPlaceHolderView;
      View indicatorPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.statusBarHeightView;
      ConstraintLayout statusBarHeightView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.tv_choose_district;
      TextView tvChooseDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDistrict == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_my_location;
      TextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ActivityDistrictSelectionBinding((ConstraintLayout) rootView, blAll, clearImg,
          etNewsSearch, groupLocation, indicatorPlaceHolderView, ivClose, ivLocation, recyclerView,
          searchBg, searchImg, statusBarHeightView, tvChooseDistrict, tvLocationName, tvMyLocation);
    }
    // Example: if the first fourteen views are found but tv_my_location is not, id equals
    // R.id.tv_my_location and getResourceName supplies its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
