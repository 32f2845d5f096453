/*
 * Renders one news poster in one of four layouts chosen by type. Types 0 and 1 are plain news
 * designs that differ in how the date is split, while 2 and higher add the publishing column
 * account. Type and news are kept in fields, saved as an int and a JSON string, and restored in
 * onCreate. For the column layouts, the account comes either from the news itself or, when its
 * name is empty, from a BauhiniaHelper lookup whose callback calls changePosterStyle.
 */
package com.obbero.zijingcommentary.share

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import java.util.Calendar

/**
 * 生成新闻海报
 */
class PosterShareNewsFragment(var type: Int = 0, private var newsInfo: NewsEntity = NewsEntity()) : BaseFragment() {

    /**
     * A page that the system recreates after a configuration change or a process restore is made
     * with the defaults above, and takes back the type and the news that it showed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            type = it.getInt("type")
            newsInfo = GsonUtils.fromJson(it.getString("newsInfo"), NewsEntity::class.java)
        }
        // Restoring before the base onCreate means base code run from here already sees the saved
        // type and news.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
        outState.putString("newsInfo", GsonUtils.toJson(newsInfo))
    }

    override fun getLayoutId(): Int {
        // Any type above 2, and any negative value, gets the second column layout.
        return when (type) {
            0 -> R.layout.dialog_poster_news_one
            1 -> R.layout.dialog_poster_news_two
            2 -> R.layout.dialog_poster_bauhinia_one
            else -> R.layout.dialog_poster_bauhinia_two
        }
    }

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        val newImage =
            if (newsInfo.images?.contains(",") == true) newsInfo.images?.split(",")?.get(0) else newsInfo.images
        (rootView.findViewById<View>(R.id.ivNewCover) as? ImageView)?.load(newImage)
        val qrCode = PosterShareUtils().createQRCode(newsInfo.url ?: "")
        if (qrCode != null) (rootView.findViewById<View>(R.id.ivQRCode) as? ImageView)?.load(qrCode)
        (rootView.findViewById<View>(R.id.tvTitle) as? TextView)?.text = Html.fromHtml(newsInfo.title ?: "")
        val calendar = Calendar.getInstance()
        // A news without a readable online date, such as a shared web page's, keeps today's date.
        TimeUtils.string2Date(newsInfo.onlineDate)?.let { calendar.time = it }
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so month index 0 shows as 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Type 0 shows the year alone above "month/day". Type 1 shows "year.month" above the day.
        // Types 2 and higher write their date in changePosterStyle.
        when {
            type == 0 -> {
                (rootView.findViewById<View>(R.id.tvYear) as? TextView)?.text = "$year"
                (rootView.findViewById<View>(R.id.tvDate) as? TextView)?.text = "$month/$day"
            }
            type == 1 -> {
                (rootView.findViewById<View>(R.id.tvYearMonth) as? TextView)?.text = "$year.$month"
                (rootView.findViewById<View>(R.id.tvDay) as? TextView)?.text = "$day"
            }
            type > 1 -> {
                val bauhiniaInfo = newsInfo.mainColumnDataVo
                // With no account name in the news, the account is fetched by its column id, or by
                // an empty id when that is absent. The poster's account fields are filled only
                // when the helper calls back.
                if (TextUtils.isEmpty(bauhiniaInfo?.accountName)) {
                    BauhiniaHelper.get().getBauhiniaDetail(bauhiniaInfo?.selfChannelMainColumnId ?: "") {
                        changePosterStyle(rootView, type, it)
                    }
                } else {
                    // The embedded account is copied into the same type the lookup returns, so
                    // both paths go through changePosterStyle.
                    val info = BauhiniaMyInformation().apply {
                        accountName = bauhiniaInfo?.accountName
                        headPicture = bauhiniaInfo?.headPicture
                        authenticationInfo = bauhiniaInfo?.authenticationInfo
                    }
                    changePosterStyle(rootView, type, info)
                }
            }
        }
    }

    private fun changePosterStyle(rootView: View, type: Int, info: BauhiniaMyInformation) {
        // The date is worked out again here because this method is also run from the lookup
        // callback, where the values computed in initViewInOnCreateView are not in scope.
        val calendar = Calendar.getInstance()
        TimeUtils.string2Date(newsInfo.onlineDate)?.let { calendar.time = it }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Type 2 also loads the avatar. Higher types fill only the name, the verification note and
        // a "year/month/day" date.
        if (type == 2) {
            (rootView.findViewById<View>(R.id.ivAvatar) as? ImageView)?.load(info.headPicture)
            (rootView.findViewById<View>(R.id.tvInstitutionName) as? TextView)?.text = info.accountName
            (rootView.findViewById<View>(R.id.tvInstitutionDescribe) as? TextView)?.text = "认证:" + info.authenticationInfo
            (rootView.findViewById<View>(R.id.tvDate) as? TextView)?.text = "$year/$month/$day"
        } else {
            (rootView.findViewById<View>(R.id.tvInstitutionName) as? TextView)?.text = info.accountName
            (rootView.findViewById<View>(R.id.tvInstitutionDescribe) as? TextView)?.text = "认证:" + info.authenticationInfo
            (rootView.findViewById<View>(R.id.tvDate) as? TextView)?.text = "$year/$month/$day"
        }
    }
}
