/*
 * Shows the signed-in user's followed accounts in a pull-to-refresh list that pages forward by the
 * id of the last loaded row. onCreate builds the adapter before the first request, because the
 * success handler in initFocusList calls notifyDataSetChanged on it. Refresh resets mLastId, and
 * load-more sets it from the last row; the response then either replaces or extends
 * mUserFocusBean. Tapping a row's button opens a confirm dialog kept in customViewDialog. A
 * successful unfollow removes that row and closes the dialog.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.router.config.RouterModuleConfig
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.UserFocusBean
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import java.util.TreeMap

class UserFocusListActivity : BaseActivity() {
    private val userCenterTopBar: XHLTopBar by lazy { findViewById(R.id.userCenterTopBar) }
    private val smartRefreshMessage: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshMessage) }
    private val xhlRecyclerview: XHLRecycleview by lazy { findViewById(R.id.xhlRecyclerview) }
    /**
     * Assigned in onCreate before initFocusList runs, since the network callback uses it.
     */
    lateinit var mUserFocusListAdapter: UserFocusListAdapter

    //关注列表集合数据
    private var mUserFocusBean: MutableList<UserFocusBean.FocusBean> = mutableListOf()

    //取消订阅对话框
    private lateinit var customViewDialog: CustomDialog
    /**
     * Paging cursor sent as lastId. When it is blank, a successful response replaces the list
     * instead of appending to it.
     */
    private var mLastId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_focus_list)
        smartRefreshMessage.setRefreshHeader(ClassicsHeader(this))
        smartRefreshMessage.setRefreshFooter(ClassicsFooter(this))
        xhlRecyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter receives mUserFocusBean, the same list that the success handler clears and
        // extends before calling notifyDataSetChanged.
        mUserFocusListAdapter = UserFocusListAdapter(R.layout.user_item_focus_list, mUserFocusBean)
        xhlRecyclerview.adapter = mUserFocusListAdapter
        // This first load runs with mLastId still blank, so it fills the list from the start.
        initFocusList()
        initRefreshAndLoadMore()
    }


    //刷新和上拉加载更多
    private fun initRefreshAndLoadMore() {
        smartRefreshMessage.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes the next success clear the old rows before adding the
                // new page.
                mLastId = ""
                initFocusList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // nothing to page from while the list is empty
                if (mUserFocusBean.isEmpty()) {
                    // No request is sent on this path, so stopRefreshAndLoadMore never runs. The
                    // footer has to be finished here instead.
                    refreshLayout.finishLoadMore()
                    return
                }
                //滑动刷新拿最后一项id
                mLastId = mUserFocusBean[mUserFocusBean.size - 1].id.toString()
                initFocusList()

            }

        })
    }

    /**
     * 初始化关注列表
     */
    private fun initFocusList() {
        // A TreeMap orders the parameters by key: appId, lastId, sessionId, token, userId. Here
        // userId is the signed-in user's id.
        val map: MutableMap<String, Any> = TreeMap()
        val userInfo = XHLUserUtil.userInfo
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["lastId"] = mLastId
        map["userId"] = userInfo.userId
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .initUserFocusList(map)
                .onSuccess {
                    // If data or pageResults is null, the list is left unchanged, but onFinal
                    // still stops the indicators.
                    it.data?.let { data ->
                        data.pageResults?.let { list ->
                            if (mLastId.isBlank()) mUserFocusBean.clear()
                            mUserFocusBean.addAll(list)
                            mUserFocusListAdapter.notifyDataSetChanged()
                        }
                    }
                }
                .onError()
                .onFinal {
                    // Runs on success and on error alike. It finishes both the refresh and the
                    // load-more states, so one call covers whichever gesture started the request.
                    stopRefreshAndLoadMore()
                }
        }
    }


    //关注Adapter
    inner class UserFocusListAdapter(
        layoutResId: Int,
        data: MutableList<UserFocusBean.FocusBean>
    ) :
        BaseQuickAdapter<UserFocusBean.FocusBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: UserFocusBean.FocusBean) {
            // The default head drawable is shown while the avatar loads and again if loading
            // fails.
            XHLImageUtil.load(holder.getView<ImageView>(R.id.headImg), item.followerUserAvatar) {
                error = R.drawable.user_icon_default_head
                placeholder = R.drawable.user_icon_default_head
            }
            holder.getView<XHLTextView>(R.id.nameTv).text = item.followedUserNickName
            holder.getView<XHLTextView>(R.id.focusedBtn).apply {
                text = "已关注"
                // holder.layoutPosition is read when the button is clicked, so it reflects the
                // row's current place after earlier removals.
                setOnClickListener { showUserSubscribeDialog(item, holder.layoutPosition) }
            }
            holder.itemView.setOnClickListener {
                // Opens the followed user's space, passing their id and a follow status of "1".
                Router
                    .with(this@UserFocusListActivity)
                    .host("friendcircle")
                    .path("津友圈我的空间")
                    .putString(
                        "zoneparams",
                        item.followedUserId
                    )
                    .putString(
                        RouterModuleConfig.FriendCircleComponentPath.Params.FOLLOW_STATUS_PARAMS_KEY,
                        "1"
                    )
                    .forward()

            }

        }

    }

    private fun showUserSubscribeDialog(focusBean: UserFocusBean.FocusBean, layoutPosition: Int) {
        // Each tap builds a new dialog and stores it in customViewDialog. cancelSubscribe
        // dismisses whatever dialog that field holds when its request succeeds.
        customViewDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val hintMessage: XHLTextView = v.findViewById(R.id.hintMessage)
                    val hintMessageContent: XHLTextView = v.findViewById(R.id.tvHintMessageContent)
                    val tvSureBtn: XHLTextView = v.findViewById(R.id.tvSure)
                    val tvCancelBtn: XHLTextView = v.findViewById(R.id.tvCancel)
                    tvCancelBtn.setOnClickListener { dialog?.dismiss() }
                    hintMessageContent.text = "确定要取消关注此用户"
                    tvSureBtn.setOnClickListener {
                        // If the row has no followedUserId, confirming does nothing and the dialog
                        // stays open.
                        focusBean.followedUserId?.let { userId ->
                            cancelSubscribe(userId, layoutPosition)
                        }
                    }
                    hintMessageContent.gravity = Gravity.CENTER
                }
            })
        customViewDialog.setMaskColor(this.color(R.color.user_center_dialog_bg))
        customViewDialog.show()
    }

    /**
     * 列表取消关注
     */
    private fun cancelSubscribe(userId: String, position: Int) {
        val map: MutableMap<String, Any> = TreeMap()
        val userInfo = XHLUserUtil.userInfo
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["type"] = "2"
        // Unlike initFocusList, userId here is the followed user's id, taken from the row.
        map["userId"] = userId
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .actionAbout(map)
                .onSuccess {
                    // The dialog is closed only on success, so after an error it stays open and
                    // the user can retry. The isInitialized check prevents a lateinit access
                    // error.
                    if (this@UserFocusListActivity::customViewDialog.isInitialized) {
                        // removeAt uses the position captured at click time, which must still
                        // match the row shown in the dialog.
                        mUserFocusListAdapter.removeAt(position)
                        customViewDialog.dismiss()
                    }
                }
                .onError()
                .onFinal()
        }
    }

    /**
     * 停止刷新 加载更多
     */
    private fun stopRefreshAndLoadMore() {
        // Both calls are made because this helper does not know whether a refresh or a load-more
        // started the request.
        smartRefreshMessage.finishRefresh()
        smartRefreshMessage.finishLoadMore()
    }

}
