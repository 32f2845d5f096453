/*
 * Holds typed references to the nine required child views of the news_fm_list_rc_provider_layout
 * tree, along with its ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each child by ID and throws on the first one that is absent, so an instance exists only when
 * every reference is set. All references are final, so one instance stays tied to one view tree.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class NewsFmListRcProviderLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickToJumpView;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  @NonNull
  public final TextView onlineTimeTv;

  @NonNull
  public final ImageView playRadioView;

  @NonNull
  public final ImageView playRaidoGifView;

  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final TextView viewCountTipsTv;

  @NonNull
  public final TextView viewCountTv;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private NewsFmListRcProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickToJumpView, @NonNull TextView newsTitleTv,
      @NonNull CircleImageView onePicImg, @NonNull TextView onlineTimeTv,
      @NonNull ImageView playRadioView, @NonNull ImageView playRaidoGifView,
      @NonNull Group viewCountGroup, @NonNull TextView viewCountTipsTv,
      @NonNull TextView viewCountTv) {
    this.rootView = rootView;
    this.clickToJumpView = clickToJumpView;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
    this.playRadioView = playRadioView;
    this.playRaidoGifView = playRaidoGifView;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTipsTv = viewCountTipsTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFmListRcProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFmListRcProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root instead of parent, while parent, if
    // given, still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.news_fm_list_rc_provider_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws; the single-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFmListRcProviderLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it holds the ID of the view that was
    // missing.
    int id;
    // Lookups stop at the first absent view: if newsTitleTv and viewCountTv were both missing,
    // only newsTitleTv would be reported, since its break skips the later checks.
    missingId: {
      id = R.id.clickToJumpView;
      View clickToJumpView = ViewBindings.findChildViewById(rootView, id);
      if (clickToJumpView == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      id = R.id.onlineTimeTv;
      TextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.playRadioView;
      ImageView playRadioView = ViewBindings.findChildViewById(rootView, id);
      if (playRadioView == null) {
        break missingId;
      }

      id = R.id.playRaidoGifView;
      ImageView playRaidoGifView = ViewBindings.findChildViewById(rootView, id);
      if (playRaidoGifView == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      id = R.id.viewCountTipsTv;
      TextView viewCountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTipsTv == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all nine
      // children were found.
      return new NewsFmListRcProviderLayoutBinding((ConstraintLayout) rootView, clickToJumpView,
          newsTitleTv, onePicImg, onlineTimeTv, playRadioView, playRaidoGifView, viewCountGroup,
          viewCountTipsTv, viewCountTv);
    }
    // Converts the numeric ID into its full resource name, so a missing image view would be
    // reported with a name ending in id/onePicImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
