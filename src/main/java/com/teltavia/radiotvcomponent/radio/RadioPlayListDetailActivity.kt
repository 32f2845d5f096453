/*
 * Activity that hosts the playlist detail fragment. It resolves the fragment through the router
 * path, passing on the classify id and expand flag from its intent, and falls back to a
 * BlankFragment when navigation returns null. It tells the global radio controller whether the
 * playlist is on top, setting true on create and resume and false on pause and destroy. It applies
 * the same transition pair on back and on finish, and forwards activity results to the share
 * service.
 */
package com.teltavia.radiotvcomponent.radio

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.radiotvcomponent.R
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import com.xiaojinzi.component.impl.service.ServiceManager

class RadioPlayListDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_radio_play_list_detail)
        // Set before the early return so a recreated activity is also flagged.
        XHLGlobalRadioControllerV2.setPlayListOnTop(true)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment: Fragment = PrivacyReplaceMethodUtils.with("radiotv/radioPlayListDetailFragment")
            .putString("radiotv.radioPlayListDetail.infoClassifyId", intent.getStringExtra("radiotv.radioPlayListDetail.infoClassifyId"))
            .putBoolean("radiotv.radioPlayListDetail.expand", intent.getBooleanExtra("radiotv.radioPlayListDetail.expand", false))
            .navigate() as Fragment?
            ?: BlankFragment()
        // The fragment is added with a tag so it can be found after restoration.
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, fragment, "playListDetail")
            .commit()

    }

    override fun onPause() {
        super.onPause()
        XHLGlobalRadioControllerV2.setPlayListOnTop(false)
    }

    override fun onResume() {
        super.onResume()
        XHLGlobalRadioControllerV2.setPlayListOnTop(true)
    }

    override fun onDestroy() {
        // Cleared before super so the controller stops treating the playlist as visible while the
        // activity is torn down.
        XHLGlobalRadioControllerV2.setPlayListOnTop(false)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.radio_play_list_detail_enter, R.anim.radio_play_list_detail_quit)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.radio_play_list_detail_enter, R.anim.radio_play_list_detail_quit)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent is replaced with an empty one; if no ShareService is registered,
        // the result is dropped.
        ServiceManager.get(ShareService::class.java)?.onActivityResult(this, requestCode, resultCode, data ?: Intent())
    }
}
