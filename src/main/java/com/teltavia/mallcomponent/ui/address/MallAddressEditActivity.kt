/*
 * Lets the user create a new mall delivery address, or edit one passed in through the intent, and
 * saves it to the server. initView binds five label-and-input rows through setupItem, whose text
 * listeners copy each input into a string field and re-check whether Save is enabled. In edit
 * mode, loadAddressData then prefills those rows, which runs the same listeners. requestAreaList
 * loads the region tree in the background, and the area row opens a picker that stores the chosen
 * index triple. On Save, checkInput validates the fields, requestSaveAddress posts them with
 * region codes taken from the original entity or the picked indices, and on success the activity
 * returns the address id as its result.
 */
package com.teltavia.mallcomponent.ui.address

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.setResultAndReturn
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.showErrorTipDialog
import com.teltavia.basecomponent.extension.showSuccessTipDialog
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.dialog.BottomAreaSelectionDialogFragment
import com.teltavia.mallcomponent.entity.MallAddressEntity
import com.teltavia.mallcomponent.entity.MallAreaEntity
import com.teltavia.mallcomponent.request.MallRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MallAddressEditActivity : BaseActivity() {

    /**
     * Intent extra key under which an existing MallAddressEntity may arrive; when the extra is
     * absent or holds another type, the screen stays in add mode.
     */
    private val ADDRESS_DATA = "MallAddressEditActivity.addressData"
    /**
     * Non-null only in edit mode; it decides the title, the prefilled rows and where the region
     * ids come from.
     */
    private var mAddressEntity: MallAddressEntity? = null

    private lateinit var mXHLTopBar: XHLTopBar
    private lateinit var mLayoutReceiver: View
    private lateinit var mLayoutPhone: View
    private lateinit var mLayoutArea: View
    private lateinit var mLayoutAddress: View
    private lateinit var mLayoutPost: View
    private lateinit var mBtnSave: TextView

    /**
     * Mirrors of the row inputs, kept current by the text listeners set in setupItem; checkInput
     * and the save request read these instead of the views.
     */
    private var mReceiver = ""
    private var mPhone = ""
    private var mArea = ""
    private var mAddress = ""
    private var mPost = ""

    /**
     * Stays empty for a new address and holds the entity's id when editing; it is sent as
     * addressId and picks the add or edit success and failure texts.
     */
    internal var mAddressId = ""

    /**
     * initView must run before loadAddressData, because the listeners it installs are what copy
     * the prefilled text into the mirror fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_address_edit)
        initView()
        loadAddressData()
        requestAreaList()
    }

    private fun initView() {
        // A missing or null entity id leaves mAddressId empty, so the save is then treated as an
        // add.
        intent?.getSerializableExtra(ADDRESS_DATA)?.let {
            if (it is MallAddressEntity) {
                mAddressEntity = it
                mAddressId = it.id ?: ""
            }
        }

        mXHLTopBar = findViewById(R.id.tb_activity_mall_address_edit_top_bar)
        mLayoutReceiver = findViewById(R.id.layout_activity_mall_address_edit_receiver)
        mLayoutPhone = findViewById(R.id.layout_activity_mall_address_edit_phone)
        mLayoutArea = findViewById(R.id.layout_activity_mall_address_edit_area)
        mLayoutAddress = findViewById(R.id.layout_activity_mall_address_edit_address)
        mLayoutPost = findViewById(R.id.layout_activity_mall_address_edit_post)
        mBtnSave = findViewById(R.id.tv_activity_mall_address_edit_button_save)

        setupItem(
            mLayoutReceiver,
            R.string.mall_address_edit_receiver,
            R.string.mall_address_edit_receiver_hint,
            onInputChange = {
                mReceiver = it.orEmpty()
            }
        )

        setupItem(
            mLayoutPhone,
            R.string.mall_address_edit_phone,
            R.string.mall_address_edit_phone_hint,
            true,
            onInputChange = {
                mPhone = it.orEmpty()
            }
        )

        // The area row is the only one given a click handler, so it alone shows the click trigger
        // that opens the region picker.
        setupItem(
            mLayoutArea,
            R.string.mall_address_edit_area,
            R.string.mall_address_edit_area_hint,
            false,
            onInputChange = {
                mArea = it.orEmpty()
            },
            onInputClick = { inputView ->
                showAreaPicker(inputView)
            }
        )

        setupItem(
            mLayoutAddress,
            R.string.mall_address_edit_address,
            R.string.mall_address_edit_address_hint,
            onInputChange = {
                mAddress = it.orEmpty()
            }
        )

        setupItem(
            mLayoutPost,
            R.string.mall_address_edit_post,
            R.string.mall_address_edit_post_hint,
            onInputChange = {
                mPost = it.orEmpty()
            }
        )

        // The button is only enabled once the required fields are non-empty, but checkInput still
        // validates, including the phone format.
        mBtnSave.onClick {
            checkInput()
        }

        // The title changes only in edit mode; otherwise the top bar keeps the title from the
        // layout.
        mAddressEntity?.let {
            mXHLTopBar.titleText = getString(R.string.mall_address_edit_title_edit)
        }
    }

    // 配置单个地址编辑项
    private fun setupItem(
        itemLayout: View,
        labelResId: Int,
        inputHintResId: Int,
        phoneNumber: Boolean = false,
        onInputChange: (s: CharSequence?) -> Unit = {},
        onInputClick: ((inputView: View) -> Unit)? = null
    ) {
        val label = itemLayout.findViewById<TextView>(R.id.tv_layout_mall_address_edit_item_label)
        val input = itemLayout.findViewById<EditText>(R.id.et_layout_mall_address_edit_item_input)
        val inputClickTrigger = itemLayout.findViewById<View>(R.id.v_layout_mall_address_edit_item_input_click_trigger)
        label.setText(labelResId)
        input.setHint(inputHintResId)

        // Only the phone row switches to the phone keyboard; the other rows keep the layout's
        // input type.
        if (phoneNumber) {
            input.inputType = InputType.TYPE_CLASS_PHONE
        }

        // Every change, typed or set in code, first updates the row's mirror field and then
        // recomputes the Save button, so the button sees the new value.
        input.addTextChangedListener {
            onInputChange(it)
            resetSaveButtonState()
        }

        // The trigger view is shown and wired only when a click handler is given; tapping it hands
        // the row's EditText to the handler, which writes the picked text back into it.
        if (onInputClick != null) {
            inputClickTrigger.show()
            inputClickTrigger.setOnClickListener {
                onInputClick(input)
            }
        } else {
            inputClickTrigger.disappear()
        }
    }

    private fun loadAddressData() {
        mAddressEntity?.let {
            setInputContent(mLayoutReceiver, it.recivier ?: "")
            setInputContent(mLayoutPhone, it.cellphone ?: "")
            setInputContent(mLayoutAddress, it.address ?: "")
            setInputContent(mLayoutPost, it.postcode ?: "")

            val provinceName = it.regionLevelOneName ?: ""
            val cityName = it.regionLevelTwoName ?: ""
            val countyName = it.regionLevelThreeName ?: ""

            // Uses the same template as the picker callback, so both prefilled and picked areas
            // appear in one format and fill mArea through the listener.
            setInputContent(mLayoutArea, getString(R.string.mall_address_edit_area_template, provinceName, cityName, countyName))
        }
    }

    private fun setInputContent(itemLayout: View, content: String) {
        itemLayout.findViewById<EditText>(R.id.et_layout_mall_address_edit_item_input).setText(content)
    }

    /**
     * Postcode is not required. For example, with receiver, phone and area filled but address
     * empty, the button stays disabled.
     */
    internal fun resetSaveButtonState() {
        mBtnSave.isEnabled = !(mReceiver.isEmpty() || mPhone.isEmpty() || mArea.isEmpty() || mAddress.isEmpty())
    }

    /**
     * Region tree from the server, null until requestAreaList succeeds with a non-null dataList; a
     * failed request leaves it null, and the picker then refuses to open.
     */
    private var mProvinceList: List<MallAreaEntity.ProvinceEntity>? = null
    /**
     * Province, city and county indices of the last pick, null until the picker reports a choice.
     */
    private var mSelectedAreaPosition: Triple<Int, Int, Int>? = null
    /**
     * Becomes true after any pick, so the get*Id methods stop using the entity's stored region ids
     * and read them from mProvinceList instead.
     */
    private var mAddressChanged: Boolean = false

    private fun requestAreaList() {
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java)
                .getMallAreaList(paramMap("appId" to Configs.appId, "v" to 1))
                .onSuccessSimple {
                    it.dataList?.let { list ->
                        mProvinceList = list
                    }
                }
                .onError()
                .onFinal()
        }
    }

    private val mAreaDataReady: Boolean
        get() {
            return mProvinceList != null
        }

    internal fun showAreaPicker(inputView: View) {
        // Shows an error tip and returns while the region list has not loaded, so the picker never
        // gets a null list.
        if (!mAreaDataReady) {
            TipDialog.show(R.string.mall_bottom_area_selection_dialog_area_tip, WaitDialog.TYPE.ERROR)
            return
        }

        if (inputView !is EditText) {
            return
        }

        // The first opening starts at index 0 of each level; later openings reopen at the last
        // pick.
        val selectedAreaPosition = mSelectedAreaPosition ?: Triple(0, 0, 0)

        // The fragment gets the region tree as JSON plus the start position; if navigate does not
        // yield a BottomAreaSelectionDialogFragment, the cast gives null and no picker is shown.
        val bottomAreaFragment = PrivacyReplaceMethodUtils.with("BottomAreaSelectionDialogFragment")
            .putString("BottomAreaSelectionDialogFragment.provinceList", mProvinceList!!.toJson())
            .putSerializable("BottomAreaSelectionDialogFragment.selectedPosition", selectedAreaPosition)
            .navigate() as? BottomAreaSelectionDialogFragment

        bottomAreaFragment?.show(
            supportFragmentManager,
            "BottomAreaSelectionDialogFragment"
        )
        // On a pick, the indices resolve to names through the tree. For example, (2, 0, 1) reads
        // province 2, its city 0 and that city's county 1. A missing city or county list yields an
        // empty name.
        bottomAreaFragment?.onSelectCallback = { triple: Triple<Int, Int, Int> ->
            mSelectedAreaPosition = triple
            mAddressChanged = true

            val (provinceIndex, cityIndex, countyIndex) = triple
            val provinceName = mProvinceList!![provinceIndex].name
            val cityName = mProvinceList!![provinceIndex].regionList?.get(cityIndex)?.name ?: ""
            val countyName = mProvinceList!![provinceIndex].regionList?.get(cityIndex)?.regionList?.get(countyIndex)?.name ?: ""

            (inputView as EditText).setText(bottomAreaFragment.getString(
                R.string.mall_address_edit_area_template,
                provinceName,
                cityName,
                countyName
            ))
        }
    }

    /**
     * Edit mode without a new pick returns the entity's stored id. After a pick, or for a new
     * address, it reads the code at the selected province index, and it returns an empty string
     * while the list is not loaded. getCityId and getCountyId follow the same rule one and two
     * levels deeper.
     */
    private fun getProvinceId(): String {
        if (mAddressEntity != null && !mAddressChanged) {
            return mAddressEntity?.regionLevelOneId ?: ""
        } else {
            if (mAreaDataReady) {
                return mProvinceList!![mSelectedAreaPosition!!.first].code ?: ""
            } else {
                return ""
            }
        }
    }

    private fun getCityId(): String {
        if (mAddressEntity != null && !mAddressChanged) {
            return mAddressEntity?.regionLevelTwoId ?: ""
        } else {
            if (mAreaDataReady) {
                return mProvinceList!![mSelectedAreaPosition!!.first].regionList?.get(mSelectedAreaPosition!!.second)?.code ?: ""
            } else {
                return ""
            }
        }
    }

    private fun getCountyId(): String {
        if (mAddressEntity != null && !mAddressChanged) {
            return mAddressEntity?.regionLevelThreeId ?: ""
        } else {
            if (mAreaDataReady) {
                return mProvinceList!![mSelectedAreaPosition!!.first].regionList?.get(mSelectedAreaPosition!!.second)?.regionList?.get(mSelectedAreaPosition!!.third)?.code ?: ""
            } else {
                return ""
            }
        }
    }

    /**
     * Checks run in row order and stop at the first failure, showing that row's hint as the error.
     * Postcode is never checked.
     */
    private fun checkInput() {
        if (mReceiver.isEmpty()) {
            showErrorTipDialog(R.string.mall_address_edit_receiver_hint)
            return
        }

        // Uses the library's exact mobile-number check, so a value that is non-empty but malformed
        // still blocks saving.
        if (!RegexUtils.isMobileExact(mPhone)) {
            showErrorTipDialog(R.string.mall_address_edit_right_phone_hint)
            return
        }

        if (mArea.isEmpty()) {
            showErrorTipDialog(R.string.mall_address_edit_area_hint)
            return
        }

        if (mAddress.isEmpty()) {
            showErrorTipDialog(R.string.mall_address_edit_address_hint)
            return
        }

        requestSaveAddress()
    }

    private fun requestSaveAddress() {
        lifecycleScope.launch {
            // Set only in the success callback; when it is still false after the chain, the
            // coroutine ends and the screen stays open for another try.
            var isSuccess = false
            XHLNet.create(MallRequest::class.java)
                .saveAddress(paramMap(
                    "appId" to Configs.appId,
                    "sessionId" to XHLUserUtil.getSessionId(),
                    "token" to XHLUserUtil.getToken(),
                    "cellphone" to mPhone,
                    "recivier" to mReceiver,
                    "regionLevelOneId" to getProvinceId(),
                    "regionLevelTwoId" to getCityId(),
                    "regionLevelThreeId" to getCountyId(),
                    "address" to mAddress,
                    "postcode" to mPost,
                    "addressId" to mAddressId,
                    "v" to 1
                ))
                .onSuccess {
                    isSuccess = true
                    // An empty mAddressId means the request created an address, so the add text is
                    // shown; otherwise the edit text is shown.
                    showSuccessTipDialog(if (mAddressId.isEmpty())
                        R.string.mall_address_edit_add_succeed else R.string.mall_address_edit_edit_succeed)
                }.onErrorFull(false) { _, msg, _ ->
                    if (msg.isNullOrEmpty()) {
                        showErrorTipDialog(if (mAddressId.isEmpty())
                            R.string.mall_address_edit_add_failed else R.string.mall_address_edit_edit_failed)
                    } else {
                        showErrorTipDialog(msg)
                    }
                }.onFinal()

            if (!isSuccess) {
                return@launch
            }

            // 2s 后返回
            delay(2000)
            // Returns mAddressId to the caller. For a newly added address this is the empty
            // string, not an id from the response.
            setResultAndReturn(intent {
                putExtra("MallAddressEditActivity.addressId", mAddressId)
            })
        }
    }
}
