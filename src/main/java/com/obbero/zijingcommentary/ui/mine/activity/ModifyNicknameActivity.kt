/*
 * Lets the user edit their nickname. The input starts with the stored name, and the top bar's
 * operation button checks the trimmed input before calling UpdateUserUtil.updateUser. Once the
 * update's callback runs, it shows a success toast and closes the screen.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.util.UpdateUserUtil
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.view.universal.XHLTopBar

class ModifyNicknameActivity : BaseAppActivity() {

    override fun getLayoutId(): Int = R.layout.activity_mine_modify_nickname

    private val etNickname: EditText by lazy { findViewById(R.id.modify_nickname_input) }
    private val topBar: XHLTopBar by lazy { findViewById(R.id.modify_user_info_top_bar) }
    /**
     * Read once, when the activity is built, becoming an empty string if userInfoDO or its name is
     * null; later changes to the user info do not refresh it.
     */
    private val oldName: String = UpdateUserUtil.mUserInfo.userInfoDO?.name.orEmpty()

    override fun initWidget() {
        etNickname.setText(oldName)
        // The checks run in order: blank input after trimming shows a prompt, input equal to
        // oldName shows "not changed", anything else is submitted; for example, with oldName
        // "abc", the input " abc " trims to "abc" and is rejected as unchanged.
        topBar.operationClickCallback = {
            when {
                etNickname.text.toString().trim().isEmpty() -> {
                    toast(getString(R.string.input_nickname))
                }
                TextUtils.equals(oldName, etNickname.text.toString().trim()) -> {
                    toast(getString(R.string.nickname_not_change))
                }
                else -> {
                    // The request runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed; the trailing block runs as updateUser's callback.
                    UpdateUserUtil.updateUser(lifecycleScope, 2, nickName = etNickname.text.toString().trim()) {
                        toast(getString(R.string.nickname_changed))
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ModifyNicknameActivity::class.java))
        }
    }

}
