/*
 * Binds the fragment_mj layout, which has twelve required child views under a ConstraintLayout
 * root: two dividers, a top layer view, plain and XHL image and text views, two LinearLayouts, two
 * XHLRecycleview lists and a refresh layout. inflate creates the tree and calls bind, which
 * searches for each child in field order. The binding is constructed only once all twelve are
 * found; the first absent view ends the search and raises a NullPointerException carrying its
 * resource name.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class FragmentMjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1, divider2 and layerTop are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icContentrecommend;

  /**
   * Typed as XHLImageView from the base component package rather than android.widget.ImageView. If
   * the layout's view is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XHLImageView ivRecommendTop;

  @NonNull
  public final View layerTop;

  @NonNull
  public final LinearLayout llBottomMore;

  @NonNull
  public final LinearLayout llContentrecommend;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final XHLRecycleview recommendRc;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final XHLTextView tvRecommendTop;

  /**
   * Takes all twelve views in the same order as the fields. Only bind calls it, after every view
   * is confirmed non-null.
   */
  private FragmentMjBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView icContentrecommend,
      @NonNull XHLImageView ivRecommendTop, @NonNull View layerTop,
      @NonNull LinearLayout llBottomMore, @NonNull LinearLayout llContentrecommend,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull XHLRecycleview recommendRc, @NonNull TextView textView2,
      @NonNull XHLTextView tvRecommendTop) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icContentrecommend = icContentrecommend;
    this.ivRecommendTop = ivRecommendTop;
    this.layerTop = layerTop;
    this.llBottomMore = llBottomMore;
    this.llContentrecommend = llContentrecommend;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.recommendRc = recommendRc;
    this.textView2 = textView2;
    this.tvRecommendTop = tvRecommendTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentMjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMjBinding bind(@NonNull View rootView) {
    int id;
    // Twelve sequential lookups share this block. If the first nine are found and recommendRc is
    // absent, the break skips textView2 and tvRecommendTop entirely, and the error names
    // recommendRc.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The resource ID is ic_contentrecommend while the field is icContentrecommend, so an error
      // for this view shows the underscore form.
      id = R.id.ic_contentrecommend;
      ImageView icContentrecommend = ViewBindings.findChildViewById(rootView, id);
      if (icContentrecommend == null) {
        break missingId;
      }

      id = R.id.iv_recommend_top;
      XHLImageView ivRecommendTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTop == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      // llBottomMore and llContentrecommend are assigned as LinearLayout, so the layout must
      // declare them as that class or a subclass.
      id = R.id.ll_bottom_more;
      LinearLayout llBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMore == null) {
        break missingId;
      }

      id = R.id.ll_contentrecommend;
      LinearLayout llContentrecommend = ViewBindings.findChildViewById(rootView, id);
      if (llContentrecommend == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.recommendRc;
      XHLRecycleview recommendRc = ViewBindings.findChildViewById(rootView, id);
      if (recommendRc == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_top;
      XHLTextView tvRecommendTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTop == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentMjBinding((ConstraintLayout) rootView, divider1, divider2,
          icContentrecommend, ivRecommendTop, layerTop, llBottomMore, llContentrecommend, mainRc,
          mainSwp, recommendRc, textView2, tvRecommendTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
