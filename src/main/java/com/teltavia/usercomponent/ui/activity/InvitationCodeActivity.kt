/*
 * Shows the signed-in user's invitation code, avatar and invited-friend count, and lets them share
 * an invite link, copy their code or link, submit a friend's code, or open the invite-flow web
 * page. onCreate builds the list of share targets, sets up the four-column grid and click
 * handlers, then calls initInviteCode; onResume calls it again, so a fresh launch sends two
 * requests. The successful initInviteCode response stores the share URL, title, description and
 * flow URL in mutable fields. doShare, the copy-link item and the flow-page click read those
 * fields later, and use the initial field values until a response has arrived. Share outcomes come
 * back asynchronously through umShareListener, which only shows toasts.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareWebEntity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.webcomponent.extension.startWebActivity
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * 邀请好友的验证码Activity
 */
class InvitationCodeActivity : BaseActivity(), View.OnClickListener {

    /**
     * These lazy lookups resolve on first access, so they only work after setContentView; every
     * access here happens after onCreate has set the layout.
     */
    private val clInvitationCode: ConstraintLayout by lazy { findViewById(R.id.clInvitationCode) }

    private val rvInvitationWay: RecyclerView by lazy { findViewById(R.id.rvInvitationWay) }

    private val tvUserInvitationCode: XHLTextView by lazy { findViewById(R.id.tvUserInvitationCode) }

    private val sbUserInvitationFriendNum: SettingBar by lazy { findViewById(R.id.sbUserInvitationFriendNum) }

    private val btnConfirm: Button by lazy { findViewById(R.id.btnConfirm) }

    private val btnCopy: Button by lazy { findViewById(R.id.btnCopy) }

    private val etFriendCode: EditText by lazy { findViewById(R.id.etFriendCode) }

    private val sbUserInvitationFriendProcess: SettingBar by lazy { findViewById(R.id.sbUserInvitationFriendProcess) }

    private val ivUserAvatar: CircleImageView by lazy { findViewById(R.id.ivUserAvatar) }


    /**
     * Assigned in onCreate before the RecyclerView gets it; touching it earlier would throw.
     */
    private lateinit var invitationWayAdapter: InvitationWayAdapter

    /**
     * Used by doShare and the copy-link item until initInviteCode succeeds and overwrites it with
     * shareUrl, which may be null.
     */
    private var mUrl: String? = "http://www.portal.example/install/index.html?id=25"

    /**
     * Empty until the initInviteCode response sets it; doShare skips it only when it is null.
     */
    private var mShareTitle: String? = ""

    private var mShareDescription: String? = ""

    /**
     * Read by the flow-page click in onClick; filled from the initInviteCode response.
     */
    private var mInviteFlowUrl: String? = ""

    /**
     * 邀请方式数据
     * @property invitationImg 图片
     * @property invitationName 名字
     */
    inner class InvitationWayData(var invitationImg: Int, var invitationName: String)

