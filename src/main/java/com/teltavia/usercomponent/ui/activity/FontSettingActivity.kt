/*
 * Lets the user pick among three web font sizes with a BubbleSeekBar and previews the choice on a
 * scrollable TextView. onCreate reads the current webFontSize from XHLDb.setting() and applies it
 * to the preview and the seek bar. After that, each progress change resizes the preview and
 * assigns the matching WebFontSize through XHLDb.setting().unique { }. Both views are nullable, so
 * a missing view just skips its steps.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.view.bubbleseekbar.BubbleSeekBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.WebFontSize
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.usercomponent.R

/**
 *文字排版设置
 */
class FontSettingActivity :BaseActivity() {

    private val tvEffect : TextView? by lazy { findViewById(R.id.tvEffect) }

    private val seekBarFontCheck : BubbleSeekBar? by lazy { findViewById(R.id.seekBarFontCheck) }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context,FontSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font_setting)

        // 默认中
        val setting = XHLDb.setting().unique
        // Starts at 2, which is medium, and is replaced only when a webFontSize is stored; for
        // example, null leaves 2 and gives an 18 sp preview.
        var defaultNum = 2
        val webFontSize = setting.webFontSize

        if (webFontSize != null){
            defaultNum = webFontSize.value
        }

        tvEffect?.run {
            // Maps 1, 2 and 3 to 14, 18 and 24 sp; any other value falls back to 18 sp, the same
            // as 2.
            when(defaultNum){
                1 -> setTextSize(14f)
                2 -> setTextSize(18f)
                3 -> setTextSize(24f)
                else -> setTextSize(18f)
            }
            // Lets the preview text scroll inside its own bounds when it is taller than the view.
            movementMethod = ScrollingMovementMethod.getInstance()
        }

        // 开始设置字体大小
        seekBarFontCheck?.setProgress(defaultNum)
        seekBarFontCheck?.setCustomSectionTextArray { sectionCount, array ->
            array.clear()
            // The array is cleared first so only these three labels, at section indexes 0 to 2,
            // are shown.
            array.put(0,"小")
            array.put(1,"中")
            array.put(2,"大")
            array
        }

        seekBarFontCheck?.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Uses the same mapping as the startup branch: for example, progress 3 sets 24 sp
                // and WebFontSize.Big, and unexpected values store Medium.
                when(progress){
                    1 -> {
                        tvEffect?.setTextSize(14f)
                        XHLDb.setting().unique { this.webFontSize = WebFontSize.Small }
                    }
                    2 -> {
                        tvEffect?.setTextSize(18f)
                        XHLDb.setting().unique { this.webFontSize = WebFontSize.Medium }
                    }
                    3 -> {
                        tvEffect?.setTextSize(24f)
                        XHLDb.setting().unique { this.webFontSize = WebFontSize.Big }
                    }
                    else ->{
                        tvEffect?.setTextSize(18f)
                        XHLDb.setting().unique { this.webFontSize = WebFontSize.Medium }
                    }
                }
            }

            // Only onProgressChanged reacts; this callback and the final one do nothing.
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }
        }
    }
}
