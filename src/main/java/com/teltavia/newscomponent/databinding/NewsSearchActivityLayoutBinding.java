/*
 * Holds typed references to the views of the news search screen layout, so callers need no
 * findViewById calls. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * twenty required descendants by id in a fixed order and stops at the first one that is absent.
 * Only when all twenty are found does it build the binding through the private constructor, whose
 * fields are all final. getRoot hands back the root, for example for setContentView or for adding
 * to a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.universal.XHLEditText;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.newscomponent.R;

public final class NewsSearchActivityLayoutBinding implements ViewBinding {
  /**
   * The layout's root. The same object is also exposed as parentNewsSearch, because bind derives
   * both from the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonBg;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final XHLEditText etNewsSearch;

  @NonNull
  public final View indicatorPlaceHolderView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogHoldToSpeakButton;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final ImageView newsSearchBack;

  @NonNull
  public final TextView newsSearchVoiceClose;

  /**
   * Not found by an id lookup: bind fills it by casting the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentNewsSearch;

  @NonNull
  public final View searchBg;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final XHLTabLayout slideTab;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogHoldToSpeak;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogNotClear;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogPleaseSpeakLouder;

  @NonNull
  public final TextView tvNewsSearch;

  @NonNull
  public final View vTopBarLocator;

  @NonNull
  public final ImageView voiceImg;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found and
   * is non-null before calling it.
   */
  private NewsSearchActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonBg, @NonNull TextView cancelTv, @NonNull ImageView clearImg,
      @NonNull XHLEditText etNewsSearch, @NonNull View indicatorPlaceHolderView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFragmentBottomCommentDialogHoldToSpeakButton,
      @NonNull ViewPager2 mainVp, @NonNull ImageView newsSearchBack,
      @NonNull TextView newsSearchVoiceClose, @NonNull ConstraintLayout parentNewsSearch,
      @NonNull View searchBg, @NonNull ImageView searchImg, @NonNull TextView searchTv,
      @NonNull XHLTabLayout slideTab, @NonNull TextView tvFragmentBottomCommentDialogHoldToSpeak,
      @NonNull TextView tvFragmentBottomCommentDialogNotClear,
      @NonNull TextView tvFragmentBottomCommentDialogPleaseSpeakLouder,
      @NonNull TextView tvNewsSearch, @NonNull View vTopBarLocator, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.buttonBg = buttonBg;
    this.cancelTv = cancelTv;
    this.clearImg = clearImg;
    this.etNewsSearch = etNewsSearch;
    this.indicatorPlaceHolderView = indicatorPlaceHolderView;
    this.ivBack = ivBack;
    this.ivFragmentBottomCommentDialogHoldToSpeakButton = ivFragmentBottomCommentDialogHoldToSpeakButton;
    this.mainVp = mainVp;
    this.newsSearchBack = newsSearchBack;
    this.newsSearchVoiceClose = newsSearchVoiceClose;
    this.parentNewsSearch = parentNewsSearch;
    this.searchBg = searchBg;
    this.searchImg = searchImg;
    this.searchTv = searchTv;
    this.slideTab = slideTab;
    this.tvFragmentBottomCommentDialogHoldToSpeak = tvFragmentBottomCommentDialogHoldToSpeak;
    this.tvFragmentBottomCommentDialogNotClear = tvFragmentBottomCommentDialogNotClear;
    this.tvFragmentBottomCommentDialogPleaseSpeakLouder = tvFragmentBottomCommentDialogPleaseSpeakLouder;
    this.tvNewsSearch = tvNewsSearch;
    this.vTopBarLocator = vTopBarLocator;
    this.voiceImg = voiceImg;
  }

  /**
   * Returns the root typed as ConstraintLayout, which meets ViewBinding's View-returning contract
   * through a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for screens that place the root themselves: it inflates with no parent and
   * without attaching.
   */
  @NonNull
  public static NewsSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is used
   * directly to add the view. With a null parent the root also gets no layout params from a
   * container.
   */
  @NonNull
  public static NewsSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested, so that inflate returns the layout's
    // own root rather than the parent, since bind must search from that root. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.news_search_activity_layout, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the layout params that inflate built from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. rootView must be a ConstraintLayout, or the
   * casts below throw ClassCastException, and it must contain every required id among its
   * descendants.
   */
  @NonNull
  public static NewsSearchActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: on success the method returns from inside it, so reaching the code after it
    // means a lookup failed and id still holds that lookup's resource id. The order of lookups
    // decides which id is reported when several are absent. For example, if both cancelTv and
    // voiceImg are missing, the method stops at cancelTv, the second check, and voiceImg is never
    // tried.
    missingId: {
      id = R.id.button_bg;
      View buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      // The found view is cast to the type of the variable it is assigned to. A view of another
      // class under this id therefore throws ClassCastException here instead of breaking out,
      // since only null is checked.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.et_news_search;
      XHLEditText etNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etNewsSearch == null) {
        break missingId;
      }

      id = R.id.indicatorPlaceHolderView;
      View indicatorPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_hold_to_speak_button;
      ImageView ivFragmentBottomCommentDialogHoldToSpeakButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogHoldToSpeakButton == null) {
        break missingId;
      }

      id = R.id.mainVp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.news_search_back;
      ImageView newsSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchBack == null) {
        break missingId;
      }

      id = R.id.news_search_voice_close;
      TextView newsSearchVoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchVoiceClose == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root cannot be found that
      // way and is taken directly. No null check is needed because rootView is the method's
      // non-null argument.
      ConstraintLayout parentNewsSearch = (ConstraintLayout) rootView;

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.slideTab;
      XHLTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_hold_to_speak;
      TextView tvFragmentBottomCommentDialogHoldToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogHoldToSpeak == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_not_clear;
      TextView tvFragmentBottomCommentDialogNotClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogNotClear == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_please_speak_louder;
      TextView tvFragmentBottomCommentDialogPleaseSpeakLouder = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogPleaseSpeakLouder == null) {
        break missingId;
      }

      id = R.id.tv_news_search;
      TextView tvNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSearch == null) {
        break missingId;
      }

      id = R.id.vTopBarLocator;
      View vTopBarLocator = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarLocator == null) {
        break missingId;
      }

      id = R.id.voiceImg;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again here for the
      // rootView field.
      return new NewsSearchActivityLayoutBinding((ConstraintLayout) rootView, buttonBg, cancelTv,
          clearImg, etNewsSearch, indicatorPlaceHolderView, ivBack,
          ivFragmentBottomCommentDialogHoldToSpeakButton, mainVp, newsSearchBack,
          newsSearchVoiceClose, parentNewsSearch, searchBg, searchImg, searchTv, slideTab,
          tvFragmentBottomCommentDialogHoldToSpeak, tvFragmentBottomCommentDialogNotClear,
          tvFragmentBottomCommentDialogPleaseSpeakLouder, tvNewsSearch, vTopBarLocator, voiceImg);
    }
    // Turns the numeric id into its full resource name so the message names the missing view,
    // resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
