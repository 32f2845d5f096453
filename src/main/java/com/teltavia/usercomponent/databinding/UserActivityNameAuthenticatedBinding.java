/*
 * Binds the name-authenticated screen layout to typed view references. inflate builds the view
 * tree from the layout resource, adds it to a parent only on request, and hands the new root to
 * bind. bind looks up ten required children by id and either returns a binding holding all of them
 * or throws, naming the first id it could not find. Callers may also call bind directly on a tree
 * they inflated themselves, provided its root is a ConstraintLayout. The private constructor runs
 * only after every lookup has succeeded, so no view field of an existing binding is ever null.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityNameAuthenticatedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the ConstraintLayout that
   * bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginOut;

  @NonNull
  public final XHLImageView ivIDCardFront;

  @NonNull
  public final XHLImageView ivIDCardReverse;

  @NonNull
  public final XHLTextView tvHintInformation;

  @NonNull
  public final XHLTextView tvUserGender;

  @NonNull
  public final XHLTextView tvUserIDCardNumber;

  @NonNull
  public final XHLTextView tvUserName;

  @NonNull
  public final XHLTextView tvUserNationality;

  @NonNull
  public final XHLTextView tvUserPhone;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  /**
   * Only bind calls this, and only once every argument is known to be non-null, so the constructor
   * stores the views without checking them again.
   */
  private UserActivityNameAuthenticatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginOut, @NonNull XHLImageView ivIDCardFront,
      @NonNull XHLImageView ivIDCardReverse, @NonNull XHLTextView tvHintInformation,
      @NonNull XHLTextView tvUserGender, @NonNull XHLTextView tvUserIDCardNumber,
      @NonNull XHLTextView tvUserName, @NonNull XHLTextView tvUserNationality,
      @NonNull XHLTextView tvUserPhone, @NonNull XHLTopBar userXhlTopBar) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.ivIDCardFront = ivIDCardFront;
    this.ivIDCardReverse = ivIDCardReverse;
    this.tvHintInformation = tvHintInformation;
    this.tvUserGender = tvUserGender;
    this.tvUserIDCardNumber = tvUserIDCardNumber;
    this.tvUserName = tvUserName;
    this.tvUserNationality = tvUserNationality;
    this.tvUserPhone = tvUserPhone;
    this.userXhlTopBar = userXhlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller places getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static UserActivityNameAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNameAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent, and bind would then search the wrong tree; the parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.user_activity_name_authenticated, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and only the first failure is reported. For example, if both
   * tvUserName and tvUserPhone are absent, the message names tvUserName, because it is checked
   * first.
   */
  @NonNull
  public static UserActivityNameAuthenticatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnLoginOut;
      AppCompatButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.ivIDCardFront;
      XHLImageView ivIDCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardFront == null) {
        break missingId;
      }

      id = R.id.ivIDCardReverse;
      XHLImageView ivIDCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardReverse == null) {
        break missingId;
      }

      id = R.id.tvHintInformation;
      XHLTextView tvHintInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvHintInformation == null) {
        break missingId;
      }

      id = R.id.tvUserGender;
      XHLTextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tvUserIDCardNumber;
      XHLTextView tvUserIDCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIDCardNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      XHLTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNationality;
      XHLTextView tvUserNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNationality == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      XHLTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than with the missing-view error.
      return new UserActivityNameAuthenticatedBinding((ConstraintLayout) rootView, btnLoginOut,
          ivIDCardFront, ivIDCardReverse, tvHintInformation, tvUserGender, tvUserIDCardNumber,
          tvUserName, tvUserNationality, tvUserPhone, userXhlTopBar);
    }
    // Turns the numeric id left over from the failed lookup into its package:type/entry name, so
    // the message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
