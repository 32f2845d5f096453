/*
 * Wraps one inflated shop-publishing form layout and exposes its views as typed, non-null fields,
 * so callers skip repeated lookups. A caller either calls inflate, which builds the view tree and
 * passes its root to bind, or calls bind on a root it already has. bind looks up each required
 * child by id and stops at the first one it cannot find, throwing with that id's resource name.
 * Only when every lookup succeeds does it build the instance through the private constructor.
 * After that the instance holds fixed references and does no further work.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRelativeLayout;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * same root when the instance was created.
 */
public final class FragmentO2oShopPublishLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast to RelativeLayout in bind; that cast throws ClassCastException if bind
   * is given a root of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etShopAddress;

  @NonNull
  public final BLEditText etShopDescribe;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etShopPrice;

  @NonNull
  public final EditText etShopTelephone;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llsaveOrCancel;

  @NonNull
  public final CheckBox negotiableCheckBox;

  @NonNull
  public final XHLRecycleview rcRelease;

  /**
   * Unlike the other fields, this one is not looked up by id: bind assigns the root view itself,
   * so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlBusinessTop;

  @NonNull
  public final RelativeLayout rldescribe;

  @NonNull
  public final BLRelativeLayout rlname;

  @NonNull
  public final BLRelativeLayout rlregion;

  @NonNull
  public final BLRelativeLayout rltype;

  @NonNull
  public final NestedScrollView slReleaseView;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvarea;

  @NonNull
  public final TextView tvcancnel;

  @NonNull
  public final TextView tvdescs;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvregion;

  @NonNull
  public final TextView tvsave;

  @NonNull
  public final TextView tvtype;

  @NonNull
  public final CheckBox unResponsibleCb;

  /**
   * Only stores references. All checks happen in bind before this runs, which is why every
   * parameter can carry the non-null mark.
   */
  private FragmentO2oShopPublishLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etShopAddress, @NonNull BLEditText etShopDescribe,
      @NonNull EditText etShopName, @NonNull EditText etShopPrice, @NonNull EditText etShopTelephone,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llsaveOrCancel,
      @NonNull CheckBox negotiableCheckBox, @NonNull XHLRecycleview rcRelease,
      @NonNull RelativeLayout rlBusinessTop, @NonNull RelativeLayout rldescribe,
      @NonNull BLRelativeLayout rlname, @NonNull BLRelativeLayout rlregion,
      @NonNull BLRelativeLayout rltype, @NonNull NestedScrollView slReleaseView,
      @NonNull TextView tvInputNumber, @NonNull TextView tvarea, @NonNull TextView tvcancnel,
      @NonNull TextView tvdescs, @NonNull TextView tvname, @NonNull TextView tvregion,
      @NonNull TextView tvsave, @NonNull TextView tvtype, @NonNull CheckBox unResponsibleCb) {
    this.rootView = rootView;
    this.etShopAddress = etShopAddress;
    this.etShopDescribe = etShopDescribe;
    this.etShopName = etShopName;
    this.etShopPrice = etShopPrice;
    this.etShopTelephone = etShopTelephone;
    this.llLocation = llLocation;
    this.llsaveOrCancel = llsaveOrCancel;
    this.negotiableCheckBox = negotiableCheckBox;
    this.rcRelease = rcRelease;
    this.rlBusinessTop = rlBusinessTop;
    this.rldescribe = rldescribe;
    this.rlname = rlname;
    this.rlregion = rlregion;
    this.rltype = rltype;
    this.slReleaseView = slReleaseView;
    this.tvInputNumber = tvInputNumber;
    this.tvarea = tvarea;
    this.tvcancnel = tvcancnel;
    this.tvdescs = tvdescs;
    this.tvname = tvname;
    this.tvregion = tvregion;
    this.tvsave = tvsave;
    this.tvtype = tvtype;
    this.unResponsibleCb = unResponsibleCb;
  }

  /**
   * Returns the root stored at creation; a caller that inflated without attaching adds this view
   * to its own container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentO2oShopPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView; null together with true ends in a NullPointerException.
   */
  @NonNull
  public static FragmentO2oShopPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while false
    // stops it attaching here. Attaching is done by hand below so that bind always receives the
    // inflated root rather than the parent, which inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.fragment_o2o_shop_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below, so when several required children are missing, the
   * exception names the earliest one in that order.
   */
  @NonNull
  public static FragmentO2oShopPublishLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A labelled block: each failed lookup breaks out to the error code that follows it, and only
    // a full pass reaches the return inside.
    missingId: {
      id = R.id.etShopAddress;
      // findChildViewById searches below the root and returns null when no view has this id; that
      // null is what triggers the break.
      EditText etShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (etShopAddress == null) {
        break missingId;
      }

      id = R.id.etShopDescribe;
      BLEditText etShopDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etShopDescribe == null) {
        break missingId;
      }

      id = R.id.etShopName;
      EditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etShopPrice;
      EditText etShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (etShopPrice == null) {
        break missingId;
      }

      id = R.id.etShopTelephone;
      EditText etShopTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etShopTelephone == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llsaveOrCancel;
      LinearLayout llsaveOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (llsaveOrCancel == null) {
        break missingId;
      }

      id = R.id.negotiableCheckBox;
      CheckBox negotiableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (negotiableCheckBox == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field uses camel case; only the resource
      // id matters for the lookup.
      id = R.id.rc_release;
      XHLRecycleview rcRelease = ViewBindings.findChildViewById(rootView, id);
      if (rcRelease == null) {
        break missingId;
      }

      // No id lookup here: the root is reused for this field, so this step can never trigger the
      // missing-view error.
      RelativeLayout rlBusinessTop = (RelativeLayout) rootView;

      id = R.id.rldescribe;
      RelativeLayout rldescribe = ViewBindings.findChildViewById(rootView, id);
      if (rldescribe == null) {
        break missingId;
      }

      id = R.id.rlname;
      BLRelativeLayout rlname = ViewBindings.findChildViewById(rootView, id);
      if (rlname == null) {
        break missingId;
      }

      id = R.id.rlregion;
      BLRelativeLayout rlregion = ViewBindings.findChildViewById(rootView, id);
      if (rlregion == null) {
        break missingId;
      }

      id = R.id.rltype;
      BLRelativeLayout rltype = ViewBindings.findChildViewById(rootView, id);
      if (rltype == null) {
        break missingId;
      }

      id = R.id.slReleaseView;
      NestedScrollView slReleaseView = ViewBindings.findChildViewById(rootView, id);
      if (slReleaseView == null) {
        break missingId;
      }

      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.tvarea;
      TextView tvarea = ViewBindings.findChildViewById(rootView, id);
      if (tvarea == null) {
        break missingId;
      }

      id = R.id.tvcancnel;
      TextView tvcancnel = ViewBindings.findChildViewById(rootView, id);
      if (tvcancnel == null) {
        break missingId;
      }

      id = R.id.tvdescs;
      TextView tvdescs = ViewBindings.findChildViewById(rootView, id);
      if (tvdescs == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.tvregion;
      TextView tvregion = ViewBindings.findChildViewById(rootView, id);
      if (tvregion == null) {
        break missingId;
      }

      id = R.id.tvsave;
      TextView tvsave = ViewBindings.findChildViewById(rootView, id);
      if (tvsave == null) {
        break missingId;
      }

      id = R.id.tvtype;
      TextView tvtype = ViewBindings.findChildViewById(rootView, id);
      if (tvtype == null) {
        break missingId;
      }

      id = R.id.unResponsibleCb;
      CheckBox unResponsibleCb = ViewBindings.findChildViewById(rootView, id);
      if (unResponsibleCb == null) {
        break missingId;
      }

      // Reached only when all 23 id lookups found a view. The root is passed twice, once as the
      // root and once as rlBusinessTop.
      return new FragmentO2oShopPublishLayoutBinding((RelativeLayout) rootView, etShopAddress,
          etShopDescribe, etShopName, etShopPrice, etShopTelephone, llLocation, llsaveOrCancel,
          negotiableCheckBox, rcRelease, rlBusinessTop, rldescribe, rlname, rlregion, rltype,
          slReleaseView, tvInputNumber, tvarea, tvcancnel, tvdescs, tvname, tvregion, tvsave, tvtype,
          unResponsibleCb);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. For example, if the first three lookups succeed and etShopPrice is absent, id
    // still holds R.id.etShopPrice when the block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads alike, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
