/*
 * Shows one notification message passed in through the launching Intent, with its time as the
 * heading and its HTML body as formatted text. The top bar title is replaced only when a non-blank
 * title extra is supplied. start() packs the bean and title under the "bean" and "title" keys that
 * onCreate reads back. When the message status is "0", onCreate sends a messageDetail request for
 * its id and ignores the reply.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseVBActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.usercomponent.databinding.MessageDetailActivityBinding
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.MessageNotificationBean
import kotlinx.coroutines.launch

class MessageDetailActivity : BaseVBActivity<MessageDetailActivityBinding>() {
    companion object{
        /**
         * The keys written here must stay identical to the ones onCreate reads, or the screen
         * opens with only layout defaults.
         */
        fun start(context: Context,bean:MessageNotificationBean,title:String){
            context.startActivity(Intent(context,MessageDetailActivity::class.java).apply {
                putExtra("bean",bean)
                putExtra("title",title)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is absent or of another type, so the whole block
        // is skipped.
        val messageNotificationBean = intent.getSerializableExtra("bean") as? MessageNotificationBean
        messageNotificationBean?.let {
            vb.tvMessageTitle.text = it.notificationTime
            vb.tvMessageDetails.text = Html.fromHtml(it.message)
            when (messageNotificationBean.status) {
                "0"->{//0未读
                    // A missing id is sent as an empty string, not skipped.
                    hasReadMessage(messageNotificationBean.id?:"")
                }
            }
        }

        val title = intent.getStringExtra("title")
        if(!title.isNullOrBlank()){
            vb.topbar.titleText = title
        }
    }

    private fun hasReadMessage(messageId:String) {
        lifecycleScope.launch {
            // The success callback is empty, so nothing on screen depends on the outcome, and
            // lifecycleScope cancels the call if the activity is destroyed first.
            XHLNet.create(Request::class.java).messageDetail(messageId).onSuccess(listOf(0)) {}.onError()?.onFinal()
        }
    }
}
