/*
 * Binds one feedback result item: a ConstraintLayout root with four XHLTextView children for a
 * reply label, reply result, feedback time and message content. Either inflate overload creates
 * the tree from R.layout.user_item_feedback_result and passes it to bind, which also works on a
 * tree inflated elsewhere, such as a reused list item. bind requires all four children before
 * constructing, so callers can set text on every field without null checks.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserItemFeedbackResultBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView officialReply;

  @NonNull
  public final XHLTextView officialReplyResult;

  @NonNull
  public final XHLTextView tvFeedbackTime;

  @NonNull
  public final XHLTextView tvReplyMessageContent;

  private UserItemFeedbackResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView officialReply, @NonNull XHLTextView officialReplyResult,
      @NonNull XHLTextView tvFeedbackTime, @NonNull XHLTextView tvReplyMessageContent) {
    this.rootView = rootView;
    this.officialReply = officialReply;
    this.officialReplyResult = officialReplyResult;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvReplyMessageContent = tvReplyMessageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the choice of attaching with this method; attaching then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.user_item_feedback_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run officialReply, officialReplyResult, tvFeedbackTime, tvReplyMessageContent; e.g.
    // with tvFeedbackTime missing, the third check breaks and the message names
    // R.id.tvFeedbackTime, even if tvReplyMessageContent is missing too.
    missingId: {
      id = R.id.officialReply;
      XHLTextView officialReply = ViewBindings.findChildViewById(rootView, id);
      if (officialReply == null) {
        break missingId;
      }

      id = R.id.officialReplyResult;
      XHLTextView officialReplyResult = ViewBindings.findChildViewById(rootView, id);
      if (officialReplyResult == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTime;
      XHLTextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageContent;
      XHLTextView tvReplyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageContent == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here after all four lookups succeeded.
      return new UserItemFeedbackResultBinding((ConstraintLayout) rootView, officialReply,
          officialReplyResult, tvFeedbackTime, tvReplyMessageContent);
    }
    // Converts the recorded int id to its resource name, so the failure message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
