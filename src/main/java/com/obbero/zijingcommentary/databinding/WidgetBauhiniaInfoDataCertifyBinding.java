/*
 * Binds the widget_bauhinia_info_data_certify layout: a LinearLayout root holding an ImageView, a
 * TextView, a RecyclerView and a plain View. The inflate overloads create the tree and delegate to
 * bind. bind fetches the four children by id and returns the binding, or throws naming the first
 * absent child.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

/**
 * 资料认证信息控件
 */
public final class WidgetBauhiniaInfoDataCertifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataCertifyInputMust;

  /**
   * bind only looks this view up and sets no adapter, so items appear only after the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView dataCertifyInputRecycler;

  @NonNull
  public final TextView dataCertifyInputTitle;

  /**
   * Typed as a plain View, so any widget class under this id satisfies bind. The same id name is
   * also used by the identity card layout, but each lookup searches only its own root.
   */
  @NonNull
  public final View simpleInputBottomLine;

  private WidgetBauhiniaInfoDataCertifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataCertifyInputMust,
      @NonNull RecyclerView dataCertifyInputRecycler, @NonNull TextView dataCertifyInputTitle,
      @NonNull View simpleInputBottomLine) {
    this.rootView = rootView;
    this.dataCertifyInputMust = dataCertifyInputMust;
    this.dataCertifyInputRecycler = dataCertifyInputRecycler;
    this.dataCertifyInputTitle = dataCertifyInputTitle;
    this.simpleInputBottomLine = simpleInputBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaInfoDataCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false so that the result is this layout's root and not parent. The
   * root still receives layout params from parent, and addView attaches it only when
   * attachToParent is true.
   */
  @NonNull
  public static WidgetBauhiniaInfoDataCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_info_data_certify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in the order must, recycler, title, bottom line. The
   * first null breaks out with id left at that view's id. The final cast requires rootView to be a
   * LinearLayout.
   */
  @NonNull
  public static WidgetBauhiniaInfoDataCertifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_certify_input_must;
      ImageView dataCertifyInputMust = ViewBindings.findChildViewById(rootView, id);
      if (dataCertifyInputMust == null) {
        break missingId;
      }

      id = R.id.data_certify_input_recycler;
      RecyclerView dataCertifyInputRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dataCertifyInputRecycler == null) {
        break missingId;
      }

      id = R.id.data_certify_input_title;
      TextView dataCertifyInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataCertifyInputTitle == null) {
        break missingId;
      }

      id = R.id.simple_input_bottom_line;
      View simpleInputBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputBottomLine == null) {
        break missingId;
      }

      return new WidgetBauhiniaInfoDataCertifyBinding((LinearLayout) rootView,
          dataCertifyInputMust, dataCertifyInputRecycler, dataCertifyInputTitle,
          simpleInputBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
