/*
 * Screen for composing and sending a governance item: a new item by default, an edited one when
 * the TYPE extra is 1, and a follow-up question on an existing item when it is 2. onCreate reads
 * the intent extras, builds the views, adds extra input rows from a JSON list, and starts network
 * loads for labels and areas. Depending on config flags, the area comes from a lazily built list
 * popup, a wheel picker dialog or a category popup. The label comes from whichever label view has
 * isSelected set, and those views are kept in the same order as labelList. commitGovernance checks
 * the fields in a fixed order, uploads media through sendImageVideo and passes the resulting URLs
 * to wzSave or wzAsk; wzSave builds the request map on an IO coroutine and then calls
 * wzSaveRequest on lifecycleScope.
 */
package com.teltavia.governancecomponent.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.reflect.TypeToken
import com.noober.background.view.BLConstraintLayout
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.getContentView
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.widget.XCFlowLayout
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.dbcomponent.extension.user
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.adapter.PopAdapter
import com.teltavia.governancecomponent.adapter.PopAreaWithCategoryAdapter
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs.GOVERNANCE_FACE_TO_FACE_DETAILS
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs.INIT_LOCATION_TIPS
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs.IS_NEW_PUBLISH_GOV
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs.SHOW_GOV_PUBLISH_AREA_POP_WITH_CATEGORY
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs.SHOW_GOV_PUBLISH_TEL
import com.teltavia.governancecomponent.customview.SendImageVideo
import com.teltavia.governancecomponent.customview.WZReleaseDiaog
import com.teltavia.governancecomponent.customview.WheelAreaPickerDialogFragment
import com.teltavia.governancecomponent.entity.AreaEntity
import com.teltavia.governancecomponent.entity.FaceToFaceEntity
import com.teltavia.governancecomponent.entity.GovPublishAreaEntity
import com.teltavia.governancecomponent.entity.GoveranceItemEntity
import com.teltavia.governancecomponent.entity.LabelEntity
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.governancecomponent.entity.WzAddItem
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.forwardForIntentAndResultCodeMatch

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Open, so a subclass can replace resetAreaShowData and mIsRepresentativeProposal and can set
 * isProcuratorate; the shown code never sets that flag to true itself.
 */
