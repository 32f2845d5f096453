/*
 * Wraps the article-detail layout, a ConstraintLayout root holding a XHLTopBar and a XHLWebView,
 * so callers reach those two views through typed fields. Both inflate overloads end in bind. bind
 * looks up each required child by id and throws with the resource name of the first one missing;
 * otherwise it builds the instance through the private constructor, and getRoot later hands back
 * the root.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.webcomponent.core.XHLWebView;

public final class ActivityBauhiniaArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final XHLWebView xhlWebView;

  private ActivityBauhiniaArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTopBar topBar, @NonNull XHLWebView xhlWebView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.xhlWebView = xhlWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBauhiniaArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBauhiniaArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it, and attaching is left to the
    // next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bauhinia_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBauhiniaArticleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.topBar;
      // A view with this id but another class fails the assignment with ClassCastException instead
      // of breaking out.
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.xhlWebView;
      XHLWebView xhlWebView = ViewBindings.findChildViewById(rootView, id);
      if (xhlWebView == null) {
        break missingId;
      }

      return new ActivityBauhiniaArticleDetailBinding((ConstraintLayout) rootView, topBar,
          xhlWebView);
    }
    // getResourceName gives package:id/name form, so a missing web view yields a message ending in
    // :id/xhlWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
