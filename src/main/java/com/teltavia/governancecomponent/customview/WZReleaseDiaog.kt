/*
 * A full-width dialog that shows itself as soon as it is constructed. The `init` block inflates
 * the layout and sets the container height from the screen size. It shows a `WebView` when `url`
 * is non-empty and scrolling text when `content` is non-empty. It then applies the window settings
 * and calls `show`. The back key and outside touches are disabled, so only the "got it" and close
 * buttons dismiss it. Because construction already displays the dialog, `setTitle` and `showViews`
 * change a dialog that is already on screen.
 */
package com.teltavia.governancecomponent.customview

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.governancecomponent.R

/**
 * Takes an `Activity` rather than a plain context because its `windowManager` supplies the display
 * height used for the window offset.
 */
class WZReleaseDiaog(
    private val context: Activity,
    private val url: String,
    private val content: String
) : Dialog(context, R.style.WZReleaseStyle) {

    private lateinit var ll_container: LinearLayout
    var tv_title: TextView? = null
        private set
    private lateinit var tv_content: TextView
    private lateinit var scroll: ScrollView
    private lateinit var web: WebView
    var tv_gotit: TextView? = null
        private set
    var iv_close: ImageView? = null
        private set

    init {
        // Creating an instance is enough to display it, because `setDialogView` ends with `show`.
        setDialogView()
    }

    /**
     * A null or empty `str` clears the title. `tv_title` is assigned in `init`, so the `!!` holds
     * after construction.
     */
    fun setTitle(str: String?) {
        if (!TextUtils.isEmpty(str)) {
            tv_title!!.text = str
        } else {
            tv_title!!.text = ""
        }
    }

    /**
     * 显示隐藏的view
     *
     * @param views
     */
    fun showViews(vararg views: View) {
        if (views.isNotEmpty()) {
            val size = views.size
            // Makes each passed view visible. This method never hides anything.
            for (i in 0 until size) {
                views[i].visibility = View.VISIBLE
            }
        }
    }

    private fun setDialogView() {
        // Together with `setCanceledOnTouchOutside(false)` below, this leaves the two buttons as
        // the only ways to close the dialog.
        this.setCancelable(false)

        val v = layoutInflater.inflate(R.layout.dialog_wz_release, null)
        v.isClickable = true

        ll_container = v.findViewById(R.id.ll_container)
        tv_title = v.findViewById(R.id.tv_title)
        tv_content = v.findViewById(R.id.tv_content)
        scroll = v.findViewById(R.id.scroll)
        web = v.findViewById(R.id.web)
        tv_gotit = v.findViewById(R.id.tv_gotit)
        iv_close = v.findViewById(R.id.iv_close)

        // The cast requires the container's parent to be a `LinearLayout`; any other parent throws
        // `ClassCastException`.
        val layoutParams = ll_container.layoutParams as LinearLayout.LayoutParams
        // Screen height minus 100dp. For example, a 2000px screen at density 3 gives 2000 - 300 =
        // 1700px.
        layoutParams.height = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(100f)
        ll_container.layoutParams = layoutParams

        // The URL and content checks are independent, so both sections, one of them or neither can
        // be shown.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url)
            web.visibility = View.VISIBLE
        } else {
            web.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(content)) {
            scroll.visibility = View.VISIBLE
            tv_content.text = content
        } else {
            scroll.visibility = View.GONE
            tv_content.text = ""
        }

        tv_gotit?.setOnClickListener {
            this@WZReleaseDiaog.dismiss()
        }

        iv_close?.setOnClickListener {
            this@WZReleaseDiaog.dismiss()
        }

        super.setContentView(
            v, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        super.setCanceledOnTouchOutside(false)
        super.getWindow()!!.setWindowAnimations(R.style.main_menu_animstyle) //设置窗口弹出动画
        val wl = super.getWindow()!!.attributes
        if (wl != null) {
            wl.x = 0
            // Sets the vertical window offset to the display height in pixels.
            wl.y = context.windowManager.defaultDisplay.height
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Applies the changed attributes to the window.
            super.onWindowAttributesChanged(wl) //设置生效
        }
        super.show()
    }
}
