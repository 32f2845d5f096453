/*
 * Binds the three child views of the widget_bauhinia_exhibition_verify_info layout, which is
 * rooted in a LinearLayout. The inflate overloads build the tree and hand it to bind. bind
 * resolves each child by id in a fixed order and either returns a binding holding them or throws
 * naming the first child it could not find.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

/**
 * 展览审核结果控件
 */
public final class WidgetBauhiniaExhibitionVerifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exhibitionVerifyInfoState;

  @NonNull
  public final TextView exhibitionVerifyInfoSuggestion;

  /**
   * Must be a LinearLayout in the layout. A view of another type under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout exhibitionVerifyInfoSuggestionLayout;

  private WidgetBauhiniaExhibitionVerifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exhibitionVerifyInfoState,
      @NonNull TextView exhibitionVerifyInfoSuggestion,
      @NonNull LinearLayout exhibitionVerifyInfoSuggestionLayout) {
    this.rootView = rootView;
    this.exhibitionVerifyInfoState = exhibitionVerifyInfoState;
    this.exhibitionVerifyInfoSuggestion = exhibitionVerifyInfoSuggestion;
    this.exhibitionVerifyInfoSuggestionLayout = exhibitionVerifyInfoSuggestionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaExhibitionVerifyInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflater call so that the returned view is the layout root, which
   * bind needs. The root is attached afterwards with addView, and only when attachToParent is
   * true.
   */
  @NonNull
  public static WidgetBauhiniaExhibitionVerifyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_exhibition_verify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run state, then suggestion, then suggestion layout. If both the state and suggestion
   * views were absent, the exception names only the state id, because the block exits at the first
   * null.
   */
  @NonNull
  public static WidgetBauhiniaExhibitionVerifyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exhibition_verify_info_state;
      TextView exhibitionVerifyInfoState = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionVerifyInfoState == null) {
        break missingId;
      }

      id = R.id.exhibition_verify_info_suggestion;
      TextView exhibitionVerifyInfoSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionVerifyInfoSuggestion == null) {
        break missingId;
      }

      id = R.id.exhibition_verify_info_suggestion_layout;
      LinearLayout exhibitionVerifyInfoSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionVerifyInfoSuggestionLayout == null) {
        break missingId;
      }

      return new WidgetBauhiniaExhibitionVerifyInfoBinding((LinearLayout) rootView,
          exhibitionVerifyInfoState, exhibitionVerifyInfoSuggestion,
          exhibitionVerifyInfoSuggestionLayout);
    }
    // Runs only after a break out of the block, turning id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
