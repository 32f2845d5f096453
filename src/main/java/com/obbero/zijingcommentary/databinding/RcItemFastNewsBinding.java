/*
 * Binds a list item layout with a LinearLayout root that contains a nested LinearLayout container,
 * a GalleryInformationView and two ImageViews. bind finds each child below the root in a fixed
 * order and throws, naming the first id that is absent. inflate builds the layout and delegates to
 * bind. The returned holder's fields all reference views of that one tree.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.newscomponent.view.GalleryInformationView;

public final class RcItemFastNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout, not the root: findChildViewById does not match the root view
   * itself, so this can never be the same object as the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GalleryInformationView fragmentInformationView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared and looked up as ImageView, so the view under this id must be an ImageView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView textView;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private RcItemFastNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull GalleryInformationView fragmentInformationView, @NonNull ImageView ivMore,
      @NonNull ImageView textView) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentInformationView = fragmentInformationView;
    this.ivMore = ivMore;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFastNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFastNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens via addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_fast_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFastNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Any missing child breaks to the error below, with id left on the id that failed.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource id fragment_information_view is bound to the camel-case field
      // fragmentInformationView. Renaming the id in the layout changes the R constant used here.
      id = R.id.fragment_information_view;
      GalleryInformationView fragmentInformationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInformationView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root class is noticed.
      return new RcItemFastNewsBinding((LinearLayout) rootView, container,
          fragmentInformationView, ivMore, textView);
    }
    // The id is resolved to its resource name so that the message names the view. If container is
    // absent, for example, the name ends in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
