/*
 * Binds the fragment_conveniently_take_wx layout to ten typed views, among them a search EditText,
 * a clear image, a refresh layout with a list, and a Group and views named for a no-data state.
 * Each inflate overload builds the tree unattached, optionally adds it to a parent, and calls
 * bind. bind resolves the ids in a fixed order and fails on the first absent one. Only then does
 * the private constructor store each view in a final field, with the ConstraintLayout root exposed
 * through getRoot.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

public final class FragmentConvenientlyTakeWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain EditText. The binding attaches no listeners, so reading or watching the search text is
   * left to the caller.
   */
  @NonNull
  public final EditText etSearchKey;

  /**
   * A Group's visibility is applied to all the views it references, so toggling this field can
   * affect several views at once.
   */
  @NonNull
  public final Group groupNodata;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final XHLImageView ivConvenientlyTakeNodata;

  /**
   * Typed only as View, so callers must cast to use anything beyond the base View methods.
   */
  @NonNull
  public final View layerNodata;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final TextView tvDesNodataLeft;

  @NonNull
  public final TextView tvSendShoot;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentConvenientlyTakeWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchKey, @NonNull Group groupNodata, @NonNull ImageView ivClear,
      @NonNull XHLImageView ivConvenientlyTakeNodata, @NonNull View layerNodata,
      @NonNull LinearLayout linearLayoutTop, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull TextView tvDesNodataLeft,
      @NonNull TextView tvSendShoot) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.groupNodata = groupNodata;
    this.ivClear = ivClear;
    this.ivConvenientlyTakeNodata = ivConvenientlyTakeNodata;
    this.layerNodata = layerNodata;
    this.linearLayoutTop = linearLayoutTop;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.tvDesNodataLeft = tvDesNodataLeft;
    this.tvSendShoot = tvSendShoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvenientlyTakeWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not turned into
    // LayoutParams until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvenientlyTakeWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.fragment_conveniently_take_wx, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvenientlyTakeWxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose iv_clear is missing. The two lookups before it succeed, id is left at R.id.iv_clear,
    // the break skips the remaining seven lookups, and the throw names iv_clear. When several
    // views are missing, only the earliest in this order appears in the message.
    missingId: {
      id = R.id.et_searchKey;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.group_nodata;
      Group groupNodata = ViewBindings.findChildViewById(rootView, id);
      if (groupNodata == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_conveniently_take_nodata;
      XHLImageView ivConvenientlyTakeNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivConvenientlyTakeNodata == null) {
        break missingId;
      }

      id = R.id.layer_nodata;
      View layerNodata = ViewBindings.findChildViewById(rootView, id);
      if (layerNodata == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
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

      id = R.id.tv_des_nodata_left;
      TextView tvDesNodataLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDesNodataLeft == null) {
        break missingId;
      }

      id = R.id.tv_sendShoot;
      TextView tvSendShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvSendShoot == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new FragmentConvenientlyTakeWxBinding((ConstraintLayout) rootView, etSearchKey,
          groupNodata, ivClear, ivConvenientlyTakeNodata, layerNodata, linearLayoutTop, mainRc,
          mainSwp, tvDesNodataLeft, tvSendShoot);
    }
    // getResourceName maps the failing numeric id back to its package:type/name form. It throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
