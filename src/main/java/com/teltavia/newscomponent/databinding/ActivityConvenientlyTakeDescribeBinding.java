/*
 * Binds the views of the activity_conveniently_take_describe layout to typed fields so callers can
 * use them without looking up ids. Both inflate overloads end in bind. bind finds eight child
 * views in a fixed order and stops at the first one that is absent. When all eight are found it
 * builds a holder whose fields never change, and whose root must be a LinearLayout. Callers
 * inflate or bind once, then read the public final fields, and use getRoot for the view to attach.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.newscomponent.R;

@SuppressWarnings("all")
public final class ActivityConvenientlyTakeDescribeBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btaddDescribel;

  @NonNull
  public final EditText etdescribe;

  @NonNull
  public final LinearLayout lldescribe;

  @NonNull
  public final LinearLayout lldescribeShow;

  @NonNull
  public final RelativeLayout rladdpicture;

  @NonNull
  public final ScrollView scdescribe;

  @NonNull
  public final XHLTopBar topbar;

  @NonNull
  public final ViewPager2 viewpagerCompanyIntroduce;

  /**
   * Private, so every instance comes from bind after each of the eight lookups has returned a
   * non-null view.
   */
  private ActivityConvenientlyTakeDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btaddDescribel, @NonNull EditText etdescribe,
      @NonNull LinearLayout lldescribe, @NonNull LinearLayout lldescribeShow,
      @NonNull RelativeLayout rladdpicture, @NonNull ScrollView scdescribe,
      @NonNull XHLTopBar topbar, @NonNull ViewPager2 viewpagerCompanyIntroduce) {
    this.rootView = rootView;
    this.btaddDescribel = btaddDescribel;
    this.etdescribe = etdescribe;
    this.lldescribe = lldescribe;
    this.lldescribeShow = lldescribeShow;
    this.rladdpicture = rladdpicture;
    this.scdescribe = scdescribe;
    this.topbar = topbar;
    this.viewpagerCompanyIntroduce = viewpagerCompanyIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvenientlyTakeDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvenientlyTakeDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than the
    // parent, which bind needs; attaching is then done by hand. If attachToParent is true, parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_conveniently_take_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvenientlyTakeDescribeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Ids are checked in field order, and one missing view aborts the whole bind, so no partly
    // filled binding is ever returned.
    missingId: {
      id = R.id.btaddDescribel;
      Button btaddDescribel = ViewBindings.findChildViewById(rootView, id);
      if (btaddDescribel == null) {
        break missingId;
      }

      id = R.id.etdescribe;
      EditText etdescribe = ViewBindings.findChildViewById(rootView, id);
      if (etdescribe == null) {
        break missingId;
      }

      id = R.id.lldescribe;
      LinearLayout lldescribe = ViewBindings.findChildViewById(rootView, id);
      if (lldescribe == null) {
        break missingId;
      }

      id = R.id.lldescribeShow;
      LinearLayout lldescribeShow = ViewBindings.findChildViewById(rootView, id);
      if (lldescribeShow == null) {
        break missingId;
      }

      id = R.id.rladdpicture;
      RelativeLayout rladdpicture = ViewBindings.findChildViewById(rootView, id);
      if (rladdpicture == null) {
        break missingId;
      }

      id = R.id.scdescribe;
      ScrollView scdescribe = ViewBindings.findChildViewById(rootView, id);
      if (scdescribe == null) {
        break missingId;
      }

      id = R.id.topbar;
      XHLTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewpagerCompanyIntroduce;
      ViewPager2 viewpagerCompanyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCompanyIntroduce == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityConvenientlyTakeDescribeBinding((LinearLayout) rootView, btaddDescribel,
          etdescribe, lldescribe, lldescribeShow, rladdpicture, scdescribe, topbar,
          viewpagerCompanyIntroduce);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message. Example: if btaddDescribel is found but etdescribe is not, id still holds
    // R.id.etdescribe and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
