/*
 * Shows a bottom popup for typing a comment, sends the text with fixed fields through a comment
 * submit request, and reports the outcome to a caller-supplied CommentResult. One shared instance
 * holds the popup, its views, the caller's context, the current parameters and the callback.
 * showCommentEdit fills all of these and must run before onClick, commentSave or the loading
 * helpers use them. On send, the trimmed text is checked, then commentSave copies the parameters
 * into a map and submits it in a coroutine; both success and failure close the loading dialog and
 * the popup. A one-shot timer raises the keyboard, and dismissing the popup hides it.
 */
package com.teltavia.circlecomponent.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.webcomponent.extension.startWebActivity

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

/**
 * Acts as the click listener for every clickable view in the popup, telling them apart by view id
 * in onClick.
 */
class FindCommentUtils : View.OnClickListener {

    var mFindCommentView: View? = null
    var mFindCommentPopup: PopupWindow? = null
    var etinputcommont: EditText? = null
    var btsendcomment: TextView? = null
    private var rlcommentview: RelativeLayout? = null
    private var tvcommentcancel: TextView? = null
    private var tvCommentServiceAgreement: TextView? = null
    private var commentSaveParams: CommentSaveParams? = null
    /**
     * Replaced on each showCommentEdit call and read only when the response arrives, so a later
     * showCommentEdit before that point sends the pending result to the newer callback.
     */
    var liveCommentResult: CommentResult? = null
    /**
     * Kept so showCommentEdit can tell whether the caller changed, and so the loading helpers can
     * reach an Activity.
     */
    private var context: Context? = null


    companion object {
        private var instance: FindCommentUtils? = null

        /**
         * Creates the instance lazily on the first call and returns that same object afterwards,
         * so every caller shares its views, parameters and callback.
         */
        fun getInstance(): FindCommentUtils? {
            if (instance == null) {
                synchronized(FindCommentUtils::class.java) {
                    if (instance == null) {
                        instance = FindCommentUtils()
                    }
                }
            }
            return instance
        }
    }

    /**
     * 评论接口入参
     */
    class CommentSaveParams {
        @JvmField
        var sourceId = ""
        var sourceType = ""
        var columnsType = ""
        var place = ""
        var lng = ""              //经度
        var lat = ""              //纬度
        @JvmField
        var replyId = ""
        @JvmField
        var passiveReplyName = "" //被回复者姓名
        @JvmField
        var passiveReplyId = ""
        var content = ""          //评论内容
        /**
         * Sent as text, and showCommentEdit always sets it to "false".
         */
        var isAnonymous = ""      //是否匿名 false/true
        var img = ""              //图片
        var v = ""
        var ip = ""               //IP
    }

