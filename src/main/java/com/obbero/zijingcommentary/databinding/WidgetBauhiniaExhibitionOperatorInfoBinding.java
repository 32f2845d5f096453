/*
 * Holds typed references to the views of the widget_bauhinia_exhibition_operator_info layout,
 * whose root is a NestedScrollView. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each required child by id and either builds the binding through the private
 * constructor or throws if any child is absent. Callers reach the child views through the public
 * final fields and the scroll container through getRoot, and none of these references change after
 * construction.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

/**
 * 经办人信息控件
 */
public final class WidgetBauhiniaExhibitionOperatorInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to NestedScrollView, so the layout's
   * top element must be of that type or a ClassCastException results.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The layout carries two parallel groups of operator views: this email, telephone and id card
   * group, and a second group whose names contain New. bind requires every view in both groups.
   */
  @NonNull
  public final TextView exhibitionOperatorInfoEmail;

  /**
   * bind only looks this RecyclerView up and sets no adapter, so it shows items only after the
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView exhibitionOperatorInfoIdCard;

  @NonNull
  public final TextView exhibitionOperatorInfoIdCardName;

  @NonNull
  public final TextView exhibitionOperatorInfoIdCardNumber;

  @NonNull
  public final TextView exhibitionOperatorInfoNewEmail;

  @NonNull
  public final RecyclerView exhibitionOperatorInfoNewIdCard;

  @NonNull
  public final TextView exhibitionOperatorInfoNewIdCardName;

  @NonNull
  public final TextView exhibitionOperatorInfoNewIdCardNumber;

  @NonNull
  public final TextView exhibitionOperatorInfoNewTelephone;

  @NonNull
  public final TextView exhibitionOperatorInfoTelephone;

  /**
   * Declared as a LinearLayout, so the view under this id must be a LinearLayout. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout exhibitionOperatorNewInfoIdCardLayout;

  private WidgetBauhiniaExhibitionOperatorInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView exhibitionOperatorInfoEmail,
      @NonNull RecyclerView exhibitionOperatorInfoIdCard,
      @NonNull TextView exhibitionOperatorInfoIdCardName,
      @NonNull TextView exhibitionOperatorInfoIdCardNumber,
      @NonNull TextView exhibitionOperatorInfoNewEmail,
      @NonNull RecyclerView exhibitionOperatorInfoNewIdCard,
      @NonNull TextView exhibitionOperatorInfoNewIdCardName,
      @NonNull TextView exhibitionOperatorInfoNewIdCardNumber,
      @NonNull TextView exhibitionOperatorInfoNewTelephone,
      @NonNull TextView exhibitionOperatorInfoTelephone,
      @NonNull LinearLayout exhibitionOperatorNewInfoIdCardLayout) {
    this.rootView = rootView;
    this.exhibitionOperatorInfoEmail = exhibitionOperatorInfoEmail;
    this.exhibitionOperatorInfoIdCard = exhibitionOperatorInfoIdCard;
    this.exhibitionOperatorInfoIdCardName = exhibitionOperatorInfoIdCardName;
    this.exhibitionOperatorInfoIdCardNumber = exhibitionOperatorInfoIdCardNumber;
    this.exhibitionOperatorInfoNewEmail = exhibitionOperatorInfoNewEmail;
    this.exhibitionOperatorInfoNewIdCard = exhibitionOperatorInfoNewIdCard;
    this.exhibitionOperatorInfoNewIdCardName = exhibitionOperatorInfoNewIdCardName;
    this.exhibitionOperatorInfoNewIdCardNumber = exhibitionOperatorInfoNewIdCardNumber;
    this.exhibitionOperatorInfoNewTelephone = exhibitionOperatorInfoNewTelephone;
    this.exhibitionOperatorInfoTelephone = exhibitionOperatorInfoTelephone;
    this.exhibitionOperatorNewInfoIdCardLayout = exhibitionOperatorNewInfoIdCardLayout;
  }

  /**
   * Returns the same NestedScrollView on every call. When the binding was inflated without a
   * parent, this is the view the caller must place in a hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_ attributes, and the root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static WidgetBauhiniaExhibitionOperatorInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply the root's layout_ attributes for that container.
   * attachToRoot stays false so that inflate returns the root itself rather than the parent, which
   * is what bind needs. For example, with attachToParent true the root is appended as the parent's
   * last child before bind runs.
   */
  @NonNull
  public static WidgetBauhiniaExhibitionOperatorInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_exhibition_operator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. Each lookup searches the root's descendants by
   * id. The first null jumps out of the labeled block with id still set to that view's id, which
   * skips the return.
   */
  @NonNull
  public static WidgetBauhiniaExhibitionOperatorInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // names the missing view.
    int id;
    missingId: {
      id = R.id.exhibition_operator_info_email;
      TextView exhibitionOperatorInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoEmail == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_id_card;
      RecyclerView exhibitionOperatorInfoIdCard = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoIdCard == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_id_card_name;
      TextView exhibitionOperatorInfoIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoIdCardName == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_id_card_number;
      TextView exhibitionOperatorInfoIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoIdCardNumber == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_new_email;
      TextView exhibitionOperatorInfoNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoNewEmail == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_new_id_card;
      RecyclerView exhibitionOperatorInfoNewIdCard = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoNewIdCard == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_new_id_card_name;
      TextView exhibitionOperatorInfoNewIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoNewIdCardName == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_new_id_card_number;
      TextView exhibitionOperatorInfoNewIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoNewIdCardNumber == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_new_telephone;
      TextView exhibitionOperatorInfoNewTelephone = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoNewTelephone == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_info_telephone;
      TextView exhibitionOperatorInfoTelephone = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorInfoTelephone == null) {
        break missingId;
      }

      id = R.id.exhibition_operator_new_info_id_card_layout;
      LinearLayout exhibitionOperatorNewInfoIdCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionOperatorNewInfoIdCardLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the root is a
      // NestedScrollView.
      return new WidgetBauhiniaExhibitionOperatorInfoBinding((NestedScrollView) rootView,
          exhibitionOperatorInfoEmail, exhibitionOperatorInfoIdCard, exhibitionOperatorInfoIdCardName,
          exhibitionOperatorInfoIdCardNumber, exhibitionOperatorInfoNewEmail,
          exhibitionOperatorInfoNewIdCard, exhibitionOperatorInfoNewIdCardName,
          exhibitionOperatorInfoNewIdCardNumber, exhibitionOperatorInfoNewTelephone,
          exhibitionOperatorInfoTelephone, exhibitionOperatorNewInfoIdCardLayout);
    }
    // Turns the numeric id into its resource name, of the form package:id/name. For example, if
    // the telephone view were the first missing one, the message would end in
    // id/exhibition_operator_info_telephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
