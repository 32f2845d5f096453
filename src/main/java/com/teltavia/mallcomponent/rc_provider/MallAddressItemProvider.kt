/*
 * Shows one address per list row and turns taps on the row into address actions: set as default,
 * edit, delete, or plain selection. Setting the default and deleting each show a loading dialog,
 * then send an XHLNet request inside the context's lifecycle scope with the app id, session id,
 * token and address id. Each request then shows a success or error tip, using the server's message
 * when it is non-empty. Editing opens an edit screen through the router and waits for an OK
 * result. Finished actions are reported through the four nullable callback fields, and a callback
 * left unset is skipped.
 */
package com.teltavia.mallcomponent.rc_provider

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.showErrorTipDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.showSuccessTipDialog
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallAddressEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.launch
import com.teltavia.basecomponent.R as BaseR

///////////////////////////////////////////////////////////////////////////
// 地址item提供器
///////////////////////////////////////////////////////////////////////////
class MallAddressItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {
    // 设置默认地址回调
    var onSelectAddress: ((MallAddressEntity) -> Unit)? = null

    // 编辑地址回调
    var onEditAddress: (() -> Unit)? = null

    // 删除地址回调
    var onDeleteAddress: ((MallAddressEntity) -> Unit)? = null

    // 点击地址回调
    var onAddressClick: ((MallAddressEntity) -> Unit)? = null

    /**
     * Row type the multi-type adapter uses to send address entities to this provider.
     */
    override val itemViewType: Int get() {
        return ProviderItemTypeConfigs.MallComponent.ADDRESS
    }

    /**
     * Row layout; its view ids are the ones looked up in convert.
     */
    override var customLayoutRes: Int = R.layout.mall_rc_item_address