    fun showCommentEdit(
        context: Context,
        commentSaveParams: CommentSaveParams?,
        commentResult: CommentResult?
    ) {
        liveCommentResult = commentResult
        // Compares by identity, so a distinct but equal context still counts as a change.
        val contextChanged = this.context !== context
        this.context = context
        this.commentSaveParams = commentSaveParams
        // The view is inflated again whenever the caller's context changes, so it never keeps a
        // previous caller's context.
        if (mFindCommentView == null || contextChanged) {
            // The old popup is dismissed and dropped so that the next block builds a new
            // PopupWindow around the newly inflated view.
            mFindCommentPopup?.dismiss()
            mFindCommentPopup = null
            mFindCommentView = LayoutInflater.from(context)
                .inflate(R.layout.popu_find_comments, null)
        }
        if (mFindCommentPopup == null) {
            mFindCommentPopup = PopupWindow(
                mFindCommentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        mFindCommentPopup!!.isFocusable = true
        mFindCommentPopup!!.isOutsideTouchable = true
        // A background drawable is set together with isOutsideTouchable so that touches outside
        // can dismiss the popup.
        mFindCommentPopup!!.setBackgroundDrawable(BitmapDrawable())
        mFindCommentPopup!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        // Only this later assignment takes effect, so the popup resizes for the keyboard.
        mFindCommentPopup!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // The context must be an Activity; any other context makes this cast throw.
        mFindCommentPopup!!.showAtLocation(
            (context as Activity).window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )

        // The views are looked up on every call because the view may have just been re-inflated.
        etinputcommont = mFindCommentView!!.findViewById<View>(R.id.etinputcommont) as EditText
        btsendcomment = mFindCommentView!!.findViewById<View>(R.id.btsendcomment) as TextView
        rlcommentview = mFindCommentView!!.findViewById<View>(R.id.rlcommentview) as RelativeLayout
        tvcommentcancel = mFindCommentView!!.findViewById<View>(R.id.tvcommentcancel) as TextView
        val llCommentAgreement = mFindCommentView?.findViewById<View?>(R.id.llCommentAgreement)
        llCommentAgreement?.let {
            // The agreement row is shown only when a non-empty agreement URL is configured.
            if (Configs.commentAgreementUrl.isEmpty()) it.disappear() else it.show()
        }

        tvCommentServiceAgreement =
            mFindCommentView!!.findViewById<View>(R.id.tvCommentServiceAgreement) as TextView
        rlcommentview!!.setOnClickListener(this)
        tvcommentcancel!!.setOnClickListener(this)
        btsendcomment!!.setOnClickListener(this)
        // A null parameter object throws here, after the popup is already showing. Whatever the
        // caller passed for these four fields is overwritten.
        commentSaveParams!!.let {
            it.sourceType = "25"
            it.columnsType = "25"
            it.isAnonymous = "false"
            it.v = "1"
            // In reply mode the hint names the target: passiveReplyName "A" gives "回复A", and any
            // typed text is kept. Otherwise the field is cleared and a generic hint is shown.
            if (!TextUtils.isEmpty(it.passiveReplyName)) {
                etinputcommont!!.hint = "回复${it.passiveReplyName}"
            } else {
                etinputcommont!!.setText("")
                etinputcommont!!.hint = StringUtils.getString(R.string.friend_circle_reply_notice_str)
            }
        }
        tvCommentServiceAgreement!!.setOnClickListener(this)
        // Dismissing the popup, whether by outside touch, cancel or submit, hides the keyboard
        // through the edit field's window token.
        mFindCommentPopup!!.setOnDismissListener { hideSoftInput(context, etinputcommont!!.windowToken) }

        // The keyboard is requested 600 ms after the popup is shown; the task runs once, stops the
        // Timer and hands the view work to the main thread.
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the timer is cancelled after this
                // single run and the view work is posted to the UI thread.
                timer.cancel()
                etinputcommont?.post {
                    etinputcommont!!.isFocusable = true
                    showKeyboard(etinputcommont)
                }
            }
        }
        timer.schedule(task, 600)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rlcommentview) {
            closePop()
        } else if (id == R.id.tvcommentcancel) {
            closePop()
        } else if (id == R.id.btsendcomment) {
            // The send steps run inside the block passed to XHLUserUtil.toBindPhoneOrNext.
            XHLUserUtil.toBindPhoneOrNext {
                // The trim drops every character up to and including space, so input of only
                // spaces or line breaks counts as empty and shows a toast instead.
                if (!TextUtils.isEmpty(etinputcommont!!.text.toString().trim { it <= ' ' })) {
                    commentSaveParams!!.content = etinputcommont!!.text.toString().trim { it <= ' ' }
                    commentSaveParams!!.v = "1"
                    // Blocks repeat submissions; the error handler makes the send button clickable
                    // again.
                    v.isClickable = false
                    showLoading()
                    commentSave(commentSaveParams)
                } else {
                    ToastUtils.showLong("请输入评论内容")
                }
            }
        } else if (id == R.id.tvCommentServiceAgreement) {
            // Opens the agreement page bundled in the app's assets in a web activity with a fixed
            // title.
            mFindCommentView?.context?.startWebActivity(
                "file:///android_asset/commentServiceAgreement.html", "新闻评论服务协议"
            )
        }
    }

    fun showKeyboard(edittext: EditText?) {
        edittext?.let {
            //调用系统输入法
            val inputManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 requests the keyboard without forcing it.
            inputManager.showSoftInput(edittext, 0)
        }
    }


    fun hideSoftInput(context: Context, token: IBinder?) {
        token?.let {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen. A null
            // token does nothing.
            manager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * Clears the draft before dismissing; the dismiss listener then hides the keyboard.
     */
    internal fun closePop() {
        etinputcommont!!.setText("")
        if (mFindCommentPopup != null) mFindCommentPopup!!.dismiss()
    }

    private fun commentSave(params: CommentSaveParams?) {
        // Each key matches a field name, and every value is a String.
        val map = HashMap<String, Any>()
        params!!.let {
            map["sourceId"] = params.sourceId
            map["sourceType"] = params.sourceType
            map["columnsType"] = params.columnsType
            map["place"] = params.place
            map["lng"] = params.lng
            map["lat"] = params.lat
            map["replyId"] = params.replyId
            map["passiveReplyName"] = params.passiveReplyName
            map["passiveReplyId"] = params.passiveReplyId
            map["content"] = params.content
            map["isAnonymous"] = params.isAnonymous
            map["img"] = params.img
            map["v"] = params.v
            map["ip"] = params.ip
        }

        showLoading()
        // The submit request runs as a coroutine launched inside runInLifecycleScopeTop.
        runInLifecycleScopeTop {
            launch {
                FriendCircleConstans.FCRequest.submitComment(map)
                    .onSuccess(mutableListOf(1)) {
                        dismissLoading()
                        etinputcommont!!.setText("")
                        liveCommentResult!!.onResultSuccess(it)
                        mFindCommentPopup!!.dismiss()
                        // A null server message throws here. A message containing "审核" (review)
                        // takes the pending-review branch.
                        val messageResult: String = it.message!!
                        if (messageResult.contains("审核")) {
                            //评论需要等待审核
                            if (it.data != null && !TextUtils.isEmpty(it.data!!.point)) {
                                val point = it.data!!.point!!
                                XHLUserUtil.showIntegralAcquiredPrompt("发表评论成功，等待审核", point)
                            } else {
                                ToastUtils.showLong(it.message)
                            }
                        } else {
                            if (it.data != null && !TextUtils.isEmpty(it.data!!.point)) {
                                val point = it.data!!.point!!
                                XHLUserUtil.showIntegralAcquiredPrompt("评论成功", point)
                            } else {
                                ToastUtils.showLong("评论成功")
                            }
                        }
                    }.onErrorFull { code, msg, throwable ->
                        dismissLoading()
                        ToastUtils.showLong("评论失败")
                        // A null error message is passed on as an empty string.
                        liveCommentResult!!.onResultFail(msg ?: "")
                        KeyboardUtils.hideSoftInput(etinputcommont!!)
                        closePop()
                        btsendcomment!!.isClickable = true
                    }.onFinal()
            }
        }
    }

    private fun showLoading() {
        // A non-Activity context quietly skips the loading dialog rather than throwing.
        val activity = context as? Activity
        activity?.showLoadingDialog("加载中...")
    }

    internal fun dismissLoading() {
        val activity = context as? Activity
        activity?.dismissLoadingDialog()
    }

    /**
     * 回调接口
     */
    interface CommentResult {
        /**
         * Gets the whole response on success; onResultFail gets only the error message.
         */
        fun onResultSuccess(dataClass: CustomResponse<*>)

        fun onResultFail(result: String)
    }
}
