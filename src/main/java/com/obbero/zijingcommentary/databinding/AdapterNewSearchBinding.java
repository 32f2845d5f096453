/*
 * Wraps the adapter_new_search layout, a LinearLayout root holding a title text, in an object with
 * typed fields. inflate builds the tree, attaches it only on request, and passes the root to bind,
 * which casts the root and looks up the title by id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterNewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout ordinaryRootLayout;

  @NonNull
  public final TextView searchTitle;

  private AdapterNewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ordinaryRootLayout, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.ordinaryRootLayout = ordinaryRootLayout;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // No id is set for this step, and a root that is not a LinearLayout throws
      // ClassCastException here rather than reaching the error path.
      LinearLayout ordinaryRootLayout = (LinearLayout) rootView;

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      return new AdapterNewSearchBinding((LinearLayout) rootView, ordinaryRootLayout, searchTitle);
    }
    // search_title is the only lookup in bind, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
