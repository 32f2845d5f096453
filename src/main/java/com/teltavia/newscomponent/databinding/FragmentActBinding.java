/*
 * Binds the views of the fragment_act resource to typed final fields: two selector views, two
 * plain views, a list and a refresh layout around it. The inflate overloads create the tree and
 * hand its root to bind. bind finds all six children by id before the private constructor stores
 * them. A missing child stops binding with a NullPointerException that names the resource id, so
 * no instance ever has null fields.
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
import com.teltavia.basecomponent.view.universal.XHLSelectedView;
import com.teltavia.newscomponent.R;

public final class FragmentActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLSelectedView actSelectedLeft;

  @NonNull
  public final XHLSelectedView actSelectedRight;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. The same holds for
   * layerTop.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final View layerTop;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  /**
   * Private; reached only from bind, after every view has been found.
   */
  private FragmentActBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLSelectedView actSelectedLeft, @NonNull XHLSelectedView actSelectedRight,
      @NonNull View divier, @NonNull View layerTop, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp) {
    this.rootView = rootView;
    this.actSelectedLeft = actSelectedLeft;
    this.actSelectedRight = actSelectedRight;
    this.divier = divier;
    this.layerTop = layerTop;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root carries no container LayoutParams until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, if requested,
    // happens on the next lines and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids use underscores (act_selected_left) while the fields are camelCase. The error
      // message reports the resource name, not the field name.
      id = R.id.act_selected_left;
      XHLSelectedView actSelectedLeft = ViewBindings.findChildViewById(rootView, id);
      if (actSelectedLeft == null) {
        break missingId;
      }

      id = R.id.act_selected_right;
      XHLSelectedView actSelectedRight = ViewBindings.findChildViewById(rootView, id);
      if (actSelectedRight == null) {
        break missingId;
      }

      id = R.id.divier;
      View divier = ViewBindings.findChildViewById(rootView, id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when all
      // six children were found.
      return new FragmentActBinding((ConstraintLayout) rootView, actSelectedLeft, actSelectedRight,
          divier, layerTop, mainRc, mainSwp);
    }
    // Only the first absent id in the checking order is reported. If mainRc and mainSwp are both
    // missing, the message names mainRc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
