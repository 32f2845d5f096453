/*
 * Binds the widget_bauhinia_info_multi_input layout: a LinearLayout root with an EditText, two
 * TextViews, an ImageView and a plain View. The inflate overloads produce the tree and defer to
 * bind. bind fetches all five views by id and builds the binding, or throws with the name of the
 * first absent view. This class sets no listeners and no text.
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

/**
 * 多行输入输入框
 */
public final class WidgetBauhiniaInfoMultiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View multiInputBottomLine;

  /**
   * Declared as EditText, so a plain TextView under multi_input_content would make the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final EditText multiInputContent;

  /**
   * Only a TextView reference. Nothing in this class ties its text to the EditText content, so
   * callers must update it themselves.
   */
  @NonNull
  public final TextView multiInputMaxLength;

  @NonNull
  public final ImageView multiInputMust;

  @NonNull
  public final TextView multiInputTitle;

  private WidgetBauhiniaInfoMultiInputBinding(@NonNull LinearLayout rootView,
      @NonNull View multiInputBottomLine, @NonNull EditText multiInputContent,
      @NonNull TextView multiInputMaxLength, @NonNull ImageView multiInputMust,
      @NonNull TextView multiInputTitle) {
    this.rootView = rootView;
    this.multiInputBottomLine = multiInputBottomLine;
    this.multiInputContent = multiInputContent;
    this.multiInputMaxLength = multiInputMaxLength;
    this.multiInputMust = multiInputMust;
    this.multiInputTitle = multiInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaInfoMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the layout root for bind. Parent is used only
   * for layout params and, when attachToParent is true, as the target of addView.
   */
  @NonNull
  public static WidgetBauhiniaInfoMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_info_multi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical id order: bottom line, content, max length, must, title. The
   * exception reports whichever of these is missing first in that order.
   */
  @NonNull
  public static WidgetBauhiniaInfoMultiInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multi_input_bottom_line;
      View multiInputBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (multiInputBottomLine == null) {
        break missingId;
      }

      id = R.id.multi_input_content;
      EditText multiInputContent = ViewBindings.findChildViewById(rootView, id);
      if (multiInputContent == null) {
        break missingId;
      }

      id = R.id.multi_input_max_length;
      TextView multiInputMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (multiInputMaxLength == null) {
        break missingId;
      }

      id = R.id.multi_input_must;
      ImageView multiInputMust = ViewBindings.findChildViewById(rootView, id);
      if (multiInputMust == null) {
        break missingId;
      }

      id = R.id.multi_input_title;
      TextView multiInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiInputTitle == null) {
        break missingId;
      }

      return new WidgetBauhiniaInfoMultiInputBinding((LinearLayout) rootView, multiInputBottomLine,
          multiInputContent, multiInputMaxLength, multiInputMust, multiInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
