/*
 * Holds typed references to the views of the comment list screen layout, so callers need no
 * per-view lookups. Either inflate overload reads the layout and hands its root to bind. bind
 * looks up the header, recycler view, refresh layout, top bar and bottom bar by id, and wraps the
 * header in its own nested binding before calling the private constructor. An instance exists only
 * when every reference was found; otherwise bind throws, naming the first id it could not find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.universal.XHLWebBottomView;
import com.teltavia.newscomponent.R;

public final class ActivityNewsCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, built in bind from the view under R.id.layoutHeader
   * rather than holding that raw view.
   */
  @NonNull
  public final LayoutNewsCommentListCountHeaderBinding layoutHeader;

  @NonNull
  public final XHLRecycleview rvActivityNewsCommentListContent;

  @NonNull
  public final XHLSmartRefreshLayout srlActivityNewsCommentListContent;

  @NonNull
  public final XHLTopBar tbActivityNewsCommentListTopBar;

  @NonNull
  public final XHLWebBottomView wbvActivityNewsCommentListBottomBar;

  private ActivityNewsCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNewsCommentListCountHeaderBinding layoutHeader,
      @NonNull XHLRecycleview rvActivityNewsCommentListContent,
      @NonNull XHLSmartRefreshLayout srlActivityNewsCommentListContent,
      @NonNull XHLTopBar tbActivityNewsCommentListTopBar,
      @NonNull XHLWebBottomView wbvActivityNewsCommentListBottomBar) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rvActivityNewsCommentListContent = rvActivityNewsCommentListContent;
    this.srlActivityNewsCommentListContent = srlActivityNewsCommentListContent;
    this.tbActivityNewsCommentListTopBar = tbActivityNewsCommentListTopBar;
    this.wbvActivityNewsCommentListBottomBar = wbvActivityNewsCommentListBottomBar;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout; bind casts it, so a
   * root of another type fails there with a ClassCastException.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout params from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand so the binding wraps the inflated root,
    // not the parent that LayoutInflater returns when it attaches; a non-null parent still
    // supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_news_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCommentListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header goes through its nested bind before the remaining ids are checked, so any
      // failure inside that bind surfaces before a missing recycler view or bar would be reported.
      LayoutNewsCommentListCountHeaderBinding binding_layoutHeader = LayoutNewsCommentListCountHeaderBinding.bind(layoutHeader);

      id = R.id.rv_activity_news_comment_list_content;
      XHLRecycleview rvActivityNewsCommentListContent = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityNewsCommentListContent == null) {
        break missingId;
      }

      id = R.id.srl_activity_news_comment_list_content;
      XHLSmartRefreshLayout srlActivityNewsCommentListContent = ViewBindings.findChildViewById(rootView, id);
      if (srlActivityNewsCommentListContent == null) {
        break missingId;
      }

      id = R.id.tb_activity_news_comment_list_top_bar;
      XHLTopBar tbActivityNewsCommentListTopBar = ViewBindings.findChildViewById(rootView, id);
      if (tbActivityNewsCommentListTopBar == null) {
        break missingId;
      }

      id = R.id.wbv_activity_news_comment_list_bottom_bar;
      XHLWebBottomView wbvActivityNewsCommentListBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (wbvActivityNewsCommentListBottomBar == null) {
        break missingId;
      }

      return new ActivityNewsCommentListBinding((ConstraintLayout) rootView, binding_layoutHeader,
          rvActivityNewsCommentListContent, srlActivityNewsCommentListContent,
          tbActivityNewsCommentListTopBar, wbvActivityNewsCommentListBottomBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing top bar
    // yields a name ending in id/tb_activity_news_comment_list_top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
