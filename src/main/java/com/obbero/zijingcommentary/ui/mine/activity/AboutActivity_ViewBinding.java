/*
 * Binds AboutActivity's WebView and image view from a root view by id, and binding fails if either
 * is missing or has another type. No listeners are attached, so unbind only clears the two fields
 * and marks itself cleared, and it throws if called again.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's webview field is null, which its onDestroy checks before any
    // cleanup.
    target.webview = null;
    target.ivPhoto = null;
  }
}
