package com.obbero.zijingcommentary.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.fragment.ActivityResultFragment
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.basecomponent.base.BaseActivity

/**
 * The shell's screens: the layout is set in onCreate, then init(), initWidget() and initData()
 * run in that order.
 */
abstract class BaseAppActivity : BaseActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        init()
        initWidget()
        initData()
    }

    open fun init() {}

    open fun initWidget() {}

    open fun initData() {}

    val topAct: Activity
        get() = this

    @JvmName("topActivity")
    fun getTopAct(): Activity = topAct

    /** The input's text without leading and trailing blanks. */
    fun getEtText(editText: EditText): String = editText.text.toString().trim()

    @JvmName("etText")
    fun EditText.getEtText(): String = getEtText(this)

    /**
     * Switches a password input: isShown true hides the password again, false shows it; the
     * cursor goes to the end.
     */
    fun pwdShowControl(isShown: Boolean, ivPwdShow: ImageView, etPwd: EditText) {
        if (isShown) {
            ivPwdShow.setImageResource(R.mipmap.ic_login_password_show)
            etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            ivPwdShow.setImageResource(R.mipmap.ic_login_password_hide)
            etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        etPwd.setSelection(etPwd.text.toString().trim().length)
    }

    /** Asks to confirm content; onConfirm runs only on the confirm button. */
    fun getDialog(content: String, onConfirm: () -> Unit) {
        PublicityDialog(this).setContent(content).setClickListener(onConfirm).show()
    }

    /** A phone number with its middle digits masked, e.g. 138****5678; short ones stay as they are. */
    fun encryptPhone(phone: String?): String {
        val text = phone.orEmpty()
        if (text.length < 7) return text
        return text.substring(0, 3) + "*".repeat(text.length - 7) + text.substring(text.length - 4)
    }

    /**
     * Starts the intent; the callback gets the result.
     */
    fun launchActivityResult(callback: ResultCallback, intent: Intent) {
        ActivityResultFragment().launchActivityResult(supportFragmentManager, callback, intent)
    }

    /**
     * Starts the intent; the block gets the returned data when the result is RESULT_OK, else null.
     */
    fun launchActivityResult(intent: Intent, block: (Intent?) -> Unit) {
        launchActivityResult(object : ResultCallback() {
            override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                block(if (result.resultCode == RESULT_OK) result.data else null)
            }
        }, intent)
    }
}
