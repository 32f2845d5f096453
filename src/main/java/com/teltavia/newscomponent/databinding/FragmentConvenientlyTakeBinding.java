/*
 * Binds the fragment_conveniently_take layout to typed fields for ten of its views, among them a
 * refresh layout, a list, and a Group and views named for a no-data state. Each inflate overload
 * builds the tree without attaching it and then calls bind. bind looks up every view by id in a
 * fixed order and passes them to the private constructor. The root, which must be a
 * ConstraintLayout, stays private and is returned by getRoot. A missing view ends construction
 * with an exception, so a binding never holds a null field.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class FragmentConvenientlyTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is not a container. Changing its visibility applies to every view it
   * references in the layout, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupNodata;

  @NonNull
  public final XHLImageView ivConvenientlyTakeNodata;

  @NonNull
  public final XHLImageView ivwriteShoot;

  /**
   * This field is typed only as View, so a caller needs a cast to use anything beyond the base
   * View methods.
   */
  @NonNull
  public final View layerNodata;

  @NonNull
  public final BLLinearLayout layerTop;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final TextView tvDesNodataLeft;

  @NonNull
  public final XHLTextView tvLeft;

  @NonNull
  public final XHLTextView tvRight;

  /**
   * The constructor is private, so a binding can only come from inflate or bind, and those
   * guarantee that every argument was found.
   */
  private FragmentConvenientlyTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNodata, @NonNull XHLImageView ivConvenientlyTakeNodata,
      @NonNull XHLImageView ivwriteShoot, @NonNull View layerNodata,
      @NonNull BLLinearLayout layerTop, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull TextView tvDesNodataLeft,
      @NonNull XHLTextView tvLeft, @NonNull XHLTextView tvRight) {
    this.rootView = rootView;
    this.groupNodata = groupNodata;
    this.ivConvenientlyTakeNodata = ivConvenientlyTakeNodata;
    this.ivwriteShoot = ivwriteShoot;
    this.layerNodata = layerNodata;
    this.layerTop = layerTop;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.tvDesNodataLeft = tvDesNodataLeft;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes get no LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, even when attachToParent is true, because attaching
    // is done explicitly by the addView call below.
    View root = inflater.inflate(R.layout.fragment_conveniently_take, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvenientlyTakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose ivwrite_shoot is absent. The break fires with id still set to R.id.ivwrite_shoot,
    // the lookups from layer_nodata onward are skipped, and the message below names ivwrite_shoot.
    // Only the first missing view is ever reported.
    missingId: {
      id = R.id.group_nodata;
      Group groupNodata = ViewBindings.findChildViewById(rootView, id);
      if (groupNodata == null) {
        break missingId;
      }

      id = R.id.iv_conveniently_take_nodata;
      XHLImageView ivConvenientlyTakeNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivConvenientlyTakeNodata == null) {
        break missingId;
      }

      id = R.id.ivwrite_shoot;
      XHLImageView ivwriteShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivwriteShoot == null) {
        break missingId;
      }

      id = R.id.layer_nodata;
      View layerNodata = ViewBindings.findChildViewById(rootView, id);
      if (layerNodata == null) {
        break missingId;
      }

      id = R.id.layer_top;
      BLLinearLayout layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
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

      id = R.id.tv_left;
      XHLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      XHLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field be
      // marked @NonNull.
      return new FragmentConvenientlyTakeBinding((ConstraintLayout) rootView, groupNodata,
          ivConvenientlyTakeNodata, ivwriteShoot, layerNodata, layerTop, mainRc, mainSwp,
          tvDesNodataLeft, tvLeft, tvRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so a caller never receives an object with a
    // null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
