/*
 * Shows a favorited shop's page in an embedded web fragment, with a bottom bar whose collect
 * button toggles whether the shop is a favorite. On create, it reads the shop from the intent,
 * adds the web fragment once, wires the bar's buttons, then asks the server whether the shop is
 * already collected. The detail response and each collect response both write the shared type
 * field. That field sets both the action of the next collect request and the icon shown. Without a
 * usable intent extra, only the back and close buttons are wired.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.getRouterFragmentNotNull
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.FavoritesShoppingDataClass
import kotlinx.coroutines.launch
import java.util.TreeMap

class ShopCollectDetailActivity : BaseActivity() {

    private val request by lazy { XHLNet.create(Request::class.java) }
    private val iv_layer_bottom_collect by lazy { findViewById<ImageView>(R.id.iv_layer_bottom_collect) }
    /**
     * Stays null until initView reads the intent, and both request methods return early while it
     * is null.
     */
    private var shopInfo: FavoritesShoppingDataClass.FavoritesShoppingDataList? = null
    private var beanCollectShopOrNot = BeanCollectShopOrNot()
    private var beanGetBusinessDetail = BeanGetBusinessDetail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_collect_detail)

        initView()
    }

    private fun initView() {

        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.tv_close)?.setOnClickListener {
            finish()
        }

        // The safe cast leaves shopInfo null when the extra is missing or of another type, so
        // initView stops here and skips the fragment, the bottom bar and the detail query.
        shopInfo = intent?.getSerializableExtra("shopDetailInfo") as? FavoritesShoppingDataClass.FavoritesShoppingDataList
        shopInfo ?: return

        // The fragment is added only when the container is empty, so a fragment the manager
        // restores after the activity is recreated is not stacked with a second copy.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.container, "XHLWebFragment".getRouterFragmentNotNull {
                // shopInfo was checked for null just above, and a null url becomes an empty
                // string.
                putSerializable("NewsEntity", NewsEntity.of { url = shopInfo!!.url.orEmpty() })
                putSerializable("IntentParam", WebViewIntentParam.of {
                    hideTopBar = false
                    hideBottomBar = true
                })
            })
            commit()
        }

        findViewById<View>(R.id.layer_bottom_collect)?.setOnClickListener {
            collectShopOrNot()
        }

        findViewById<View>(R.id.layer_bottom_shop_car)?.setOnClickListener {
            it.startActivity(Intent(this, ShopCartActivity::class.java))
        }

        findViewById<View>(R.id.layer_bottom_add_shop_car)?.setOnClickListener {

        }

        findViewById<View>(R.id.layer_bottom_buy_now)?.setOnClickListener {

        }

        // The detail query starts after the listeners are wired, so a tap before its response
        // arrives sends the default type "1".
        getBusinessDetail()
    }

    /**
     * 查询该商户是否是收藏商户
     */
    private fun getBusinessDetail() {
        val shop = shopInfo ?: return
        // Only sourceId comes from the shop, and sourceType keeps the holder's default "13".
        beanGetBusinessDetail.sourceId = shop.id.orEmpty()

        lifecycleScope.launch {
            val params = TreeMap<String, String>()
            params["sourceId"] = beanGetBusinessDetail.sourceId
            params["sourceType"] = beanGetBusinessDetail.sourceType
            request.getBusinessDetail(params)
                .onSuccess {
                    it.message.ifNotEmpty { toast(it) }
                    (it.data as? BusinessDetailEntity)?.let {
                        // type is the next tap's action: "0" uncollects a collected ("1") shop,
                        // "1" collects any other.
                        beanCollectShopOrNot.type = if ("1" == it.isCollected) "0" else "1"
                    }
                    // When data is not a BusinessDetailEntity, type keeps its earlier value and
                    // the icon still follows it. For example, the default "1" shows the
                    // uncollected icon.
                    if ("1" == beanCollectShopOrNot.type)
                        iv_layer_bottom_collect.load(R.drawable.icon_shop_collect_detail_uncollected)
                    else
                        iv_layer_bottom_collect.load(R.drawable.icon_shop_collect_detail_collected)
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * 收藏该店铺
     */
    private fun collectShopOrNot() {
        val shop = shopInfo ?: return
        // These fields are reloaded from shopInfo on every click.
        beanCollectShopOrNot.title = shop.title.orEmpty()
        beanCollectShopOrNot.sourceId = shop.id.orEmpty()
        beanCollectShopOrNot.sourceType = shop.sourceType.orEmpty()
        lifecycleScope.launch {
            val params = TreeMap<String, String>()
            // Holds the toggle from the last collect response, else the one set from the last detail
            // response, or the default "1" if neither has arrived.
            params["type"] = beanCollectShopOrNot.type
            params["title"] = beanCollectShopOrNot.title
            params["sourceId"] = beanCollectShopOrNot.sourceId
            params["sourceType"] = beanCollectShopOrNot.sourceType
            request.collectShopOrNot(params)
                .onSuccess {
                    it.message.ifNotEmpty { toast(it) }
                    // The shop counts as collected only when the server returns true for a collect
                    // request (type "1"), and type then becomes "0". Every other case sets type
                    // "1". For example, a true response while type is "0" (an uncollect) shows the
                    // uncollected icon. A false response to a collect also leaves "1", so the next
                    // tap tries to collect again.
                    if ((it.data as Boolean) && "1" == beanCollectShopOrNot.type) {
                        beanCollectShopOrNot.type = "0"
                        iv_layer_bottom_collect.load(R.drawable.icon_shop_collect_detail_collected)
                    } else {
                        beanCollectShopOrNot.type = "1"
                        iv_layer_bottom_collect.load(R.drawable.icon_shop_collect_detail_uncollected)
                    }
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * Request fields for the collect call, where type "1" means collect and "0" means uncollect in
     * this activity.
     */
    class BeanCollectShopOrNot(
        var type: String = "1",
        var title: String = "",
        var sourceId: String = "",
        var sourceType: String = "",
    )

    /**
     * Request fields for the detail query, where sourceType is never reassigned here and so is
     * always sent as "13".
     */
    class BeanGetBusinessDetail(
        var sourceId: String = "",
        var sourceType: String = "13"
    )
}
