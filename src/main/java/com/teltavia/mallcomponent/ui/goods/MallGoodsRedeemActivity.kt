/*
 * Screen for redeeming one goods item with points. onCreate binds the views, then loads the redeem
 * info, which fills in the address card, the goods details and the receive-mode radio buttons. The
 * user may swap the address through a routed picker screen whose result comes back in
 * onSelectAddressReturn. Confirming checks that express mode has an address, then posts the redeem
 * request. On success it broadcasts an event and either opens a web result page or shows a toast,
 * then closes. The fields mAddressId, mReceiveType and orderId are the shared state that these
 * steps read and write.
 */
package com.teltavia.mallcomponent.ui.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.RedeemGoodsEventEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.showErrorTipDialog
import com.teltavia.basecomponent.extension.showSuccessTipDialog
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.http.addParam
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallAddressEntity
import com.teltavia.mallcomponent.entity.RedeemEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 积分兑换商品
 * @property mGoodsId String 商品唯一ID
 * @property mGroupNoAddress Group 未配置地址时显示的Group
 * @property mLayerNoAddress Layer 未配置地址时的Layer
 * @property mVDefaultAddress View 已配置默认地址显示的View
 * @property mTvReceiverName TextView 收件人姓名
 * @property mTvPhone TextView 收件人联系电话
 * @property mTvAddressLocation TextView 收件人地址、省市区
 * @property mTvAddressCode TextView 收件人地址邮编
 * @property mIvGoodsImage ImageView 兑换商品图片
 * @property mTvGoodsName TextView 兑换商品名称
 * @property mTvGoodsIntegral TextView 兑换商品消耗积分
 * @property mRbExpress RadioButton 快递兑换方式
 * @property mRbAcquire RadioButton 自领兑换方式
 * @property mRgReceiveType RadioGroup 兑换方式
 * @property mBtnRedeem TextView 兑换按钮
 * @property mReceiveType String 兑换类型 1：自领 2：快递 当前Activity只包含这两种兑换方式
 * @property mAddressId String 地址唯一ID
 */
class MallGoodsRedeemActivity : BaseActivity() {
    /**
     * Read from the launching intent in initView and sent as goodsId in both the info request and
     * the redeem request.
     */
    private var mGoodsId: String = ""
    /**
     * When non-empty, the redeem call carries the extra mini-app parameters, and success shows a
     * toast instead of opening the web page.
     */
    private var orderId = ""
    private lateinit var mGroupNoAddress: Group
    private lateinit var mLayerNoAddress: Layer
    private lateinit var mVDefaultAddress: View
    private lateinit var mTvReceiverName: TextView
    private lateinit var mTvPhone: TextView
    private lateinit var mTvAddressLocation: TextView
    private lateinit var mTvAddressCode: TextView
    private lateinit var mIvGoodsImage: ImageView
    private lateinit var mTvGoodsName: TextView
    private lateinit var mTvGoodsIntegral: TextView
    private lateinit var mRbExpress: RadioButton
    private lateinit var mRbAcquire: RadioButton
    private lateinit var mRgReceiveType: RadioGroup
    private lateinit var mBtnRedeem: TextView

    /**
     * An empty value means no address is set. It decides which address views are shown and whether
     * express redeem is allowed, and it is sent as addressId.
     */
    private var mAddressId: String = ""
    /**
     * Stays empty until the loaded info picks a mode. After that it holds "1" for self-pickup or
     * "2" for express and is sent as receiveWay.
     */
    private var mReceiveType: String = ""

