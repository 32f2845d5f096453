/*
 * Gives typed access to the eighteen views of the activity_write_break_news layout. These include
 * two EditText fields, an XHLEditText, two XHLRecycleview lists, a BLButton and several labels.
 * The inflate overloads build the view tree and pass its root to bind, which finds each view in
 * turn and only then calls the private constructor. A missing view ends bind with a
 * NullPointerException naming its resource id. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLEditText;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class ActivityWriteBreakNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnRelease;

  @NonNull
  public final View divider;

  /**
   * Typed as XHLEditText, while the name and tel fields below are plain EditText, so XHLEditText
   * members are available only on this field.
   */
  @NonNull
  public final XHLEditText edittextContent;

  @NonNull
  public final EditText edittextName;

  @NonNull
  public final EditText edittextTel;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final XHLImageView ivInfo;

  @NonNull
  public final XHLImageView ivMine;

  /**
   * The two lists are separate views. bind looks up rv_photos before rv_videos, which decides
   * which id is reported when both are missing.
   */
  @NonNull
  public final XHLRecycleview rvPhotos;

  @NonNull
  public final XHLRecycleview rvVideos;

  @NonNull
  public final View top;

  @NonNull
  public final XHLTextView tvChoosePhoto;

  @NonNull
  public final XHLTextView tvChooseVideo;

  @NonNull
  public final XHLTextView tvContentSize;

  @NonNull
  public final XHLTextView tvName;

  @NonNull
  public final XHLTextView tvTel;

  /**
   * Unlike the other labels, tvTip is a plain TextView, so only TextView members are available on
   * it.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final XHLTextView tvTitle;

  /**
   * Private, so only bind constructs the binding, after every lookup has returned a view. The
   * nineteen parameters match the fields one for one, the root first.
   */
  private ActivityWriteBreakNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnRelease, @NonNull View divider, @NonNull XHLEditText edittextContent,
      @NonNull EditText edittextName, @NonNull EditText edittextTel, @NonNull XHLImageView ivBack,
      @NonNull XHLImageView ivInfo, @NonNull XHLImageView ivMine, @NonNull XHLRecycleview rvPhotos,
      @NonNull XHLRecycleview rvVideos, @NonNull View top, @NonNull XHLTextView tvChoosePhoto,
      @NonNull XHLTextView tvChooseVideo, @NonNull XHLTextView tvContentSize,
      @NonNull XHLTextView tvName, @NonNull XHLTextView tvTel, @NonNull TextView tvTip,
      @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.divider = divider;
    this.edittextContent = edittextContent;
    this.edittextName = edittextName;
    this.edittextTel = edittextTel;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivMine = ivMine;
    this.rvPhotos = rvPhotos;
    this.rvVideos = rvVideos;
    this.top = top;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvChooseVideo = tvChooseVideo;
    this.tvContentSize = tvContentSize;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, cast to ConstraintLayout during bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBreakNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBreakNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs.
    // Attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_write_break_news, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matters only for the error, because the first absent id in this sequence is
   * the one reported. If both btn_release and tv_title are missing, only btn_release appears in
   * the message, since bind stops at the first break.
   */
  @NonNull
  public static ActivityWriteBreakNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_release;
      BLButton btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edittext_content;
      // findChildViewById is generic in its return type, so the assignment needs no written cast.
      // A view of another class at this id would still fail here with ClassCastException.
      XHLEditText edittextContent = ViewBindings.findChildViewById(rootView, id);
      if (edittextContent == null) {
        break missingId;
      }

      id = R.id.edittext_name;
      EditText edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.edittext_tel;
      EditText edittextTel = ViewBindings.findChildViewById(rootView, id);
      if (edittextTel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      XHLImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      XHLImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      XHLRecycleview rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      XHLRecycleview rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      XHLTextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_choose_video;
      XHLTextView tvChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVideo == null) {
        break missingId;
      }

      id = R.id.tv_content_size;
      XHLTextView tvContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      XHLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      XHLTextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views.
      return new ActivityWriteBreakNewsBinding((ConstraintLayout) rootView, btnRelease, divider,
          edittextContent, edittextName, edittextTel, ivBack, ivInfo, ivMine, rvPhotos, rvVideos,
          top, tvChoosePhoto, tvChooseVideo, tvContentSize, tvName, tvTel, tvTip, tvTitle);
    }
    // getResourceName gives the readable package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
