/*
 * Holds typed references to sixteen views of the f1_fragment_layout layout and its
 * ConstraintLayout root: an XHLTabLayout, a ViewPager2, image views, a TextView and several
 * container layouts. inflate builds the layout and hands the root to bind. bind resolves every
 * view by id in field order and either constructs the binding with all sixteen or throws for the
 * first one that is missing. Instances are immutable after construction. Nothing here connects the
 * ViewPager2 to the XHLTabLayout or configures any view, so that work belongs to the caller.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;

public final class F1FragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTabLayout childLevelTab;

  @NonNull
  public final ConstraintLayout childLevelTabLayout;

  /**
   * Only the reference is stored here; no adapter or page setting is applied in this class.
   */
  @NonNull
  public final ViewPager2 childLevelVp;

  @NonNull
  public final RelativeLayout chooseColumnView;

  @NonNull
  public final XHLImageView ivAct;

  @NonNull
  public final ImageView ivActClose;

  @NonNull
  public final XHLImageView ivCivilizedPractice;

  @NonNull
  public final XHLImageView ivDoubleNet;

  /**
   * Typed as a plain ImageView, unlike the XHLImageView fields. The lookup in bind returns
   * whatever type the local variable declares, so if the layout's view class does not match, the
   * error shows up as a ClassCastException at that assignment in bind.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSyLogo;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final ConstraintLayout layerAct;

  @NonNull
  public final ImageView themeColAddImg;

  @NonNull
  public final ConstraintLayout themeHomeSearchBgParentLayout;

  @NonNull
  public final ConstraintLayout topViewLayout;

  @NonNull
  public final TextView tvSearch;

  private F1FragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTabLayout childLevelTab, @NonNull ConstraintLayout childLevelTabLayout,
      @NonNull ViewPager2 childLevelVp, @NonNull RelativeLayout chooseColumnView,
      @NonNull XHLImageView ivAct, @NonNull ImageView ivActClose,
      @NonNull XHLImageView ivCivilizedPractice, @NonNull XHLImageView ivDoubleNet,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSyLogo, @NonNull ImageView ivVoiceSearch,
      @NonNull ConstraintLayout layerAct, @NonNull ImageView themeColAddImg,
      @NonNull ConstraintLayout themeHomeSearchBgParentLayout,
      @NonNull ConstraintLayout topViewLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.childLevelTab = childLevelTab;
    this.childLevelTabLayout = childLevelTabLayout;
    this.childLevelVp = childLevelVp;
    this.chooseColumnView = chooseColumnView;
    this.ivAct = ivAct;
    this.ivActClose = ivActClose;
    this.ivCivilizedPractice = ivCivilizedPractice;
    this.ivDoubleNet = ivDoubleNet;
    this.ivLogo = ivLogo;
    this.ivSyLogo = ivSyLogo;
    this.ivVoiceSearch = ivVoiceSearch;
    this.layerAct = layerAct;
    this.themeColAddImg = themeColAddImg;
    this.themeHomeSearchBgParentLayout = themeHomeSearchBgParentLayout;
    this.topViewLayout = topViewLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F1FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F1FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // and bind always receives the right view; parent still supplies layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.f1_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F1FragmentLayoutBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error below.
    int id;
    // A break skips all later lookups, so a layout missing both iv_act and tvSearch reports only
    // iv_act. Some ids use underscores (iv_act, iv_act_close, iv_civilized_practice, layer_act)
    // while their fields use camel case, so searching for a field name will not find its id.
    missingId: {
      id = R.id.childLevelTab;
      XHLTabLayout childLevelTab = ViewBindings.findChildViewById(rootView, id);
      if (childLevelTab == null) {
        break missingId;
      }

      id = R.id.childLevelTabLayout;
      ConstraintLayout childLevelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLevelTabLayout == null) {
        break missingId;
      }

      id = R.id.childLevelVp;
      ViewPager2 childLevelVp = ViewBindings.findChildViewById(rootView, id);
      if (childLevelVp == null) {
        break missingId;
      }

      id = R.id.chooseColumnView;
      RelativeLayout chooseColumnView = ViewBindings.findChildViewById(rootView, id);
      if (chooseColumnView == null) {
        break missingId;
      }

      id = R.id.iv_act;
      XHLImageView ivAct = ViewBindings.findChildViewById(rootView, id);
      if (ivAct == null) {
        break missingId;
      }

      id = R.id.iv_act_close;
      ImageView ivActClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActClose == null) {
        break missingId;
      }

      id = R.id.iv_civilized_practice;
      XHLImageView ivCivilizedPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivCivilizedPractice == null) {
        break missingId;
      }

      id = R.id.ivDoubleNet;
      XHLImageView ivDoubleNet = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleNet == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSyLogo;
      ImageView ivSyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSyLogo == null) {
        break missingId;
      }

      id = R.id.ivVoiceSearch;
      ImageView ivVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSearch == null) {
        break missingId;
      }

      id = R.id.layer_act;
      ConstraintLayout layerAct = ViewBindings.findChildViewById(rootView, id);
      if (layerAct == null) {
        break missingId;
      }

      id = R.id.themeColAddImg;
      ImageView themeColAddImg = ViewBindings.findChildViewById(rootView, id);
      if (themeColAddImg == null) {
        break missingId;
      }

      id = R.id.themeHomeSearchBgParentLayout;
      ConstraintLayout themeHomeSearchBgParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeHomeSearchBgParentLayout == null) {
        break missingId;
      }

      id = R.id.topViewLayout;
      ConstraintLayout topViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (topViewLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens only here, after all sixteen lookups succeed. A missing child is
      // therefore reported even when the root has the wrong type; with every child present, a
      // wrong root type fails as a ClassCastException.
      return new F1FragmentLayoutBinding((ConstraintLayout) rootView, childLevelTab,
          childLevelTabLayout, childLevelVp, chooseColumnView, ivAct, ivActClose,
          ivCivilizedPractice, ivDoubleNet, ivLogo, ivSyLogo, ivVoiceSearch, layerAct,
          themeColAddImg, themeHomeSearchBgParentLayout, topViewLayout, tvSearch);
    }
    // id still holds the value from the lookup that failed, so the message ends in its entry name,
    // for example id/iv_act when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
