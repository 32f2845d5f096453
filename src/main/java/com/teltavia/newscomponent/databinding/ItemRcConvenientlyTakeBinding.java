/*
 * Gives typed access to every child of the item_rc_conveniently_take layout: text views, image
 * views, a picture list, plain divider and layer views, and a ConstraintLayout Group. bind
 * resolves the children one by one from a ConstraintLayout root and fills the fields. Both inflate
 * overloads pass their result to bind. A binding object exists only when every looked-up view was
 * found, which is why each public field can be marked NonNull. The root serves both as getRoot()
 * and as layerParent, so the two refer to the same object.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemRcConvenientlyTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diver;

  @NonNull
  public final View diverBottom;

  @NonNull
  public final View diverBottom1;

  @NonNull
  public final View diverBottom2;

  /**
   * This is a ConstraintLayout Group helper, not a drawn widget. It is still looked up by id, and
   * bind fails if it is absent.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final XHLTextView ipTv;

  @NonNull
  public final XHLImageView ivComment;

  @NonNull
  public final XHLImageView ivShare;

  @NonNull
  public final XHLImageView ivonpicture;

  @NonNull
  public final XHLImageView ivshootpriseCount;

  @NonNull
  public final CircleImageView ivshootuserImg;

  @NonNull
  public final View layerBottomComment;

  @NonNull
  public final View layerBottomShare;

  @NonNull
  public final View layerBottomZan;

  /**
   * This field is not looked up by id. bind assigns the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layerParent;

  @NonNull
  public final XHLRecycleview rcPics;

  @NonNull
  public final XHLTextView tvshootcontent;

  @NonNull
  public final XHLTextView tvshootcreateTime;

  @NonNull
  public final XHLTextView tvshootnickname;

  @NonNull
  public final XHLTextView tvshootpriseCount;

  @NonNull
  public final XHLTextView tvshootprisetime;

  @NonNull
  public final XHLTextView tvshootreplyCount;

  @NonNull
  public final XHLTextView tvshoottitle;

  @NonNull
  public final View vPlaceholder;

  @NonNull
  public final XHLImageView videoPlay;

  /**
   * The constructor is private and takes the root plus twenty-five child references. bind produces
   * twenty-four of them by id lookup; the remaining one, layerParent, is the root again.
   */
  private ItemRcConvenientlyTakeBinding(@NonNull ConstraintLayout rootView, @NonNull View diver,
      @NonNull View diverBottom, @NonNull View diverBottom1, @NonNull View diverBottom2,
      @NonNull Group group, @NonNull XHLTextView ipTv, @NonNull XHLImageView ivComment,
      @NonNull XHLImageView ivShare, @NonNull XHLImageView ivonpicture,
      @NonNull XHLImageView ivshootpriseCount, @NonNull CircleImageView ivshootuserImg,
      @NonNull View layerBottomComment, @NonNull View layerBottomShare,
      @NonNull View layerBottomZan, @NonNull ConstraintLayout layerParent,
      @NonNull XHLRecycleview rcPics, @NonNull XHLTextView tvshootcontent,
      @NonNull XHLTextView tvshootcreateTime, @NonNull XHLTextView tvshootnickname,
      @NonNull XHLTextView tvshootpriseCount, @NonNull XHLTextView tvshootprisetime,
      @NonNull XHLTextView tvshootreplyCount, @NonNull XHLTextView tvshoottitle,
      @NonNull View vPlaceholder, @NonNull XHLImageView videoPlay) {
    this.rootView = rootView;
    this.diver = diver;
    this.diverBottom = diverBottom;
    this.diverBottom1 = diverBottom1;
    this.diverBottom2 = diverBottom2;
    this.group = group;
    this.ipTv = ipTv;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivonpicture = ivonpicture;
    this.ivshootpriseCount = ivshootpriseCount;
    this.ivshootuserImg = ivshootuserImg;
    this.layerBottomComment = layerBottomComment;
    this.layerBottomShare = layerBottomShare;
    this.layerBottomZan = layerBottomZan;
    this.layerParent = layerParent;
    this.rcPics = rcPics;
    this.tvshootcontent = tvshootcontent;
    this.tvshootcreateTime = tvshootcreateTime;
    this.tvshootnickname = tvshootnickname;
    this.tvshootpriseCount = tvshootpriseCount;
    this.tvshootprisetime = tvshootprisetime;
    this.tvshootreplyCount = tvshootreplyCount;
    this.tvshoottitle = tvshoottitle;
    this.vPlaceholder = vPlaceholder;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ItemRcConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. The attach happens on the next
    // lines, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rc_conveniently_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path runs through bind, so a layout missing any required id throws during
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ItemRcConvenientlyTakeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All twenty-four lookups share one failure exit. id is overwritten before each lookup, so a
    // break leaves the id of the view that was just found missing.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. If both diver and videoPlay
      // were absent, the message would name only diver.
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.diver_bottom;
      View diverBottom = ViewBindings.findChildViewById(rootView, id);
      if (diverBottom == null) {
        break missingId;
      }

      id = R.id.diver_bottom_1;
      View diverBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (diverBottom1 == null) {
        break missingId;
      }

      id = R.id.diver_bottom_2;
      View diverBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (diverBottom2 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ipTv;
      XHLTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      XHLImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_share;
      XHLImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivonpicture;
      XHLImageView ivonpicture = ViewBindings.findChildViewById(rootView, id);
      if (ivonpicture == null) {
        break missingId;
      }

      id = R.id.ivshootpriseCount;
      XHLImageView ivshootpriseCount = ViewBindings.findChildViewById(rootView, id);
      if (ivshootpriseCount == null) {
        break missingId;
      }

      id = R.id.ivshootuserImg;
      // The generic lookup is assigned to a typed local, which casts its result. A view with this
      // id but a different class raises ClassCastException instead of breaking out.
      CircleImageView ivshootuserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivshootuserImg == null) {
        break missingId;
      }

      id = R.id.layer_bottom_comment;
      View layerBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomComment == null) {
        break missingId;
      }

      id = R.id.layer_bottom_share;
      View layerBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomShare == null) {
        break missingId;
      }

      id = R.id.layer_bottom_zan;
      View layerBottomZan = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomZan == null) {
        break missingId;
      }

      // layerParent is taken from the root before the remaining lookups. This cast and the one in
      // the return both require a ConstraintLayout root.
      ConstraintLayout layerParent = (ConstraintLayout) rootView;

      // This lookup and the later ones run only after the fourteen lookups above have succeeded.
      id = R.id.rc_pics;
      XHLRecycleview rcPics = ViewBindings.findChildViewById(rootView, id);
      if (rcPics == null) {
        break missingId;
      }

      id = R.id.tvshootcontent;
      XHLTextView tvshootcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvshootcontent == null) {
        break missingId;
      }

      id = R.id.tvshootcreateTime;
      XHLTextView tvshootcreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvshootcreateTime == null) {
        break missingId;
      }

      id = R.id.tvshootnickname;
      XHLTextView tvshootnickname = ViewBindings.findChildViewById(rootView, id);
      if (tvshootnickname == null) {
        break missingId;
      }

      id = R.id.tvshootpriseCount;
      XHLTextView tvshootpriseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvshootpriseCount == null) {
        break missingId;
      }

      id = R.id.tvshootprisetime;
      XHLTextView tvshootprisetime = ViewBindings.findChildViewById(rootView, id);
      if (tvshootprisetime == null) {
        break missingId;
      }

      id = R.id.tvshootreplyCount;
      XHLTextView tvshootreplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvshootreplyCount == null) {
        break missingId;
      }

      id = R.id.tvshoottitle;
      XHLTextView tvshoottitle = ViewBindings.findChildViewById(rootView, id);
      if (tvshoottitle == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      XHLImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The arguments are positional, and eight are plain Views while eight are XHLTextViews. A
      // swapped pair within a type would still compile, so this order must match the constructor
      // exactly.
      return new ItemRcConvenientlyTakeBinding((ConstraintLayout) rootView, diver, diverBottom,
          diverBottom1, diverBottom2, group, ipTv, ivComment, ivShare, ivonpicture, ivshootpriseCount,
          ivshootuserImg, layerBottomComment, layerBottomShare, layerBottomZan, layerParent, rcPics,
          tvshootcontent, tvshootcreateTime, tvshootnickname, tvshootpriseCount, tvshootprisetime,
          tvshootreplyCount, tvshoottitle, vPlaceholder, videoPlay);
    }
    // For example, if only tvshootnickname is missing, the seventeen lookups before it succeed and
    // id is left as R.id.tvshootnickname. getResourceName then expands it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, so callers see one exception type for any missing
    // view, whichever id it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