    /**
     * initView must run first so the lateinit views exist before the info callback writes into
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_goods_redeem)
        initView()
        requestRedeemInfo()
    }

    /**
     * 初始化View
     */
    private fun initView(){
        // These keys must match the extras the caller puts on the intent.
        mGoodsId = intent.string("MallGoodsRedeemActivity.goodsId")
        orderId = intent.string("MallGoodsRedeemActivity.orderId")
        mGroupNoAddress = findViewById(R.id.group_activity_mall_goods_redeem_no_address)
        mLayerNoAddress = findViewById(R.id.layer_activity_mall_goods_redeem_no_address)
        mVDefaultAddress = findViewById(R.id.v_activity_mall_goods_redeem_address)
        mTvReceiverName = findViewById(R.id.tv_layout_mall_goods_redeem_address_receiver_name)
        mTvPhone = findViewById(R.id.tv_layout_mall_goods_redeem_address_phone)
        mTvAddressLocation = findViewById(R.id.tv_layout_mall_goods_redeem_address_location)
        mTvAddressCode = findViewById(R.id.tv_layout_mall_goods_redeem_address_code)
        mIvGoodsImage = findViewById(R.id.iv_activity_mall_goods_redeem_goods_image)
        mTvGoodsName = findViewById(R.id.tv_activity_mall_goods_redeem_goods_name)
        mTvGoodsIntegral = findViewById(R.id.tv_activity_mall_goods_redeem_goods_integral)
        mRbExpress = findViewById(R.id.rb_activity_mall_goods_redeem_express)
        mRbAcquire = findViewById(R.id.rb_activity_mall_goods_redeem_acquire)
        mRgReceiveType = findViewById(R.id.rg_activity_mall_goods_redeem_receive_type)
        mBtnRedeem = findViewById(R.id.tv_activity_mall_goods_redeem_btn_confirm)

        // 绑定点击事件
        mLayerNoAddress.setOnClickListener {
            onSelectAddressClicked()
        }
        mVDefaultAddress.setOnClickListener {
            onSelectAddressClicked()
        }
        // Each change of the radio selection updates mReceiveType and the address views through
        // onReceiveTypeSelected.
        mRgReceiveType.setOnCheckedChangeListener { _, checkedId ->
            onReceiveTypeSelected(checkedId)
        }
        mBtnRedeem.setOnClickListener {
            onRedeemConfirm()
        }
    }

