/*
 * Binds the activity_home_special_homepage layout to one object holding its root and eight named
 * children: an avatar, several text views, a top bar and two ConstraintLayouts. The inflate
 * overloads only create the view tree; all lookups and validation happen in bind. bind checks the
 * children one by one and passes them to the private constructor only if every one is present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityHomeSpecialHomepageBinding implements ViewBinding {
  /**
   * Exposed through getRoot only. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final CircleImageView specialHomepageAvatar;

  @NonNull
  public final TextView specialHomepageDescribe;

  @NonNull
  public final TextView specialHomepageFollowNumber;

  @NonNull
  public final TextView specialHomepageFollowStatus;

  @NonNull
  public final TextView specialHomepageName;

  @NonNull
  public final XHLTopBar specialHomepageTopBar;

  @NonNull
  public final ConstraintLayout specialHomepageTopLayout;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null and
   * in declaration order.
   */
  private ActivityHomeSpecialHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull CircleImageView specialHomepageAvatar,
      @NonNull TextView specialHomepageDescribe, @NonNull TextView specialHomepageFollowNumber,
      @NonNull TextView specialHomepageFollowStatus, @NonNull TextView specialHomepageName,
      @NonNull XHLTopBar specialHomepageTopBar,
      @NonNull ConstraintLayout specialHomepageTopLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.specialHomepageAvatar = specialHomepageAvatar;
    this.specialHomepageDescribe = specialHomepageDescribe;
    this.specialHomepageFollowNumber = specialHomepageFollowNumber;
    this.specialHomepageFollowStatus = specialHomepageFollowStatus;
    this.specialHomepageName = specialHomepageName;
    this.specialHomepageTopBar = specialHomepageTopBar;
    this.specialHomepageTopLayout = specialHomepageTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSpecialHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSpecialHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters. Attaching happens in the next
    // step, so the inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_home_special_homepage, parent, false);
    // A true flag with a null parent fails on addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs below a ConstraintLayout root, including one
   * inflated by other code.
   */
  @NonNull
  public static ActivityHomeSpecialHomepageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress. For example, if special_homepage_name is
    // missing, the five lookups before it succeed, the break fires, and id still equals that
    // name's ID for the message below.
    missingId: {
      id = R.id.fragmentContainer;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.special_homepage_avatar;
      CircleImageView specialHomepageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageAvatar == null) {
        break missingId;
      }

      id = R.id.special_homepage_describe;
      TextView specialHomepageDescribe = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageDescribe == null) {
        break missingId;
      }

      id = R.id.special_homepage_follow_number;
      TextView specialHomepageFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageFollowNumber == null) {
        break missingId;
      }

      id = R.id.special_homepage_follow_status;
      TextView specialHomepageFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageFollowStatus == null) {
        break missingId;
      }

      id = R.id.special_homepage_name;
      TextView specialHomepageName = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageName == null) {
        break missingId;
      }

      id = R.id.special_homepage_top_bar;
      XHLTopBar specialHomepageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageTopBar == null) {
        break missingId;
      }

      id = R.id.special_homepage_top_layout;
      ConstraintLayout specialHomepageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialHomepageTopLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ActivityHomeSpecialHomepageBinding((ConstraintLayout) rootView,
          fragmentContainer, specialHomepageAvatar, specialHomepageDescribe,
          specialHomepageFollowNumber, specialHomepageFollowStatus, specialHomepageName,
          specialHomepageTopBar, specialHomepageTopLayout);
    }
    // getResourceName maps the integer ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
