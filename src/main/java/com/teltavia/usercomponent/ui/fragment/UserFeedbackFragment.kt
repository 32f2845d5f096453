/*
 * Collects a feedback title and content from two text fields and, when the submit button is tapped
 * with both filled in, sends them along with the stored user's session data through the network
 * layer. The click handler validates the input first and only then calls the submit step. That
 * step builds the parameter map and launches the request in the fragment's lifecycle scope. A zero
 * result code clears both fields for the next entry.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.launch
import java.util.TreeMap

class UserFeedbackFragment : BaseFragment(), View.OnClickListener {

    var etFeedbackTitle: EditText? = null
    var etFeedbackContent: EditText? = null
    private var btnSubmit: Button? = null

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_feedback
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        etFeedbackTitle = rootView.findViewById(R.id.etFeedbackTitle)
        etFeedbackContent = rootView.findViewById(R.id.etFeedbackContent)
        btnSubmit = rootView.findViewById(R.id.btnSubmit)
        // The fragment itself is the click listener, so onClick has to filter by view id.
        btnSubmit?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view?.id == R.id.btnSubmit) {
            // Both texts are trimmed before the check, so whitespace-only input counts as empty,
            // and either empty field stops submission with a toast.
            if (etFeedbackTitle?.text.toString().trim().isEmpty() || etFeedbackContent?.text.toString().trim()
                    .isEmpty()
            ) {
                activity?.toast("请填写完整的反馈信息")
                return
            }
            submitFeedback()
        }
    }

    private fun submitFeedback() {
        // TreeMap keeps the parameters sorted by key, so they are iterated alphabetically whatever
        // order they are put in.
        val map = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["title"] = etFeedbackTitle?.text.toString().trim()
        map["content"] = etFeedbackContent?.text.toString().trim()
        map["images"] = ""
        lifecycleScope.launch {
            // Codes 0 and 999992 are both passed to onSuccess, and the block then branches on
            // which of the two came back.
            val flow = XHLNet.create(Request::class.java).submitFeedback(map).onSuccess(listOf(0, 999992)) {
                if (it.code == 0) {
                    activity?.toast("留言已提交，请耐心等待结果")
                    etFeedbackTitle?.setText("");
                    etFeedbackContent?.setText("")
                } else if (it.code == 999992) {
                    // the server requires the user to log in again
                    activity?.startLoginActivity()
                }
            }.onError()
            // onFinal is called on the flow returned by the onSuccess and onError chain, not on
            // the raw request.
            flow.onFinal()
        }
    }
}
