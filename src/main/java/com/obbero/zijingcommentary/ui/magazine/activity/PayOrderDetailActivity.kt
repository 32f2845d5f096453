/*
 * Shows one magazine payment order and lets the user pay for it while it is unpaid. The screen is
 * opened through launch with an OrderInfoEntity in the intent. init reads that entity back,
 * initWidget wires the back and submit buttons, and initData fetches fresh details by the entity's
 * id and fills the views through initOrderDetailUI, which also replaces the stored entity. A
 * shared LoadingDialog covers both the fetch and the start of a payment.
 */
package com.obbero.zijingcommentary.ui.magazine.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.OrderInfoEntity
import com.obbero.zijingcommentary.http.MagazineApi
import com.obbero.zijingcommentary.http.bauhiniaNet
import com.obbero.zijingcommentary.pay.GooglePlayHelper
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

class PayOrderDetailActivity : BaseAppActivity() {

    override fun getLayoutId(): Int = R.layout.activity_magezine_pay_order_detail

    private val back by lazy { findViewById<ImageView>(R.id.pay_order_detail_back) }
    private val title by lazy { findViewById<TextView>(R.id.pay_order_detail_title) }
    private val orderLayout by lazy { findViewById<ConstraintLayout>(R.id.pay_order_detail_order_layout) }
    private val orderNumber by lazy { findViewById<TextView>(R.id.pay_order_detail_item_order_number) }
    private val orderStatus by lazy { findViewById<TextView>(R.id.pay_order_detail_item_order_status) }
    private val orderAmount by lazy { findViewById<TextView>(R.id.pay_order_detail_item_order_amount) }
    private val orderTime by lazy { findViewById<TextView>(R.id.pay_order_detail_item_order_time) }
    private val orderRole by lazy { findViewById<TextView>(R.id.pay_order_detail_item_role) }
    private val orderTelephone by lazy { findViewById<TextView>(R.id.pay_order_detail_item_telephone) }
    private val orderTEmail by lazy { findViewById<TextView>(R.id.pay_order_detail_item_email) }
    private val magazineLayout by lazy { findViewById<ConstraintLayout>(R.id.pay_order_detail_item_magazine_layout) }
    private val goodsImg by lazy { findViewById<ImageView>(R.id.pay_order_detail_item_goods_img) }
    private val goodsColumnName by lazy { findViewById<TextView>(R.id.pay_order_detail_item_column_name) }
    private val goodsName by lazy { findViewById<TextView>(R.id.pay_order_detail_item_goods_name) }
    private val payWayLayout by lazy { findViewById<ConstraintLayout>(R.id.pay_order_detail_item_pay_way) }
    private val submit by lazy { findViewById<TextView>(R.id.pay_order_list_item_submit) }


    private var entity: OrderInfoEntity? = null

    companion object {
        /**
         * The context defaults to the top activity from ActivityUtils, and the entity goes under
         * the key "entity", which init looks for.
         */
        fun launch(context: Context = ActivityUtils.getTopActivity(), entity: OrderInfoEntity) {
            val intent = Intent(context, PayOrderDetailActivity::class.java)
            intent.putExtra("entity", entity)
            context.startActivity(intent)
        }
    }

    private val request: MagazineApi by lazy { bauhiniaNet.create(MagazineApi::class.java) }

    /**
     * Without the extra, entity stays null, so initData fetches nothing and submit clicks do
     * nothing while the screen is being closed.
     */
    override fun init() {
        if (intent.hasExtra("entity")) {
            entity = intent.getSerializableExtra("entity") as OrderInfoEntity
        } else {
            onBackPressed()
        }
    }

    private val orderId by lazy {
        entity?.orderNumber
                ?: run {
                    onBackPressed()
                    ""
                }
    }

