/*
 * Wraps the activity_account_unregister_declaration layout, a ConstraintLayout root holding a top
 * bar, a confirm button and an XHLWebView, in one object with a final reference to each. inflate
 * passes the new root to bind, which finds the three views by id or throws.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.webcomponent.core.XHLWebView;

public final class ActivityAccountUnregisterDeclarationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final Button unregisterDeclarationConfirm;

  @NonNull
  public final XHLWebView webView;

  private ActivityAccountUnregisterDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTopBar topBar, @NonNull Button unregisterDeclarationConfirm,
      @NonNull XHLWebView webView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.unregisterDeclarationConfirm = unregisterDeclarationConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnregisterDeclarationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the parent passed to inflate only supplies
   * layout parameters, so the returned view is always the layout root.
   */
  @NonNull
  public static ActivityAccountUnregisterDeclarationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_unregister_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up topBar, unregister_declaration_confirm and webView in that order; the first one
   * missing stops the search.
   */
  @NonNull
  public static ActivityAccountUnregisterDeclarationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it identifies the missing view for the
    // message below.
    missingId: {
      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unregister_declaration_confirm;
      Button unregisterDeclarationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (unregisterDeclarationConfirm == null) {
        break missingId;
      }

      id = R.id.webView;
      XHLWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAccountUnregisterDeclarationBinding((ConstraintLayout) rootView, topBar,
          unregisterDeclarationConfirm, webView);
    }
    // Example: with webView absent, two lookups succeed, id holds R.id.webView, and the
    // NullPointerException message ends with its package:id/webView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
