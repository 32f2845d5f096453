/*
 * Inflates the activity_mine_language_setting layout, or wraps a copy that is already inflated,
 * and exposes its ConstraintLayout root and seven child views as final fields. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, then either builds the
 * object or throws an exception that names the first id it could not find. Once an instance
 * exists, every field points at a view found under that one root, so callers can use the fields
 * without null checks.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

/**
 * The constructor is private, so an instance comes only from bind. That is how the rule holds that
 * all three ImageView/LinearLayout pairs and the top bar were found before any field is set.
 */
public final class ActivityMineLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView languageSettingSimplified;

  @NonNull
  public final LinearLayout languageSettingSimplifiedLayout;

  @NonNull
  public final ImageView languageSettingSystem;

  @NonNull
  public final LinearLayout languageSettingSystemLayout;

  @NonNull
  public final ImageView languageSettingTraditional;

  @NonNull
  public final LinearLayout languageSettingTraditionalLayout;

  @NonNull
  public final XHLTopBar topBar;

  private ActivityMineLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView languageSettingSimplified,
      @NonNull LinearLayout languageSettingSimplifiedLayout,
      @NonNull ImageView languageSettingSystem, @NonNull LinearLayout languageSettingSystemLayout,
      @NonNull ImageView languageSettingTraditional,
      @NonNull LinearLayout languageSettingTraditionalLayout, @NonNull XHLTopBar topBar) {
    this.rootView = rootView;
    this.languageSettingSimplified = languageSettingSimplified;
    this.languageSettingSimplifiedLayout = languageSettingSimplifiedLayout;
    this.languageSettingSystem = languageSettingSystem;
    this.languageSettingSystemLayout = languageSettingSystemLayout;
    this.languageSettingTraditional = languageSettingTraditional;
    this.languageSettingTraditionalLayout = languageSettingTraditionalLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view passed to bind. Putting it in a window or parent shows every bound
    // child with it.
    return rootView;
  }

  @NonNull
  public static ActivityMineLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so the
    // layout_ attributes on the root of the XML are dropped. Use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams can be built. Attaching is always
    // deferred here and done by the explicit addView below, so bind always receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.activity_mine_language_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineLanguageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id gets reported. If both language_setting_system and
      // topBar are absent, the message names only language_setting_system, because the block exits
      // at the first miss.
      id = R.id.language_setting_simplified;
      ImageView languageSettingSimplified = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingSimplified == null) {
        break missingId;
      }

      id = R.id.language_setting_simplified_layout;
      LinearLayout languageSettingSimplifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingSimplifiedLayout == null) {
        break missingId;
      }

      id = R.id.language_setting_system;
      ImageView languageSettingSystem = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingSystem == null) {
        break missingId;
      }

      id = R.id.language_setting_system_layout;
      LinearLayout languageSettingSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingSystemLayout == null) {
        break missingId;
      }

      id = R.id.language_setting_traditional;
      ImageView languageSettingTraditional = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingTraditional == null) {
        break missingId;
      }

      id = R.id.language_setting_traditional_layout;
      LinearLayout languageSettingTraditionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingTraditionalLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Binding any other view type
      // that happens to hold these ids fails here with a ClassCastException.
      return new ActivityMineLanguageSettingBinding((ConstraintLayout) rootView,
          languageSettingSimplified, languageSettingSimplifiedLayout, languageSettingSystem,
          languageSettingSystemLayout, languageSettingTraditional, languageSettingTraditionalLayout,
          topBar);
    }
    // This point is reached only through a break, and id still holds the lookup that failed.
    // getResourceName turns it into package:type/name form, so a missing topBar yields "Missing
    // required view with ID: <package>:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
