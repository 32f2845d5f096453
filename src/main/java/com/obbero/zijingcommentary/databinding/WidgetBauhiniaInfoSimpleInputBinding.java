/*
 * Gives typed access to the views of the widget_bauhinia_info_simple_input layout: a title, an
 * EditText for content, a max-length label, a must icon and a bottom line. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by id and either wraps
 * all five in a binding or throws, naming the first view it could not find. The fields are final
 * and set only through bind, so a binding never holds a null view.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

@SuppressWarnings("unused")
public final class WidgetBauhiniaInfoSimpleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View simpleInputBottomLine;

  @NonNull
  public final EditText simpleInputContent;

  @NonNull
  public final TextView simpleInputMaxLength;

  @NonNull
  public final ImageView simpleInputMust;

  @NonNull
  public final TextView simpleInputTitle;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private WidgetBauhiniaInfoSimpleInputBinding(@NonNull LinearLayout rootView,
      @NonNull View simpleInputBottomLine, @NonNull EditText simpleInputContent,
      @NonNull TextView simpleInputMaxLength, @NonNull ImageView simpleInputMust,
      @NonNull TextView simpleInputTitle) {
    this.rootView = rootView;
    this.simpleInputBottomLine = simpleInputBottomLine;
    this.simpleInputContent = simpleInputContent;
    this.simpleInputMaxLength = simpleInputMaxLength;
    this.simpleInputMust = simpleInputMust;
    this.simpleInputTitle = simpleInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaInfoSimpleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBauhiniaInfoSimpleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.widget_bauhinia_info_simple_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaInfoSimpleInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.simple_input_bottom_line;
      View simpleInputBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputBottomLine == null) {
        break missingId;
      }

      id = R.id.simple_input_content;
      EditText simpleInputContent = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputContent == null) {
        break missingId;
      }

      id = R.id.simple_input_max_length;
      TextView simpleInputMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputMaxLength == null) {
        break missingId;
      }

      id = R.id.simple_input_must;
      ImageView simpleInputMust = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputMust == null) {
        break missingId;
      }

      id = R.id.simple_input_title;
      TextView simpleInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleInputTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new WidgetBauhiniaInfoSimpleInputBinding((LinearLayout) rootView,
          simpleInputBottomLine, simpleInputContent, simpleInputMaxLength, simpleInputMust,
          simpleInputTitle);
    }
    // Reached only through a break, so id holds the last id tried. If simple_input_content and
    // simple_input_title are both absent, the message names simple_input_content, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
