/*
 * Lets the user change their nickname. The current nickname from XHLUserUtil is shown as the
 * field's hint, a clear icon empties the field, and the finish button rejects blank input before
 * uploading. The upload sends a parameter map with the app id, session id, token and trimmed
 * nickname from lifecycleScope, with a loading dialog open for the whole call. On success, the
 * nickname is set inside the block given to XHLDb.user().unique, and the activity returns
 * RESULT_OK to its caller and finishes.
 */
package com.teltavia.usercomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.launch
import java.util.TreeMap

class ChangeUserNicknameActivity : BaseActivity(), View.OnClickListener {

    private val etUserNickname: AppCompatEditText by lazy { findViewById(R.id.etUserNickname) }
    private val ivClearContent: XHLImageView by lazy { findViewById(R.id.ivClearContent) }
    private val btnFinish: Button by lazy { findViewById(R.id.btnFinish) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_change_user_nickname)

        val userInfo = XHLUserUtil.getUserInfo()
        // The old nickname is set as the hint, not the text, so the field starts empty and must be
        // typed into before submitting.
        etUserNickname.hint = userInfo.nickname

        ivClearContent.setOnClickListener(this)
        btnFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClearContent -> {
                etUserNickname.setText("")
            }
            R.id.btnFinish -> {
                // Because of the trim, input such as "   " counts as empty, so only the toast
                // shows and no request is sent.
                if (etUserNickname.text.toString().trim().isEmpty()) {
                    toast("修改昵称不能为空")
                    return
                }
                initChangeUserNickname()
            }
        }
    }

    private fun initChangeUserNickname() {
        showLoadingDialog("加载中……")

        // A TreeMap keeps its keys in natural order, so the map iterates as appId, nickname,
        // sessionId, token, whatever order they are put in.
        val map = TreeMap<String, String>()
        val userInfo = XHLUserUtil.getUserInfo()

        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["nickname"] = etUserNickname.text.toString().trim()

        lifecycleScope.launch {
            XHLNet.create(Request::class.java).uploadNickname(map)
                .onSuccess {
                    XHLDb.user().unique {
                        // The field is trimmed here the same way as the value sent.
                        nickname = etUserNickname.text.toString().trim()
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
                .onError()
                .onFinal { dismissLoadingDialog() }
        }
    }
}