    /**
     * Filled once by initLocationData, then passed as-is to the adapter, so the adapter displays
     * this same list.
     */
    private val invitationWayData: MutableList<InvitationWayData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_invitation_code)

        /**
         * Must run before the adapter is built, because the adapter is given this list at
         * construction.
         */
        initLocationData()

        // 初始化Adapter
        invitationWayAdapter = InvitationWayAdapter(R.layout.user_item_invitation_way, invitationWayData)
        // 初始化列表控件
        rvInvitationWay.layoutManager = GridLayoutManager(this@InvitationCodeActivity, 4)
        /**
         * With four columns, six entries fill one row of four and a second row of two; the
         * four-entry case fills exactly one row.
         */
        rvInvitationWay.adapter = invitationWayAdapter

        /**
         * The activity handles clicks for all three views, and onClick tells them apart by view
         * id.
         */
        sbUserInvitationFriendProcess.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnCopy.setOnClickListener(this)

        // 初始化邀请码
        initInviteCode()
    }

    /**
     * Refreshes the code, count and share data each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // 初始化邀请码
        initInviteCode()
    }

    /**
     * Insertion order is grid order. The two QQ entries are left out when Configs.appId is "35",
     * which gives four items instead of six.
     */
    private fun initLocationData() {
        invitationWayData.add(InvitationWayData(R.drawable.user_icon_invitation_friends_circle, "朋友圈"))
        invitationWayData.add(InvitationWayData(R.drawable.user_icon_invitation_wx, "微信好友"))
        if (Configs.appId != "35") {
            invitationWayData.add(InvitationWayData(R.drawable.user_icon_invitation_qq, "QQ好友"))
            invitationWayData.add(InvitationWayData(R.drawable.user_icon_invitation_qq_zone, "QQ空间"))
        }
        invitationWayData.add(InvitationWayData(R.drawable.user_icon_invitation_sina, "新浪微博"))
        invitationWayData.add(InvitationWayData(R.drawable.user_icon_invitation_copy_link, "复制链接"))
    }

    /**
     * 分享
     * @param platform 平台类型
     */
    private fun doShare(platform: ShareItemType) {
        // Each null check leaves the entity's own default for that field instead of assigning
        // null.
        val shareWeb = ShareWebEntity()
        shareWeb.shareIconUrl = Configs.shareImageUrl
        if (mUrl != null) {
            shareWeb.webUrl = mUrl!!
        }
        if(mShareTitle != null) {
            shareWeb.title = mShareTitle!!
        }
        if (mShareDescription != null) {
            shareWeb.description = mShareDescription!!
        }
        shareWeb.media = platform
        // The result is not returned here; it arrives later through umShareListener callbacks.
        XHLShareUtil.shareWeb(shareWeb, umShareListener)
    }

    private val umShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA?) {
            toast("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            toast("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            toast("分享已取消")
        }

        // Nothing is shown when sharing starts; only result, error and cancel produce toasts.
        override fun onStart(platform: SHARE_MEDIA?) {

        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which falls through to the empty else branch.
        when (v?.id) {
            R.id.btnConfirm -> {
                // 验证邀请码
                if (etFriendCode.text.toString().trim().isEmpty()) {
                    toast("请输入好友邀请码")
                } else {
                    sendInviteCode()
                }
            }
            R.id.btnCopy -> {
                // 复制邀请码
                val cipBoardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cipBoardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        tvUserInvitationCode.text.toString().trim()
                    )
                )
                toast("复制成功，赶紧去发给您的小伙伴吧")
            }
            R.id.sbUserInvitationFriendProcess -> {
                // 查看好友邀请流程
                if (mInviteFlowUrl != null) {
                    // Starts the web screen with the URL taken from the last initInviteCode
                    // response.
                    startWebActivity(mInviteFlowUrl!!, "邀请好友流程")
                }
            }
            else -> {
            }
        }
    }

    /**
     * 邀请方式列表的Adapter
     */
    inner class InvitationWayAdapter(layoutResId: Int, data: MutableList<InvitationWayData>) :
        BaseQuickAdapter<InvitationWayData, BaseViewHolder>(layoutResId, data) {
        /**
         * Item clicks are dispatched on the display name, so the strings here must match those
         * added in initLocationData exactly; a name that matches none falls into the else branch
         * and the tap does nothing.
         */
        override fun convert(holder: BaseViewHolder, item: InvitationWayData) {
            holder.setText(R.id.invitationName, item.invitationName)
            val xhlImageView = holder.getView<XHLImageView>(R.id.invitationImage)
            XHLImageUtil.load(xhlImageView, item.invitationImg)
            holder.itemView.setOnClickListener {
                when (item.invitationName) {
                    "微信好友" -> {
                        doShare(ShareItemType.Weixin)
                    }
                    "朋友圈" -> {
                        doShare(ShareItemType.WXCircle)
                    }
                    "QQ好友" -> {
                        doShare(ShareItemType.QQ)
                    }
                    "QQ空间" -> {
                        doShare(ShareItemType.QZone)
                    }
                    "新浪微博" -> {
                        doShare(ShareItemType.Sina)
                    }
                    "复制链接" -> {
                        // 复制链接信息到剪贴板
                        val cipBoardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the share link held in mUrl, not the user's invitation code.
                        cipBoardManager.setPrimaryClip(ClipData.newPlainText("text", mUrl))
                        toast("复制成功，赶紧去发给您的小伙伴吧")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 验证邀请码
     */
    private fun sendInviteCode() {
        // TreeMap keeps the keys sorted, so the parameters are ordered appId, ic, sessionId, token
        // whatever order they are inserted in.
        val map = TreeMap<String, Any>()
        // Session data is read at tap time, so it reflects the currently stored user.
        val userInfo: UserEntity = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["ic"] = etFriendCode.text.toString().trim()
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed; only
        // success shows a dedicated toast.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).sendInviteCode(map)
                .onSuccess {
                    toast("好友邀请码验证成功")
                }.onError()
                .onFinal()
        }
    }

    /**
     * 初始化邀请码
     */
    private fun initInviteCode() {
        // The avatar is loaded right away from local user data, independent of the network call
        // below.
        val map = TreeMap<String, Any>()
        // An empty avatar string falls back to the bundled default head image.
        if(XHLUserUtil.getAvatar().isEmpty()) {
            XHLImageUtil.load(ivUserAvatar,R.drawable.user_icon_default_head)
        } else {
            XHLImageUtil.load(ivUserAvatar,XHLUserUtil.getAvatar())
        }
        // Same session parameters as sendInviteCode, without the friend code.
        map["appId"] = Configs.appId
        map["sessionId"] = XHLUserUtil.getUserInfo().sessionId
        map["token"] = XHLUserUtil.getUserInfo().token
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).initInviteCode(map)
                .onSuccess {
                    // The code entry area shows only when canSaveCode is exactly true; false or
                    // missing data hides it.
                    if (it.data?.canSaveCode == true) {
                        clInvitationCode.visibility = View.VISIBLE
                    } else {
                        clInvitationCode.visibility = View.GONE
                    }
                    tvUserInvitationCode.text = it.data?.myCode
                    // The count gets a person suffix; for example, 3 invited users displays as
                    // "3人".
                    sbUserInvitationFriendNum.setMessageText("${it.data?.invitedUserCount}人")
                    // These assignments replace the defaults that sharing, copying and the flow
                    // page depend on, even when the response leaves a field null.
                    mUrl = it.data?.shareUrl
                    mShareTitle = it.data?.shareTitle
                    mShareDescription = it.data?.shareDescription
                    mInviteFlowUrl = it.data?.inviteFlowUrl
                }.onError()
                .onFinal()
        }
    }
}
