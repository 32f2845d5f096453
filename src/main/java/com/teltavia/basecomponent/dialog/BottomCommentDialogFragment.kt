/*
 * Shows a bottom-sheet dialog for writing a comment with optional image, location, anonymous flag
 * and hold-to-speak voice input, and passes the result to the caller. initViewInOnCreateView reads
 * UiParams from the arguments, binds every view and wires the listeners. Most state lives in
 * properties whose setters refresh their views right away, so those views must be bound before the
 * first assignment. Publishing disables the controls and hands a CommentContent to commitCallback;
 * the caller then reports back through onCommitSucceed or onCommitFailed. Touch events on the
 * hold-to-speak button drive the recording flags, a centered popup and the recognizer, which
 * appends text to the input.
 */
package com.teltavia.basecomponent.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.baidu.location.Poi
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseBottomSheetDialogFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.clickable
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.XHLVoiceRecognizer
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.Serializable
import kotlin.math.abs

/**
 *  通用的评论Dialog，在屏幕底部出现
 */
class BottomCommentDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Builder for the options read at the "BottomCommentDialogFragment.uiParams" argument key.
     */
    companion object {
        @JvmStatic
        fun ofUiParams(operation: UiParams.() -> Unit): UiParams {
            // The block runs on a fresh default instance, so any field the caller leaves alone
            // keeps its default: every optional control shown and an empty hint.
            return UiParams().apply { operation() }
        }
    }

    // 界面参数， 用来控制一些可选控件的可见性， 通过arguments中的"BottomCommentDialogFragment.uiParams"传入
    data class UiParams(
        var showAnonymous: Boolean = true,
        var showLocation: Boolean = true, var showImageChooser: Boolean = true,
        var hint: String = ""
    ) : Serializable

    // 评论完成的回调内容， 外部通过BottomCommentDialogFragment.commitCallback设置
    data class CommentContent(
        var content: String, var imageFilePath: String? = null, var location: String? = null,
        var lat: String? = null,
        var lng: String? = null, var anonymous: Boolean = false
    ) {
        /**
         * Builder used by the publish button to fill a CommentContent field by field.
         */
        companion object {
            @JvmStatic
            fun of(operation: CommentContent.() -> Unit): CommentContent {
                // Starts from an empty content string, null image, location and coordinates, and
                // anonymous false, then lets the block overwrite them.
                return CommentContent(content = "").apply { operation() }
            }
        }
    }

    /**
     * Set once at the start of initViewInOnCreateView and read during the rest of that method for
     * the hint and the visibility of the optional controls.
     */
    private lateinit var mUiParams: UiParams

    // 评论输入框
    private lateinit var mEtContent: EditText

    // 评论内插入的图片
    private lateinit var mIvContentImage: ImageView

    // 移除评论内插入的图片按钮（点击评论输入框上方的图片移除按钮）
    private lateinit var mBtnImageRemove: View

    // 相机图标，用来拍照评论添加图片
    private lateinit var mBtnTakePhoto: View

    // 图片图标， 用来从系统选择图片评论添加图片
    private lateinit var mBtnPickImage: View

    // 发布按钮
    private lateinit var mBtnPublish: TextView

    // 评论协议文本
    private var mTvCommentAgreement: TextView? = null

    // 定位图标
    private lateinit var mIvLocationIcon: ImageView

    // 定位文本
    private lateinit var mTvLocation: TextView

    // 定位按钮 用来跳转到搜索定位位置页面去定位
    private lateinit var mBtnLocate: View

    // 移除定位按扭
    private lateinit var mBtnLocationRemove: View

    // 地址下方横线
    private lateinit var mVLocationDivider: View

    // 匿名选择框
    private lateinit var mCbAnonymous: CheckBox

    // 语音组，用于显示或隐藏语音控件
    private lateinit var mGroupVoiceBar: Group

    // 切换语音输入按钮
    private lateinit var mBtnToggleInputType: ImageView

    // 完成语音按钮
    private var mBtnVoiceComplete: View? = null

    // 语音面板
    private lateinit var mVVoiceButtonBar: View

    // 语音面板按钮控件背景view
    private lateinit var mVVoiceButtonBg: View

    // 按住说话文字
    private lateinit var mTvHoldToSpeak: TextView

    // 按住说话图标
    private lateinit var mBtnHoldToSpeak: ImageView

    // 操作遮罩，操作不可用（发布评论中）时显示
    private lateinit var mVOperationMask: View

    // 语音转文字未识别到重试说明文字
    private lateinit var mVNotClear: View

    // 语音转文字识别未识别到大声说话说明文字
    private lateinit var mVSpeakLouder: View

    // 语音帮助面板布局
    private lateinit var mVoiceHelperLayout: View

    // 语音帮助悬浮窗
    private var mVoiceHelperWindow: PopupWindow? = null

    // 开始语音输入时 触摸屏Y轴位置
    private var mStartPosY: Float = 0.0f

    // 语音识别工具类
    private var mXHLVoiceRecognizer: XHLVoiceRecognizer? = null

    // 当前是否处于录制状态
    private var recording: Boolean = false
        set(value) {
            // The field is written before the refresh call because the refresh reads it. The
            // initial false is stored directly without running this setter, so the views keep
            // their layout state until the first assignment.
            field = value
            onRecordingStateChanged()
        }

    // 是否显示语音面板
    private var showVoiceButton: Boolean = false
        set(value) {
            // Assigning this touches lateinit voice views, so it is only done after
            // initViewInOnCreateView has bound them.
            field = value
            onShowVoiceButtonChanged()
        }

    // 显示转换文字失败提示
    private var showVoiceRetryTip: Boolean = false
        set(value) {
            // The refresh also recomputes the hold-to-speak label visibility, because the retry
            // tip and that label never show together.
            field = value
            setVoiceRetryTipVisibility()
        }

    // 语音录制是否处于上滑取消状态
    private var slideUp: Boolean = false
        set(value) {
            // Only the label text depends on this flag; the popup is switched separately by the
            // touch handler.
            field = value
            onSlideUpChanged()
        }

    // 语音是否可用
    private var enableVoiceInput = false
        set(value) {
            // First assigned in setupVoiceButtonTouchEvent, after the voice views are bound, so
            // the voice bar is hidden or shown even when voice input is turned off.
            field = value
            onVoiceHelperVisibilityChanged()
        }

    // 操作按钮（输入内容、发布评论）是否可用， 发布评论按钮点击后为防止重复点击要置成不可点击状态，当评论失败时，要调用onCommitFailed使其恢复可用
    private var operationEnabled: Boolean = true
        set(value) {
            // Drives both the publish button's enabled state and the operation mask, so a single
            // assignment keeps them consistent.
            field = value
            changeViewUsability()
        }

    // 选择的评论内插入的图片路径
    private var contentImageFilePath: String = ""
        set(value) {
            // An empty string means no image; the refresh hides the preview and its remove button.
            field = value
            onContentImageFilePathChanged()
        }

    // 选择的定位位置名称
    private var locationName: String = ""
        set(value) {
            // An empty string means no location; the refresh shows the "click to locate" prompt
            // instead of a name.
            field = value
            onLocationChanged()
        }

    // 文本评论完成（点击发送按扭）回调
    // 在BottomCommentDialogFragment评论内容上传成功后调用onCommitSucceed方法，会隐藏BottomCommentDialogFragment
    // 在BottomCommentDialogFragment评论内容上传失败后，要调用onCommitFailed恢复发布按钮可用性
    var commitCallback: ((CommentContent) -> Unit)? = null

    /**
     * Layout that must contain every view id looked up in initViewInOnCreateView.
     */
    override fun getLayoutId(): Int = R.layout.fragment_bottom_comment_dialog

    override fun getTheme(): Int = R.style.Base_BottomCommentDialog

    /**
     * Order matters here: mUiParams is read first because the input hint needs it, and the voice
     * setup and the showAnonymous, showLocation and showImageChooser setters run last because they
     * only act on views that are already bound.
     */
    override fun initViewInOnCreateView(rootView: View) {
        with(rootView) {
            // The safe cast gives null both when the argument is missing and when it holds another
            // type, and either case falls back to default UiParams.
            mUiParams = arguments?.getSerializable("BottomCommentDialogFragment.uiParams") as? UiParams
                ?: UiParams()

            // 取消
            onClick(R.id.tv_fragment_bottom_comment_dialog_cancel) { dismiss() }

            // Publish flow: empty input shows a toast and re-enables the controls; otherwise the
            // controls are locked and the collected fields go to commitCallback.
            findViewById<TextView?>(R.id.tv_fragment_bottom_comment_dialog_release)?.apply {
                mBtnPublish = this
                setOnClickListener {
                    if (getContentText().isEmpty()) {
                        this@BottomCommentDialogFragment.toast("您还没有输入评论内容!")
                        onCommitFailed()
                        return@setOnClickListener
                    }
                    // The lock happens before the callback so that a callback which calls
                    // onCommitFailed or onCommitSucceed synchronously is not overwritten
                    // afterwards. If commitCallback is null, nothing is sent and only
                    // onCommitFailed unlocks the controls.
                    operationEnabled = false
                    commitCallback?.invoke(CommentContent.of {
                        content = getContentText()
                        // With no image or location chosen, these carry empty strings rather than
                        // null.
                        imageFilePath = contentImageFilePath
                        location = locationName
                        // Coordinates are read from Configs when Publish is pressed; startLocating
                        // writes only Configs.location, not these values.
                        lat = Configs.lat
                        lng = Configs.lng
                        // Reads the checkbox even when showAnonymous has hidden it, so a hidden
                        // box reports its last checked state.
                        anonymous = mCbAnonymous.isChecked
                    })
                }
            }

            // The input takes focus as soon as the dialog's views are built.
            findViewById<EditText?>(R.id.et_fragment_bottom_comment_dialog_content)?.apply {
                requestFocus()
                mEtContent = this
                mUiParams.hint.ifNotEmpty { hint ->
                    mEtContent.hint = hint
                }

                // Focusing the text field closes the voice panel so keyboard and voice input are
                // not shown at the same time.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && showVoiceButton) {
                        showVoiceButton = false
                    }
                }
            }

            findViewById<ImageView?>(R.id.iv_fragment_bottom_comment_dialog_comment_image)?.apply {
                mIvContentImage = this
            }

            findViewById<View?>(R.id.tv_fragment_bottom_comment_dialog_remove_comment_image)?.apply {
                mBtnImageRemove = this
                setOnClickListener {
                    // Going through the setter hides the preview and the remove button; the chosen
                    // file itself is left alone.
                    this@BottomCommentDialogFragment.contentImageFilePath = ""
                }
            }

            findViewById<View?>(R.id.iv_fragment_bottom_comment_dialog_take_photo)?.apply {
                mBtnTakePhoto = this
                setOnClickListener {
                    takePhoto()
                }
            }

            findViewById<View?>(R.id.iv_fragment_bottom_comment_dialog_select_image)?.apply {
                mBtnPickImage = this
                setOnClickListener {
                    pickImage()
                }
            }

            // When the agreement URL is empty the text is hidden, but its span is still built.
            mTvCommentAgreement =
                findViewById<TextView?>(R.id.tv_fragment_bottom_comment_dialog_comment_agreement)?.apply {
                    if (Configs.commentAgreementUrl.isEmpty()) {
                        this.disappear()
                    } else {
                        this.show()
                    }
                    val sprefix =
                        this@BottomCommentDialogFragment.getString(R.string.base_bottom_comment_dialog_comment_agreement_start)
                    val stext =
                        this@BottomCommentDialogFragment.getString(R.string.base_bottom_comment_dialog_comment_agreement_end)
                    val spannableAgreement =
                        (sprefix + stext).spannableString {
                            it.clickable(
                                sprefix.length,
                                sprefix.length + stext.length,
                                this@apply.color(R.color.base_bottom_comment_dialog_comment_agreement),
                                false
                            ) {
                                // If no WebService is registered, get returns null and the click
                                // does nothing.
                                ServiceManager.get(WebService::class.java)?.startWebActivity(
                                    this@BottomCommentDialogFragment.requireActivity(),
                                    Configs.commentAgreementUrl,
                                    this@BottomCommentDialogFragment.getString(R.string.base_bottom_comment_dialog_comment_agreement_end)
                                )
                            }
                        }
                    text = spannableAgreement
                    // A ClickableSpan only receives taps when the TextView uses
                    // LinkMovementMethod; the transparent highlight suppresses the colored press
                    // background.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
            mTvLocation = findViewById(R.id.tv_fragment_bottom_comment_dialog_location)
            mVLocationDivider = findViewById(R.id.v_fragment_bottom_comment_dialog_location_divider)
            mIvLocationIcon = findViewById(R.id.iv_fragment_bottom_comment_dialog_icon_location)

            findViewById<View?>(R.id.v_fragment_bottom_comment_dialog_location_bg)?.apply {
                mBtnLocate = this
                setOnClickListener { startLocating() }
            }
            findViewById<View?>(R.id.iv_fragment_bottom_comment_dialog_remove_location)?.apply {
                mBtnLocationRemove = this
                setOnClickListener { this@BottomCommentDialogFragment.locationName = "" }
            }

            mCbAnonymous = findViewById(R.id.cb_fragment_bottom_comment_dialog)
            mGroupVoiceBar = findViewById(R.id.group_fragment_bottom_comment_dialog_voice_bar)
            mVVoiceButtonBar = findViewById(R.id.v_fragment_bottom_comment_dialog_voice_bar_bg)

            // The keyboard is hidden only when opening the voice panel; switching back to text
            // does not reopen it.
            findViewById<ImageView?>(R.id.iv_fragment_bottom_comment_dialog_toggle_input_type)?.apply {
                mBtnToggleInputType = this
                setOnClickListener {
                    if (!showVoiceButton) {
                        KeyboardUtils.hideSoftInput(rootView)
                    }
                    // The setter swaps the toggle icon and refreshes the panel, the label and the
                    // retry tip.
                    showVoiceButton = !showVoiceButton
                }
            }

            mBtnVoiceComplete =
                findViewById<View?>(R.id.tv_fragment_bottom_comment_dialog_voice_helper_complete)?.apply {
                    setOnClickListener {
                        // Closes the voice panel and leaves the keyboard hidden.
                        KeyboardUtils.hideSoftInput(rootView)
                        showVoiceButton = false
                    }
                }

            mVVoiceButtonBg = findViewById(R.id.v_fragment_bottom_comment_dialog_voice_button_bg)
            mTvHoldToSpeak = findViewById(R.id.tv_fragment_bottom_comment_dialog_hold_to_speak)
            mVNotClear = findViewById(R.id.tv_fragment_bottom_comment_dialog_not_clear)
            mVSpeakLouder =
                findViewById(R.id.tv_fragment_bottom_comment_dialog_please_speak_louder)
            mBtnHoldToSpeak =
                findViewById(R.id.iv_fragment_bottom_comment_dialog_hold_to_speak_button)
            mVOperationMask = findViewById(R.id.v_fragment_bottom_comment_dialog_operating_mask)

            // Runs after every voice view is bound, because it assigns enableVoiceInput, whose
            // setter updates them.
            setupVoiceButtonTouchEvent()

            if (mUiParams.hint.isNotEmpty()) {
                mEtContent.hint = mUiParams.hint
            }
            // These three properties have no backing field; each setter only changes view
            // visibility, and only when the view is bound.
            showAnonymous = mUiParams.showAnonymous
            showLocation = mUiParams.showLocation
            showImageChooser = mUiParams.showImageChooser
        }
    }

    private fun takePhoto() {
        XHLPhotoUtil.takePhoto {
            // The returned path goes through the setter, which shows and loads the preview.
            contentImageFilePath = it
        }
    }

    private fun pickImage() {
        XHLPhotoUtil.pickImage(1) { pictures ->
            if (pictures.isNotEmpty()) {
                // Only the first path is used; an empty list keeps the current image.
                contentImageFilePath = pictures.first()
            }
        }
    }

    /**
     * Asks for location permission, then routes to LocationListActivity with a random request
     * code, passing Activity.RESULT_OK as the result code to match.
     */
    private fun startLocating() {
        XHLPermissionManager.request(PermissionType.Location) {
            Router.with(this)
                .host("base")
                .path("LocationListActivity")
                .requestCodeRandom()
                .forwardForIntentAndResultCodeMatch(
                    object : BiCallback.BiCallbackAdapter<Intent>() {
                        override fun onSuccess(result: RouterResult, data: Intent) {
                            super.onSuccess(result, data)
                            (data.getParcelableExtra<Parcelable?>("locationInfoResult") as? Poi)?.run {
                                this@BottomCommentDialogFragment.locationName = this.name.orEmpty()
                                // The chosen name is also stored in the shared Configs, so it
                                // stays visible outside this dialog.
                                Configs.location = this@BottomCommentDialogFragment.locationName
                            }
                        }
                    },
                    Activity.RESULT_OK
                )
        }
    }

    /**
     * enableVoiceInput is assigned before the early return, so a disabled config still hides the
     * voice bar; no touch listener is attached in that case.
     */
    private fun setupVoiceButtonTouchEvent() {
        enableVoiceInput = Configs.commentVoiceInputEnabled
        if (!Configs.commentVoiceInputEnabled) {
            return
        }

        // Returning true consumes the DOWN event, which keeps MOVE and UP events arriving at this
        // listener for the whole press.
        mBtnHoldToSpeak.setOnTouchListener { _, event ->
            // event.y为相对于view的y轴位置，用于判断上滑取消
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The press start y is the baseline for the slide-up check in ACTION_MOVE.
                    mStartPosY = event.y
                    // Switches the label to "finger up to complete" and the button icon to the
                    // recording animation; any old retry tip is cleared.
                    recording = true
                    showVoiceRetryTip = false
                    showSlideUpToCancelWindow()
                    startSpeechRecognizer()
                }
                MotionEvent.ACTION_MOVE -> {
                    // offsetY为手指当前y轴位置
                    val offsetY: Float = event.y
                    // The threshold is 50 raw pixels, not dp. For example, a press at y=120 and a
                    // move to y=60 gives -60, which marks the press for cancelling; releasing
                    // decides whether the recognition is cancelled or completed.
                    if (offsetY - mStartPosY < 0 && abs(offsetY - mStartPosY) > 50) {
                        // 上滑取消
                        slideUp = true
                        // Each MOVE calls into the popup again, which only swaps its icon and
                        // message because the window is already showing.
                        showFingerUpToCancelWindow()
                    } else {
                        // Sliding back below the threshold resets the label and the popup.
                        slideUp = false
                        showSlideUpToCancelWindow()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The slide state is read before the reset below, otherwise every release
                    // would look like a completion.
                    val cancel = slideUp
                    recording = false
                    slideUp = false
                    showVoiceRetryTip = false
                    hideVoiceHelperWindow()
                    // A release in slide-up state cancels the recording; any other release,
                    // including ACTION_CANCEL without a slide, stops it normally.
                    if (cancel) cancelSpeechRecognizer() else stopSpeechRecognizer()
                }
            }
            true
        }
    }

    /**
     * Creates the popup once, a 160dp square made non-touchable so it takes no touch input, then
     * updates its icon and message on every call. It is shown centered over rootView only if not
     * already visible.
     */
    private fun showVoiceHelperWindow(@DrawableRes iconResId: Int, @StringRes messageResId: Int) {
        if (mVoiceHelperWindow == null) {
            // mVoiceHelperLayout is assigned only here, together with the window, so later lookups
            // on it always find an inflated layout.
            mVoiceHelperLayout =
                View.inflate(context, R.layout.layout_web_comment_popup_voice_helper, null)
            mVoiceHelperWindow =
                PopupWindow(
                    mVoiceHelperLayout,
                    ConvertUtils.dp2px(160f),
                    ConvertUtils.dp2px(160f)
                )
            mVoiceHelperWindow?.isTouchable = false
        }
        (mVoiceHelperLayout.findViewById<ImageView?>(R.id.iv_layout_toast_comment_voice_helper_icon))?.setImageResource(
            iconResId
        )
        (mVoiceHelperLayout.findViewById<TextView?>(R.id.tv_layout_toast_comment_voice_helper_message))?.setText(
            messageResId
        )

        // Not null once the block above has run; the early return only satisfies the type.
        val voiceHelperWindow = mVoiceHelperWindow ?: return
        if (!voiceHelperWindow.isShowing) {
            voiceHelperWindow.showAtLocation(
                rootView,
                Gravity.CENTER,
                0,
                0
            )
        }
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    private fun hideVoiceHelperWindow() {
        val voiceHelperWindow = mVoiceHelperWindow ?: return
        if (voiceHelperWindow.isShowing) {
            voiceHelperWindow.dismiss()
        }
    }

    private fun showSlideUpToCancelWindow() {
        showVoiceHelperWindow(
            R.drawable.base_bottom_comment_dialog_voice_wave,
            R.string.base_bottom_comment_dialog_voice_slide_up_to_cancel
        )
    }

    private fun showFingerUpToCancelWindow() {
        showVoiceHelperWindow(
            R.drawable.base_bottom_comment_dialog_voice_cancel,
            R.string.base_bottom_comment_dialog_voice_finger_up_to_cancel
        )
    }

    /**
     * The recognizer and its callbacks are created on the first press and reused afterwards; every
     * press calls start.
     */
    private fun startSpeechRecognizer() {
        val xhlVoiceRecognizer = mXHLVoiceRecognizer ?: XHLVoiceRecognizer().also {
            mXHLVoiceRecognizer = it
            it.successCallback = { message ->
                LogUtils.i("语音识别结果：$message")
                if (message.isEmpty()) {
                    showVoiceRetryTip = true
                } else {
                    showVoiceRetryTip = false
                    val oldValue = getContentText()
                    // New text is added after a full-width comma; for example, existing "abc" and
                    // result "def" give "abc，def".
                    setContentText(
                        if (oldValue.isNotEmpty()) {
                            "${oldValue}，$message"
                        } else {
                            message
                        }
                    )
                }
            }
            // A cancel clears the retry tip, and a real failure shows it.
            it.failureCallback = { cancel ->
                LogUtils.i("语音识别" + if (cancel) "取消" else "失败")
                showVoiceRetryTip = !cancel
            }
            // Both init calls run once, right after creation and before the first start.
            it.apiInit(requireActivity())
            it.init(requireContext())
        }
        xhlVoiceRecognizer.start()
    }

    /**
     * Does nothing if no recognizer has been created yet.
     */
    private fun cancelSpeechRecognizer() {
        mXHLVoiceRecognizer?.cancelRecord()
    }

    /**
     * Does nothing if no recognizer has been created yet.
     */
    private fun stopSpeechRecognizer() {
        mXHLVoiceRecognizer?.stop()
    }

    /**
     * Guarded so that a recognizer result arriving when the input was never bound is dropped.
     */
    private fun setContentText(value: String) {
        if (::mEtContent.isInitialized) {
            mEtContent.setText(value)
        }
    }

    /**
     * Unlike setContentText, this has no guard, so it needs mEtContent to be bound.
     */
    private fun getContentText(): String {
        return mEtContent.text.orEmpty()
    }

    /**
     * Empty path: hide the preview and the remove button. Otherwise show both and load the image
     * from the path.
     */
    private fun onContentImageFilePathChanged() {
        if (contentImageFilePath.isEmpty()) {
            mIvContentImage.disappear()
            mBtnImageRemove.disappear()
        } else {
            mIvContentImage.show()
            mBtnImageRemove.show()
            mIvContentImage.load(contentImageFilePath)
        }
    }

    /**
     * Empty name: restore the prompt text and the default icon, and hide the remove button and
     * divider. Otherwise show the name with the located icon.
     */
    private fun onLocationChanged() {
        if (locationName.isEmpty()) {
            mBtnLocationRemove.disappear()
            mVLocationDivider.disappear()
            mTvLocation.setText(R.string.base_bottom_comment_dialog_click_to_locate)
            mIvLocationIcon.load(R.drawable.base_bottom_comment_dialog_location)
        } else {
            mBtnLocationRemove.show()
            mVLocationDivider.show()
            mTvLocation.text = locationName
            mIvLocationIcon.load(R.drawable.base_bottom_comment_dialog_location_located)
        }
    }

    /**
     * Sets the whole voice bar group first, then refreshes the views that also depend on
     * showVoiceButton and the retry tip.
     */
    private fun onVoiceHelperVisibilityChanged() {
        mGroupVoiceBar.visibility = if (enableVoiceInput) View.VISIBLE else View.GONE
        setVoiceButtonVisibility()
        setTouchToSpeakVisibility()
        setVoiceRetryTipVisibility()
    }


    /**
     * The toggle icon shows a keyboard while the voice panel is open and a voice icon otherwise.
     */
    private fun onShowVoiceButtonChanged() {
        setVoiceToggleButtonResource()
        setTouchToSpeakVisibility()
        setVoiceButtonVisibility()
        setVoiceRetryTipVisibility()
    }

    private fun setVoiceToggleButtonResource() {
        if (showVoiceButton) {
            mBtnToggleInputType.load(R.drawable.base_bottom_comment_dialog_voice_keyboard)
        } else {
            mBtnToggleInputType.load(R.drawable.base_bottom_comment_dialog_voice)
        }
    }

    /**
     * The hold-to-speak background and button need both voice input enabled and the panel open.
     */
    private fun setVoiceButtonVisibility() {
        if (enableVoiceInput && showVoiceButton) {
            mVVoiceButtonBg.show()
            mBtnHoldToSpeak.show()
        } else {
            mVVoiceButtonBg.disappear()
            mBtnHoldToSpeak.disappear()
        }
    }

    /**
     * Recording changes both the label and the button icon; sliding changes only the label.
     */
    private fun onRecordingStateChanged() {
        setHoldToSpeakText()
        setVoiceButtonIconResource()
    }

    private fun onSlideUpChanged() {
        setHoldToSpeakText()
    }


    /**
     * The label is hidden while the retry tip shows, since both share the panel.
     */
    private fun setTouchToSpeakVisibility() {
        if (enableVoiceInput && showVoiceButton && !showVoiceRetryTip) {
            mTvHoldToSpeak.show()
        } else {
            mTvHoldToSpeak.disappear()
        }
    }

    /**
     * Not recording gives "hold to speak"; recording gives "finger up to cancel" in slide-up state
     * and "finger up to complete" otherwise.
     */
    private fun setHoldToSpeakText() {
        if (recording) {
            mTvHoldToSpeak.setText(
                if (slideUp) {
                    R.string.base_bottom_comment_dialog_voice_finger_up_to_cancel
                } else {
                    R.string.base_bottom_comment_dialog_voice_finger_up_to_complete
                }
            )
        } else {
            mTvHoldToSpeak.setText(R.string.base_bottom_comment_dialog_hold_to_speak)
        }
    }

    /**
     * The two retry texts show or hide together, under the same conditions as the panel plus the
     * tip flag.
     */
    private fun setVoiceRetryTipVisibility() {
        if (enableVoiceInput && showVoiceButton && showVoiceRetryTip) {
            mVNotClear.show()
            mVSpeakLouder.show()
        } else {
            mVNotClear.disappear()
            mVSpeakLouder.disappear()
        }

        // Called last so the label always ends up as the opposite of the tip.
        setTouchToSpeakVisibility()
    }

    /**
     * Shows an animated drawable while recording and the static button otherwise.
     */
    private fun setVoiceButtonIconResource() {
        if (recording) {
            mBtnHoldToSpeak.load(R.drawable.base_bottom_comment_dialog_voice_gif)
        } else {
            mBtnHoldToSpeak.load(R.drawable.base_bottom_comment_dialog_voice_button)
        }
    }

    /**
     * The mask shows exactly while the publish button is disabled.
     */
    private fun changeViewUsability() {
        mBtnPublish.isEnabled = operationEnabled
        setOperationMaskVisibility()
    }

    private fun setOperationMaskVisibility() {
        if (operationEnabled) {
            mVOperationMask.disappear()
        } else {
            mVOperationMask.show()
        }
    }

    /**
     * The view's visibility is the state; before the checkbox is bound, the getter reports false
     * and the setter does nothing.
     */
    private var showAnonymous: Boolean
        get() {
            return if (::mCbAnonymous.isInitialized) {
                mCbAnonymous.visibility == View.VISIBLE
            } else {
                false
            }
        }
        set(value) {
            if (::mCbAnonymous.isInitialized) {
                if (value) mCbAnonymous.show() else mCbAnonymous.disappear()
            }
        }

    /**
     * Hiding the locate button does not clear locationName, so an earlier location is still sent.
     */
    private var showLocation: Boolean
        get() {
            return if (::mBtnLocate.isInitialized) {
                mBtnLocate.visibility == View.VISIBLE
            } else {
                false
            }
        }
        set(value) {
            if (::mBtnLocate.isInitialized) {
                if (value) mBtnLocate.show() else mBtnLocate.disappear()
            }
        }

    /**
     * The getter is true if either button is visible; the setter always switches both together and
     * does nothing until both are bound.
     */
    private var showImageChooser: Boolean
        get() {
            if (::mBtnTakePhoto.isInitialized && ::mBtnPickImage.isInitialized) {
                return mBtnTakePhoto.visibility == View.VISIBLE || mBtnPickImage.visibility == View.VISIBLE
            }
            return false
        }
        set(value) {
            if (::mBtnTakePhoto.isInitialized && ::mBtnPickImage.isInitialized) {
                if (value) {
                    mBtnTakePhoto.show()
                    mBtnPickImage.show()
                } else {
                    mBtnTakePhoto.disappear()
                    mBtnPickImage.disappear()
                }
            }
        }

    /**
     * 评论提交成功后调用，隐藏dialog
     */
    fun onCommitSucceed() {
        // Dismisses even after the fragment's state has been saved, so a late upload result does
        // not throw.
        dismissAllowingStateLoss()
    }

    /**
     * 评论提交失败后调用，恢复发布按钮可点击
     */
    fun onCommitFailed() {
        // Unlocks the publish button and hides the mask; Publish also calls this itself on empty
        // input.
        operationEnabled = true
    }
}
