/*
 * Holds the 22 child views of a list item layout with a ConstraintLayout root: text views, images,
 * a video view, containers and a Group. Inflating creates the root and passes it to bind, which
 * looks up each child by id in the order the fields are declared and stops at the first one that
 * is absent. Only when all 22 are found does it call the constructor, so every public field of a
 * built instance is non-null.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.noober.background.view.BLLinearLayout;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;

public final class VideoDouyinListRcItemBinding implements ViewBinding {
  /**
   * The item's outer ConstraintLayout, returned by getRoot. It is distinct from the four
   * ConstraintLayout fields, which are children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final XHLTextView commentCountTv;

  /**
   * Typed as plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final XHLImageView img1;

  @NonNull
  public final XHLImageView img2;

  @NonNull
  public final XHLImageView img3;

  @NonNull
  public final XHLTextView ipTv;

  @NonNull
  public final BLLinearLayout muteLl;

  /**
   * Declared as TextView rather than XHLTextView, so only TextView members are reachable through
   * this field.
   */
  @NonNull
  public final TextView muteTv;

  @NonNull
  public final XHLTextView nameTv;

  @NonNull
  public final XHLTextView newsDescriptionTv;

  @NonNull
  public final XHLVideoView player;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final XHLTextView tipsTv1;

  /**
   * This view is looked up separately from toDetailImg and toDetailTv, so each of the three must
   * carry its own id in the layout.
   */
  @NonNull
  public final ConstraintLayout toDetailCl;

  @NonNull
  public final XHLImageView toDetailImg;

  @NonNull
  public final XHLTextView toDetailTv;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references, so
   * toggling it can change several views at once.
   */
  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final XHLTextView viewCountTv;

  @NonNull
  public final ConstraintLayout zanContainer;

  @NonNull
  public final XHLTextView zanCountTv;

  /**
   * Takes 23 positional arguments, several sharing a type: five ConstraintLayout, eight
   * XHLTextView and four XHLImageView. The compiler cannot catch two same-typed arguments being
   * swapped, so the order in bind must match this list.
   */
  private VideoDouyinListRcItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull XHLTextView commentCountTv,
      @NonNull View divider2, @NonNull CircleImageView headImg, @NonNull XHLImageView img1,
      @NonNull XHLImageView img2, @NonNull XHLImageView img3, @NonNull XHLTextView ipTv,
      @NonNull BLLinearLayout muteLl, @NonNull TextView muteTv, @NonNull XHLTextView nameTv,
      @NonNull XHLTextView newsDescriptionTv, @NonNull XHLVideoView player,
      @NonNull ConstraintLayout shareContainer, @NonNull XHLTextView tipsTv1,
      @NonNull ConstraintLayout toDetailCl, @NonNull XHLImageView toDetailImg,
      @NonNull XHLTextView toDetailTv, @NonNull Group viewCountGroup,
      @NonNull XHLTextView viewCountTv, @NonNull ConstraintLayout zanContainer,
      @NonNull XHLTextView zanCountTv) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentCountTv = commentCountTv;
    this.divider2 = divider2;
    this.headImg = headImg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.ipTv = ipTv;
    this.muteLl = muteLl;
    this.muteTv = muteTv;
    this.nameTv = nameTv;
    this.newsDescriptionTv = newsDescriptionTv;
    this.player = player;
    this.shareContainer = shareContainer;
    this.tipsTv1 = tipsTv1;
    this.toDetailCl = toDetailCl;
    this.toDetailImg = toDetailImg;
    this.toDetailTv = toDetailTv;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTv = viewCountTv;
    this.zanContainer = zanContainer;
    this.zanCountTv = zanCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDouyinListRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params are not fitted to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDouyinListRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the item root itself, which bind
    // needs. The optional addView then attaches it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.video_douyin_list_rc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDouyinListRcItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commentContainer;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        // Lookups go in declaration order, so the first absent id in that order is the one
        // reported, even when several are missing.
        break missingId;
      }

      id = R.id.commentCountTv;
      XHLTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img1;
      XHLImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      XHLImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      XHLImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.ipTv;
      XHLTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.muteLl;
      BLLinearLayout muteLl = ViewBindings.findChildViewById(rootView, id);
      if (muteLl == null) {
        break missingId;
      }

      id = R.id.muteTv;
      TextView muteTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      XHLTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newsDescriptionTv;
      XHLTextView newsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (newsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.player;
      // The lookup's result type comes from this variable. A view at this id that is not an
      // XHLVideoView therefore fails with ClassCastException rather than taking the null path.
      XHLVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.tipsTv1;
      XHLTextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.toDetailCl;
      ConstraintLayout toDetailCl = ViewBindings.findChildViewById(rootView, id);
      if (toDetailCl == null) {
        break missingId;
      }

      id = R.id.toDetailImg;
      XHLImageView toDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (toDetailImg == null) {
        break missingId;
      }

      id = R.id.toDetailTv;
      XHLTextView toDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (toDetailTv == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      // Group extends View through ConstraintHelper, so the same lookup finds it like any other
      // child.
      Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      ConstraintLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      id = R.id.zanCountTv;
      XHLTextView zanCountTv = ViewBindings.findChildViewById(rootView, id);
      if (zanCountTv == null) {
        // This is the last lookup; reaching the constructor below means every one of the 22 views
        // was found.
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout. The other arguments
      // follow the constructor's parameter order.
      return new VideoDouyinListRcItemBinding((ConstraintLayout) rootView, commentContainer,
          commentCountTv, divider2, headImg, img1, img2, img3, ipTv, muteLl, muteTv, nameTv,
          newsDescriptionTv, player, shareContainer, tipsTv1, toDetailCl, toDetailImg, toDetailTv,
          viewCountGroup, viewCountTv, zanContainer, zanCountTv);
    }
    // For example, a layout lacking zanCountTv but holding all the others gets a message ending in
    // :id/zanCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