    override fun initWidget() {
        super.initWidget()
        back.setOnClickListener {
            onBackPressed()
        }
        // The stored entity is read at click time, so after a successful fetch this uses the
        // server's copy rather than the one passed to launch.
        submit.setOnClickListener {
            entity?.let {
                // A paymentStatus of 1 is what initOrderDetailUI shows as paid and labels the
                // button to close, so here the click just leaves the screen.
                if (1 == it.paymentStatus) {
                    onBackPressed()
                } else {
                    // The dialog stays up until GooglePlayHelper runs the callback, which is
                    // registered before connectionPay starts the flow with the order's goodsKey as
                    // product id and its orderNumber.
                    LoadingDialog.get().showDialog()
                    GooglePlayHelper
                            .get()
                            .setProductId(it.goodsKey)
                            .setOrderNumber(it.orderNumber)
                            .callback {
                                LoadingDialog.get().disMiss()
                            }
                            .connectionPay()
                }
            }
        }
    }

    override fun initData() {
        entity?.let {
            LoadingDialog.get().showDialog()
            lifecycleScope.launch {
                // The detail is looked up by the entity's id, not by its orderNumber, and the same
                // entity is captured for the whole request.
                request.getPayOrderDetail(it.id)
                    .onSuccess(Configs.codeList, {
                        // A response accepted by onSuccess with Configs.codeList can still carry a
                        // code other than 200, which is handled like a failure below; a 200 with
                        // null data leaves the views unchanged.
                        if (it.code == 200) {
                            it.data?.let { entity ->
                                initOrderDetailUI(entity)
                            }
                        } else {
                            // Hiding the order, magazine and payment sections leaves only the
                            // header and submit button, so the user is not shown stale order
                            // fields.
                            orderLayout.disappear()
                            magazineLayout.disappear()
                            payWayLayout.disappear()
                        }
                    }).onError {
                        orderLayout.disappear()
                        magazineLayout.disappear()
                        payWayLayout.disappear()
                    }.onFinal {
                        // Runs after either outcome, so the dialog opened before launch is always
                        // closed once the request ends.
                        LoadingDialog.get().disMiss()
                    }
            }
        }
    }

    private fun initOrderDetailUI(entity: OrderInfoEntity) {
        val info = XHLUserUtil.getUserInfo()
        // Saving the server copy lets later submit clicks act on the current payment status,
        // product key and order number.
        this.entity = entity
        orderNumber.text = entity.orderNumber
        // The amount is shown with two decimals in the default locale, so 12.5 becomes "12.50".
        orderAmount.text = String.format("%.2f", entity.amount)
        orderTime.text = entity.createTime
        // Nickname, phone and email come from the logged-in user's stored info, not from the
        // order.
        orderRole.text = info.nickname
        orderTelephone.text = info.telephone
        orderTEmail.text = info.email
        if (1 == entity.paymentStatus) {
            // Paid orders hide the back arrow and show the payment method section, leaving the
            // close button as the way out.
            back.disappear()
            orderStatus.text = getString(R.string.pay_order_paid)
            submit.text = getString(R.string.order_close)
            val drawable = ContextCompat.getDrawable(
                this,
                R.mipmap.ic_pay_order_detail_success
            )
            title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            title.text = getString(R.string.order_detail)
            payWayLayout.show()
        } else {
            // Any status other than 1 is shown as waiting for payment, with the failure icon and a
            // pay button, and the payment method section hidden.
            back.show()
            orderStatus.text = getString(R.string.pay_order_wait_pay)
            submit.text = getString(R.string.order_go_pay)
            val drawable = ContextCompat.getDrawable(
                this,
                R.mipmap.ic_pay_order_detail_fail
            )
            title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            title.text = getString(R.string.order_status_fail)
            payWayLayout.disappear()
        }
        // The goods image and names are filled the same way for paid and unpaid orders.
        goodsImg.load(entity.imgUrl)
        goodsColumnName.text = entity.zineTitle
        goodsName.text = entity.journalName
    }
}