    /**
     * 获取积分兑换商品前置页面展示数据
     */
    private fun requestRedeemInfo(){
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the callback runs only while the activity's lifecycle
            // is active.
            XHLNet.create(MallRequest::class.java).getRedeemInfo(
                paramMap(
                    "goodsId" to mGoodsId,
                    "v" to 1
                )
            ).onSuccessSimple {
                // 处理地址信息
                mAddressId = it.addressId.orEmpty()
                // This runs before setChoiceButtonState. If self-pickup is then chosen,
                // onReceiveTypeAcquire hides both address views again.
                setAddressViewState()
                // The address text views are filled only when an address id came back. Otherwise
                // they keep their layout text and stay hidden.
                if (!it.addressId.isNullOrEmpty()) {
                    mTvReceiverName.text = it.recivier.orEmpty()
                    mTvPhone.text = it.cellphone.orEmpty()
                    mTvAddressLocation.text = it.fullAddress.orEmpty()
                    mTvAddressCode.text = it.postcode.orEmpty()
                }

                // 处理商品信息
                setGoodsViewState(it)

                // 处理兑换方式单选按钮
                setChoiceButtonState(it)
            }.onError().onFinal()
        }
    }

    /**
     * 在无地址和已配置默认地址之间切换
     */
    private fun setAddressViewState() {
        if (mAddressId.isEmpty()) {
            mGroupNoAddress.show()
            mVDefaultAddress.disappear()
        } else {
            mGroupNoAddress.disappear()
            mVDefaultAddress.show()
        }
    }

    /**
     * 商品
     * @param entity RedeemEntity
     */
    private fun setGoodsViewState(entity: RedeemEntity) {
        mIvGoodsImage.load(entity.goodsImageUrl.orEmpty())
        mTvGoodsName.text = entity.goodsName.orEmpty()
        // consumePoint is formatted into the points string resource, with an empty string if it is
        // null.
        mTvGoodsIntegral.text = getString(R.string.mall_goods_redeem_goods_integral, entity.consumePoint.orEmpty())
    }

    /**
     * 单项选择按钮
     * @param entity RedeemEntity
     */
    private fun setChoiceButtonState(entity: RedeemEntity) {
        // The express label embeds a second resource that says whether delivery is free or paid.
        mRbExpress.text = string(
            R.string.mall_goods_redeem_receive_type_express,
            if (entity.expressTypeFree) R.string.mall_exchange_record_express_type_free else R.string.mall_exchange_record_express_type_pay
        )
        mRbAcquire.text = getString(
            R.string.mall_goods_redeem_receive_type_acquire,
            entity.receiveAddr.orEmpty()
        )
        // Checked in this order: acquire first, then express, otherwise both. For example, if both
        // flags are true, only self-pickup is offered. If neither is true, both buttons show and
        // express is preselected. The mode handler is also called directly because check() does
        // not fire the listener when that button is already checked.
        if (entity.receiveTypeAcquire){
            mRbAcquire.show()
            mRbExpress.disappear()
            onReceiveTypeAcquire()
            mRgReceiveType.check(mRbAcquire.id)
        } else if (entity.receiveTypeExpress){
            mRbAcquire.disappear()
            mRbExpress.show()
            onReceiveTypeExpress()
            mRgReceiveType.check(mRbExpress.id)
        } else {
            mRbAcquire.show()
            mRbExpress.show()
            onReceiveTypeExpress()
            mRgReceiveType.check(mRbExpress.id)
        }
    }

    /**
     * 选择兑换方式
     * @param id Int
     */
    private fun onReceiveTypeSelected(@IdRes id: Int) {
        // Any other id, such as -1 when the selection is cleared, leaves the mode unchanged.
        if (id == R.id.rb_activity_mall_goods_redeem_express) {
            onReceiveTypeExpress()
        }else if (id == R.id.rb_activity_mall_goods_redeem_acquire) {
            onReceiveTypeAcquire()
        }
    }

    /**
     * 选中快递兑换方式
     */
    private fun onReceiveTypeExpress() {
        // Express needs a delivery address, so the address views are switched back on according to
        // mAddressId.
        mReceiveType = "2"

        setAddressViewState()
    }

    /**
     * 选中自领兑换方式
     */
    private fun onReceiveTypeAcquire() {
        // Self-pickup needs no address, so both address views are hidden whether or not an address
        // is set.
        mReceiveType = "1"

        mGroupNoAddress.disappear()
        mVDefaultAddress.disappear()
    }

    /**
     * 点击选择地址
     */
    private fun onSelectAddressClicked() {
        // Opens the picker in select mode with the current id passed along. The callback fires
        // only when the picker finishes with RESULT_OK, so cancelling leaves the current address
        // as it is.
        Router.with(this)
            .host("mall")
            .path("MallAddressSelectionActivity")
            .putBoolean("MallAddressSelectionActivity.select", true)
            .putString("MallAddressSelectionActivity.addressId", mAddressId)
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(object :
                BiCallback.BiCallbackAdapter<Intent>() {
                override fun onSuccess(result: RouterResult, t: Intent) {
                    super.onSuccess(result, t)
                    onSelectAddressReturn(t)
                }
            }, Activity.RESULT_OK)
    }

    /**
     * 地址选择界面返回收件人信息数据
     * @param intent Intent?
     */
    private fun onSelectAddressReturn(intent: Intent?) {
        // A null intent, or an extra that is missing or of another type, gives null, and then
        // nothing changes.
        val entity: MallAddressEntity? =
            intent?.getSerializableExtra("MallAddressSelectionActivity.addressData") as? MallAddressEntity
        if (entity != null) {
            // 处理地址信息
            mAddressId = entity.id.orEmpty()
            setAddressViewState()
            // If the picked entity has no id, mAddressId becomes empty and the no-address view is
            // shown, while the old text stays in the hidden card.
            if (mAddressId.isNotEmpty()) {
                mTvReceiverName.text = entity.recivier.orEmpty()
                mTvPhone.text = entity.cellphone.orEmpty()
                mTvAddressLocation.text = entity.fullAddress.orEmpty()
                mTvAddressCode.text = entity.postcode.orEmpty()
            }
        }
    }

    /**
     * 兑换确认
     */
    private fun onRedeemConfirm() {
        // For example, express with an empty address shows the hint dialog and sends nothing.
        // Self-pickup with an empty address goes straight to the request.
        if (mReceiveType == "2" && mAddressId.isEmpty()) {
            showErrorTipDialog(R.string.mall_goods_redeem_hint_select_address)
        } else {
            requestRedeem()
        }
    }

    /**
     * 请求兑换接口
     */
    private fun requestRedeem(){
        // Disabled so repeated taps cannot send duplicate redeem requests while one is in flight.
        // onFinal turns it back on only when the request does not succeed.
        mBtnRedeem.isEnabled = false
        lifecycleScope.launch {
             // Set inside the onSuccess callback and read after the chain, where it chooses
             // whether to navigate and close.
             var succeed = false
             var successUrl = ""
             // isAddMiniAppsParams returns null when orderId is empty, so mini-app fields are
             // added only for order-based redeems.
             XHLNet.create(MallRequest::class.java)
                 .redeemGoods(paramMap(
                     "goodsId" to mGoodsId,
                     "receiveWay" to mReceiveType,
                     "addressId" to mAddressId,
                     "v" to 1
                 ).addParam(isAddMiniAppsParams(orderId)))
                 .onSuccess {
                     succeed = true
                     // The success payload's data string is kept as the URL for the web result
                     // page.
                     successUrl = it.data.orEmpty()
                     this@MallGoodsRedeemActivity.showSuccessTipDialog(
                         string(com.teltavia.basecomponent.R.string.base_template_operation_succeed, R.string.mall_redeem)
                     )
                     // Other screens subscribed on the default EventBus can react to a completed
                     // redeem.
                     EventBus.getDefault().post(RedeemGoodsEventEntity())
                 }.onErrorFull(false) { _, errorMessage, _ ->
                     if (errorMessage.isNullOrEmpty()) {
                         // When the server sends no message, a templated "operation failed" text
                         // built around the redeem label is shown instead.
                         this@MallGoodsRedeemActivity.showErrorTipDialog(
                             string(com.teltavia.basecomponent.R.string.base_template_operation_failed, R.string.mall_redeem)
                         )
                     } else {
                         this@MallGoodsRedeemActivity.showErrorTipDialog(errorMessage)
                     }
                 }.onFinal {
                     // After a failure the button is enabled again so the user can retry.
                     if (!succeed) mBtnRedeem.isEnabled = true
                 }
            // Navigation runs only after the whole request chain; after a success the button
            // stays disabled. With no orderId the success page opens; with an orderId a
            // toast is shown instead. Both paths then close this screen.
            if (succeed){
                if (orderId.isEmpty()) {
                    // Waits 2000 ms after the success tip is shown before starting the web page.
                    delay(2000L)
                    this@MallGoodsRedeemActivity.startWebActivity(
                        NewsEntity.fromUrl(successUrl),
                        WebViewIntentParam.of {
                            hideTopShareButton = true
                            hideBottomBar = true
                        }
                    )
                } else {
                    // Order-based redeems show this short toast instead of the web page.
                    ToastUtils.showShort("领取成功")
                }
                // Reached on both success paths, so a successful redeem always leaves this screen.
                this@MallGoodsRedeemActivity.finish()
            }
        }
    }

    /**
     * orderId 非空时返回附加的小程序参数，否则返回 null
     */
    private fun isAddMiniAppsParams(orderId: String) : HashMap<String, Any>? {
        // For example, orderId "A1" gives {miniApps=true, orderId=A1}, while an empty orderId
        // gives null.
        return if (ObjectUtils.isNotEmpty(orderId)){
            val map = HashMap<String, Any>()
            map["miniApps"] = true
            map["orderId"] = orderId
            map
        } else null
    }
}
