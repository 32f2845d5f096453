/*
 * Holds typed references to the views of the activity_welcome layout so callers can reach them
 * without their own lookups. Both inflate overloads inflate that layout and hand the new root to
 * bind. bind looks up six child views by id in a fixed order and builds an instance only when all
 * six are found; otherwise it throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so instances come only from inflate or bind.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.R;
import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView;
import com.teltavia.basecomponent.view.universal.XHLImageView;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so binding a view whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivActivityWelcomeSingleSplash;

  @NonNull
  public final XHLImageView ivActivityWelcomeSingleSplashDefault;

  @NonNull
  public final Layer layerActivityWelcomeSkipTimerTrigger;

  @NonNull
  public final StrokeIndicatorView sivActivityWelcomeMultipleSplashIndicator;

  @NonNull
  public final BLTextView tvActivityWelcomeSkipTimer;

  @NonNull
  public final ViewPager2 vp2ActivityWelcomeMultipleSplash;

  /**
   * Private so that every instance passes through bind, which has already checked each of these
   * references against null.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivActivityWelcomeSingleSplash,
      @NonNull XHLImageView ivActivityWelcomeSingleSplashDefault,
      @NonNull Layer layerActivityWelcomeSkipTimerTrigger,
      @NonNull StrokeIndicatorView sivActivityWelcomeMultipleSplashIndicator,
      @NonNull BLTextView tvActivityWelcomeSkipTimer,
      @NonNull ViewPager2 vp2ActivityWelcomeMultipleSplash) {
    this.rootView = rootView;
    this.ivActivityWelcomeSingleSplash = ivActivityWelcomeSingleSplash;
    this.ivActivityWelcomeSingleSplashDefault = ivActivityWelcomeSingleSplashDefault;
    this.layerActivityWelcomeSkipTimerTrigger = layerActivityWelcomeSkipTimerTrigger;
    this.sivActivityWelcomeMultipleSplashIndicator = sivActivityWelcomeMultipleSplashIndicator;
    this.tvActivityWelcomeSkipTimer = tvActivityWelcomeSkipTimer;
    this.vp2ActivityWelcomeMultipleSplash = vp2ActivityWelcomeMultipleSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below so that bind receives the inflated root itself rather than
    // the parent, which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first miss, report its id.
    int id;
    // The labeled block lets a failed lookup jump straight past the return to the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.iv_activity_welcome_single_splash;
      XHLImageView ivActivityWelcomeSingleSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityWelcomeSingleSplash == null) {
        break missingId;
      }

      id = R.id.iv_activity_welcome_single_splash_default;
      XHLImageView ivActivityWelcomeSingleSplashDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityWelcomeSingleSplashDefault == null) {
        break missingId;
      }

      id = R.id.layer_activity_welcome_skip_timer_trigger;
      Layer layerActivityWelcomeSkipTimerTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layerActivityWelcomeSkipTimerTrigger == null) {
        break missingId;
      }

      id = R.id.siv_activity_welcome_multiple_splash_indicator;
      StrokeIndicatorView sivActivityWelcomeMultipleSplashIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sivActivityWelcomeMultipleSplashIndicator == null) {
        break missingId;
      }

      id = R.id.tv_activity_welcome_skip_timer;
      BLTextView tvActivityWelcomeSkipTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWelcomeSkipTimer == null) {
        break missingId;
      }

      id = R.id.vp2_activity_welcome_multiple_splash;
      ViewPager2 vp2ActivityWelcomeMultipleSplash = ViewBindings.findChildViewById(rootView, id);
      if (vp2ActivityWelcomeMultipleSplash == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so the constructor never receives null.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView,
          ivActivityWelcomeSingleSplash, ivActivityWelcomeSingleSplashDefault,
          layerActivityWelcomeSkipTimerTrigger, sivActivityWelcomeMultipleSplashIndicator,
          tvActivityWelcomeSkipTimer, vp2ActivityWelcomeMultipleSplash);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // more readably than the numeric id would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
