/*
 * Binds the news_component_item_hot_child2 layout: a ConstraintLayout root with an ImageView, a
 * RelativeLayout, two TextViews and one untyped View below it. inflate creates the tree and hands
 * its root to bind. bind finds the five children by id in a fixed order and builds the binding, or
 * throws naming the first id it could not find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsComponentItemHotChild2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildNum;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvChildText;

  /**
   * Declared as plain View, so callers must cast before using anything beyond View methods.
   */
  @NonNull
  public final View view;

  private NewsComponentItemHotChild2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildNum, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvChild, @NonNull TextView tvChildText, @NonNull View view) {
    this.rootView = rootView;
    this.ivChildNum = ivChildNum;
    this.relativeLayout = relativeLayout;
    this.tvChild = tvChild;
    this.tvChildText = tvChildText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentItemHotChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentItemHotChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.news_component_item_hot_child2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so pass a real container
      // whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentItemHotChild2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Example: with ivChildNum and relativeLayout present but tvChild absent, id stays
    // R.id.tvChild, the last two lookups are skipped, and the exception names tvChild alone.
    missingId: {
      id = R.id.ivChildNum;
      ImageView ivChildNum = ViewBindings.findChildViewById(rootView, id);
      if (ivChildNum == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvChild;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tvChildText;
      TextView tvChildText = ViewBindings.findChildViewById(rootView, id);
      if (tvChildText == null) {
        break missingId;
      }

      id = R.id.view;
      // With a View target, any class carrying this id is accepted; only absence makes this lookup
      // fail.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only once all five children were found; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new NewsComponentItemHotChild2Binding((ConstraintLayout) rootView, ivChildNum,
          relativeLayout, tvChild, tvChildText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
