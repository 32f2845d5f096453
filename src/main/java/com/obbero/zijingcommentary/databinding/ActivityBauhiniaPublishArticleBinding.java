/*
 * Connects the activity_bauhinia_publish_article layout to typed references for its root
 * ConstraintLayout and its one WebView with id xhlWebView. Both inflate methods end in bind, which
 * returns an instance only when the WebView is found and otherwise throws a NullPointerException
 * naming the id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class ActivityBauhiniaPublishArticleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView xhlWebView;

    private ActivityBauhiniaPublishArticleBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull WebView xhlWebView) {
        this.rootView = rootView;
        this.xhlWebView = xhlWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attachment, so the inflater ignores the root's layout_ attributes from
     * the XML.
     */
    @NonNull
    public static ActivityBauhiniaPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind gets the layout root, then adds it by hand when
     * asked. attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityBauhiniaPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bauhinia_publish_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required view, the only id that can be named in the exception is xhlWebView. A
     * root that is not a ConstraintLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static ActivityBauhiniaPublishArticleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.xhlWebView;
            WebView xhlWebView = ViewBindings.findChildViewById(rootView, id);
            if (xhlWebView == null) {
                break missingId;
            }

            return new ActivityBauhiniaPublishArticleBinding((ConstraintLayout) rootView, xhlWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
