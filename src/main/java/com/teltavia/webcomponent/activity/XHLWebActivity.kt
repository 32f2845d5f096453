/*
 * Hosts a single web fragment for a news item. onCreate reads the NewsEntity and an optional extra
 * parameter. It then reuses a fragment already registered under the "XHLWebFragment" tag, or
 * builds one through PrivacyReplaceMethodUtils, and adds it only on a fresh start. It also applies
 * a keyboard fix and grays the whole window when the item's global config asks for it. Back
 * presses go to the fragment first.
 */
package com.teltavia.webcomponent.activity

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.util.ImmersedKeyboardIssueFix
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.webcomponent.R
import com.teltavia.webcomponent.fragment.XHLWebFragment
import java.io.Serializable

/**
 * @description 公共原生webview页面容器统一化，子内容容器交给Fragment去初始化
 *
 */
class XHLWebActivity : BaseActivity() {

    /** Fragment **/
    private var mWebFragment: XHLWebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xhl_web)
        // The cast is not a safe cast, so a missing or wrongly typed NewsEntity extra throws here.
        val newsEntity: NewsEntity = this.intent.getSerializableExtra("NewsEntity") as NewsEntity
        val intentParam: Serializable? = intent.getSerializableExtra("IntentParam")

        val xhlWebFragment: Fragment? = supportFragmentManager.findFragmentByTag("XHLWebFragment") ?: PrivacyReplaceMethodUtils
                .with("XHLWebFragment")
                .putSerializable("NewsEntity", newsEntity)
                .putSerializable("IntentParam", intentParam)
                .navigate()
        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager has already restored the tagged fragment and the
        // lookup above returns it. Adding it again would attach a duplicate.
        if (xhlWebFragment is XHLWebFragment && savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.fl_activity_xhl_web_container, xhlWebFragment, "XHLWebFragment").commit()
        }

        // Kept in both cases, so back handling also reaches a restored fragment.
        if (xhlWebFragment is XHLWebFragment) {
            mWebFragment = xhlWebFragment
        }

        //修复键盘顶离异常问题
        ImmersedKeyboardIssueFix.fix(this)

        //变灰
        if (newsEntity.globalConfig?.isGray == true) {
            val decorView: View = this.window.decorView

            val paint = Paint()
            val colorMatrix = ColorMatrix()
            // Saturation 0 removes all color. Drawing the decor view through a hardware layer with
            // this paint grays every view in the window.
            colorMatrix.setSaturation(0f)
            paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onBackPressed() {
        var processed = false
        if (mWebFragment != null) {
            processed = mWebFragment!!.onBackProcess()
        }
        // The default back behaviour runs only when the fragment reports that it did not handle
        // the press.
        if (!processed) {
            super.onBackPressed()
        }
    }

}
