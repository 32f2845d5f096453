/*
 * Inflates the web-view screen layout and binds two required children, a content LinearLayout and
 * the top bar, as final fields. inflate always routes through bind. bind checks the children in
 * order and throws on the first one not found. bind can also be called on a tree inflated by other
 * means, provided its root is a LinearLayout.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class MyWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final XHLTopBar myWebViewTopBar;

  private MyWebviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearContent, @NonNull XHLTopBar myWebViewTopBar) {
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.myWebViewTopBar = myWebViewTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root. Attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // id records the resource searched last, so the exception after the block names whichever
    // child was missing. For example, it names R.id.myWebViewTopBar when only the content layout
    // exists.
    missingId: {
      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.myWebViewTopBar;
      XHLTopBar myWebViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (myWebViewTopBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The unchecked cast requires a LinearLayout root.
      return new MyWebviewActivityBinding((LinearLayout) rootView, linearContent, myWebViewTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
