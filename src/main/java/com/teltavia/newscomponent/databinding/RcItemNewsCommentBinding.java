/*
 * Binds the rc_item_news_comment layout to typed references for twenty of its child views and its
 * ConstraintLayout root. inflate turns the layout into views and passes the root to bind. bind
 * looks up each child in a fixed order and builds the binding only when all twenty are found;
 * otherwise it throws a NullPointerException naming the first missing id. The binding keeps no
 * other state, and callers set text, images and visibility through the public fields.
 */
package com.teltavia.newscomponent.databinding;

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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class RcItemNewsCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor from a view bind has already
   * found, so none is null on a built binding.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivCommentImageReply;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final ImageView ivViewImage;

  @NonNull
  public final View layerPraise;

  @NonNull
  public final View layerViewImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  /**
   * Typed as the background library's BLTextView rather than a plain TextView; a view of another
   * class under tvLevel fails with ClassCastException where bind assigns it.
   */
  @NonNull
  public final BLTextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewImage;

  /**
   * Like tvLevel, this view must be a BLView in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLView vReplyBg;

  @NonNull
  public final View vReplyContentMargin;

  /**
   * Private, so in this code every instance comes from bind with all twenty children already
   * checked non-null.
   */
  private RcItemNewsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCommentImage,
      @NonNull ImageView ivCommentImageReply, @NonNull ImageView ivLevelIcon,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPraiseIcon,
      @NonNull ImageView ivViewImage, @NonNull View layerPraise, @NonNull View layerViewImage,
      @NonNull TextView tvContent, @NonNull TextView tvIp, @NonNull BLTextView tvLevel,
      @NonNull TextView tvLocation, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvReplyContent, @NonNull TextView tvTime, @NonNull TextView tvUsername,
      @NonNull TextView tvViewImage, @NonNull BLView vReplyBg,
      @NonNull View vReplyContentMargin) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCommentImage = ivCommentImage;
    this.ivCommentImageReply = ivCommentImageReply;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLocation = ivLocation;
    this.ivPraiseIcon = ivPraiseIcon;
    this.ivViewImage = ivViewImage;
    this.layerPraise = layerPraise;
    this.layerViewImage = layerViewImage;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvPraiseCount = tvPraiseCount;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.tvViewImage = tvViewImage;
    this.vReplyBg = vReplyBg;
    this.vReplyContentMargin = vReplyContentMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to resolve against
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since false keeps the inflater from attaching; the
    // addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report that view's id.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all twenty lookups succeeded.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both ivAvatar and tvTime absent, only ivAvatar is named, because the first break ends the
      // search.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.ivCommentImageReply;
      ImageView ivCommentImageReply = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImageReply == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPraiseIcon;
      ImageView ivPraiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.ivViewImage;
      ImageView ivViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImage == null) {
        break missingId;
      }

      id = R.id.layerPraise;
      View layerPraise = ViewBindings.findChildViewById(rootView, id);
      if (layerPraise == null) {
        break missingId;
      }

      id = R.id.layerViewImage;
      View layerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (layerViewImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      // The generic lookup returns whatever view holds this id, and the cast to BLTextView happens
      // at this assignment, so a plain TextView here throws ClassCastException rather than
      // reaching the missing-id report.
      BLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPraiseCount;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvViewImage;
      TextView tvViewImage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewImage == null) {
        break missingId;
      }

      id = R.id.vReplyBg;
      BLView vReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (vReplyBg == null) {
        break missingId;
      }

      id = R.id.vReplyContentMargin;
      View vReplyContentMargin = ViewBindings.findChildViewById(rootView, id);
      if (vReplyContentMargin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two of the same type,
      // such as two TextViews, would compile but wire the wrong views to the fields.
      return new RcItemNewsCommentBinding((ConstraintLayout) rootView, ivAvatar, ivCommentImage,
          ivCommentImageReply, ivLevelIcon, ivLocation, ivPraiseIcon, ivViewImage, layerPraise,
          layerViewImage, tvContent, tvIp, tvLevel, tvLocation, tvPraiseCount, tvReplyContent,
          tvTime, tvUsername, tvViewImage, vReplyBg, vReplyContentMargin);
    }
    // getResourceName turns the int id into its package:type/entry name, so with tvIp missing the
    // message reads like "Missing required view with ID: <package>:id/tvIp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