open class PublishGovernanceActivity : BaseActivity() {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance in the process.
         * onCreate resets it to the placeholder text, and a child click in the category popup
         * overwrites it with the chosen column name.
         */
        var AREANAMEBYITEMCLICK = ""
    }

    /**
     * When non-null, opening the plain area popup first selects the area whose code equals this
     * item's regionCode, as if the user had tapped it.
     */
    @JvmField
    var modifyValue: GoveranceItemEntity? = null
    /**
     * A label whose value equals this extra is drawn selected when the labels are built.
     */
    private val tagPoliticsType by lazy { intent.getStringExtra("POLITICS_TYPE") }
    /**
     * 0 by default. When politicsHomeVo is present, 1 loads the item to modify and 2 switches the
     * screen to follow-up mode. The value is read in onCreate before initView, because initView
     * branches on it.
     */
    private var type = 0
    /**
     * Used only by wzSave to build the request parameters on Dispatchers.IO.
     */
    private val mainscope by lazy { MainScope() }
    /**
     * The cast is nullable, so a missing extra gives null. A non-empty code shows the object row
     * and is later sent as caseType.
     */
    private val objData by lazy { intent.getSerializableExtra(GOVERNANCE_FACE_TO_FACE_DETAILS) as FaceToFaceEntity.ObjListEntity? }
    /**
     * Sent as labelId with every label request, scoped or not.
     */
    private val labelId by lazy { intent.getStringExtra("labelId") }
    private lateinit var xcflowlayout: XCFlowLayout
    private var politicsHomeVo: WZItemEntity? = null
    /**
     * Makes the privacy dialog appear only on the first submit that passes validation. The next
     * tap goes on past it.
     */
    private var showedDialog = false
    private lateinit var leftContentSizeTv: TextView

    /**
     * Parsed from an intent JSON string. Entry i matches child row i of
     * ll_publish_governance_subUserInfo, which commitGovernance relies on when it reads the typed
     * values.
     */
    var dataCollect: List<WzAddItem> = mutableListOf()
    /**
     * Lazy because resources are only available once the activity is attached; used for the
     * remaining-characters hint.
     */
    private val maxContentLength by lazy { resources.getInteger(R.integer.governance_publish_max_input_number) }

    var areaDatas :MutableList<AreaEntity> =  arrayListOf()
    /**
     * Taken from politicsHomeVo.labelStr. A label with exactly this value is pre-selected.
     */
    var labelStrIntent = ""
    private var video = ""
    /**
     * Built in the same order as labelList, so an index found here picks the matching label code
     * in commitGovernance.
     */
    private val textViews_lable = mutableListOf<View>()
    @JvmField
    var labelList = mutableListOf<LabelEntity>()
    /**
     * When true, submitting without a selected label is allowed.
     */
    var isProcuratorate = false

    /**
     * Default for the isRepresentativeProposal argument of wzSave.
     */
    open var mIsRepresentativeProposal = false

    /**
     * Filled from the first selected label view at submit time and sent as labelId.
     */
    private var selectLabelCode = ""

    //收集用户信息Str
    private var collectIds = ""
    /**
     * Comma-joined trimmed values from the generated rows, in the same order as collectIds.
     */
    private var collectValues = ""
    private var collectUserString:String = ""
    //init at onCreate
    lateinit var commitTv: TextView
    lateinit var contentDesEt: EditText
    /**
     * Nullable because the view exists in only some layouts; findViewById returns null when the id
     * is absent.
     */
    var politics_issue_et_place:EditText? = null
    var etTelNum: EditText? = null //联系方式
    /**
     * Its visibility decides whether the typed address is required and sent, through
     * judgePlaceViewShow.
     */
    var ll_publish_governance_place: View? = null
    private lateinit var ll_publish_governance_subUserInfo: LinearLayout
    lateinit var politics_issue_et_tg: EditText
    lateinit var sendImageVideo: SendImageVideo

    lateinit var locationImg: ImageView

    /**
     * 描述：展示定位文本信息
     */
    lateinit var locationTv: TextView
     /**
      * Reassigned by whichever popup getter built its content last, so it points at that popup's
      * list.
      */
     var publish_gov_pop_rc: XHLRecycleview?= null
    private var popView: View? = null
    private lateinit var locationContainer: BLConstraintLayout

    /**
     * Hidden by the delete icon, which also resets the location text.
     */
    val delLocationGroup : Group by lazy { findViewById(R.id.delLocationGroup) }

    private val groupObjectData : Group by lazy { findViewById(R.id.groupObjectData) }
    private val tvGovernanceObject  : XHLTextView by lazy { findViewById(R.id.tvGovernanceObject)  }

    /**
     * The order matters here. type and politicsHomeVo are read before initView, which branches on
     * them. initView runs before isNeedCollectUserEdit, which adds rows to a container that
     * initView assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both layouts must provide every id bound through lateinit. Ids that may be missing are
        // looked up as nullable.
        setContentView(if (IS_NEW_PUBLISH_GOV) R.layout.activity_publish_governance_new else R.layout.activity_publish_governance)
        // Placeholder area text; the area check in commitGovernance compares the shown text with
        // this same string.
        AREANAMEBYITEMCLICK = "选择区域"
        val serializableExtra = intent.getSerializableExtra("politicsHomeVo")
        if (serializableExtra != null) {
            politicsHomeVo = serializableExtra as WZItemEntity
        }
        type = intent.getIntExtra("TYPE", type)
        // The object row appears only when objData exists and its code is non-empty.
        objData?.let { entity ->
            entity.code.ifNotEmpty {
                groupObjectData.visibility = View.VISIBLE
                tvGovernanceObject.text = entity.value
            }
        }
        initView()
        isNeedCollectUserEdit()
        getLabels()
        getArea()
        // The category data is built only when the category popup is in use.
        if(SHOW_GOV_PUBLISH_AREA_POP_WITH_CATEGORY)
            getAreaByChildColumn()
    }


    /**
     * Reads a JSON list of input items from the intent and adds one row per item, each holding a
     * label and an input. An absent extra or an empty string adds nothing. A parse failure is
     * logged and handled like an empty list. For example, two items give two rows, and each row's
     * input sits at child index 1.
     */
    private fun isNeedCollectUserEdit() {
        val text = getIntent().getStringExtra("PublishGovernanceActivity.CollectUserInfo")?:""
        collectUserString = text
        if (collectUserString.length >0) {
            val type = object : TypeToken<List<WzAddItem>>() {}.type
            val data = try {
                GsonUtils.fromJson<List<WzAddItem>?>(collectUserString, type)
            } catch ( e: Exception) {
                LogUtils.e(e)
                null
            }
            dataCollect = data ?: emptyList()
            if (dataCollect.isEmpty()) return
            for (i in dataCollect.indices){
                val linearLayout = LinearLayout(this)
                // The row fills the width and wraps its height; both children go into it
                // horizontally.
                linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)

                val textView = TextView(this)
                textView.text = dataCollect[i].name
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.layoutParams = lp
                val margin = textView.layoutParams as ViewGroup.MarginLayoutParams
                // Margins are raw pixels, not dp.
                margin.setMargins(20,0,20,0)

                val fullLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
                // The input takes MATCH_PARENT width after the label, so it fills what is left of
                // the row.
                val editText = EditText(this)
                editText.hint = "请输入${dataCollect[i].name}"
                editText.textSize = 15f
                editText.layoutParams = fullLp

                linearLayout.addView(textView)
                linearLayout.addView(editText)
                ll_publish_governance_subUserInfo.addView(linearLayout)
            }
        }
    }

    /**
     * Binds the views, wires the click and text listeners, and applies the follow-up mode when
     * type is 2.
     */
    private fun initView() {
        // These views exist in only some layouts, so the fields stay null when they are absent.
        findViewById<View?>(R.id.ll_publish_governance_place)?.let { ll_publish_governance_place = it }
        findViewById<EditText?>(R.id.politics_issue_et_place)?.let { politics_issue_et_place = it }

        this.findViewById<View?>(R.id.politics_issue_et_phone_number)?.let {
            etTelNum = it as EditText?
            etTelNum?.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    concatInfo =   etTelNum?.text.toString()
                }
            })
        }
        this.findViewById<View?>(R.id.ll_publish_governance_telphone)?.let {
            // The phone row is shown only when the config flag is on and this is not a follow-up
            // question.
            if (SHOW_GOV_PUBLISH_TEL && type != 2) it.visibility = View.VISIBLE else it.visibility = View.GONE
        }

        leftContentSizeTv = findViewById(R.id.leftContentSizeTv)
        contentDesEt = findViewById(R.id.contentDesEt)
        politics_issue_et_tg = findViewById(R.id.politics_issue_et_tg)

        xcflowlayout = findViewById(R.id.xcflowlayout)
        sendImageVideo = findViewById(R.id.sendImageVideo)
        locationTv = findViewById(R.id.locationTv)
        commitTv = findViewById(R.id.commitTv)
        locationImg = findViewById(R.id.locationImg)

        ll_publish_governance_subUserInfo = findViewById(R.id.ll_publish_governance_subUserInfo)
        locationContainer = findViewById(R.id.locationContainer)

        commitTv.setOnClickListener {
            // Disabled at once to block repeat submits. Each early exit in commitGovernance
            // enables it again.
            it.isClickable = false
            commitGovernance()
        }
        locationContainer.setOnClickListener{
            startLocating()
        }
        // Three ways to pick an area. With the category flag, the category popup opens. Otherwise
        // the areas must already be loaded, and then either the wheel dialog or the plain popup
        // opens.
        dropMenuClickView?.setOnClickListener{ view ->
               if(SHOW_GOV_PUBLISH_AREA_POP_WITH_CATEGORY){
                   areaPopWithCategory?.showAsDropDownFromScreenBottom(view)
               }else {
                   if(areaDatas.isNotEmpty()) {

                       if (GovernanceComponentConfigs.SHOW_WHEEL_AREA_PICKER_DIALOG) {
                           // The picker is created by name through navigation and given the area
                           // list as JSON. Its selection callback is attached after it is shown.
                           val f = PrivacyReplaceMethodUtils.with("WheelAreaPickerDialogFragment")
                               .putString("WheelAreaPickerDialogFragment.areaListJson", areaDatas.toJson()).navigate() as DialogFragment?
                           f?.showInTopActivity("WheelAreaPickerDialogFragment")
                           (f as WheelAreaPickerDialogFragment?)?.let { picker ->
                               picker.onSelectCallback = AreaWheelSelectCallback(this, picker)
                           }

                       } else {
                           /**判断是否为登记问政来的选择区域**/
                           if (null != modifyValue) {
                               // Reading areaPop builds the popup if needed, so its list and
                               // adapter exist before the adapter's click listener is called with
                               // the matching index. That runs the same selection a user tap
                               // would.
                               areaDatas.indexOfFirst {
                                   it.code == modifyValue!!.regionCode
                               }.takeIf {
                                   it != -1
                               }?.let { index ->
                                   publish_gov_pop_rc = areaPop?.contentView?.findViewById<XHLRecycleview>(R.id.publish_gov_pop_rc)
                                   publish_gov_pop_rc?.let {recyclerView->
                                       recyclerView.adapter?.let {
                                           it as BaseRcAdapter<*, *>
                                           it.getOnItemClickListener()?.onItemClick(it,View(recyclerView.context),index )
                                       }
                                   }
                               }
                           }


                           areaPop?.showAsDropDownFromScreenBottom(view)
                       }
                   }else{
                       // An empty list means getArea has not added any areas yet.
                       XHLToastUtil.toast("区域数据正在请求中, 请稍等",true)
                   }
               }
        }

        // Resets the location to the initial tips text. wzSave sends an empty place whenever
        // locationTv still shows that text.
        findViewById<View?>(R.id.delLocationImg)?.let {
            it as ImageView
            it.setOnClickListener {
                delLocationGroup.visibility = View.GONE
                locationTv.text = INIT_LOCATION_TIPS
                XHLImageUtil.load(locationImg,R.drawable.gov_publish_gov_location)
            }
        }

        // A follow-up (type 2) hides video, category, location and label views and locks the title
        // to the related news item.
        politicsHomeVo?.let {
            labelStrIntent = it?.labelStr ?: ""
            when (type) {
                1 -> getModifyInfo()
                2 -> {
                    sendImageVideo.hideVideo()
                    findViewById<View?>(R.id.mLinPolitiKindDroupmenu)?.let { (it as Group).visibility = View.GONE }
                    locationContainer.visibility = View.GONE
                    findViewById<View?>(R.id.mLinSubjectIssueTvTag)?.let { (it as TextView).visibility = View.GONE }
                    xcflowlayout.visibility = View.GONE
                    findViewById<View?>(R.id.tv_describe)?.let {
                        (it as TextView).text = "追问描述"
                    }
                    findViewById<View?>(R.id.tips3)?.let { (it as TextView).visibility = View.GONE }
                    politics_issue_et_tg.setText(politicsHomeVo!!.corrNews?.title)
                    contentDesEt.setHint("请输入您的追问描述")
                    politics_issue_et_tg.ellipsize = TextUtils.TruncateAt.END
                    politicsHomeVo?.title?.let {
                        // Only a title of exactly 100 characters is used here. It becomes the
                        // characters at index 10 to 99 (90 characters) plus three dots; any other
                        // length keeps the related news title.
                        if (it.length==100) {
                            val str = it.substring(10, 100)
                            politics_issue_et_tg.setText(str + "...")
                        }
                    }
                    politics_issue_et_tg.setSelection(politics_issue_et_tg.text.length)
                    // Not focusable, so the title cannot be typed into but still receives clicks.
                    politics_issue_et_tg.isFocusable = false
                    politics_issue_et_tg.isClickable = true
                }
            }
        }
        contentDesEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Remaining = maximum minus the current length. With a maximum of 500 and 120
                // typed characters, 380 is shown.
                leftContentSizeTv.text = getString(R.string.governance_publish_remain_length_hint, maxContentLength - (s?.length ?: 0))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Shows the full maximum before anything is typed.
        leftContentSizeTv.text = getString(R.string.governance_publish_remain_length_hint, maxContentLength)
    }

    @SuppressLint("MissingPermission")
    private fun startLocating() {
        XHLPermissionManager.request(PermissionType.Location) {
            Router.with(this)
                .host("base")
                .path("LocationListActivity")
                .putString("LocationListActivity.selectedLocation",locationTv.text.toString() )
                .requestCodeRandom()
                .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                    override fun onSuccess(result: RouterResult, intent: Intent) {
                    }
                }, Activity.RESULT_OK)
        }

    }

    /**
     * Requests the item to modify by id, using an empty id when politicsHomeVo has none. The
     * result goes to GetModifyInfoCallback.
     */
    private fun getModifyInfo() {
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java).wzModify(politicsHomeVo?.id?:"")
                .onSuccess(operation = GetModifyInfoCallback(this@PublishGovernanceActivity))
                .onError().onFinal()
        }

    }

    /**
     * 描述：获取区域
     */
    private fun getArea() {
        // Adds the returned areas to areaDatas without clearing it first. Only when some area name
        // contains a fixed province name is resetAreaShowData called and that area's name shown as
        // the option text.
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java).getWZAreaList()
                .onSuccess { datas ->
                    datas.data?.let {
                        if (it.isNotEmpty()) {
                            areaDatas.addAll(it)
                        }
                    }
                    if (areaDatas.size > 0) {
                        val index = areaDatas.indexOfFirst { it.name?.contains("福建省") == true }
                        if (index != -1) {
                            //重置一些特殊的区域显示
                            resetAreaShowData(areaDatas)
                            areaOptionTv?.text = areaDatas[index].name
                        }
                    }
                }.onError()
                .onFinal()
        }
    }

    /**
     * A hook that does nothing by default. A subclass may change the shown area list after it
     * loads.
     */
    open fun resetAreaShowData(areaDatas: MutableList<AreaEntity>){}

    /**
     * 描述：根据内容布局的tag构造分类区域数据
     */
    var areaByCategoryDatas :MutableList<GovPublishAreaEntity> = mutableListOf()
    /**
     * Reads two JSON string lists, names and codes, from tags on the content view and pairs them
     * by index up to the shorter list. For example, 3 names and 2 codes give 2 entries. An empty
     * code leaves that entry's columnList unset; otherwise its columns come from the local
     * database by parent code.
     */
    private fun getAreaByChildColumn(){
        var areaCodes :MutableList<String> = mutableListOf()
        var areaNames :MutableList<String> = mutableListOf()
        getContentView(this)?.stringTag(R.id.gov_publish_area_name) { areaNames= toObject<MutableList<String>>() ?: mutableListOf() }
        getContentView(this)?.stringTag(R.id.gov_publish_area_code) { areaCodes = toObject<MutableList<String>>() ?: mutableListOf() }
        val size = minOf(areaNames.size, areaCodes.size)
        for (i in 0 until size){
            val itemEntity = GovPublishAreaEntity()
            areaCodes[i].ifNotEmpty {
                itemEntity.apply {
                    columnList = XHLDb.column().getListByParentCode(it)
                }
            }
            itemEntity.categoryName = areaNames.get(i)
            areaByCategoryDatas.add(itemEntity)
        }
    }

    /**
     * -1 means nothing has been picked in the plain popup. wzSave copies the picked area into
     * beanSaveWZ only when the index is valid.
     */
    var areaSelectIndex = -1

    /**
     * Lazy and nullable because these views may be missing from the chosen layout.
     */
    val dropMenuClickView : View? by lazy { findViewById(R.id.areaOptionBg)  }
     val arrowImg : XHLImageView?  by lazy { findViewById(R.id.arrowImg)  }
     val areaOptionTv : XHLTextView?  by lazy { findViewById(R.id.areaOptionTv)  }

    /**
     * 描述：按分类展示区域的弹窗
     */
    var areaPopWithCategory : PopupWindow? = null
     get() {
        if (field == null) {
            field = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {

                val adapter = PopAreaWithCategoryAdapter(areaByCategoryDatas).apply {
                    setChildItemClickCallBack(object : PopAreaWithCategoryAdapter.ChildItemClickCallBack{

                        override fun onChildItemClick(entity: ColumnEntity) {
                            beanSaveWZ.name = entity.name
                            beanSaveWZ.code = entity.code
                            AREANAMEBYITEMCLICK = entity.name
                            areaOptionTv?.text = entity.name
                            areaOptionTv?.setTextColor(resources.getColor(R.color.gov_publish_area_selected_color))
                            areaPopWithCategory?.dismiss()
                            // Refreshes the category list after a pick, with the popup already
                            // dismissed.
                            this@apply.notifyDataSetChanged()
                        }

                    })
                }
                val  contentView = LayoutInflater.from(this@PublishGovernanceActivity).inflate(R.layout.layout_publish_governance_pop_area_by_child_coloum, null)
                publish_gov_pop_rc = contentView.findViewById(R.id.publish_gov_pop_rc)
                this@PublishGovernanceActivity.publish_gov_pop_rc?.adapter = adapter
                this.setContentView(contentView)
                this.isOutsideTouchable = true
                this.isTouchable = true
                // Focusable, so the popup takes key and touch events while it is open.
                this.isFocusable = true
            }
        }
        return field
    }

    /**
     * Built on first read. Its adapter is handed the areaDatas list, and tapping an item sets
     * areaSelectIndex, which wzSave turns into the region.
     */
    var areaPop : PopupWindow? = null
        get() {
            if (field == null) {
                field = PopupWindow(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {

                    val adapter =
                        PopAdapter(data = areaDatas).apply {

                            setOnItemClickListener { _, _, position ->

                                areaSelectIndex = position
                                areaOptionTv?.text = areaDatas[position].name
                                areaOptionTv?.setTextColor(resources.getColor(R.color.gov_publish_area_selected_color))
                                areaPop?.dismiss()
                                // One fixed area name loads labels scoped to that area's id and
                                // writes the region into beanSaveWZ at once. Any other area clears
                                // the label views here and reloads the unscoped labels.
                                if("南岸区检察院"  == areaDatas[position].name ) {
                                    areaOptionTv?.text = areaDatas[position].name
                                    beanSaveWZ.code =  areaDatas[position].code ?: ""
                                    beanSaveWZ.name =  areaDatas[position].name?:""
                                    getLabels(areaDatas[position].id.toString())//展示标签
                                }else{
                                    // The old label views are cleared before the unscoped reload.
                                    // initLablesView clears them again once the reply arrives.
                                    textViews_lable.clear()
                                    xcflowlayout.removeAllViews()
                                    getLabels()//展示标签
                                }
                            }
                        }
                    popView =
                        LayoutInflater.from(this@PublishGovernanceActivity)
                            .inflate(R.layout.layout_publish_governance_pop, null)
                    publish_gov_pop_rc = popView?.findViewById(R.id.publish_gov_pop_rc)
                    publish_gov_pop_rc?.adapter = adapter
                    // With outside touches disabled, the popup closes only through this shadow or
                    // an item pick.
                    popView?.findViewById<View?>(R.id.popShadowBg)?.setOnClickListener{
                        areaPop?.dismiss()
                    }
                    this.setContentView(popView)
                    this.isOutsideTouchable = false
                    this.isTouchable = true
                }
            }
            return field
        }

    /**
     * 描述：获取标签数据
     */
    fun getLabels(columnsId:String = ""){
        val hashMap = paramMap("columnsId" to columnsId, "labelId" to this@PublishGovernanceActivity.labelId)
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .getWZLabelList(hashMap)
                .onSuccess {
                    it.data?.let {
                        this@PublishGovernanceActivity.labelList.clear()
                        this@PublishGovernanceActivity.labelList.addAll(it.ifEmpty { mutableListOf() })
                        this@PublishGovernanceActivity.initLablesView(columnsId)
                    }
                }
                .onError()
                .onFinal()
        }
    }

    /**
     * 描述：初始化标签视图，先清空已有标签
     */
    fun initLablesView(columnsId: String="") {

         // Existing label views are always dropped before the new ones are added.
         textViews_lable.clear()
         xcflowlayout.removeAllViews()

        // With no labels, the flow layout is left empty.
        if (!ObjectUtils.isEmpty(this@PublishGovernanceActivity.labelList)) {

            val marginLayoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Every label view shares these margins, in raw pixels.
            marginLayoutParams.leftMargin = 8
            marginLayoutParams.rightMargin = 8
            marginLayoutParams.topMargin = 0
            marginLayoutParams.bottomMargin = 8

            labelList.forEachIndexed { index, labels ->
                val textView = TextView(this@PublishGovernanceActivity)
                textView.run {
                    text = labels.value
                    val background =
                        resources.getDrawable(R.drawable.gov_publish_bt_border)
                    setBackground(background)
                    setTextColor(resources.getColor(R.color.gov_publish_tag_text_color))
                    textSize = 14f
                    setPadding(40, 12, 40, 12)
                    // Both the intent label string and tagPoliticsType can mark a label as
                    // selected, so more than one may start selected. commitGovernance uses the
                    // first one in list order.
                    if (!TextUtils.isEmpty(labelStrIntent)) {
                        if (labels.value == labelStrIntent) {
                            setClick(this)
                        }
                    }
                    if(labels.value == tagPoliticsType){
                        setClick(this)
                    }
                }
                textViews_lable.add(textView)

                // A click resets every label to the unselected style and then selects the clicked
                // one, which gives single selection.
                textView.setOnClickListener {
                    textViews_lable.forEachIndexed { index, view ->
                        val labelView = view as TextView
                        labelView.setBackground(
                            ContextCompat.getDrawable(
                                this@PublishGovernanceActivity,
                                R.drawable.gov_publish_bt_border
                            )
                        )
                        labelView.setTextColor(
                            color(R.color.gov_publish_tag_text_color)
                        )
                        labelView.isSelected = false
                        labelView.setPadding(40, 12, 40, 12)
                    }
                    setClick(textView)
                }

                xcflowlayout.addView(textView, marginLayoutParams)
                // When there is only one label, it is selected automatically by running its click
                // listener.
                if(labelList.size == 1)  textView.callOnClick()

            }
        }
    }

      /**
       * Applies the selected style and sets isSelected, which is the state commitGovernance reads
       * to find the label.
       */
      private fun setClick(textView: TextView){

          textView.setBackground(
              ContextCompat.getDrawable(
                  this@PublishGovernanceActivity,
                  R.drawable.gov_publish_bt_border2
              )
          )
          textView.setTextColor(
              ContextCompat.getColor(
                  this@PublishGovernanceActivity,
                  R.color.gov_publish_tag_text_color_selected
              )
          )
          textView.setPadding(40, 12, 40, 12)
          textView.isSelected = true
      }


    /**
     * 描述：地址字段显示时执行回调
     */
     fun judgePlaceViewShow(callBack:()->Unit){
        ll_publish_governance_place?.let {
            if (it.visibility == View.VISIBLE) {
                callBack()
            }
        }
    }

    /**
     * Returns true when an address is required but missing: the row is visible and the input is
     * absent or blank. A hidden row always gives false.
     */
    private fun judgePlace(): Boolean {

        var flag = false
        judgePlaceViewShow {
            if(politics_issue_et_place == null) { flag = true  }else
            politics_issue_et_place?.let { place->
                val trimStr = place.text.toString()
                if (TextUtils.isEmpty(trimStr) || trimStr.isBlank()) {
                    flag = true
                }
            }
        }
        return flag
    }

    /**
     * Checks run in this order: area (only for a new item), title, content, address, label, phone,
     * privacy notice, phone from a separate screen, login. Then media is uploaded. return@run ends
     * the attempt, and each failure enables the button again.
     */
    private fun commitGovernance() {

        kotlin.run {
            areaOptionTv?.text.let {
                // The unchanged placeholder text or an empty text means no area was picked. The
                // check does not apply when politicsHomeVo is present.
                if (it == "选择区域" || it.isNullOrEmpty()) {
                    if (null == politicsHomeVo) {
                        XHLToastUtil.toast("请您选择区域", true)
                        commitTv.isClickable = true
                        return@run
                    }
                }
            }

            // Trimming every character up to and including the space character means a
            // whitespace-only title counts as empty.
            politics_issue_et_tg.text.toString().trim { it <= ' ' }.let{
                if (TextUtils.isEmpty(it)) {
                    XHLToastUtil.toast("请您输入标题", true)
                    commitTv.isClickable = true
                    return@run
                }
            }
            contentDesEt.text.toString().trim { it <= ' ' }.let {
                if (TextUtils.isEmpty(it)) {
                    XHLToastUtil.toast("请您输入内容描述...", true)
                    commitTv.isClickable = true
                    return@run
                }
            }

            if (judgePlace()) {
                XHLToastUtil.toast("请您输入事发地址", true)
                commitTv.isClickable = true
                return@run
            }


                // Finds the index of the first selected label view and takes the code at the same
                // index in labelList.
                for (i in textViews_lable.indices) {
                    if (textViews_lable[i].isSelected) {
                        selectLabelCode = labelList[i].code
                        break
                    }
                }

            // A label is required unless this edits or follows up an existing item or
            // isProcuratorate is set.
            if (TextUtils.isEmpty(selectLabelCode) && null == politicsHomeVo && !isProcuratorate) {
                XHLToastUtil.toast("请选择一个问政标签", true)
                commitTv.isClickable = true
                return@run
            }

            // The phone is required only when its field is in use: not a follow-up, and the config
            // flag is on.
            if(TextUtils.isEmpty(concatInfo)&& type != 2 && SHOW_GOV_PUBLISH_TEL){
                XHLToastUtil.toast("请您输入电话号码...", true)
                commitTv.isClickable = true
                return@run
            }

            // On the first pass the notice dialog is shown and the method returns with the button
            // enabled. The user has to tap submit again to continue.
            if (!showedDialog && GovernanceComponentConfigs.IS_SHOW_PUBLISH_PRIVACY) {
                commitTv.isClickable = true
                showedDialog = true
                val wzReleaseDiaog = WZReleaseDiaog(this, GovernanceComponentConfigs.releasePrivacyUrl, "")
                wzReleaseDiaog.setTitle("问政须知")
                wzReleaseDiaog.showViews(wzReleaseDiaog.tv_gotit!!)
                return
            }

            // Each generated row holds its label and then its input; ids and typed values go in row order.
            collectIds = dataCollect.joinToString(",") { it.id }
            // With an empty dataCollect both strings are empty, so wzSave leaves the collect keys
            // out.
            collectValues = dataCollect.indices.joinToString(",") { ((ll_publish_governance_subUserInfo.getChildAt(it) as ViewGroup).getChildAt(1) as EditText).text.toString().trim() }
            val userManager = XHLDb.user()
            // A new item from a user with no stored phone and nothing typed opens the contact
            // screen. Its returned phone fills concatInfo, and the user submits again.
            if (null == politicsHomeVo && TextUtils.isEmpty(userManager.telephone)) {
                if(concatInfo.isBlank()){
                    Router.with(this).host("governance").path("GovernanceContactInformationActivity").requestCodeRandom()
                        .forwardForIntentAndResultCodeMatch { result: Intent ->
                            concatInfo = result.getStringExtra("connectPhone")?:""
                        }
                    commitTv.isClickable = true
                    return@run
                }
            }

            // A user who is not logged in is sent to log in and must submit again afterwards.
            if (!userManager.login) {
                //调转到登录页面
                commitTv.isClickable = true
                startLogin()
                return
            }

            when (type) {
                // The first three callbacks save with no media, with an image URL list, or with a
                // two-element list read as cover URL and then video URL.
                0,1 -> { sendImageVideo.uploadPhotoOrVideo(
                        { wzSave() },
                        { wzSave(imageUrlList = it) },
                        { wzSave(
                                videoCoverUrl = it[0],
                                videoUrl = it[1]
                            )
                        },
                        { },
                        { }
                    )
                }
                // A follow-up sends no media or the uploaded image URLs. The third callback does
                // not call wzAsk.
                2 ->{ sendImageVideo.uploadPhotoOrVideo(
                       { wzAsk() },
                       { wzAsk(it) },
                       { },
                       { },
                       { }
                   )
                }
                else -> {  }
            }

        }
    }

    //追问
    private fun wzAsk(imageUrlList: List<String> = arrayListOf()) {

        // Needs the related news id. Without it the user sees a toast and the button is enabled
        // again. On success the screen finishes; on error the button is enabled again.
        politicsHomeVo?.corrNews?.id?.let { id ->
            lifecycleScope.launch {
                showLoadingDialog(getString(R.string.governance_load_notice))
                XHLNet.create(GovernanceRequest::class.java)
                    .wzAsk(id, this@PublishGovernanceActivity.contentDesEt.text.toString(), if (imageUrlList.isNotEmpty()) imageUrlList.joinToString(",") else "")
                    .onSuccess {
                        finish()
                    }
                    .onError {
                        commitTv.isClickable = true
                    }
                    .onFinal()
            }
        } ?: run {
            XHLToastUtil.toast("该问政不存在", true)
            commitTv.isClickable = true
        }

    }


    /**
     * Filled by the phone field's watcher or by the contact screen's result. It is sent only when
     * not empty.
     */
    var concatInfo: String = ""
    /**
     * The region that is sent. It is written by a category child click, by a pick of the fixed
     * area, or by wzSave from areaSelectIndex.
     */
    val beanSaveWZ = BeanSaveWZ()

    class BeanSaveWZ(var code: String = "", var name: String = "")

    /**
     * Copies the plain-popup selection into beanSaveWZ, shows the loading dialog, builds the
     * parameters on an IO coroutine and then launches wzSaveRequest on lifecycleScope with them.
     */
    private fun wzSave(imageUrlList: List<String> = arrayListOf(), videoCoverUrl: String = "", videoUrl: String = "" , isRepresentativeProposal: Boolean = mIsRepresentativeProposal) {

                if (!SHOW_GOV_PUBLISH_AREA_POP_WITH_CATEGORY && areaSelectIndex != -1) {
                    // The bounds check skips an index that is not below the current list size.
                    if (areaDatas.size > areaSelectIndex) {
                            beanSaveWZ.apply {
                                code =  areaDatas[areaSelectIndex].code?:""
                                name = areaDatas[areaSelectIndex].name?:""
                       }
                    }
                }

                 showLoadingDialog(getString(R.string.governance_load_notice))
                mainscope.launch(Dispatchers.IO) {
                    val params = LinkedHashMap<String, String>().apply {
                        objData?.let {obj->  obj.code.ifNotEmpty { put("caseType", it) }}
                        // The video and its cover are joined as one value, for example
                        // "v.mp4,c.jpg"; with no video, an empty value is sent.
                        put("videoUrl", if (videoUrl.isNotEmpty()) "$videoUrl,$videoCoverUrl" else "")
                        if (concatInfo!="") put("concatInfo", concatInfo)
                        // The collected ids and values are sent together, and only when ids exist.
                        if (collectIds!="") { put("collectIds", collectIds); put("collectValues", collectValues) }
                        put("id",   politicsHomeVo?.id ?: ""     )
                        put("regionCode",    beanSaveWZ.code)
                        put("regionName",    beanSaveWZ.name)
                        put("title", politics_issue_et_tg.text.toString().trim { it <= ' ' })
                        put("content", contentDesEt.text.toString().trim { it <= ' ' })
                        put("photos",if (imageUrlList.isNotEmpty())imageUrlList.joinToString(",") else "")
                        // The chosen location is sent unless it is still the initial tips text. A
                        // visible address row then replaces it through the same key; LinkedHashMap
                        // keeps the key in its first position.
                        put("place",if ( locationTv.text.toString() == INIT_LOCATION_TIPS)"" else locationTv.text.toString())
                        //如果你们有填写地址字段
                        judgePlaceViewShow{
                            put("place",politics_issue_et_place?.text.toString())
                        }

                        Configs.let {
                            try {
                                // Six decimal places, with integer grouping every six digits,
                                // which a coordinate never reaches. For example, 29.5 becomes
                                // "29.500000". A value that fails to convert sends empty lat and
                                // lng.
                                val decimalFormat = DecimalFormat("#,#####0.000000")
                                val d = it.lat.toDouble()
                                val s = decimalFormat.format(d)
                                put("lat", s)
                                val v = decimalFormat.format(it.lng.toDouble())
                                put("lng", v)
                            } catch (e: Exception) {
                                put("lat", "")
                                put("lng", "")
                            }
                        }
                        // Holds the label code found during commitGovernance.
                        put("labelId",    selectLabelCode   )
                        put("v", "1")
                    }
                    // The request runs on lifecycleScope, started from inside the IO coroutine
                    // once the map is complete.
                    lifecycleScope.launch{
                        wzSaveRequest(isRepresentativeProposal, params)
                    }
                }
    }


    @SuppressLint("InflateParams")
    /**
     * 描述：弹出积分提示
     */
    fun createCustomDialog(inflater: LayoutInflater,mContext:Activity, title: String?, count: String){
        try {
            // 获取自定义的Layout
            val view = inflater.inflate(R.layout.layout_publish_gov_custom_dialog,null)

            val tvTitle = view.findViewById<View>(R.id.tv_title_custom_dialog) as TextView
            val tvIntegralCount = view.findViewById<View>(R.id.tv_integral_count_custom_dialog) as TextView

            tvTitle.text = title
            tvIntegralCount.text = "+$count"
            // 显示自定义Toast
            val toast = Toast(mContext.applicationContext)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            toast.view = view
            toast.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
