/*
 * Binds the widget_dialog_publicity layout: a LinearLayout root holding three TextViews for
 * cancel, confirm and content. inflate builds the tree and passes it to bind, which resolves the
 * three ids in turn and constructs the binding only when none is missing. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final,
 * so a binding keeps pointing at the views of the one tree it was made from.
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

@SuppressWarnings("unused")
public final class WidgetDialogPublicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPublicityCancel;

  @NonNull
  public final TextView dialogPublicityConfirm;

  @NonNull
  public final TextView dialogPublicityContent;

  private WidgetDialogPublicityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPublicityCancel, @NonNull TextView dialogPublicityConfirm,
      @NonNull TextView dialogPublicityContent) {
    this.rootView = rootView;
    this.dialogPublicityCancel = dialogPublicityCancel;
    this.dialogPublicityConfirm = dialogPublicityConfirm;
    this.dialogPublicityContent = dialogPublicityContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, giving a standalone root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than the parent.
    // Attaching, when requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.widget_dialog_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogPublicityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The checks run cancel, confirm, content; this order decides which id the error names when
      // several are absent.
      id = R.id.dialog_publicity_cancel;
      TextView dialogPublicityCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublicityCancel == null) {
        break missingId;
      }

      id = R.id.dialog_publicity_confirm;
      TextView dialogPublicityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublicityConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_publicity_content;
      TextView dialogPublicityContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublicityContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout.
      return new WidgetDialogPublicityBinding((LinearLayout) rootView, dialogPublicityCancel,
          dialogPublicityConfirm, dialogPublicityContent);
    }
    // Only the first missing id is reported, since bind stops at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
