/*
 * Shows the home page of one Bauhinia service account: its header, follow state and a news list
 * for its column. The launch helper puts a service id and an ownership flag into the intent, init
 * reads them back, initWidget wires the clicks, and initData sets the ownership flag by comparing
 * the signed-in account with the service id before getData runs. getData fetches the detail behind
 * a loading dialog, fills the header on success, picks the owner or visitor controls and hands the
 * column id to a routed list fragment. The follow button and top bar act only after that request
 * has set serviceEntity.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.BauhiniaConfig
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaAccountHelper
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.share.PosterShareUtils
import com.obbero.zijingcommentary.ui.home.activity.SearchActivity
import com.obbero.zijingcommentary.widget.ExpandTextView
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

class BauhiniaIndividualMainActivity : BaseAppActivity() {

    companion object {
        /**
         * With the default arguments, a bare launch(context) sends an empty id and a visitor flag;
         * init reads the id back under the same "serviceId" key.
         */
        fun launch(context: Context, serviceId: String = "", isMyService: Boolean = false) {
            context.startActivity(
                Intent(
                    context,
                    BauhiniaIndividualMainActivity::class.java
                ).apply {
                    putExtra("serviceId", serviceId)
                    putExtra("isMyService", isMyService)
                }
            )
        }
    }

    private val layoutId: Int = R.layout.activity_bauhinia_individual_main

    private val topBar: XHLTopBar by lazy { findViewById(R.id.topBar) }

    private val headImage: ImageView by lazy { findViewById(R.id.bauhinia_individual_main_head_picture) }

    // 账号类型
    private val accountType: ImageView by lazy { findViewById(R.id.bauhinia_individual_main_type) }

    // 名称
    private val name: TextView by lazy { findViewById(R.id.bauhinia_individual_main_name) }

    // 发布
    private val publishLayout: LinearLayout by lazy { findViewById(R.id.bauhinia_individual_main_publish_layout) }

    //粉丝数量
    private val fansCount: TextView by lazy { findViewById(R.id.bauhinia_individual_main_fans) }

    // 发布图文
    private val publishManuscript: ImageView by lazy { findViewById(R.id.bauhinia_individual_main_publish_manuscript) }

    // 资料编辑
    private val editInfo: ImageView by lazy { findViewById(R.id.bauhinia_individual_main_edit) }

    // 生成二维码
    private val qrcode: ImageView by lazy { findViewById(R.id.bauhinia_individual_main_qrcode) }

    // 关注
    private val follow: TextView by lazy { findViewById(R.id.bauhinia_individual_main_follow) }

    // 认证信息
    private val authentication: TextView by lazy { findViewById(R.id.bauhinia_individual_main_authentication) }

    // 摘要
    private val summary: ExpandTextView by lazy { findViewById(R.id.bauhinia_individual_main_summary) }

    /**
     * Empty until init fills it; it is sent unchanged to the detail request and compared with the
     * account id in initData.
     */
    private var serviceId = ""

    /**
     * Both branches of initData assign this, so whatever init read from the intent is replaced
     * when initData runs.
     */
    private var isMyService = false

    /**
     * Assigned only when the detail request succeeds; until then any access other than the guarded
     * follow and top bar clicks would throw.
     */
    private lateinit var serviceEntity: BauhiniaServiceEntity

    override fun getLayoutId(): Int = layoutId

    override fun init() {
        isMyService = intent.getBooleanExtra("isMyService", false)
        // The older screens (splash link, JS bridge, Bauhinia lists) put the id as "bauhiniaId".
        // A missing extra becomes "", which is then sent as-is to the detail request.
        serviceId = intent.getStringExtra("serviceId") ?: intent.getStringExtra(BauhiniaConfig.INTENT_BAUHINIA_ID) ?: ""
    }

    override fun initWidget() {
        // Opens search scoped to this service's column; a tap before the detail has loaded does
        // nothing.
        topBar.operationClickCallback = {
            if (::serviceEntity.isInitialized) SearchActivity.launch(
                this, serviceEntity.columnId
            )
        }
        follow.setOnClickListener {
            if (::serviceEntity.isInitialized) {
                // The branch follows the locally stored flag, and each callback flips that flag
                // and the label, so the next tap sends the opposite request.
                if (serviceEntity.isFollow)
                    BauhiniaHelper.get().cancelBauhiniaServiceFollow(userId = serviceEntity.userId) {
                        serviceEntity.isFollow =
                            false
                        follow.text = getString(R.string.follow)
                    }
                else
                    BauhiniaHelper.get().addBauhiniaServiceFollow(userId = serviceEntity.userId) {
                        serviceEntity.isFollow =
                            true
                        follow.text = getString(R.string.followed)
                    }
            }
        }
        qrcode.setOnClickListener {
            // Builds a share poster from the loaded service entity.
            PosterShareUtils().shareBauhiniaZone(
                serviceEntity
            )
        }
        publishManuscript.setOnClickListener {
            PublishArticleActivity.launch(this)
        }
        editInfo.setOnClickListener {
            BauhiniaModifyMyInformationActivity.launch(this)
        }
    }

    override fun initData() {
        // A null account detail makes the page a visitor view; otherwise it is the owner view only
        // when the ids match exactly, e.g. account id "15" with serviceId "15" shows the publish
        // and edit controls, while "15" with "16" shows follow. Either way the same detail is then
        // fetched.
        BauhiniaAccountHelper.get().getAccountDetail().let {
            if (it == null) {
                isMyService = false
                getData()
            } else {
                isMyService = it.id == serviceId
                getData()
            }
        }
    }


    private fun getData() {
        // The coroutine is tied to lifecycleScope and ends with the activity; onFinal closes the
        // dialog whether the request succeeded or failed.
        lifecycleScope.launch {
            LoadingDialog.get().showDialog()
            bauhiniaRequest.getBauhiniaServiceHomeDetail(serviceId).onSuccessSimple(Configs.codeList) { entity ->
                serviceEntity = entity
                headImage.load(entity.headPicture)
                accountType.load(getServiceType(entity.serviceType))
                name.text = entity.accountName
                authentication.text =
                    String.format(getString(R.string.bauhinia_identification), entity.authenticationInfo)
                summary.text = String.format(getString(R.string.bauhinia_summary), entity.introduceInfo)
                fansCount.text = entity.showFans.toString()
                // Only this flag, set in initData, decides which controls appear; the QR button is
                // shown in both branches.
                if (isMyService) {
                    publishManuscript.show()
                    editInfo.show()
                    qrcode.show()

                    follow.disappear()
                } else {
                    // The publish row is hidden only for visitors; the owner branch never calls
                    // show on it, so it keeps the visibility it had before.
                    publishLayout.disappear()
                    publishManuscript.disappear()
                    editInfo.disappear()
                    // 二维码
                    qrcode.show()
                    follow.show()
                    follow.text = if (entity.isFollow) getString(R.string.followed) else getString(R.string.follow)
                }
                // The list is attached only after a successful detail request, so a failed request
                // leaves the fragment container empty.
                loadFragment(entity.columnId)
            }.onError {}.onFinal {
                LoadingDialog.get().disMiss()
            }
        }
    }

    /**
     * Maps the type code to a badge: "2" gives blue, "3" gives red, and any other value, including
     * null, gives purple.
     */
    private fun getServiceType(serviceType: String?): Int = when (serviceType) {
        "2" -> {
            R.mipmap.ic_bauhinia_type_blue
        }
        "3" -> {
            R.mipmap.ic_bauhinia_type_red
        }
        else -> {
            R.mipmap.ic_bauhinia_type_purple
        }
    }

    private fun loadFragment(columnsInfoId: String) {
        // The fragment is looked up by router path; if navigate returns null, nothing replaces the
        // container.
        Router.with("hlcore/newslistfragment")
            .putSerializable("columnInfo", ColumnInfoEntity.of {
                // The same column id fills both fields, so the list is built from one column.
                id = columnsInfoId
                relateColumnId = columnsInfoId
            })
            .navigate<Fragment>()
            ?.apply {
                // commitAllowingStateLoss lets the replace go ahead even when the callback arrives
                // after the activity's state has been saved.
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, this).commitAllowingStateLoss()
            }
    }
}
