/*
 * Binds the Bauhinia apply-way screen layout to typed references to its views. inflate builds
 * R.layout.activity_bauhinia_apply_way and passes the view to bind, which looks up sixteen
 * required children by ID one after another. The private constructor runs only once every lookup
 * has returned a view, so a returned binding never holds a null field. The first failed lookup
 * aborts the process with an exception carrying that view's full resource name. getRoot then
 * returns the ConstraintLayout root that bind was given.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;

public final class ActivityBauhiniaApplyWayBinding implements ViewBinding {
  /**
   * Set only from bind's argument after the cast to ConstraintLayout, and returned as-is by
   * getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Fields whose names share government affairs, institution or individual form three sets. Each
   * set has a title, icon, select and summary view, plus a ConstraintLayout container declared
   * further down.
   */
  public final TextView bauhiniaApplyGovernmentAffairs;

  public final ImageView bauhiniaApplyGovernmentAffairsIcon;

  public final TextView bauhiniaApplyGovernmentAffairsSelect;

  public final TextView bauhiniaApplyGovernmentAffairsSummary;

  public final TextView bauhiniaApplyInstitution;

  public final ImageView bauhiniaApplyInstitutionIcon;

  public final TextView bauhiniaApplyInstitutionSelect;

  public final TextView bauhiniaApplyInstitutionSummary;

  /**
   * Bound from bauhinia_apply_way__government_affairs_layout, whose resource name has a double
   * underscore, so searching for the field name's single-underscore snake_case form will not find
   * the ID.
   */
  public final ConstraintLayout bauhiniaApplyWayGovernmentAffairsLayout;

  public final TextView bauhiniaApplyWayIndividual;

  public final ImageView bauhiniaApplyWayIndividualIcon;

  public final ConstraintLayout bauhiniaApplyWayIndividualLayout;

  public final TextView bauhiniaApplyWayIndividualSelect;

  public final TextView bauhiniaApplyWayIndividualSummary;

  public final ConstraintLayout bauhiniaApplyWayInstitutionLayout;

  /**
   * Found among the root's children like every other field, so the element with this ID must sit
   * below the root and be a ConstraintLayout.
   */
  public final ConstraintLayout mergeTopBarLayout;

  /**
   * Private, so instances come only from bind. It assigns each reference as given and does no
   * checks of its own.
   */
  private ActivityBauhiniaApplyWayBinding(ConstraintLayout rootView,
      TextView bauhiniaApplyGovernmentAffairs, ImageView bauhiniaApplyGovernmentAffairsIcon,
      TextView bauhiniaApplyGovernmentAffairsSelect, TextView bauhiniaApplyGovernmentAffairsSummary,
      TextView bauhiniaApplyInstitution, ImageView bauhiniaApplyInstitutionIcon,
      TextView bauhiniaApplyInstitutionSelect, TextView bauhiniaApplyInstitutionSummary,
      ConstraintLayout bauhiniaApplyWayGovernmentAffairsLayout, TextView bauhiniaApplyWayIndividual,
      ImageView bauhiniaApplyWayIndividualIcon, ConstraintLayout bauhiniaApplyWayIndividualLayout,
      TextView bauhiniaApplyWayIndividualSelect, TextView bauhiniaApplyWayIndividualSummary,
      ConstraintLayout bauhiniaApplyWayInstitutionLayout, ConstraintLayout mergeTopBarLayout) {
    this.rootView = rootView;
    this.bauhiniaApplyGovernmentAffairs = bauhiniaApplyGovernmentAffairs;
    this.bauhiniaApplyGovernmentAffairsIcon = bauhiniaApplyGovernmentAffairsIcon;
    this.bauhiniaApplyGovernmentAffairsSelect = bauhiniaApplyGovernmentAffairsSelect;
    this.bauhiniaApplyGovernmentAffairsSummary = bauhiniaApplyGovernmentAffairsSummary;
    this.bauhiniaApplyInstitution = bauhiniaApplyInstitution;
    this.bauhiniaApplyInstitutionIcon = bauhiniaApplyInstitutionIcon;
    this.bauhiniaApplyInstitutionSelect = bauhiniaApplyInstitutionSelect;
    this.bauhiniaApplyInstitutionSummary = bauhiniaApplyInstitutionSummary;
    this.bauhiniaApplyWayGovernmentAffairsLayout = bauhiniaApplyWayGovernmentAffairsLayout;
    this.bauhiniaApplyWayIndividual = bauhiniaApplyWayIndividual;
    this.bauhiniaApplyWayIndividualIcon = bauhiniaApplyWayIndividualIcon;
    this.bauhiniaApplyWayIndividualLayout = bauhiniaApplyWayIndividualLayout;
    this.bauhiniaApplyWayIndividualSelect = bauhiniaApplyWayIndividualSelect;
    this.bauhiniaApplyWayIndividualSummary = bauhiniaApplyWayIndividualSummary;
    this.bauhiniaApplyWayInstitutionLayout = bauhiniaApplyWayInstitutionLayout;
    this.mergeTopBarLayout = mergeTopBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root; it performs no lookup and never returns null.
    return rootView;
  }

  @NonNull
  public static ActivityBauhiniaApplyWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes have no container to build
    // LayoutParams from and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBauhiniaApplyWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent; a
    // non-null parent still generates its LayoutParams.
    View root = inflater.inflate(R.layout.activity_bauhinia_apply_way, parent, false);
    // When true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the lookups behave the same on an attached or a detached tree.
    return bind(root);
  }

  @NonNull
  public static ActivityBauhiniaApplyWayBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and falls to the throw. The sixteen
    // lookups run in field order and stop at the first miss. For example, if all four
    // government-affairs views and all four institution views exist but the government-affairs
    // container is missing, id holds that container's ID when the break happens.
    missingId: {
      id = R.id.bauhinia_apply_government_affairs;
      // findChildViewById searches only the children of rootView, so an ID placed on the root
      // itself would come back null here.
      TextView bauhiniaApplyGovernmentAffairs = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyGovernmentAffairs == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_government_affairs_icon;
      ImageView bauhiniaApplyGovernmentAffairsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyGovernmentAffairsIcon == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_government_affairs_select;
      TextView bauhiniaApplyGovernmentAffairsSelect = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyGovernmentAffairsSelect == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_government_affairs_summary;
      TextView bauhiniaApplyGovernmentAffairsSummary = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyGovernmentAffairsSummary == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_institution;
      TextView bauhiniaApplyInstitution = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyInstitution == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_institution_icon;
      ImageView bauhiniaApplyInstitutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyInstitutionIcon == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_institution_select;
      TextView bauhiniaApplyInstitutionSelect = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyInstitutionSelect == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_institution_summary;
      TextView bauhiniaApplyInstitutionSummary = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyInstitutionSummary == null) {
        break missingId;
      }

      // The double underscore in this resource name differs from the single-underscore style of
      // its neighbours. Renaming the ID in the layout means changing this line to match.
      id = R.id.bauhinia_apply_way__government_affairs_layout;
      ConstraintLayout bauhiniaApplyWayGovernmentAffairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayGovernmentAffairsLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_way_individual;
      TextView bauhiniaApplyWayIndividual = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayIndividual == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_way_individual_icon;
      ImageView bauhiniaApplyWayIndividualIcon = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayIndividualIcon == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_way_individual_layout;
      ConstraintLayout bauhiniaApplyWayIndividualLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayIndividualLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_way_individual_select;
      TextView bauhiniaApplyWayIndividualSelect = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayIndividualSelect == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_way_individual_summary;
      TextView bauhiniaApplyWayIndividualSummary = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayIndividualSummary == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_way_institution_layout;
      ConstraintLayout bauhiniaApplyWayInstitutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyWayInstitutionLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all sixteen views exist.
      id = R.id.mergeTopBarLayout;
      ConstraintLayout mergeTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeTopBarLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new ActivityBauhiniaApplyWayBinding((ConstraintLayout) rootView,
          bauhiniaApplyGovernmentAffairs, bauhiniaApplyGovernmentAffairsIcon,
          bauhiniaApplyGovernmentAffairsSelect, bauhiniaApplyGovernmentAffairsSummary,
          bauhiniaApplyInstitution, bauhiniaApplyInstitutionIcon, bauhiniaApplyInstitutionSelect,
          bauhiniaApplyInstitutionSummary, bauhiniaApplyWayGovernmentAffairsLayout,
          bauhiniaApplyWayIndividual, bauhiniaApplyWayIndividualIcon,
          bauhiniaApplyWayIndividualLayout, bauhiniaApplyWayIndividualSelect,
          bauhiniaApplyWayIndividualSummary, bauhiniaApplyWayInstitutionLayout, mergeTopBarLayout);
    }
    // Reached only through a break. The message names the resource in "package:id/name" form, e.g.
    // "com.obbero.zijingcommentary:id/mergeTopBarLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception here rather than as a null field, so callers never
    // hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