    /**
     * Only MallAddressEntity items are bound, and any other entity leaves the row as it is.
     * Listeners are set again on every bind so they refer to the item now in the row, not one from
     * an earlier recycled use.
     */
    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        if (item is MallAddressEntity) {
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_address_address)?.text = item.fullAddress ?: ""
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_address_receiver_name)?.text = item.recivier ?: ""
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_address_phone)?.text = item.cellphone ?: ""
            // The default marker uses the selected state, so an address with defaultAddress true
            // shows its selected look.
            helper.getViewOrNull<View>(R.id.iv_mall_rc_item_address_default_address)?.isSelected = item.defaultAddress

            helper.onClick(R.id.layer_mall_rc_item_address_default_address) {
                onDefaultAddressClicked(item)
            }

            helper.onClick(R.id.iv_mall_rc_item_address_edit_address) {
                onEditAddressClicked(item)
            }

            helper.onClick(R.id.iv_mall_rc_item_address_delete_address) {
                onDeleteAddressClicked(item)
            }

            // Tapping anywhere else on the row sends no request and only hands the address to the
            // host.
            helper.itemView.setOnClickListener {
                onAddressClick?.invoke(item)
            }
        }
    }

    private fun onDefaultAddressClicked(address: MallAddressEntity) {
        // An address that is already the default gets only a toast, with no request and no
        // onSelectAddress call.
        if (address.defaultAddress) {
            context.toast(R.string.mall_address_selection_default_address_hint)
            return
        }

        // 设置当前地址为默认地址
        context.showLoadingDialog(
            context.string(BaseR.string.base_template_doing_operation, R.string.mall_address_selection_default_address_set)
        )

        // The loading dialog is already showing before this block runs, and the request is
        // launched in the scope the context supplies.
        context.runInLifecycleScope {
            it.launch {
                // A missing address id is sent as an empty string, and "v" is always 1.
                XHLNet.create(MallRequest::class.java)
                    .setDefaultAddress(
                        paramMap(
                            "appId" to Configs.appId,
                            "sessionId" to XHLUserUtil.sessionId,
                            "token" to XHLUserUtil.token,
                            "addressId" to (address.id ?: ""),
                            "v" to 1
                        )
                    )
                    .onSuccess { response ->
                        if (response.message.isNullOrEmpty()) {
                            // An empty server message falls back to a template filled with the
                            // operation name.
                            context.showSuccessTipDialog(
                                context.string(
                                    BaseR.string.base_template_operation_succeed,
                                    R.string.mall_address_selection_default_address_set
                                )
                            )
                        } else {
                            context.showSuccessTipDialog(response.message ?: "")
                        }

                        // Runs only on success, after the tip. The item's defaultAddress flag is
                        // not changed here, so the host has to refresh the list itself.
                        onSelectAddress?.invoke(address)
                    }.onErrorFull { code, message, throwable ->
                        if (message.isNullOrEmpty()) {
                            // Same fallback as on success, using the failure template when the
                            // error message is empty.
                            context.showErrorTipDialog(
                                context.string(
                                    BaseR.string.base_template_operation_failed,
                                    R.string.mall_address_selection_default_address_set
                                )
                            )
                        } else {
                            context.showErrorTipDialog(message ?: "")
                        }
                    }
                    .onFinal()
            }
        }
    }

    private fun onEditAddressClicked(address: MallAddressEntity) {
        // Passes the whole address to the edit screen under a fixed key, with a random request
        // code for the result.
        Router.with(context)
            .host("mall")
            .path("MallAddressEditActivity")
            .putSerializable("MallAddressEditActivity.addressData", address)
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                // Reached only when the edit screen returns the RESULT_OK code given below. The
                // callback gets no data, so the host reloads on its own.
                override fun onSuccess(result: RouterResult, data: Intent) {
                    super.onSuccess(result, data)
                    onEditAddress?.invoke()
                }
            }, Activity.RESULT_OK)
    }

    private fun onDeleteAddressClicked(address: MallAddressEntity) {
        // Asks for confirmation before deleting, and only the OK button starts the request.
        MessageDialog.build()
            .setTitle(R.string.mall_address_selection_delete_address_tip)
            .setCancelButton(BaseR.string.base_cancel)
            .setOkButton(BaseR.string.base_delete) { _, _ ->
                onRequestDeleteAddress(address)
                // Returning false lets DialogX close the dialog after OK is handled.
                false
            }.setCancelTextInfo(TextInfo().apply {
                // Cancel text is black and OK text uses the theme colour.
                fontColor = Color.BLACK
            }).setOkTextInfo(TextInfo().apply {
                fontColor = context.color(BaseR.color.app_theme_color)
            }).show()
    }

    private fun onRequestDeleteAddress(address: MallAddressEntity) {
        // 删除地址
        context.runInLifecycleScope {
            // Unlike the default-address path, the operation name is built and the loading dialog
            // is shown inside the lifecycle-scope block.
            val operation = context.getString(R.string.mall_address_selection_delete_address)
            context.showLoadingDialog(
                context.getString(BaseR.string.base_template_doing_operation, operation)
            )

            it.launch {
                XHLNet.create(MallRequest::class.java)
                    .deleteAddress(
                        paramMap(
                            "appId" to Configs.appId,
                            "sessionId" to XHLUserUtil.sessionId,
                            "token" to XHLUserUtil.token,
                            "addressId" to (address.id ?: ""),
                            "v" to 1
                        )
                    )
                    .onSuccess { response ->
                        if (response.message.isNullOrEmpty()) {
                            // With an empty server message the fixed delete-succeeded string is
                            // shown.
                            context.showSuccessTipDialog(R.string.mall_address_selection_delete_address_succeed)
                        } else {
                            context.showSuccessTipDialog(response.message ?: "")
                        }

                        // Called only after a successful delete. The provider does not remove the
                        // row, so the host's callback has to remove it.
                        onDeleteAddress?.invoke(address)
                    }.onErrorFull { code, message, throwable ->
                        if (message.isNullOrEmpty()) {
                            // With an empty error message the fixed delete-failed string is shown.
                            context.showErrorTipDialog(R.string.mall_address_selection_delete_address_failed)
                        } else {
                            context.showErrorTipDialog(message ?: "")
                        }
                    }
                    .onFinal()
            }
        }
    }
}
