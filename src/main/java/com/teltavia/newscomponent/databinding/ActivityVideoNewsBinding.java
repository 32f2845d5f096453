/*
 * Binds the twenty views of the activity_video_news layout to typed final fields, including a
 * nested binding for an included no-data layout. Inflate builds the tree and hands its root to
 * bind. Bind finds each view by id in a fixed order, wraps the include in its own binding, and
 * throws a NullPointerException naming the first id it cannot find. A binding that is constructed
 * therefore holds no null field.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.calendarviewcomponent.CalendarView;
import com.teltavia.newscomponent.R;

public final class ActivityVideoNewsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; typed as ConstraintLayout because bind casts the view
   * it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout calendarViewLayout;

  /**
   * A ConstraintLayout Group is found by id like any other view, so a layout without groupControl
   * fails bind just as a missing text view would.
   */
  @NonNull
  public final Group groupControl;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout's views
   * through includeNoData's own fields and its root through includeNoData.getRoot().
   */
  @NonNull
  public final LayoutUniversalNoDataBinding includeNoData;

  @NonNull
  public final XHLImageView ivLeftHint;

  @NonNull
  public final XHLTopBar newsXHLTopBar;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlHeadInfo;

  @NonNull
  public final RelativeLayout rlShowCurrentTime;

  @NonNull
  public final XHLRecycleview rvVideoNews;

  @NonNull
  public final XHLTextView tvCancelDialog;

  @NonNull
  public final XHLTextView tvMonthDay;

  @NonNull
  public final XHLTextView tvNextMonth;

  @NonNull
  public final XHLTextView tvPreMonth;

  @NonNull
  public final XHLTextView tvSeeDateNews;

  @NonNull
  public final XHLTextView tvShowCurrentTime;

  @NonNull
  public final XHLTextView tvVideoNewsTime;

  @NonNull
  public final XHLTextView tvVideoNewsTitle;

  @NonNull
  public final XHLVideoView videoPlayer;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityVideoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout calendarViewLayout,
      @NonNull Group groupControl, @NonNull LayoutUniversalNoDataBinding includeNoData,
      @NonNull XHLImageView ivLeftHint, @NonNull XHLTopBar newsXHLTopBar,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlHeadInfo,
      @NonNull RelativeLayout rlShowCurrentTime, @NonNull XHLRecycleview rvVideoNews,
      @NonNull XHLTextView tvCancelDialog, @NonNull XHLTextView tvMonthDay,
      @NonNull XHLTextView tvNextMonth, @NonNull XHLTextView tvPreMonth,
      @NonNull XHLTextView tvSeeDateNews, @NonNull XHLTextView tvShowCurrentTime,
      @NonNull XHLTextView tvVideoNewsTime, @NonNull XHLTextView tvVideoNewsTitle,
      @NonNull XHLVideoView videoPlayer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calendarViewLayout = calendarViewLayout;
    this.groupControl = groupControl;
    this.includeNoData = includeNoData;
    this.ivLeftHint = ivLeftHint;
    this.newsXHLTopBar = newsXHLTopBar;
    this.rlBottomLayout = rlBottomLayout;
    this.rlHeadInfo = rlHeadInfo;
    this.rlShowCurrentTime = rlShowCurrentTime;
    this.rvVideoNews = rvVideoNews;
    this.tvCancelDialog = tvCancelDialog;
    this.tvMonthDay = tvMonthDay;
    this.tvNextMonth = tvNextMonth;
    this.tvPreMonth = tvPreMonth;
    this.tvSeeDateNews = tvSeeDateNews;
    this.tvShowCurrentTime = tvShowCurrentTime;
    this.tvVideoNewsTime = tvVideoNewsTime;
    this.tvVideoNewsTitle = tvVideoNewsTitle;
    this.videoPlayer = videoPlayer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no container layout params and the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static ActivityVideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, which bind requires; a non-null parent
    // still lends its layout params to that root.
    View root = inflater.inflate(R.layout.activity_video_news, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants, not the root itself, for each id in field order; the root
   * must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ActivityVideoNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendarViewLayout;
      ConstraintLayout calendarViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewLayout == null) {
        break missingId;
      }

      id = R.id.groupControl;
      Group groupControl = ViewBindings.findChildViewById(rootView, id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.includeNoData;
      // The include is looked up by its include id as a plain View and is null-checked like the
      // other views before it is wrapped.
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The include's views are checked by that binding's own bind, which runs here, before the
      // remaining lookups below.
      LayoutUniversalNoDataBinding binding_includeNoData = LayoutUniversalNoDataBinding.bind(includeNoData);

      id = R.id.ivLeftHint;
      XHLImageView ivLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHint == null) {
        break missingId;
      }

      id = R.id.newsXHLTopBar;
      XHLTopBar newsXHLTopBar = ViewBindings.findChildViewById(rootView, id);
      if (newsXHLTopBar == null) {
        break missingId;
      }

      id = R.id.rlBottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rlHeadInfo;
      RelativeLayout rlHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadInfo == null) {
        break missingId;
      }

      id = R.id.rlShowCurrentTime;
      RelativeLayout rlShowCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (rlShowCurrentTime == null) {
        break missingId;
      }

      id = R.id.rvVideoNews;
      XHLRecycleview rvVideoNews = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoNews == null) {
        break missingId;
      }

      id = R.id.tvCancelDialog;
      XHLTextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      // This id is tv_month_day in snake case, mapped to the camel-case field tvMonthDay, unlike
      // its camel-case neighbours.
      id = R.id.tv_month_day;
      XHLTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvNextMonth;
      XHLTextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tvPreMonth;
      XHLTextView tvPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMonth == null) {
        break missingId;
      }

      id = R.id.tvSeeDateNews;
      XHLTextView tvSeeDateNews = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDateNews == null) {
        break missingId;
      }

      id = R.id.tvShowCurrentTime;
      XHLTextView tvShowCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvVideoNewsTime;
      XHLTextView tvVideoNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNewsTime == null) {
        break missingId;
      }

      id = R.id.tvVideoNewsTitle;
      XHLTextView tvVideoNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNewsTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      XHLVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the wrapped include binding, not the found View, into the includeNoData slot.
      return new ActivityVideoNewsBinding((ConstraintLayout) rootView, calendarView,
          calendarViewLayout, groupControl, binding_includeNoData, ivLeftHint, newsXHLTopBar,
          rlBottomLayout, rlHeadInfo, rlShowCurrentTime, rvVideoNews, tvCancelDialog, tvMonthDay,
          tvNextMonth, tvPreMonth, tvSeeDateNews, tvShowCurrentTime, tvVideoNewsTime,
          tvVideoNewsTitle, videoPlayer, viewLine);
    }
    // Converts the last id tried, which is the one that was missing, into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
