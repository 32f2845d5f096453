/*
 * Binds the invitation-code layout, which has thirteen required children, each kept as a public
 * final field. They include two buttons, two nested ConstraintLayouts, an EditText, a RecyclerView
 * and two SettingBar rows. inflate builds the tree from one layout resource and passes the root to
 * bind. bind checks each id in declaration order and constructs the holder only when all thirteen
 * are present. The root ConstraintLayout is private and reached through getRoot, and a missing
 * view stops bind with a NullPointerException naming its resource.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.usercomponent.R;

/**
 * Every field is assigned once in the constructor and holds a view already found by bind, so reads
 * need no null check.
 */
public final class UserActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final ConstraintLayout clInvitationCode;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final EditText etFriendCode;

  @NonNull
  public final XHLTextView hintTextView;

  @NonNull
  public final XHLTextView hintUserInvitationCode;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * Only the RecyclerView itself is held here; nothing in this class sets its adapter or items.
   */
  @NonNull
  public final RecyclerView rvInvitationWay;

  @NonNull
  public final SettingBar sbUserInvitationFriendNum;

  @NonNull
  public final SettingBar sbUserInvitationFriendProcess;

  @NonNull
  public final XHLTextView tvUserInvitationCode;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  /**
   * The fourteen parameters, the root plus thirteen children, must stay in the same order as the
   * call in bind. Several of them share a type, so a swapped pair would still compile and bind the
   * wrong views.
   */
  private UserActivityInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnCopy,
      @NonNull ConstraintLayout clInvitationCode, @NonNull ConstraintLayout clUserInfo,
      @NonNull EditText etFriendCode, @NonNull XHLTextView hintTextView,
      @NonNull XHLTextView hintUserInvitationCode, @NonNull CircleImageView ivUserAvatar,
      @NonNull RecyclerView rvInvitationWay, @NonNull SettingBar sbUserInvitationFriendNum,
      @NonNull SettingBar sbUserInvitationFriendProcess,
      @NonNull XHLTextView tvUserInvitationCode, @NonNull XHLTopBar userXhlTopBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.clInvitationCode = clInvitationCode;
    this.clUserInfo = clUserInfo;
    this.etFriendCode = etFriendCode;
    this.hintTextView = hintTextView;
    this.hintUserInvitationCode = hintUserInvitationCode;
    this.ivUserAvatar = ivUserAvatar;
    this.rvInvitationWay = rvInvitationWay;
    this.sbUserInvitationFriendNum = sbUserInvitationFriendNum;
    this.sbUserInvitationFriendProcess = sbUserInvitationFriendProcess;
    this.tvUserInvitationCode = tvUserInvitationCode;
    this.userXhlTopBar = userXhlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attaching waits for the flag check. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // With thirteen sequential checks, only the earliest missing view is reported. If btnCopy and
    // tvUserInvitationCode were both absent, id would stop at R.id.btnCopy, and the second gap
    // would stay hidden until btnCopy is present.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.clInvitationCode;
      // Assigning the result to ConstraintLayout checks its class, so a view of another type under
      // this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout clInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (clInvitationCode == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.etFriendCode;
      EditText etFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (etFriendCode == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      XHLTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.hintUserInvitationCode;
      XHLTextView hintUserInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (hintUserInvitationCode == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rvInvitationWay;
      RecyclerView rvInvitationWay = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitationWay == null) {
        break missingId;
      }

      id = R.id.sbUserInvitationFriendNum;
      SettingBar sbUserInvitationFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (sbUserInvitationFriendNum == null) {
        break missingId;
      }

      id = R.id.sbUserInvitationFriendProcess;
      SettingBar sbUserInvitationFriendProcess = ViewBindings.findChildViewById(rootView, id);
      if (sbUserInvitationFriendProcess == null) {
        break missingId;
      }

      id = R.id.tvUserInvitationCode;
      XHLTextView tvUserInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInvitationCode == null) {
        break missingId;
      }

      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; otherwise
      // ClassCastException is thrown even after every lookup has succeeded.
      return new UserActivityInvitationCodeBinding((ConstraintLayout) rootView, btnConfirm, btnCopy,
          clInvitationCode, clUserInfo, etFriendCode, hintTextView, hintUserInvitationCode,
          ivUserAvatar, rvInvitationWay, sbUserInvitationFriendNum, sbUserInvitationFriendProcess,
          tvUserInvitationCode, userXhlTopBar);
    }
    // getResourceName gives the full package, type and entry name of id, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
