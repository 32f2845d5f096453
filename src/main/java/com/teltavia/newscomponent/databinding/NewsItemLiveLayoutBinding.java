/*
 * Binds the four views of the news_item_live_layout resource: a Group, two XHLImageViews and a
 * status XHLTextView. inflate adds that layout's views straight into a parent supplied by the
 * caller and then runs bind on that same parent. bind looks up each required child and wraps them
 * in one immutable holder whose public final fields give callers the views.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsItemLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group liveGroup;

  @NonNull
  public final XHLImageView liveLeftImg;

  @NonNull
  public final XHLImageView liveRightImg;

  @NonNull
  public final XHLTextView liveStatusTv;

  private NewsItemLiveLayoutBinding(@NonNull View rootView, @NonNull Group liveGroup,
      @NonNull XHLImageView liveLeftImg, @NonNull XHLImageView liveRightImg,
      @NonNull XHLTextView liveStatusTv) {
    this.rootView = rootView;
    this.liveGroup = liveGroup;
    this.liveLeftImg = liveLeftImg;
    this.liveRightImg = liveRightImg;
    this.liveStatusTv = liveStatusTv;
  }

  /**
   * When the binding came from inflate, this returns the caller's parent and not a view built from
   * the layout, because bind is run on that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the two-argument inflate call below adds the layout's views to parent,
    // and bind then searches parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.news_item_live_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NewsItemLiveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so it still names the view being searched when a null result
      // leaves the block. The checks run in field order, so only the first absent view is
      // reported.
      id = R.id.liveGroup;
      Group liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.liveLeftImg;
      XHLImageView liveLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (liveLeftImg == null) {
        break missingId;
      }

      id = R.id.liveRightImg;
      XHLImageView liveRightImg = ViewBindings.findChildViewById(rootView, id);
      if (liveRightImg == null) {
        break missingId;
      }

      id = R.id.liveStatusTv;
      XHLTextView liveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusTv == null) {
        break missingId;
      }

      return new NewsItemLiveLayoutBinding(rootView, liveGroup, liveLeftImg, liveRightImg,
          liveStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
