/*
 * Shows one question with its answer and a list of comments, and lets the user comment, like,
 * collect and share it. The question's id comes from the intent extra set by
 * startQuestionDetailActivity. initView asks the presenter for the question, and
 * getPoliticsInfoSuccess stores it in questionDetail, sets the like and collect icons, loads its
 * comments and adds a header built from it. Like, collect and comment actions go to the presenter,
 * whose success callbacks update questionDetail or reload the comments.
 */
package com.obbero.zijingcommentary.ui.question.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListActivity;
import com.obbero.zijingcommentary.model.question.PoliticsCommentBean;
import com.obbero.zijingcommentary.model.question.QuestionDetailBean;
import com.obbero.zijingcommentary.ui.question.contract.QuestionDetailContract;
import com.obbero.zijingcommentary.ui.question.adapter.QuestionCommentAdapter;
import com.obbero.zijingcommentary.ui.question.model.QuestionDetailModel;
import com.obbero.zijingcommentary.ui.question.presenter.QuestionDetailPresenter;
import com.obbero.zijingcommentary.util.DialogUtils;
import com.obbero.zijingcommentary.util.ShareUtils;

import java.util.List;

public class QuestionDetailActivity extends BaseListActivity<QuestionDetailPresenter, QuestionDetailModel, QuestionCommentAdapter>
        implements QuestionDetailContract.QuestionDetailView {

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    //分享弹窗视图
    private View shareDialogView;
    /**
     * Built on the first showShareDialog call and reused afterwards; every dialog button handler
     * dismisses it, so they rely on it existing.
     */
    private Dialog shareDialog;
    /**
     * Null until getPoliticsInfoSuccess runs. Click handlers check for null; the success callbacks
     * and getHeaderView expect it to be set.
     */
    private QuestionDetailBean questionDetail;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter.getPoliticsInfo();
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Adds the footer with the load-more button at the end of the footer list (index -1), laid
        // out vertically.
        adapter.addFooterView(getFooterView(), -1, android.widget.LinearLayout.VERTICAL);
    }

    @Override
    protected void initAdapter() {
        // The adapter starts empty; setListData fills it once the question loads.
        adapter = new QuestionCommentAdapter(R.layout.rv_item_comment, null);
        setLayoutManagerConfig(0, true);
    }

    @Override
    public void initListener() {
        etComment.setOnEditorActionListener(this::onCommentEditorAction);
        adapter.setOnItemChildClickListener(this::onCommentChildClick);
    }

    //评论框编辑监听器
    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        // Sends on the keyboard's send or done action, or on the Enter key's down event. The up
        // event matches none of these, so one press sends once.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
                .getAction() == KeyEvent.ACTION_DOWN)) {
            // Returns true only when a comment is sent; empty input leaves the event to the
            // default handling.
            if (!etComment.getText().toString().isEmpty()) {
                presenter.commentPolitics(etComment.getText().toString());
                return true;
            }
        }
        return false;

    }

    //列表的item点击监听器（点赞）
    private void onCommentChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Requests the opposite of the comment's current state: 0 asks for a like (1), anything
        // else asks for an unlike (0). The list reloads in userPoliticsCommentLikeSuccess.
        if (view.getId() == R.id.tv_praise_count) {
            if (adapter.getData().get(position).isLike() == 0) {
                presenter.userPoliticsCommentLike(adapter.getData().get(position).getId(), 1);
            } else {
                presenter.userPoliticsCommentLike(adapter.getData().get(position).getId(), 0);
            }
        }
    }

    //设置头布局视图
    public View getHeaderView() {
        // Reads questionDetail without a null check, so it is called only from
        // getPoliticsInfoSuccess, after the assignment.
        View headerView = getLayoutInflater().inflate(R.layout.layou_question_detail_header, null);
        RelativeLayout rlAnswer = headerView.findViewById(R.id.rl_answer);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        TextView tvType = headerView.findViewById(R.id.tv_type);
        TextView tvStatus = headerView.findViewById(R.id.tv_stutas);
        TextView tvIssue = headerView.findViewById(R.id.tv_issue);
        TextView tvAskTime = headerView.findViewById(R.id.tv_ask_time);
        TextView tvAnswer = headerView.findViewById(R.id.tv_answer);
        TextView tvAnswerTime = headerView.findViewById(R.id.tv_answer_time);
        tvType.setText(questionDetail.getLabelName());
        tvTitle.setText(questionDetail.getTitle());
        tvIssue.setText(questionDetail.getQuestion());
        tvAskTime.setText(questionDetail.getQcreateTime());
        tvAnswer.setText(questionDetail.getAnswer());
        tvAnswerTime.setText(questionDetail.getAcreateTime());
        // isReply sets the status. 1 marks the question answered and keeps the answer block. 0
        // (awaiting reply) and 3 (approved) hide the block. Any other value keeps the layout's
        // default status text and leaves the answer visible.
        if (questionDetail.isReply() == 1) {
            tvStatus.setText("已回復");
        } else if (questionDetail.isReply() == 0) {
            tvStatus.setText("待回復");
            rlAnswer.setVisibility(View.GONE);
        } else if (questionDetail.isReply() == 3) {
            tvStatus.setText("審核通過");
            rlAnswer.setVisibility(View.GONE);
        }
        return headerView;
    }

    //设置底部布局视图
    public View getFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.layout_news_footer, null);
        footerView.findViewById(R.id.tv_news_comment).setOnClickListener(this::onLoadMoreClick);
        return footerView;
    }

    //底部布局中“加载更多”点击监听器
    private void onLoadMoreClick(View v) {
        // The footer works once: the first tap removes it and calls setLoadMoreListener, so later
        // pages are not tied to this button.
        presenter.loadMoreData();
        adapter.removeAllFooterView();
        setLoadMoreListener();
    }

    @OnClick({R.id.iv_collection, R.id.tv_praise_count, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                // Collect and like taps are ignored until the question has loaded.
                if (questionDetail == null) {
                    break;
                }
                // Asks for the opposite state. The local flag and icon change only in
                // userPoliticsCollectSuccess, so they stay as they were if the request does not
                // succeed.
                if (questionDetail.isCollect() == 0) {
                    presenter.userPoliticsCollect(1);
                } else {
                    presenter.userPoliticsCollect(0);
                }
                break;
            case R.id.iv_share:
                showShareDialog(false);
                break;
            case R.id.tv_praise_count:
                if (questionDetail == null) {
                    break;
                }
                if (questionDetail.isLike() == 0) {
                    presenter.userPoliticsLike(1);
                } else {
                    presenter.userPoliticsLike(0);
                }
                break;
        }
    }

    //titleBar右边按钮点击监听器（showShareDialog）
    @Override
    public void onClickRightCtv() {
        super.onClickRightCtv();
        // Passing true shows the back-to-home entry; the in-page share icon passes false and hides
        // it.
        showShareDialog(true);
    }

    //分享弹窗
    public void showShareDialog(boolean showShareBackToHome) {
        if (shareDialog == null) {
            shareDialogView = getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
            shareDialogView.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onShareDialogDismiss);
            shareDialogView.findViewById(R.id.tv_share_wechat).setOnClickListener(this::shareToWeChat);
            shareDialogView.findViewById(R.id.tv_share_friends).setOnClickListener(this::shareToWeChatMoments);
            shareDialogView.findViewById(R.id.tv_share_qq).setOnClickListener(this::showNotOpenMessage);
            shareDialogView.findViewById(R.id.tv_share_facebook).setOnClickListener(this::shareToFacebook);
            shareDialogView.findViewById(R.id.tv_share_cancel).setOnClickListener(this::onShareDialogCancel);
            shareDialogView.findViewById(R.id.iv_share_close).setOnClickListener(this::onShareDialogClose);
            shareDialogView.findViewById(R.id.tv_cancel).setOnClickListener(this::onShareDialogHide);
            shareDialog = DialogUtils.createDialog(context, shareDialogView);
        }
        // The same dialog view serves both entry points, so this visibility is set again on every
        // show.
        if (showShareBackToHome) {
            shareDialogView.findViewById(R.id.tv_back_to_home).setVisibility(View.VISIBLE);
        } else {
            shareDialogView.findViewById(R.id.tv_back_to_home).setVisibility(View.GONE);
        }
        shareDialog.show();
    }

    //关闭分享弹窗
    private void onShareDialogDismiss(View v) {
        shareDialog.dismiss();
    }

    //分享到微信
    private void shareToWeChat(View v) {
        // With no detail loaded nothing is shared, but the dialog still closes.
        if (questionDetail != null) {
            ShareUtils.Builder
                    .setTitle(questionDetail.getTitle())
                    .setDesc(getString(R.string.share_content))
                    .setUrl(questionDetail.getShareUrl())
                    .setShareType(4)
                    .setImageData(getShareBitmap())
                    .build()
                    .share(ShareUtils.PlatformType.WeChat);
        }
        shareDialog.dismiss();
    }

    //分享到微信朋友圈
    private void shareToWeChatMoments(View v) {
        if (questionDetail != null) {
            ShareUtils.Builder
                    .setTitle(questionDetail.getTitle())
                    .setDesc(getString(R.string.share_content))
                    .setUrl(questionDetail.getShareUrl())
                    .setShareType(4)
                    .setImageData(getShareBitmap())
                    .build().share(ShareUtils.PlatformType.WeChatMoments);
        }
        shareDialog.dismiss();
    }

    private void showNotOpenMessage(View v) {
        // The QQ entry only shows the to_be_open message and closes the dialog.
        showMessage(R.string.to_be_open);
        shareDialog.dismiss();
    }

    private void shareToFacebook(View v) {
        if (questionDetail != null) {
            // Facebook gets only the share URL; no title, description or image is set.
            ShareUtils.Builder
                    .setUrl(questionDetail.getShareUrl())
                    .setShareType(4)
                    .build().share(ShareUtils.PlatformType.Facebook);
        }
        shareDialog.dismiss();
    }

    private void onShareDialogCancel(View v) {
        shareDialog.dismiss();
    }


    private void onShareDialogClose(View v) {
        shareDialog.dismiss();
    }

    private void onShareDialogHide(View v) {
        shareDialog.dismiss();
    }

    /**
     * 获取分享的图片
     */
    private Bitmap getShareBitmap() {
        // Tries three sources for the launcher icon in order: the drawable's own bitmap, a decode
        // of the resource, then ImageUtils. The first non-null result is returned. The cast
        // requires the icon to be a BitmapDrawable.
        Bitmap bitmap;
        final Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
        if (drawable != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = null;
        }
        final Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        if (bitmap != null) {
            return bitmap;
        } else if (resourceBitmap != null) {
            return resourceBitmap;
        } else {
            return ImageUtils.getBitmap(R.mipmap.ic_launcher);
        }
    }

    //获取时政Id
    @Override
    public int getPoliticsId() {
        // Returns -1 when the activity was started without the politicsId extra.
        return getIntent().getIntExtra("politicsId", -1);
    }

    //通过Id获取时政信息成功
    @Override
    public void getPoliticsInfoSuccess(QuestionDetailBean data) {
        questionDetail = data;
        // Appending "" turns the int count into text; a bare int passed to setText would be taken
        // as a string resource id.
        tvPraiseCount.setText(data.getLikeNum() + "");
        tvPraiseCount.setSelected(data.isLike() == 1);
        ivCollection.setSelected(data.isCollect() == 1);
        // Comments from the detail response fill the first page of the list.
        setListData(data.getPoliticsCommentBeanList());
        adapter.notifyDataSetChanged();
        // The header is built here because getHeaderView needs the loaded detail.
        adapter.addHeaderView(getHeaderView(), -1, android.widget.LinearLayout.VERTICAL);
    }

    //根据Id获取评论列表成功
    @Override
    public void getPoliticsCommentListSuccess(List<PoliticsCommentBean> data) {
        setListData(data);
    }

    /**
     * Stores the id under the politicsId key that getPoliticsId reads.
     */
    public static void startQuestionDetailActivity(Context context, int politicsCommentId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("politicsId", politicsCommentId);
        context.startActivity(intent);
    }

    @Override
    public void commentPoliticsSuccess() {
        // Clears the box and reloads from the first page so the new comment shows.
        etComment.getText().clear();
        presenter.loadFirstData(true);

    }

    @Override
    public void userPoliticsCollectSuccess() {
        // Flips the local flag that onViewClicked reads, so the next tap sends the opposite
        // request and the icon matches.
        if (questionDetail.isCollect() == 0) {
            questionDetail.setCollect(1);
        } else {
            questionDetail.setCollect(0);
        }
        ivCollection.setSelected(questionDetail.isCollect() == 1);
    }

    @Override
    public void userPoliticsLikeSuccess() {
        // Keeps the count in step with the flag: 12 likes, not liked, becomes 13 and liked;
        // unliking then goes back to 12.
        if (questionDetail.isLike() == 0) {
            questionDetail.setLike(1);
            questionDetail.setLikeNum(questionDetail.getLikeNum() + 1);
            tvPraiseCount.setText(questionDetail.getLikeNum() + "");
        } else {
            questionDetail.setLike(0);
            questionDetail.setLikeNum(questionDetail.getLikeNum() - 1);
            tvPraiseCount.setText(questionDetail.getLikeNum() + "");
        }
        tvPraiseCount.setSelected(questionDetail.isLike() == 1);
    }

    @Override
    public void userPoliticsCommentLikeSuccess() {
        // Reloads from the first page so the comment's new like state shows in the list.
        presenter.loadFirstData(false);
    }
}
