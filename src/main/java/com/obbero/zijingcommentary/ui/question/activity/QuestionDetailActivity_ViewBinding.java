/*
 * Connects QuestionDetailActivity's fields to the views in its layout and routes clicks on three
 * of them to the activity's onViewClicked. The constructor looks up each view in source, stores it
 * on the target, and keeps the clickable ones in fields so unbind can detach their listeners
 * later. unbind reverses this once: it clears the target's fields, removes the listeners and drops
 * every reference.
 */
package com.obbero.zijingcommentary.ui.question.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

/**
 * The butterknife binding of QuestionDetailActivity's @BindView fields and its @OnClick
 * (collect, praise, share), as MyQuizActivity_ViewBinding binds that screen.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private QuestionDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivCollectionView;

  private View tvPraiseCountView;

  private View ivShareView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks et_comment, so a layout change
    // surfaces at bind time and not as a later NullPointerException.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // double tap does not collect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount' and method 'onViewClicked'");
    target.tvPraiseCount = Utils.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    tvPraiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // Unbinding twice is a programming error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.ivCollection = null;
    target.tvPraiseCount = null;
    target.ivShare = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    tvPraiseCountView.setOnClickListener(null);
    tvPraiseCountView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
