/*
 * A LinearLayout header that inflates a layout, wires clicks on its search, user and scan views to
 * Router navigation, and, when weather views exist, fetches the weather and shows it. Every
 * constructor funnels into init, so all setup happens once at construction. The layout must be
 * inflated before the click bindings and findViewById calls, since those look up ids among its
 * children. searchArray is only read when a search click fires, so it may be set any time before
 * that.
 */
package com.teltavia.basecomponent.view.f1topview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.xiaojinzi.component.forwardForIntentAndResultCodeMatch
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页1带搜索的顶部
 *
 */
class F1TopView : LinearLayout {

    /**
     * Default layout; init replaces it only when the f1_top_view_custom_layout attribute supplies
     * a resource id.
     */
    private var mLayout = R.layout.f1_top_layout

    constructor(context: Context) : super(context) {
        init(null, context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, context)
    }

    /**
     * changeTheme runs after the context block so it themes the inflated children.
     */
    private fun init(attrs: AttributeSet?, context: Context?) {
        if (context != null) {
            // runCatching swallows any error while reading the styled attributes, so the default
            // layout is kept in that case.
            runCatching {
                context.obtainStyledAttributes(attrs, R.styleable.F1TopView, 0, 0).apply {
                    mLayout = getResourceId(R.styleable.F1TopView_f1_top_view_custom_layout, mLayout)
                }.recycle()
            }

            // Inflating with this as the root attaches the layout's children directly to this
            // LinearLayout.
            LayoutInflater.from(context).inflate(mLayout, this);

            onClick(intArrayOf(
                R.id.themeHomeSearchBgParent,
                R.id.themeHomeSearchIconImg,
                R.id.themeAllTopSearchIconImg
            )) {
                // searchArray is read at click time, so a later setSearchSerializable call still
                // reaches the search screen.
                Router.with(context)
                    .host("news")
                    .path("news/searchnewswithighlightactivity")
                    .putSerializable("search_activty_sort_arr", searchArray)
                    .forward()
            }

            onClick(R.id.themeHomeUserIconImg) {
                Router.with(context).host("user").path("UserCenterActivity").forward();
            }

            onClick(intArrayOf(
                R.id.idScanImageView,
                R.id.themeHomeScanIconImg,
            )) {
                // The scanner opens only from the permission callback, so a denied camera
                // permission means no navigation.
                XHLPermissionManager.request(PermissionType.Camera) {
                    Router.with(context).host("qr")
                        .path("CaptureActivity")
                        .requestCodeRandom()
                        .forwardForIntentAndResultCodeMatch { intent ->
                            intent.getStringExtra("CaptureActivity.qrDecoded")
                                .orEmpty()
                                .apply {
                                    if (this.startsWith("http://") || this.startsWith("https://")) {
                                        // The ?. call does nothing when no WebService
                                        // implementation is registered.
                                        ServiceManager.get(WebService::class.java)?.startWebActivity(
                                            context, NewsEntity.of {
                                                // this@apply is the decoded string; a bare this here
                                                // would be the NewsEntity being built.
                                                this.url = this@apply
                                            }, WebViewIntentParam.of {
                                                hideTopBar = false
                                                titleTop = "扫一扫"
                                                hideBackButton = false
                                                hideTopShareButton = true
                                                hideBottomBar = true
                                            }
                                        )
                                    } else {
                                        XHLToastUtil.toast(this)
                                    }
                                }
                        }
                }
            }

            //天气处理
            val localTextView = this.findViewById<TextView>(R.id.themeHomeTopWeatherTv)
            val localImageView = this.findViewById<ImageView>(R.id.weatherImg)
            // When the layout has neither weather view, the network request is skipped entirely.
            if (localTextView != null || localImageView != null) {
                (context.getImplActivity() as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                    XHLNet.create(BaseRequest::class.java)
                        .getWeather()
                        .onSuccessSimple {
                            // With tmpMin 12 and tmpMax 20, the text reads "12-20℃".
                            localTextView?.text = "${it.tmpMin}-${it.tmpMax}℃"
                            localImageView?.load(it.conditionIconUrl)
                        }
                        .onError()
                        .onFinal()
                }
            }
        }

        changeTheme()
    }

    private fun changeTheme() {
        XHLThemeConfigUtil.changeAllView(this)
    }

    /**
     * The setter only stores the value; it does not touch any view.
     */
    var searchArray: Serializable? = null
        set(value) {
            field = value
        }

    /**
     * Same effect as assigning searchArray directly.
     */
    fun setSearchSerializable(value: Serializable?) {
        searchArray = value
    }
}
