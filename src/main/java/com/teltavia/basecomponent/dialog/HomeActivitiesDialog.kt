/*
 * Shows a full-width promotional image dialog for an ActivityAdEntity and limits it to at most
 * once per calendar day. The entity travels in the fragment arguments. The overridden show() asks
 * daysBetweenInterval() whether to display, which compares the last saved "homeActivityStartTime"
 * against today's date through daysBetween(). Tapping the image or the close button saves the
 * current time under that key, so the next check counts from that moment. Tapping the image also
 * opens entity.linkUrl in the web page from WebService.
 */
package com.teltavia.basecomponent.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.entity.ActivityAdEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.service.web.WebService
import com.xiaojinzi.component.impl.service.ServiceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeActivitiesDialog() : BaseDialogFragment() {

    /**
     * Stores the entity in the arguments rather than a field, so the no-argument constructor can
     * restore it after re-creation.
     */
    constructor(entity: ActivityAdEntity) : this() {
        arguments = bundleOf("entity" to entity)
    }

    // Read from the arguments, so a dialog that the fragment manager re-creates shows the same activity.
    val entity get() = requireArguments().getSerializable("entity") as ActivityAdEntity

    override fun getLayoutId() = R.layout.dialog_home_activities
    
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        (rootView.findViewById<View>(R.id.ivActivityContent) as? ImageView)?.run {
            this.layoutParams = this.layoutParams.apply {
                // Makes the image as wide as the screen, with height 1.2 times the width; for
                // example, 1080 px wide gives 1296 px tall.
                width = ScreenUtils.getScreenWidth() * 1
                height = (ScreenUtils.getScreenWidth() * 1.2).toInt()
            }
            load(entity.imageUrl) {
                this.noImageModeEnabled = true
                this.placeholder = com.teltavia.basecomponent.R.drawable.icon_default5x4
                this.error = com.teltavia.basecomponent.R.drawable.icon_default5x4
            }
            this.setOnClickListener {
                // Records the click time; daysBetween later parses only the leading date part of
                // this string, so only the day counts.
                SPUtils.getInstance()
                    .put("homeActivityStartTime", TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA)))
                this@HomeActivitiesDialog.context?.let {
                    // If the WebService lookup yields null, no page opens, but the dialog still
                    // dismisses below.
                    ServiceManager.get(WebService::class.java)?.startWebActivity(it, NewsEntity.of {
                        this.url = entity.linkUrl
                        this.shareTitle = entity.shareTitle
                        this.synopsis = entity.shareDescription
                        this.shareImgUrl = entity.shareImgUrl
                        this.shareUrl = entity.shareUrlQQ
                    }, WebViewIntentParam.of {
                        this.hideTopBar = false
                        this.hideBottomBar = true
                        // Hides the share button unless isAllowShare is exactly "1"; a null or any
                        // other value hides it.
                        this.hideTopShareButton = "1" != entity.isAllowShare
                    })
                }
                dismiss()
            }
        }
        (rootView.findViewById<View>(R.id.ivDismiss) as? ImageView)?.run {
            this.setOnClickListener {
                // Closing without opening the link also restarts the one-day wait.
                SPUtils.getInstance()
                    .put("homeActivityStartTime", TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA)))
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the check fails, the dialog is silently not added to the manager.
        if (daysBetweenInterval()) {
            super.show(manager, tag)
        }
    }
    /**
     * 间隔天数在1天以上
     * @return 是否展示广告弹窗
     */
    private fun daysBetweenInterval(): Boolean {
        // An empty value means no click or close has been saved yet, so the dialog is shown.
        val timeAScroll = SPUtils.getInstance().getString("homeActivityStartTime")
        val smdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return if (TextUtils.isEmpty(timeAScroll)) {
            // 第一次展示
            true
        } else {
            // 不是第一次展示的话，判断上次展示时间距离现在是否超过一天
            if (!TextUtils.isEmpty(timeAScroll)) {
                // Saves today's date under "homeActivityEndTime" on every check and reads it back
                // as the second comparison date.
                SPUtils.getInstance().put("homeActivityEndTime", TimeUtils.getNowString(smdf))
                val timeEScroll = SPUtils.getInstance().getString("homeActivityEndTime")
                if (daysBetween(timeAScroll, timeEScroll) >= 1) {
                    // Resets the start to today once the dialog is allowed, so another show on the
                    // same day returns false.
                    SPUtils.getInstance().put("homeActivityStartTime", TimeUtils.getNowString(smdf))
                    true
                } else {
                    false
                }
            } else
                false
        }
    }

    /**
     * 两个日期之间的间隔，同一天时为0
     */
    private fun daysBetween(smdate: String, bdate: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val cal = Calendar.getInstance()
        var time2 = 0L
        var time1 = 0L
        try {
            // Both strings parse to midnight of their day, so the millisecond difference is a
            // whole number of days.
            cal.time = sdf.parse(smdate)!!
            time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)!!
            time2 = cal.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Divides by one day in milliseconds and drops the sign; for example, a start one day
        // before the end gives 86,400,000 / 86,400,000 = 1.
        return Math.abs((time2 - time1) / (1000L * 3600 * 24)).toString().toInt()
    }
}
