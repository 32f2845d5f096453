/*
 * Shows a settings list with the standard-mode switch and three entries that open web pages, and
 * handles leaving standard mode on back. initView builds ItemViewModel rows through the setting
 * extension, which wraps createSettingItem, and passes them to StandardSettingAdapter. The system
 * back key calls onBackClicked, and so does the top bar back button. It reads the stored
 * standardModeOn flag; when that is off, the screen switches the configuration off and routes to
 * WelcomeActivity.
 */
package com.teltavia.privacycomponent.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.toWithClearPrevious
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.privacycomponent.R
import com.teltavia.privacycomponent.adapter.StandardSettingAdapter
import com.teltavia.privacycomponent.config.PrivacyConfig
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

/**
 * <p>描述：设置界面</p>
 */
class StandardSettingActivity : BaseActivity() {

    /**
     * Cached copy of the stored flag, refreshed on every back press; the initial true holds only
     * until then.
     */
    private var mStandardModeOn = true
    private lateinit var mRvList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standard_setting)
        initView()
    }

    private fun initView() {
        findViewById<XHLTopBar>(R.id.topBar).backClickCallback = {
            onBackClicked()
        }
        mRvList = findViewById(R.id.rv_activity_standard_setting_list)
        val data = ArrayList<StandardSettingAdapter.ItemViewModel>()
        // The mode row is always shown as on at first, whatever the stored flag says.
        data.setting(R.string.privacy_standard_setting_standard_mode,
            R.string.privacy_standard_setting_standard_edition_description,
            switchEnabled = true, switchOn = true)
        data.setting(R.string.privacy_standard_setting_user_agreement) { startWebActivity("https://portal.example/online/agreement/index.html", getString(R.string.privacy_standard_setting_user_agreement)) }
        data.setting(R.string.privacy_standard_setting_privacy_policy) { startWebActivity(PrivacyConfig.getPrivacyUrl(), getString(R.string.privacy_standard_setting_privacy_policy)) }
        data.setting(R.string.privacy_standard_setting_contact_us) { startWebActivity(Configs.contactUsUrl, getString(R.string.privacy_standard_setting_contact_us)) }
        mRvList.adapter = StandardSettingAdapter(data)
    }

    private fun createSettingItem(
        titleResId: Int,
        subTitleResId: Int = 0,
        switchEnabled: Boolean = false,
        switchOn: Boolean = false,
        callback: (() -> Unit)? = null
    ) = StandardSettingAdapter.ItemViewModel().also {
        it.title = getString(titleResId)
        // The subtitle is read only when legalResourceId accepts the id; otherwise it stays empty.
        it.subTitle = if (legalResourceId(subTitleResId)) getString(subTitleResId) else ""
        it.switchEnabled = switchEnabled
        it.switchOn = switchOn
        it.onItemClick = callback
    }

    private fun MutableList<StandardSettingAdapter.ItemViewModel>.setting(
        titleResId: Int,
        subTitleResId: Int = 0,
        switchEnabled: Boolean = false,
        switchOn: Boolean = false,
        callback: (() -> Unit)? = null
    ) = add(createSettingItem(titleResId, subTitleResId, switchEnabled, switchOn, callback))

    override fun onBackPressed() {
        // A true result means the route to WelcomeActivity has already started, so the default
        // back handling is skipped.
        if (!onBackClicked()) super.onBackPressed()
    }

    private fun onBackClicked(): Boolean {
        mStandardModeOn = XHLDb.setting().standardModeOn
        if (!mStandardModeOn) {
            Configs.setStandardOn(false)
            // RESULT_OK goes to the caller before this activity finishes.
            setResult(Activity.RESULT_OK, intent {})
            // finish is deferred until the route to base/WelcomeActivity has started.
            Router.with(this)
                .host("base")
                .path("WelcomeActivity")
                .toWithClearPrevious().afterStartAction { finish() }.forward()
        }
        return !mStandardModeOn
    }

}
