/*
 * Hosts a MessageBoxFragment in flContent, obtained by its route from PrivacyReplaceMethodUtils.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.fragment.MessageBoxFragment

/**
 * 消息盒子
 */
class MessageBoxActivity :BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_message_box)
        // On recreation the fragment manager restores the fragment already added, so adding it
        // again here would duplicate it.
        if (savedInstanceState != null) return

        // A null result or one that is not a MessageBoxFragment adds nothing; otherwise the
        // fragment is added with its route as its tag.
        val fragment = PrivacyReplaceMethodUtils.with("user/message_box_fragment").navigate()?.apply{
            if (this is MessageBoxFragment){
                supportFragmentManager.beginTransaction().add(R.id.flContent,this,"user/message_box_fragment").commit()
            }
        }.let { it as? MessageBoxFragment }


    }
}
