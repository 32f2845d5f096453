/*
 * Shows the signed-in user's messages in a pull-to-refresh list with cursor paging, and lets the
 * user delete one message or clear them all. onCreate wires the refresh layout, the top bar's
 * clear button and the adapter, then loads the first page. getUserMessageList appends to or
 * replaces mUserMessageData, the list the adapter was built with, using mLastId as the paging
 * cursor and isRefresh to decide whether old rows are dropped first. Clearing first asks for the
 * unread count to pick the dialog text, and deleteMessage then either removes one row or reloads
 * from the start.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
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
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.UserMessageBean
import java.util.TreeMap
import kotlinx.coroutines.launch

class UserMessageActivity : BaseActivity() {

    private val userCenterTopBar: XHLTopBar by lazy { findViewById(R.id.userCenterTopBar) }
    private val smartRefreshMessage: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshMessage) }
    private val xhlRecyclerview: XHLRecycleview by lazy { findViewById(R.id.xhlRecyclerview) }
    /**
     * Handed to the adapter at construction; every add or clear here is followed by
     * notifyDataSetChanged so the list view follows it.
     */
    private val mUserMessageData = mutableListOf<UserMessageBean>()
    private lateinit var mUserMessageAdapter: UserMessageAdapter

    /**
     * Paging cursor sent as lastId: an empty string asks for the first page; load more sets it to
     * the id of the last loaded row.
     */
    private var mLastId = ""
    /**
     * Holds the most recently built dialog; each call to userMessageDialog replaces it, and
     * deleteMessage checks isInitialized before touching it.
     */
    private lateinit var customViewDialog: CustomDialog
    /**
     * True while the list is being reloaded from the start; it stays true after a refresh until a
     * load more sets it back to false.
     */
    private var isRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_user_message)
        smartRefreshMessage.setRefreshHeader(ClassicsHeader(this))
        smartRefreshMessage.setRefreshFooter(ClassicsFooter(this))
        xhlRecyclerview.layoutManager = LinearLayoutManager(this)
        userCenterTopBar.apply {
            operationButtonText = "清空"
            // With no rows only a toast is shown; otherwise the unread count is fetched first, and
            // its reply opens the clear-all dialog.
            operationClickCallback = {
                if (mUserMessageData.size <= 0) {
                    toast("已经非常干净啦！")
                } else {
                    getUserMessageNum()
                }
            }
        }

        mUserMessageAdapter = UserMessageAdapter(R.layout.user_item_user_message, mUserMessageData)
        xhlRecyclerview.adapter = mUserMessageAdapter
        // The first load runs with isRefresh false and mLastId empty, so the first page is
        // appended to the empty list.
        getUserMessageList()
        initRefreshAndLoadMore()
    }

    /**
     * 刷新和加载更多
     */
    private fun initRefreshAndLoadMore() {
        smartRefreshMessage.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                getUserMessageList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                // Indexing an empty list throws, so the lookup is a lambda passed to
                // catchWithDefaultValue with "" as fallback; with 20 rows loaded, the id of row 19
                // becomes the cursor.
                mLastId = { mUserMessageData[mUserMessageData.size - 1].id }.catchWithDefaultValue("")
                getUserMessageList()
            }
        })
    }

    /**
     * 未读消息数量，据此弹出清空提示
     */
    private fun getUserMessageNum() {
        // Every request sends appId, sessionId and token from the stored user info; the TreeMap
        // keeps the keys in sorted order.
        val map = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        lifecycleScope.launch {
            // A count above 0 opens the clear-all dialog with the red unread note, 0 opens it
            // without; null data opens nothing.
            XHLNet.create(Request::class.java).getUserMessageNum(map)
                .onSuccess { it.data?.apply { if (this > 0) userMessageDialog("", -1, true) else userMessageDialog("", -1, false) } }
                .onError()
                .onFinal()
        }
    }

    /**
     * 消息列表
     */
    private fun getUserMessageList() {
        // 刷新时从第一页开始请求
        if (isRefresh) {
            // A refresh always restarts from the first page, whatever cursor load more left
            // behind.
            mLastId = ""
        }
        val map = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["lastId"] = mLastId

        lifecycleScope.launch {
            XHLNet.create(Request::class.java).getUserMessage(map)
                .onSuccess {
                    it.data?.apply {
                        // Old rows are dropped only after the reply succeeds, so a failed refresh
                        // keeps the current list on screen.
                        if (isRefresh) {
                            mLastId = ""
                            mUserMessageData.clear()
                            mUserMessageAdapter.notifyDataSetChanged()
                        }
                        // An empty page only shows a toast. On a refresh, the rows were already
                        // cleared above and the adapter notified.
                        if (this.size > 0) {
                            mUserMessageData.addAll(this)
                            mUserMessageAdapter.notifyDataSetChanged()
                        } else {
                            toast("暂无数据")
                        }
                    }
                }
                .onError()
                .onFinal { stopRefreshAndLoadMore() }
        }
    }

    /**
     * 删除消息， messageId = "" 全部删除，否则就是单个删除  position 单个删除时候 item 位置
     */
    private fun deleteMessage(messageId: String, position: Int) {
        val map = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["id"] = messageId
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).deleteMessage(map)
                .onSuccess {
                    // A real id with a position removes just that row; an empty id or position -1
                    // is the clear-all case.
                    if (messageId.isNotEmpty() && position != -1) {
                        mUserMessageAdapter.removeAt(position)
                    } else {
                        // After a clear-all the list is emptied at once and reloaded from the
                        // first page through the refresh path.
                        isRefresh = true
                        mUserMessageData.clear()
                        mUserMessageAdapter.notifyDataSetChanged()
                        getUserMessageList()
                    }
                    // The dialog is dismissed only once the server call succeeds, so on error it
                    // stays open for another try.
                    if (::customViewDialog.isInitialized && customViewDialog.isShow) customViewDialog.dismiss()
                }.onError()
                .onFinal()
        }
    }

    /**
     * An empty messageId builds the clear-all dialog and a non-empty one builds the single-delete
     * dialog; isShowRed only matters for clear-all.
     */
    private fun userMessageDialog(messageId: String, position: Int, isShowRed: Boolean) {
        customViewDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val mHintMessage = v.findViewById<XHLTextView>(R.id.hintMessage)
                    val mTvHintMessageContent = v.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                    val mTvSure = v.findViewById<XHLTextView>(R.id.tvSure)
                    val mTvCancel = v.findViewById<XHLTextView>(R.id.tvCancel)
                    mTvCancel.setOnClickListener { dialog?.dismiss() }
                    if (messageId.isNotEmpty()) {
                        mTvHintMessageContent.text = "是否删除本条消息"
                        // The position is the one captured when the row was long-pressed, and it
                        // is passed on to deleteMessage.
                        mTvSure.setOnClickListener { deleteMessage(messageId, position) }
                    } else {
                        if (isShowRed) {
                            // The text is parsed as HTML so the unread note goes on its own line
                            // in red.
                            mTvHintMessageContent.text = Html.fromHtml("是否清除所有消息 <br /><font color=\"#FF0000\">注：您还有未读消息</font>\n")
                        } else {
                            mTvHintMessageContent.text = "是否清除所有消息"
                        }
                        mTvHintMessageContent.gravity = Gravity.CENTER
                        mTvSure.setOnClickListener { deleteMessage("", -1) }
                    }
                }
            })
        customViewDialog.show()
    }

    /**
     * Finishing both is needed because the caller does not track whether a refresh or a load more
     * started the request.
     */
    private fun stopRefreshAndLoadMore() {
        smartRefreshMessage.finishRefresh()
        smartRefreshMessage.finishLoadMore()
    }

    /**
     * Inner so that row clicks can start activities and open the delete dialog of this activity.
     */
    inner class UserMessageAdapter(layoutResId: Int, data: MutableList<UserMessageBean>) :
        BaseQuickAdapter<UserMessageBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: UserMessageBean) {
            val mIvMessageLogo = holder.getView<XHLImageView>(R.id.ivMessageLogo)
            val mTvMessageTitle = holder.getView<XHLTextView>(R.id.tvMessageTitle)
            val mTvMessageTag = holder.getView<XHLTextView>(R.id.tvMessageTag)
            val mHintRedDot = holder.getView<XHLTextView>(R.id.hintRedDot)
            val mTvMessageContent = holder.getView<XHLTextView>(R.id.tvMessageContent)
            val mTvMessageTime = holder.getView<XHLTextView>(R.id.tvMessageTime)
            // A readStatus of "0" marks the message as unread and shows the red dot; any other
            // value hides it.
            mHintRedDot.visibility = if ("0" == item.readStatus) View.VISIBLE else View.GONE
            mTvMessageContent.text = item.content ?: ""
            mTvMessageTime.text = item.createTime ?: ""
            // The tag is shown only for messages whose type is "1".
            mTvMessageTag.visibility = if ("1" != item.type) View.GONE else View.VISIBLE
            // A null or empty avatar falls back to the app logo drawable.
            if (TextUtils.isEmpty(item.senderUserAvatar ?: "")) {
                XHLImageUtil.load(mIvMessageLogo,R.drawable.update_icon_app_logo)
            } else {
                XHLImageUtil.load(mIvMessageLogo, item.senderUserAvatar ?: "")
            }
            // A null nickname or one equal to "1" shows the app name; otherwise the nickname is
            // wrapped, so "abc" becomes 【abc】.
            mTvMessageTitle.text =
                if (item.senderUserNickname == null) "【${getString(com.teltavia.basecomponent.R.string.show_app_name)}】" else if ("1" == item.senderUserNickname) "【${getString(
                    com.teltavia.basecomponent.R.string.show_app_name
                )}】" else "【${item.senderUserNickname}】"


            holder.itemView.setOnClickListener {
                // The dot is hidden on this view only; item.readStatus is not changed here.
                mHintRedDot.visibility = View.GONE
                val intent = Intent(this@UserMessageActivity, UserMessageDetailsActivity::class.java)
                val bundle = Bundle()
                // The whole bean goes to the details screen serialized under the key
                // "userMessage".
                bundle.putSerializable("userMessage", item)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            holder.itemView.setOnLongClickListener {
                // Returning true consumes the long press so the click listener does not also open
                // the details screen.
                userMessageDialog(item.id, holder.layoutPosition,false)
                true
            }
        }
    }


}
