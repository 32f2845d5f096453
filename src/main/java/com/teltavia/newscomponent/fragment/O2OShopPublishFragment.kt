/*
 * Runs a form for publishing a shop listing: it fetches a dictionary of publish options for
 * showTypeId, fills in default column, type and region values, and lets the user change each one
 * through a chooser screen. Pictures are kept in picList, whose last entry is normally an "add"
 * marker. PicAdapter draws picList, and the dialog and picker callbacks edit it. On save, the form
 * is checked field by field; then dealPic strips the marker, uploads the files and fills imgs and
 * picDesc, and only after that does publishShopInfo post the request. Every failure path
 * re-enables the save button and puts the marker back.
 */
package com.teltavia.newscomponent.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R as BaseR
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.takeIf
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.O2OShopPublishInfoEntity
import com.teltavia.newscomponent.entity.O2OShopPublishInfoReponseInfoEntity
import com.teltavia.newscomponent.entity.PicEntity
import com.teltavia.newscomponent.entity.TypeListData
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class O2OShopPublishFragment : BaseFragment() {

    private val layoutId: Int = R.layout.fragment_o2o_shop_publish_layout
    override fun getLayoutId(): Int {
        return layoutId
    }

    private lateinit var tvsave: TextView
    private lateinit var tvname: TextView
    private lateinit var tvregion: TextView
    private lateinit var tvtype: TextView
    /**
     * Filled only by the address returned from the location list screen. Saving is refused while
     * this label is empty or reads "请选择".
     */
    lateinit var tvarea: TextView
    private lateinit var etShopName: EditText
    lateinit var etShopAddress: EditText
    private lateinit var etShopTelephone: EditText
    private lateinit var etShopPrice: EditText
    /**
     * The price field and this box exclude each other. Typing a price unchecks the box, and
     * checking the visible box clears the price.
     */
    lateinit var mCbNegotiation: CheckBox
    private lateinit var etShopDescribe: EditText //经营特色

    private lateinit var tvInputNumber: TextView // 还能输入的文字数量

    /**
     * The entry of datas.dataList chosen now. setUIData takes its default type and region from it,
     * and the type and region pickers search only inside its lists.
     */
    var currentData: O2OShopPublishInfoEntity? = null

    /**
     * The whole dictionary response. The column picker lists its dataList and looks the chosen id
     * up there.
     */
    var datas: O2OShopPublishInfoReponseInfoEntity<O2OShopPublishInfoEntity>? = null

    /**
     * Picture entries in display order, with at most one ADDPICTURETAG entry kept at the end. New
     * picks are inserted just before that entry so it stays last.
     */
    var picList: MutableList<PicEntity> = mutableListOf()

    /**
     * typeId, categoryId and regionCode are set only by showName, showType and showRegion, and
     * publishShopInfo sends them as they are.
     */
    var typeId: String = ""
    var categoryId: String = ""
    var regionCode: String = ""

    /**
     * Filled by dealPic just before publishing. picDesc joins each entry's describe with commas,
     * and imgs joins the uploaded results in the same order.
     */
    var picDesc: String = ""
    var imgs: String = ""

    /**
     * picAddress value that marks the trailing add-button entry rather than a real picture. The
     * adapter draws it as the add icon, and dealPic removes it before uploading.
     */
    private val ADDPICTURETAG = "add"

    /**
     * The lazy delegate waits until first use, which comes in the description watcher after the
     * fragment is attached. Reading resources while the fragment is being constructed would throw.
     */
    private val MAX_LIMIT_COUNT by lazy { resources.getInteger(R.integer.o2o_publish_des_text_limit_count) }//描述最多可输入的字数


    /**
     * Each view is assigned only if the layout contains its id. A missing one leaves its lateinit
     * field unset, and later use throws UninitializedPropertyAccessException. Views are bound
     * before getConfigs runs, because its success path writes to tvname, tvtype and tvregion.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        // The sourceType argument replaces the default publish type. The elvis operator keeps the
        // default when there are no arguments at all.
        showTypeId = arguments?.getString("sourceType", showTypeId) ?: showTypeId

        rootView.findViewById<TextView>(R.id.tvsave)?.let { tvsave = it }
        rootView.findViewById<TextView>(R.id.tvInputNumber)?.let { tvInputNumber = it }
        rootView.findViewById<TextView>(R.id.tvarea)?.let { tvarea = it }
        rootView.findViewById<TextView>(R.id.tvregion)?.let { tvregion = it }
        rootView.findViewById<TextView>(R.id.tvtype)?.let { tvtype = it }
        rootView.findViewById<TextView>(R.id.tvname)?.let { tvname = it }
        rootView.findViewById<EditText>(R.id.etShopName)?.let { etShopName = it }
        rootView.findViewById<EditText>(R.id.etShopAddress)?.let { etShopAddress = it }
        rootView.findViewById<EditText>(R.id.etShopTelephone)?.let { etShopTelephone = it }
        rootView.findViewById<EditText>(R.id.etShopPrice)?.let {
            etShopPrice = it //监听价格输入内容
            etShopPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Any non-empty text unchecks the negotiation box. Clearing the text, as the
                // checkbox listener does, leaves the box alone, so the two listeners do not undo
                // each other.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!s.isNullOrEmpty()) {
                        mCbNegotiation.isChecked = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        rootView.findViewById<CheckBox>(R.id.negotiableCheckBox)?.let {
            mCbNegotiation = it//免费、面议 勾选框
            mCbNegotiation.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Clearing happens only while the box is visible. Its setText("") reaches the
                    // price watcher with empty text, which leaves the box checked.
                    if (mCbNegotiation.visibility == View.VISIBLE) {
                        //混合模式显示下,勾选业务输入空内容
                        etShopPrice.setText("")
                    }

                }
            }
        }
        rootView.findViewById<EditText>(R.id.etShopDescribe)?.let {
            etShopDescribe = it //经营特色

            etShopDescribe.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Shows how many characters remain. For example, with a limit of 100 and 30
                // characters typed, the tip is formatted with 70. Nothing here stops typing past
                // the limit.
                override fun afterTextChanged(s: Editable?) {
                    tvInputNumber.text = String.format(
                        StringUtils.getString(R.string.o2o_publish_des_text_limit_tips),
                        MAX_LIMIT_COUNT - (s?.length ?: 0)
                    )
                }
            })
        }

        rootView.findViewById<EditText>(R.id.etShopAddress)?.let { etShopAddress = it }
        rootView.findViewById<RecyclerView>(R.id.rc_release)?.let { rc_release ->
            val releaseAdapter = PicAdapter()
            // Seeds the list with the marker entry so the grid shows an add button before any
            // picture is chosen.
            picList.add(PicEntity().apply {
                describe = ""
                picAddress = ADDPICTURETAG
            })
            releaseAdapter.setList(picList)

            releaseAdapter.setCallback(object : PicAdapterCallBack {
                override fun deleteCallback(pos: Int) {
                    // pos is the holder's layoutPosition at click time. The bound check drops
                    // positions that no longer exist. After a removal, addLastPic restores the
                    // marker if the list had been full: 9 real pictures minus one gives 8, then
                    // the marker is appended.
                    if (pos < picList.size) {
                        picList?.removeAt(pos)
                        addLastPic()
                        releaseAdapter.setList(picList)
                    }
                }

                override fun addPicCallback() {
                    // Opens the bottom choice dialog with the picture-source choices. If
                    // navigate() does not return a BottomChoiceDialogFragment, nothing is shown
                    // and no callback is set.
                    PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
                        .putStringArray(
                            "BottomChoiceDialogFragment.choiceList",
                            if (picList.size > 1) rc_release.stringArray(BaseR.array.choose_location_picture) else rc_release.stringArray(
                                BaseR.array.choose_location_picture
                            )
                        )
                        .let { builder ->
                            val fragmentManager = requireActivity().supportFragmentManager
                            val dialog =
                                builder.navigate() as? BottomChoiceDialogFragment
                            dialog?.show(
                                fragmentManager,
                                "BottomChoiceDialogFragment"
                            )
                            // Index 0 opens the picture picker and index 1 the video picker. Any
                            // other index does nothing.
                            dialog?.fullChoiceCallback = { singleChoiceIndex, _ ->
                                when (singleChoiceIndex) {
                                    // Asks only for the free slots, assuming the marker is last.
                                    // For example, 4 pictures plus the marker give size 5, so 9 -
                                    // 4 = 5 may be picked.
                                    0 -> {
                                        //选择照片
                                        Router.with(this@O2OShopPublishFragment)
                                            .host("base")
                                            .path("/PictureSelectActivity")
                                            .putInt(
                                                "maxCount",
                                                if (picList.size > 1) 9 - (picList.size - 1) else 9
                                            )
                                            .putBoolean("isCamera", true)
                                            .requestCodeRandom()
                                            .forwardForIntentAndResultCodeMatch(callback = object :
                                                BiCallback<Intent> {
                                                // The result list is inserted at size - 1, just
                                                // before the marker. For example, 8 pictures plus
                                                // the marker and one pick make 10 entries; the size
                                                // check then drops the last entry, the marker,
                                                // leaving 9 real pictures and no add button.
                                                override fun onSuccess(result: RouterResult, data: Intent) {
                                                    data.getSerializableExtra("ImageList")?.let {
                                                        val dataPicList: ArrayList<PicEntity> =
                                                            it as ArrayList<PicEntity>
                                                        dataPicList?.let {
                                                            picList?.addAll(picList.size - 1, it)
                                                            if (picList.size > 9) {
                                                                picList.removeLast()
                                                            }
                                                            releaseAdapter.setList(picList)
                                                        }
                                                    }
                                                }

                                                override fun onCancel(originalRequest: RouterRequest?) {
                                                }

                                                override fun onError(errorResult: RouterErrorResult) {
                                                }
                                            }, matchResultCode = -1)

                                    }
                                    1 -> {
                                        //选择视频
                                        Router.with(this@O2OShopPublishFragment)
                                            .host("base")
                                            .path("/VideoSelectActivity")
                                            .putBoolean("isCamera", true)
                                            .requestCodeRandom()
                                            .forwardForIntentAndResultCodeMatch(callback = object :
                                                BiCallback<Intent> {
                                                // The video picker's result is read from the same
                                                // "ImageList" key and merged exactly like the
                                                // picture result.
                                                override fun onSuccess(result: RouterResult, data: Intent) {
                                                    data.getSerializableExtra("ImageList")?.let {
                                                        val dataPicList: ArrayList<PicEntity> =
                                                            it as ArrayList<PicEntity>
                                                        dataPicList?.let {
                                                            picList?.addAll(picList.size - 1, it)
                                                            if (picList.size > 9) {
                                                                picList.removeLast()
                                                            }
                                                            releaseAdapter.setList(picList)
                                                        }
                                                    }
                                                }

                                                override fun onCancel(originalRequest: RouterRequest?) {
                                                }

                                                override fun onError(errorResult: RouterErrorResult) {
                                                }
                                            }, matchResultCode = -1)

                                    }

                                }

                            }

                        }

                }
            })
            rc_release.adapter = releaseAdapter
        }

        C(
            R.id.rldescribe, R.id.llLocation, R.id.rlname, R.id.rltype,
            R.id.rlregion, R.id.tvcancnel, R.id.tvsave
        )

        // Runs after every view is bound, since its success path writes to the labels.
        getConfigs()

    }

    /**
     * 根据已经选择的图片来计算还可以选择的图片的数量，但所选图片中如果包含了增加按钮，数量需要减一
     */
    fun selectedPicSize(): Int {
        // Counts the free picture slots out of 9, not counting the marker. For example, 3 pictures
        // plus the marker give 10 - 4 = 6, 9 pictures without the marker give 9 - 9 = 0, and an
        // empty list gives 9.
        return if (picList.isNotEmpty()) {
            if (ADDPICTURETAG == picList.last().picAddress) {
                10 - picList.size
            } else {
                9 - picList.size
            }
        } else {
            9
        }
    }

    /**
     * 发布类型，可通过参数 sourceType 覆盖
     */
    internal var showTypeId = "839"



    /**
     * Fetches the options for showTypeId on the main dispatcher. On success it stores the whole
     * response, takes the first dataList entry as current and refreshes the labels. The error
     * handler does nothing, so the labels stay as laid out.
     */
    private fun getConfigs() {
        lifecycleScope.launch(Dispatchers.Main) {
            val request = XHLNet.create(NewsRequest::class.java).showAddDict(showTypeId)

            request
                .onSuccessSimple {
                    datas = it
                    currentData = it?.dataList?.firstOrNull()
                    setUIData()
                }
                //失败处理
                .onErrorFull(false) { _, _, _ -> }
                .onFinal()
        }
    }

    /**
     * Does nothing without a current entry. Otherwise it resets the type and region to the first
     * entry of each list, so choosing another column drops any earlier type or region choice. A
     * null list leaves that label and its id unchanged.
     */
    fun setUIData() {
        val current = currentData ?: return
        //类型
        showName(current)
        //填充默认值
        val currentType = current.typeList?.get(0)
        showType(currentType)
        //填充默认值
        val currentregion = current.regionList?.get(0)
        showRegion(currentregion)

    }

    /**
     * A null item is ignored. Otherwise regionCode gets the item's code, or "" if it has none. The
     * label text goes through orElse with "请选择", the same placeholder the save check treats as not
     * chosen.
     */
    private fun showRegion(current: TypeListData?) {
        if (current != null) {
            regionCode = current.code ?: ""
            tvregion.text = current.value.orElse("请选择")
        }
    }

    private fun showType(current: TypeListData?) {
        if (current != null) {
            categoryId = current.code ?: ""
            tvtype.text = current.value.orElse("请选择")
        }
    }

    /**
     * Stores the entry's id, or "" if it has none, as typeId. The name label falls back through
     * orElse to the placeholder the save check rejects.
     */
    private fun showName(current: O2OShopPublishInfoEntity) {
        typeId = current.id ?: ""
        tvname.text = current.name.orElse("请选择")
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvcancnel -> {
                requireActivity().finish()
            }
            R.id.rlname -> {
                // Sends (id, name) pairs to the chooser and gets back an id as "result". A match
                // replaces currentData and resets type and region through setUIData; an unknown id
                // returns early and changes nothing.
                Router.with(requireContext())
                    .hostAndPath("news/shop_choose_activity")
                    .requestCodeRandom()
                    .putSerializable("data", datas?.getPairs())
                    .forwardForIntentAndResultCodeMatch(
                        callback = object : BiCallback<Intent> {
                            override fun onSuccess(result: RouterResult, data: Intent) {
                                val result = data.getStringExtra("result")
                                if (result != null) {
                                    currentData = datas?.dataList
                                        ?.firstOrNull { item ->
                                            item.id == result
                                        }
                                        ?: return
                                    setUIData()
                                }
                            }

                            override fun onCancel(originalRequest: RouterRequest?) {
                            }

                            override fun onError(errorResult: RouterErrorResult) {
                            }

                        }
                    )

            }
            R.id.rltype -> {
                // Offers the (code, value) pairs of the current entry's typeList. When currentData
                // or its typeList is null, the chooser receives null data.
                Router.with(requireContext())
                    .hostAndPath("news/shop_choose_activity")
                    .requestCodeRandom()
                    .putSerializable("data", currentData?.typeList?.getPairs())
                    .forwardForIntentAndResultCodeMatch(
                        callback = object : BiCallback<Intent> {
                            override fun onSuccess(result: RouterResult, data: Intent) {
                                val result = data.getStringExtra("result")
                                if (result != null) {
                                    // A code not found in the current entry's typeList leaves the
                                    // shown type and categoryId unchanged.
                                    currentData?.let { item ->
                                        item.typeList
                                            ?.firstOrNull { item ->
                                                item.code == result
                                            }
                                            ?.apply {  showType(this) }
                                            ?: return
                                    }
                                }
                            }

                            override fun onCancel(originalRequest: RouterRequest?) {
                            }

                            override fun onError(errorResult: RouterErrorResult) {
                            }

                        }
                    )
            }
            // Offers the current entry's regionList as (code, value) pairs. The match is made by
            // code and shown through showRegion.
            R.id.rlregion -> {
                //商圈
                Router.with(requireContext())
                    .hostAndPath("news/shop_choose_activity")
                    .requestCodeRandom()
                    .putSerializable("data", currentData?.regionList?.getPairs())
                    .forwardForIntentAndResultCodeMatch(
                        callback = object : BiCallback<Intent> {
                            override fun onSuccess(result: RouterResult, data: Intent) {
                                val result = data.getStringExtra("result")
                                if (result != null) {
                                    // A code not found in regionList leaves the shown region and
                                    // regionCode unchanged.
                                    currentData?.let { item ->
                                        item.regionList
                                            ?.firstOrNull { item ->
                                                item.code == result
                                            }
                                            ?.apply {  showRegion(this) }
                                            ?: return
                                    }
                                }
                            }

                            override fun onCancel(originalRequest: RouterRequest?) {
                            }

                            override fun onError(errorResult: RouterErrorResult) {
                            }

                        }
                    )
            }
            R.id.rldescribe -> {
                // Passes picList to the description screen, including the marker entry, and
                // replaces picList with whatever list comes back.
                Router.with(this)
                    .host("news")
                    .path("/ConvenientlyTakeDescribeActivity")
                    .putSerializable("add_description_pic_list", picList as ArrayList<PicEntity>)
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(callback = object :
                        BiCallback.BiCallbackAdapter<Intent>() {
                        override fun onSuccess(result: RouterResult, data: Intent) {
                            super.onSuccess(result, data)
                            // The returned entries, with their describe values, are what dealPic
                            // later joins into picDesc. The adapter is not given this new list
                            // here.
                            picList = data.getSerializableExtra("add_description_pic_list") as ArrayList<PicEntity>
                        }
                    }, matchResultCode = -1)
            }

            // The location list opens only from the permission manager's Location callback. Its
            // "address" result is the only value that fills tvarea.
            R.id.llLocation -> {
                //获取地址
                XHLPermissionManager.request(PermissionType.Location) {
                    Router.with(this@O2OShopPublishFragment)
                        .host("base")
                        .path("LocationListActivity")
                        .requestCodeRandom()
                        .forwardForIntentAndResultCodeMatch(callback = object : BiCallback<Intent> {
                            override fun onSuccess(result: RouterResult, data: Intent) {
                                data.getStringExtra("address")?.let { tvarea.text = it }
                            }

                            override fun onCancel(originalRequest: RouterRequest?) {
                            }

                            override fun onError(errorResult: RouterErrorResult) {
                            }
                        }, matchResultCode = -1)
                }
            }

            // The checks run in order, and the first failure shows a toast and stops: column,
            // type, area, region, shop name, address, phone, price or negotiation, description,
            // pictures, price bound, then the disclaimer. After all of them pass, save is made
            // unclickable before dealPic so a second tap cannot submit twice.
            R.id.tvsave -> {
                if (TextUtils.isEmpty(tvname.text.toString()) || tvname.text.toString().equals("请选择")) {
                    ToastUtils.showShort("请选择栏目")

                } else if (TextUtils.isEmpty(tvtype.text.toString()) || tvtype.text.toString()
                        .equals("请选择")) {
                    ToastUtils.showShort("请选择栏目")
                } else if (TextUtils.isEmpty(tvarea.text.toString()) || tvarea.text.toString()
                        .equals("请选择")) {
                    ToastUtils.showShort("请选择区域")
                } else if (TextUtils.isEmpty(tvregion.text.toString()) || tvregion.text.toString()
                        .equals("请选择")) {
                    ToastUtils.showShort("请选择区域")
                } else {
                    //验证基本信息必填
                    when {
                        etShopName.text.toString().trim().isEmpty() -> {
                            ToastUtils.showShort("请输入店名")
                            return
                        }
                        etShopAddress.text.toString().trim().isEmpty() -> {
                            ToastUtils.showShort("请输入地址")
                            return
                        }
                        etShopTelephone.text.toString().trim().isEmpty() -> {
                            ToastUtils.showShort("请输入电话")
                            return
                        }
                    }
                    // An empty price passes only when the negotiation box is both visible and
                    // checked.
                    if (etShopPrice.text.toString().trim().isEmpty()) {
                        if (mCbNegotiation.visibility != View.VISIBLE) {
                            toast("请输入人均价格")
                            return
                        }
                        if (!mCbNegotiation.isChecked) {
                            toast("请输入人均价格")
                            return
                        }
                    }
                    when {
                        etShopDescribe.text.toString().trim().isEmpty() -> {
                            ToastUtils.showShort("请输入描述")
                            return
                        }
                        // A list holding only the marker entry means no real picture has been
                        // chosen.
                        picList.size == 1 && ADDPICTURETAG == picList.first().picAddress -> {
                            ToastUtils.showShort("请选择上传图片")
                            return
                        }
                    }

                    //价格判断
                    if (etShopPrice.text.toString().trim().isNotEmpty()) {
                        val price = etShopPrice.text.toString().trim().toDouble()
                        // An amount above this bound is rejected only when the negotiation box is
                        // visible and unchecked.
                        if (price > 21474836.47) {
                            // 有【面议】勾选框
                            if (mCbNegotiation.visibility == View.VISIBLE) {
                                if (!mCbNegotiation.isChecked) {
                                    ToastUtils.showShort("输入价格非法")
                                    return
                                }
                            }
                        }
                    }


                    // When the flag is on, the disclaimer box must be checked. If the layout lacks
                    // that box, a debug build shows a toast and stops, while any other build goes
                    // on to submit.
                    if (NewsComponentConfigs.SHOW_RESPONSIBLE_CB) {

                        //检查免责声明勾选框
                        view?.findViewById<CheckBox>(R.id.unResponsibleCb)?.let {
                            if (!it.isChecked) {
                                toast("请阅读并同意免责声明后提交保存")
                                return
                            } else {
                                true
                            }
                        } ?: if (AppUtils.isAppDebug()) {
                            //debug环境下,如果未配置 提示
                            toast("xml中没有免责声明的checkbox,请添加")
                            return
                        } else null

                    }

                    //调取图片后接口请求

                    tvsave.isClickable = false
                    dealPic()

                }

            }
            else -> {

            }
        }
    }

    /**
     * Turns the dictionary entries into (id, name) pairs for the chooser, using "" for null
     * fields. A null dataList gives an empty list.
     */
    fun O2OShopPublishInfoReponseInfoEntity<O2OShopPublishInfoEntity>.getPairs(): ArrayList<Pair<String, String>> {
        return arrayListOf<Pair<String, String>>().apply {
            this@getPairs.dataList?.forEach {
                add(Pair<String, String>(it.id ?: "", it.name ?: ""))
            }
        }
    }

    /**
     * Same as the pairing above but for type or region items, pairing code with value. The
     * pickers' onSuccess handlers match the returned result against code.
     */
    fun ArrayList<TypeListData>.getPairs(): ArrayList<Pair<String, String>> {
        return arrayListOf<Pair<String, String>>().apply {
            this@getPairs.forEach {
                add(Pair<String, String>(it.code ?: "", it.value ?: ""))
            }
        }
    }

    /**
     * Builds the publish parameters from the ids set by the show methods, the field texts and the
     * imgs and picDesc strings made by dealPic. lat and lng come from Configs, with fixed fallback
     * numbers. It must run only after dealPic has filled imgs.
     */
    private fun publishShopInfo() {

        lifecycleScope.launch(Dispatchers.Main) {
            val request = XHLNet.create(NewsRequest::class.java)

            val lat = Configs.lat.takeIf { it.isNotEmpty() } ?: 29.568295
            val lng = Configs.lng.takeIf { it.isNotEmpty() } ?: 106.559123
            val paramMap = paramMap(
                "typeId" to typeId,
                "categoryId" to categoryId,
                "lat" to lat,
                "lng" to lng,
                "name" to etShopName.text.toString(),
                "regionCode" to regionCode,
                "regionName" to tvregion.text,
                "address" to etShopAddress.text.toString(),
                "telephone" to etShopTelephone.text.toString(),
                "price" to etShopPrice.text.toString().takeIf("-1") { !mCbNegotiation.isChecked },
                "images" to imgs,
                "descriptions" to picDesc,
                "description" to etShopDescribe.text.toString(),
            )

            // On success the host activity is closed. Failures leave the form open for another try.
            request.publishShopInfo(paramMap)
                .onSuccess {
                    requireActivity().finish()
                }
                //失败处理
                .onErrorFull { _, _, _ ->
                    tvsave.isClickable = true
                    // dealPic removed the marker before uploading, so it is put back here to show
                    // the add button again for another try.
                    addLastPic()
                }
                .onFinal { }
        }
    }

    /**
     * An inner class, so it can read ADDPICTURETAG. Adds and deletes go back to the fragment
     * through PicAdapterCallBack, which edits picList and calls setList again.
     */
    inner class PicAdapter(
        layoutResId: Int = R.layout.item_rc_pic_release_conveniently_take,
        data: MutableList<PicEntity> = mutableListOf()
    ) : BaseQuickAdapter<PicEntity, BaseViewHolder>(layoutResId, data) {


        private var picCallback: PicAdapterCallBack? = null

        fun setCallback(callback: PicAdapterCallBack?) {
            picCallback = callback
        }

        /**
         * For the marker row, the delete icon is hidden and tapping the image asks for more
         * pictures. For a real row, the delete icon is shown and the picture is loaded from
         * picAddress. A row with an empty picAddress gets no image or click handler from this
         * method.
         */
        override fun convert(helper: BaseViewHolder, item: PicEntity) {
            val ivDelete = helper.getViewOrNull<ImageView>(R.id.iv_delete)
            ivDelete?.setOnClickListener {
                picCallback?.deleteCallback(helper.layoutPosition)
            }
            val ivShow = helper.getViewOrNull<ImageView>(R.id.iv_show)
            ivShow?.let {
                if (!item.picAddress.isNullOrEmpty()) {
                    if (ADDPICTURETAG == item.picAddress) {
                        //此处为添加按钮，需根据逻辑判断展示
                        ivDelete?.visibility = View.GONE
                        ivShow.load(R.drawable.icon_addpicture_send)
                        ivShow.setOnClickListener {
                            picCallback?.addPicCallback()
                        }

                    } else {
                        ivDelete?.visibility = View.VISIBLE
                        ivShow.load(item.picAddress)
                    }

                }
            }
        }

    }

    interface PicAdapterCallBack {
        fun addPicCallback()

        fun deleteCallback(pos: Int)
    }

    /**
     * Called only after the save checks, which reject a list holding only the marker. Addresses
     * and descriptions are collected in the same order, so the nth upload lines up with the nth
     * description. For example, [a, b, add] becomes [a, b], then mList = [a, b] and picDesc =
     * "da,db" when their describes are da and db.
     */
    private fun dealPic() {
        //返回的数据中包含新增标志
        removeLastPic()
        if (picList.size > 0) {
            val mList = mutableListOf<String>()
            val picDescs = mutableListOf<String>()
            picList.forEach {
                mList.add(it.picAddress)
                picDescs.add(it.describe)
            }
            //拼接描述
            picDesc = picDescs.joinToString(",")
            XHLUploadFileUtil.uploadMultipleFiles(
                ArrayList(mList), {
                    // Upload failure: re-enables save and puts back the marker that was removed
                    // above.
                    tvsave.isClickable = true
                    addLastPic()
                    ToastUtils.showShort("图片上传失败")
                }, {
                    // An empty result list counts as a failure, just like the error callback.
                    if (it.isNotEmpty()) {

                        imgs = it.joinToString(",")
                        publishShopInfo()

                    } else {
                        ToastUtils.showShort("图片上传失败")
                        tvsave.isClickable = true
                        addLastPic()
                    }

                }
            )

        }

    }

    /**
     *  末尾增加类型添加
     */
    fun addLastPic() {
        // Appends the marker only when there is room and the list does not already end with one.
        // For example, 8 pictures get a marker, while 9 pictures or a list already ending in the
        // marker are left as they are.
        if (picList.size < 9 && (picList.isEmpty() || ADDPICTURETAG != picList.last().picAddress)) {
            picList.add(PicEntity().apply {
                picAddress = ADDPICTURETAG
            })
        }
    }
    /**
     * 去除最后一个类型为添加区域的数据
     */
    fun removeLastPic() {
        // Removes only a trailing marker, so a list of real pictures is never shortened.
        if (picList.isNotEmpty() && ADDPICTURETAG == picList.last().picAddress) {
            picList.removeLast()
        }
    }

}
