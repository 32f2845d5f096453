/*
 * Shows a dismissable bottom banner on a news list that promotes a related app for one area and
 * links to it. initViewInOnViewCreated seeds a default saved area choice, then initView wires the
 * close and download clicks and calls initArea. initArea fetches the recommended area list into
 * areas and passes the entry whose location matches the saved choice to refreshUI. refreshUI sets
 * appId, areaId, the column's relateColumnId and downloadUrl, which onClick later reads to launch
 * or download the app.
 */
package com.teltavia.newscomponent.fragment.hlcore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.JsonObject
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BottomViewHLCoreNewsListFragment : HLCoreNewsListFragment() {

    /**
     * The view lookup is cached on first success; before the fragment has a view it returns null
     * and tries again on the next access. The three getters below work the same way.
     */
    var appIconImg: ImageView? = null
        get() {
            if (field == null) {
                field = view?.findViewById<ImageView>(R.id.iv_quxian_icon)
            }
            return field
        }
    var bottomView: Group? = null
        get() {
            if (field == null) {
                field = view?.findViewById<Group>(R.id.bottomView)
            }
            return field
        }
    var tv_quxian_name: TextView? = null
        get() {
            if (field == null) {
                field = view?.findViewById<TextView>(R.id.tv_quxian_name)
            }
            return field
        }
    var tv_quxian_appname: TextView? = null
        get() {
            if (field == null) {
                field = view?.findViewById<TextView>(R.id.tv_quxian_appname)
            }
            return field
        }

    /**
     * Set by refreshUI from the area's "id"; onClick maps it to the package name to launch.
     */
    private var areaId = ""
    private var downloadUrl: String? = ""
    /**
     * Raw area objects from the recommend-apps request, each expected to carry keys such as
     * "location", "appId", "id" and "downloadUrl".
     */
    private val areas = arrayListOf<JsonObject>()

    override var mCustomLayoutRes: Int = R.layout.bottom_view_news_list_fragment_swp_rc_layout

    /**
     * areaStr is one area object as JSON. For {"id":"5","location":"X"}, areaId becomes "5" and
     * appId falls back to Configs.appId, since "appId" is absent.
     */
    fun refreshUI(areaStr: String, isLoadData: Boolean = false) {
        bottomView?.visibility = View.VISIBLE
        val areaObject = areaStr.toObject(JsonObject::class.java)
        appId = areaObject.get("appId")?.asString ?: Configs.appId
        areaId = areaObject.get("id")?.asString ?: ""
        // Only applied when mColumnsInfo exists; a missing "columnsId" clears the relation to "".
        mColumnsInfo?.relateColumnId = areaObject.get("columnsId")?.asString ?: ""
        val appIcon = areaObject.get("appIcon")?.asString
        val location = areaObject.get("location")?.asString
        val appName = areaObject.get("appName")?.asString
        downloadUrl = areaObject.get("downloadUrl")?.asString
        appIconImg?.load(appIcon)
        tv_quxian_name?.text = "更多${location}内容，请下载 \""
        tv_quxian_appname?.text = appName
        // initArea calls this with the default false, so picking the area at startup does not
        // trigger a second load.
        if (isLoadData) {
            loadData()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_quxian_close -> {
                bottomView?.visibility = View.GONE
            }
            R.id.downLoadImg -> {

                // If Configs.getPackage has a package for this area and it is installed, that app
                // is opened; otherwise downloadUrl opens in an in-app web page without the bottom
                // bar or the share button.
                val packageName = Configs.getPackage(areaId)
                if (AppUtils.isAppInstalled(packageName)) {
                    AppUtils.launchApp(packageName)
                } else {
                    requireActivity().startWebActivity(NewsEntity().apply {
                        url = downloadUrl
                    }, WebViewIntentParam.of {
                        this.hideBottomBar = true
                        this.hideTopBar = false
                        this.hideTopShareButton = true
                    })
                }
            }

        }
    }

    /**
     * Both click targets route to onClick through this fragment as the listener.
     */
    override fun initView() {
        super.initView()
        view?.let { rootView ->
            for (id in listOf(R.id.iv_quxian_close, R.id.downLoadImg)) {
                rootView.findViewById<View>(id)?.setOnClickListener(this)
            }
        }
        initArea()
    }

    override fun initViewInOnViewCreated(rootView: View) {
        // A saved choice must exist before initArea runs, because initArea compares each area's
        // location with it; a default is stored when it is empty.
        if (ObjectUtils.isEmpty(XHLSPUtil.spu().getString("AreaChoiced"))) {
            XHLSPUtil.spu().put("AreaChoiced", "渝中")
        }
        initView()
    }


    fun initArea() {
        lifecycleScope.launch(Dispatchers.Main) {
            areas.clear()
            if (areas.isEmpty()) {
                XHLNet.create(NewsRequest::class.java).getRecommendAppsCq()
                    .onSuccessSimple {
                        if (!it.dataList.isNullOrEmpty()) {
                            areas.addAll(it.dataList!!)
                        }
                    }
                    .onError()
                    .onFinal()
            }
            // Only the first area whose location equals the saved choice is shown; if none
            // matches, the banner keeps its layout defaults.
            if (areas.isNotEmpty()) {
                // Show the first area matching the saved choice
                for (area in areas) {
                    if (area.get("location")?.asString == XHLSPUtil.spu()
                            .getString("AreaChoiced")
                    ) {
                        refreshUI(area.toJson())
                        break
                    }
                }
            }
        }

    }

}
