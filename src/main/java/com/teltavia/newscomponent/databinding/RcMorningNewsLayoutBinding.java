/*
 * Binds the views of a morning-news item on a ConstraintLayout root: an XHLVideoView field named
 * audioView, two images, a BLView and a MarqueeView title. Both inflate overloads lead to bind.
 * bind checks the five ids in declaration order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first missing id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.teltavia.basecomponent.view.universal.MarqueeView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class RcMorningNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLVideoView audioView;

  @NonNull
  public final ImageView ivNewsListening;

  @NonNull
  public final ImageView radioPlayImg;

  @NonNull
  public final BLView rlMorningNews;

  @NonNull
  public final MarqueeView tvNewsTitle;

  private RcMorningNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLVideoView audioView, @NonNull ImageView ivNewsListening,
      @NonNull ImageView radioPlayImg, @NonNull BLView rlMorningNews,
      @NonNull MarqueeView tvNewsTitle) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.ivNewsListening = ivNewsListening;
    this.radioPlayImg = radioPlayImg;
    this.rlMorningNews = rlMorningNews;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMorningNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMorningNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false applies that parent's layout params, and the add
    // below happens only on request.
    View root = inflater.inflate(R.layout.rc_morning_news_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMorningNewsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, with ivNewsListening present but radioPlayImg absent, id holds
    // R.id.radioPlayImg at the break, and the lookups for rlMorningNews and tvNewsTitle never run.
    missingId: {
      id = R.id.audioView;
      XHLVideoView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.ivNewsListening;
      ImageView ivNewsListening = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsListening == null) {
        break missingId;
      }

      id = R.id.radioPlayImg;
      ImageView radioPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayImg == null) {
        break missingId;
      }

      id = R.id.rlMorningNews;
      BLView rlMorningNews = ViewBindings.findChildViewById(rootView, id);
      if (rlMorningNews == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      MarqueeView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new RcMorningNewsLayoutBinding((ConstraintLayout) rootView, audioView, ivNewsListening,
          radioPlayImg, rlMorningNews, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
