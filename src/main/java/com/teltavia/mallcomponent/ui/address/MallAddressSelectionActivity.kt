/*
 * Shows the user's saved delivery addresses, fetched inside a lifecycle coroutine and rendered
 * through one multi-provider adapter, with an empty-state group shown when the response is empty
 * or the request fails. Two intent extras decide whether the screen acts as a picker. In picker
 * mode, tapping a row, the top bar back or system back finishes with RESULT_OK and the address as
 * a Serializable extra under "MallAddressSelectionActivity.addressData". Edits, deletions and
 * returns from the edit screen all re-run the list request, which swaps the adapter's contents and
 * refreshes mAddressList, the list backWithData searches.
 */
package com.teltavia.mallcomponent.ui.address

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallAddressEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.mallcomponent.rc_provider.MallAddressItemProvider
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.launch

/**
 * Describe: 地址选择页
 *
 */
class MallAddressSelectionActivity : BaseActivity() {
    /**
     * 用于进入页面选择的地址id
     */
    private var mAddressId = ""

    /**
     * 是否可以选择地址（选择地址后返回）
     */
    private var mSelect = false

    /**
     * Shown for an empty or failed response and hidden as soon as a non-empty list arrives.
     */
    lateinit var mGroupNoAddress: Group
    private lateinit var mXHLTopBar: XHLTopBar
    lateinit var mRvList: RecyclerView
    /**
     * Unset until the first successful response, which is why backWithData checks isInitialized
     * before searching it.
     */
    lateinit var mAddressList: List<MallAddressEntity>
    /**
     * Created on the first non-empty response only. The provider callbacks that use it are
     * attached at that moment, so they never run before it exists.
     */
    lateinit var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_address_selection)
        initView()
        requestAddressList()
    }

    /**
     * In picker mode, back goes through backWithData so a preselected address can still be
     * returned. Otherwise the default behaviour applies.
     */
    override fun onBackPressed() {
        if (mSelect) {
            backWithData()
        } else {
            super.onBackPressed()
        }
    }

    private fun initView() {
        // Both extras are read before the back handlers are set, since those handlers branch on
        // mSelect.
        mAddressId = intent.string("MallAddressSelectionActivity.addressId")// 需要选中的地址id
        mSelect = intent.boolean("MallAddressSelectionActivity.select")// 是否可以选择地址（选择地址后返回）
        mXHLTopBar = findViewById(R.id.tb_activity_mall_address_selection_top_bar)
        mRvList = findViewById(R.id.rv_activity_mall_address_selection_list)
        mGroupNoAddress = findViewById(R.id.group_activity_mall_address_selection_empty_list)
        // The lambda's value is mSelect. When it is true, backWithData has already called finish.
        mXHLTopBar.backClickCallback = {
            backWithData()
            mSelect
        }
        onClick(R.id.tv_activity_mall_address_selection_button_addition) {
            toAddressEdit()
        }
    }

    /**
     * 查询收货地址列表
     */
    private fun requestAddressList() {
        // Runs in lifecycleScope, so the request is tied to the activity's lifecycle. Each call
        // replaces the adapter data rather than appending to it.
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java).getMallAddressList(
                paramMap(
                    "appId" to Configs.appId,
                    "sessionId" to XHLUserUtil.getSessionId(),
                    "token" to XHLUserUtil.getToken(),
                    "v" to 1
                )
            ).onSuccessSimple {
                mAddressList = it
                if (it.isNotEmpty()) {
                    mGroupNoAddress.disappear()
                    // The adapter, its provider and the RecyclerView binding are set up once.
                    // Later responses only reset the data.
                    if (!::mAdapter.isInitialized) {
                        mAdapter = AllProviderMultiRcAdapter(false)
                        val provider = MallAddressItemProvider()
                        // 设置为默认
                        provider.onSelectAddress = {
                            onSelectAddress(it)
                        }
                        // 编辑后刷新列表
                        provider.onEditAddress = {
                            onAddressEditReturn()
                        }
                        // 选择地址后返回
                        provider.onAddressClick = {
                            backWithSelectionData(it)
                        }
                        provider.onDeleteAddress = {
                            onDeleteAddress(it)
                        }
                        mAdapter.addItemProvider(provider)
                        // The items are copied into a list typed on the base item entity because
                        // the adapter is declared with that type.
                        val listData = arrayListOf<XHLMultiRcItemEntity>()
                        listData.addAll(it)
                        mAdapter.setNewInstance(listData)
                        mRvList.adapter = mAdapter
                    } else {
                        val listData = arrayListOf<XHLMultiRcItemEntity>()
                        listData.addAll(it)
                        mAdapter.setNewInstance(listData)
                    }
                } else {
                    mGroupNoAddress.show()
                }
            }.onError {
                // A failed request also shows the empty-state group. onFinal is chained with no
                // block.
                mGroupNoAddress.show()

            }.onFinal()
        }
    }

    /**
     * 修改地址（当前为默认地址）
     */
    fun onSelectAddress(entity: MallAddressEntity) {
        // Moves the default flag and redraws both affected rows. Example: with [A default, B] and
        // B selected, A is set false and row 0 redrawn, then B is set true and row 1 redrawn. No
        // request is sent here.
        val adapter = mAdapter
        val originAddress =
            adapter.data.find { it is MallAddressEntity && it.defaultAddress } as? MallAddressEntity
        if (originAddress != null) {
            originAddress.defaultAddress = false
            val originPosition = adapter.getItemPosition(originAddress)
            // Skips the redraw when the position is outside the list, such as a negative value for
            // an item the adapter doesn't hold.
            if (originPosition in 0 until adapter.itemCount) {
                adapter.setData(originPosition, originAddress)
            }
        }
        entity.defaultAddress = true
        val newPosition = adapter.getItemPosition(entity)
        if (newPosition in 0 until adapter.itemCount) {
            adapter.setData(newPosition, entity)
        }

    }

    private fun toAddressEdit() {
        // Opens the edit screen with a random request code. The callback runs only when the
        // returned result code matches RESULT_OK, and it then reloads the list.
        Router.with(this)
            .host("mall")
            .path("MallAddressEditActivity")
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                override fun onSuccess(result: RouterResult, data: Intent) {
                    super.onSuccess(result, data)
                    // 收货地址编辑页返回的时候刷新
                    onAddressEditReturn()
                }
            }, RESULT_OK)
    }

    fun onAddressEditReturn() {
        requestAddressList()
    }

    fun onDeleteAddress(item: MallAddressEntity) {
        // Removes the row at once, then reloads so the list matches the server's response.
        mAdapter.remove(item)
        requestAddressList()
    }

    /**
     * 返回时转递选中的地址信息
     */
    private fun backWithData() {
        // Outside picker mode this returns without finishing; onBackPressed handles that case
        // itself.
        if (!mSelect) return
        // If the id is empty, the list hasn't loaded yet or no entry matches, the screen finishes
        // without calling setResult.
        if (mAddressId.isNotEmpty() && ::mAddressList.isInitialized) {
            mAddressList.find { it.id == mAddressId }?.let {
                intent {
                    putExtra("MallAddressSelectionActivity.addressData", it as java.io.Serializable)
                }.let {
                    setResult(RESULT_OK, it)
                }
            }
        }
        finish()
    }

    /**
     * 选择地址后返回
     */
    fun backWithSelectionData(data: MallAddressEntity) {
        // Row taps are ignored when the screen was not opened for picking.
        if (mSelect) {
            intent {
                putExtra("MallAddressSelectionActivity.addressData", data as java.io.Serializable)
            }.let {
                setResult(RESULT_OK, it)
            }
            finish()
        }
    }
}
