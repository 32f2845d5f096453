/*
 * Lets the user choose the app language: follow the system, traditional Chinese or simplified
 * Chinese. The current choice is read once, and the matching row's icon is shown as focused.
 * Tapping a row builds a confirmation message and passes the matching MultiLanguageUtil setter to
 * getDialog as a callback. The setter is not called directly from the click.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.teltavia.basecomponent.util.language.MultiLanguageUtil

class LanguageSettingActivity : BaseAppActivity() {
    private val layoutId = R.layout.activity_mine_language_setting
    override fun getLayoutId(): Int = layoutId

    /**
     * Read lazily on first use in initWidget and not read again, so the icons show the language
     * that was set when the screen was built.
     */
    private val languageType by lazy { MultiLanguageUtil.get().getLanguage() }

    private val llSystem by lazy { findViewById<View>(R.id.language_setting_system_layout) }
    private val llTraditional by lazy { findViewById<View>(R.id.language_setting_traditional_layout) }
    private val llSimplified by lazy { findViewById<View>(R.id.language_setting_simplified_layout)}

    private val ivSystem by lazy { findViewById<ImageView>(R.id.language_setting_system) }
    private val ivTraditional by lazy { findViewById<ImageView>(R.id.language_setting_traditional) }
    private val ivSimplified by lazy { findViewById<ImageView>(R.id.language_setting_simplified) }

    override fun initWidget() {
        super.initWidget()
        // 0: system, 1: traditional Chinese, 2: simplified Chinese
        ivSystem.setImageResource(
            if (languageType == 0)
                R.mipmap.ic_language_setting_focused
            else R.mipmap.ic_language_setting_normal
        )
        // Each icon compares against its own value, so only the row that matches languageType is
        // shown as focused. Any value other than 0, 1 or 2 leaves all three icons normal.
        ivTraditional.setImageResource(
            if (languageType == 1)
                R.mipmap.ic_language_setting_focused
            else R.mipmap.ic_language_setting_normal
        )
        ivSimplified.setImageResource(
            if (languageType == 2)
                R.mipmap.ic_language_setting_focused
            else R.mipmap.ic_language_setting_normal
        )

        // The system-language setter is passed to getDialog as the action for this row, along with
        // the row's message.
        llSystem.setOnClickListener {
            val string = this.getString(R.string.language_switch_system_message)
            this.getDialog(string) {
                MultiLanguageUtil.get().setLanguageSystem()
            }
        }

        llTraditional.setOnClickListener {
            val string = this.getString(R.string.language_switch_traditional_message)
            this.getDialog(string) {
                MultiLanguageUtil.get().setLanguageTC()
            }
        }

        llSimplified.setOnClickListener {
            val string = this.getString(R.string.language_switch_simplified_message)
            this.getDialog(string) {
                MultiLanguageUtil.get().setLanguageCN()
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            // Opens the screen directly, with no login check, unlike FollowActivity.launch.
            context.startActivity(Intent(context, LanguageSettingActivity::class.java))
        }
    }
}
