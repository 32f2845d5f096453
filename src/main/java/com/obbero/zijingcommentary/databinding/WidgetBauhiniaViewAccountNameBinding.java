/*
 * Wraps the widget_bauhinia_view_account_name layout in an object whose fields point straight at
 * its account-name views: title, EditText content, max-length label, must icon and bottom line.
 * Callers either inflate, which creates the tree and passes its root on, or call bind on a tree
 * they already have. bind checks the five ids in a fixed order and builds the binding only once
 * all are found; otherwise it throws with the resource name of the first gap. After construction,
 * getRoot returns the LinearLayout that holds these children.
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
public final class WidgetBauhiniaViewAccountNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View accountNameInputBottomLine;

  @NonNull
  public final EditText accountNameInputContent;

  @NonNull
  public final TextView accountNameInputMaxLength;

  @NonNull
  public final ImageView accountNameInputMust;

  @NonNull
  public final TextView accountNameInputTitle;

  private WidgetBauhiniaViewAccountNameBinding(@NonNull LinearLayout rootView,
      @NonNull View accountNameInputBottomLine, @NonNull EditText accountNameInputContent,
      @NonNull TextView accountNameInputMaxLength, @NonNull ImageView accountNameInputMust,
      @NonNull TextView accountNameInputTitle) {
    this.rootView = rootView;
    this.accountNameInputBottomLine = accountNameInputBottomLine;
    this.accountNameInputContent = accountNameInputContent;
    this.accountNameInputMaxLength = accountNameInputMaxLength;
    this.accountNameInputMust = accountNameInputMust;
    this.accountNameInputTitle = accountNameInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaViewAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: nothing supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBauhiniaViewAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. Passing true would make inflate
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.widget_bauhinia_view_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaViewAccountNameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // The label missingId and the String local of the same name further down do not clash, because
    // Java keeps statement labels in a separate namespace from variables.
    missingId: {
      id = R.id.account_name_input_bottom_line;
      View accountNameInputBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInputBottomLine == null) {
        break missingId;
      }

      id = R.id.account_name_input_content;
      EditText accountNameInputContent = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInputContent == null) {
        break missingId;
      }

      id = R.id.account_name_input_max_length;
      TextView accountNameInputMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInputMaxLength == null) {
        break missingId;
      }

      id = R.id.account_name_input_must;
      ImageView accountNameInputMust = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInputMust == null) {
        break missingId;
      }

      id = R.id.account_name_input_title;
      TextView accountNameInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInputTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new WidgetBauhiniaViewAccountNameBinding((LinearLayout) rootView,
          accountNameInputBottomLine, accountNameInputContent, accountNameInputMaxLength,
          accountNameInputMust, accountNameInputTitle);
    }
    // id is whichever lookup broke out; for example, a tree lacking only account_name_input_must
    // yields a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
