/*
 * Hosts a web fragment for one news item passed in the intent under "NewsEntity", with a top bar
 * showing the item's title and a content and column-number line. onCreate inflates the layout,
 * then initFragment fills the bar and either adds the fragment to linear_content or shows the
 * existing one. Activity results are handed on to that fragment.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.usercomponent.R

class MyWebViewActivity : BaseActivity() {

    /**
     * xhlFragment
     */
    private var xhlFragment: Fragment? = null

    /**
     * 顶部toplar
     */
    private lateinit var xhlTopBar: XHLTopBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_webview_activity)
        initFragment()
    }

    private fun initFragment() {
        val heydearTopBar = findViewById<XHLTopBar>(R.id.myWebViewTopBar)
        xhlTopBar = heydearTopBar
        val customOperationView = xhlTopBar.operationCustomView
        val textView = customOperationView.findViewById<TextView>(R.id.tv_num)

        // A missing extra, or one that is not a NewsEntity, falls back to a default NewsEntity, so
        // the bar and fragment are still built.
        val newsEntity =
            intent?.getSerializableExtra("NewsEntity") as? NewsEntity ?: NewsEntity()
        textView.text = "${newsEntity.content}： ${newsEntity.columnNumber}"

        xhlTopBar.titleText = newsEntity.title.orEmpty()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        xhlFragment = xhlFragment ?: fragmentManager.findFragmentById(R.id.linear_content)
        // On the first call the fragment is built and added; a later call on the same instance,
        // or a recreated activity, only shows the existing (restored) fragment.
        if (xhlFragment == null) {
            // The fragment is created by the name "XHLWebFragment" through
            // PrivacyReplaceMethodUtils. It receives the news item and a WebViewIntentParam that
            // hides the fragment's own top and bottom bars.
            xhlFragment = PrivacyReplaceMethodUtils.with("XHLWebFragment")
                .putSerializable("NewsEntity", newsEntity)
                .putSerializable(
                    "IntentParam",
                    WebViewIntentParam.of {
                        hideTopBar = true
                        hideBottomBar = true
                        webBottomBackEnabled = true

                        // The qualified this makes this line set the activity's title, not a
                        // property of the param being built.
                        this@MyWebViewActivity.title = newsEntity.title
                    })
                    .navigate()
            transaction.add(R.id.linear_content, xhlFragment!!)
        } else {
            // 显示
            transaction.show(xhlFragment!!)
        }
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the stored fragment; the !! throws if initFragment has not yet set it.
        xhlFragment!!.onActivityResult(requestCode, resultCode, data)
    }
}
