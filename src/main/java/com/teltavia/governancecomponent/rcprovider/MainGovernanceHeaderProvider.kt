/*
 * Builds the header row of a governance list, wiring its search box, sort tabs, radio buttons,
 * status and area picker, menu entries and three popup lists to shared filter fields. Every user
 * choice writes one or more of status, sort, sortType, keyword, labelId or areaCode and then calls
 * doFragmentSearch, which hands all of them to requestListener.getList and closes the popups.
 * convert must run before most handlers do anything, because it stores the view references and the
 * holder they use. The status and sort popups are built on first access from lists read from
 * resource arrays. Type labels are loaded in a coroutine started at construction and pushed into
 * the type popup when it is next read.
 */
package com.teltavia.governancecomponent.rcprovider

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.resourceIdList
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLSelectedView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.RequestInterface
import com.teltavia.governancecomponent.adapter.PopAdapter
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.GovernanceStatusAndAreaEntity
import com.teltavia.governancecomponent.entity.MainSortEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult

import kotlinx.coroutines.launch

/**
 * The layout is chosen once, when the provider is built, from SHOW_GOV_HEADER_NEW. The provider is
 * also its own click and checked-change listener, so many views share it and onClick and
 * onCheckedChanged tell them apart by view id.
 */
class MainGovernanceHeaderProvider(
    override var customLayoutRes: Int = if (GovernanceComponentConfigs.SHOW_GOV_HEADER_NEW) R.layout.rc_item_main_governance_header_new else R.layout.rc_item_main_governance_header,
    override val itemViewType: Int = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_HEADER) : XHLBaseItemProvider<XHLMultiRcItemEntity>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * These view references are filled in initView from the current holder. They stay null when
     * the chosen layout lacks the view, and every use goes through a safe call, so either layout
     * can be bound.
     */
    private var tvCreate: TextView? = null
    private var tvReply: TextView? = null
    private var tvView: TextView? = null
    private var viewCreate: View? = null
    private var viewReply: View? = null
    private var viewView: View? = null
    private var mIvSortIcon: ImageView? = null
    /**
     * Updated by a row click in the status popup, which sets this text and icon to the chosen
     * status.
     */
    var statusTv: TextView? = null
    var statusIv: ImageView? = null
    /**
     * Filled on each bind; the popups and the two sort toggles call setName and doFocusOrBlur on
     * them to show the current choice.
     */
    var typeCategoryView: XHLSelectedView? = null
    var sortStatusView: XHLSelectedView? = null
    var sortByCommentView: XHLSelectedView? = null
    var sortByViewCountView: XHLSelectedView? = null
    /**
     * Label loading starts at construction, before any convert, so it may finish either before or
     * after the type popup is first built; the typePop getter handles both orders.
     */
    init {
        getLabels()
    }
    /**
     * Read by initView on every bind to show or hide linearLayoutTop, so a change takes effect
     * only at the next bind.
     */
    var isShowTop: Boolean = true

    /**
     * Runs the label loader for this provider inside a coroutine launched in the scope supplied by
     * runInLifecycleScopeTop.
     */
    private fun getLabels() {
        runInLifecycleScopeTop {
            launch {
                LabelsLoader(this@MainGovernanceHeaderProvider).load()
            }
        }
    }

    /**
     * Built on first use from three resource arrays read in parallel by index. The names array
     * sets the entry count; if the icon or param array is shorter, the entries past its end keep
     * their default value. For example, with four names and three params, the fourth entry keeps
     * the default sortParam.
     */
    private val mStatusData: MutableList<MainSortEntity> by lazy {
        val list: MutableList<MainSortEntity> = mutableListOf()
        val icons = context.resourceIdList(R.array.gov_main_status_icon)
        val sortNames = context.stringArray(R.array.gov_main_status_name)
        val sortParams = context.stringArray(R.array.gov_main_status_param)
        sortNames.forEachIndexed { index, s ->
            list.add(MainSortEntity().apply {
                sortName = s
                if (index in icons.indices) {
                    sortIcon = icons[index]
                }
                if (index in sortParams.indices) {
                    // Params are trimmed, so spaces around a value in the resource file do not
                    // reach the status filter sent with the search.
                    sortParam = sortParams[index].trim()
                }
            })

        }
        return@lazy list
    }

    /**
     * Switches among three tabs: 0 sorts by create_time, 1 by reply_time and 2 by view_count. Each
     * branch colours its tab, sets sort and status, updates the highlighted row of the status
     * popup, searches, then shows only its own underline. Any other position does nothing. Reading
     * statusPop here builds the status popup if it does not exist yet.
     */
    private fun selectPosition(position: Int) {
        val rc = statusPop?.contentView?.findViewById<RecyclerView>(R.id.mainRc)
        when (position) {
            0 -> {
                tvCreate?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_selected),
                )
                tvReply?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_unselected),
                )
                tvView?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_unselected),
                )
                sort = "create_time"
                status = ""
                (rc?.adapter as? PopAdapter<*>)?.lastIndex = -1
                doFragmentSearch()
                viewCreate?.visibility = View.VISIBLE
                viewReply?.visibility = View.GONE
                viewView?.visibility = View.GONE
            }

            1 -> {
                (rc?.adapter as? PopAdapter<*>)?.apply {
                    lastIndex =
                        mStatusData.indexOfFirst { item ->
                            item.sortParam == "1"
                        }
                }
                status = "1"
                tvReply?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_selected),
                )
                tvCreate?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_unselected),
                )
                tvView?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_unselected),
                )
                sort = "reply_time"
                doFragmentSearch()
                viewCreate?.visibility = View.GONE
                viewReply?.visibility = View.VISIBLE
                viewView?.visibility = View.GONE
            }

            2 -> {
                (rc?.adapter as? PopAdapter<*>)?.lastIndex = -1
                status = ""
                tvView?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_selected),
                )
                tvCreate?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_unselected),
                )
                tvReply?.setTextColor(
                    context.color(R.color.gov_sortColumn_tv_color_unselected),
                )
                sort = "view_count"
                doFragmentSearch()
                viewCreate?.visibility = View.GONE
                viewReply?.visibility = View.GONE
                viewView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on every bind. It stores the holder for later handlers such as iv_alert, sets the click
     * listeners, then collects the views. The fields therefore always point at the views of the
     * most recent holder.
     */
    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        super.convert(helper, item)
        viewHolder = helper
        setViewOnclick(helper)
        initView(helper)
    }

    /**
     * Each pair is a label id and its display name. The type popup sends first as labelId and
     * shows second on typeCategoryView. internal lets other code in the same module fill the list.
     */
    internal var typeDatas : MutableList<Pair<String,String>> = mutableListOf()
    private var mTypePopAdapter: PopAdapter<Pair<String,String>>? = null
    /**
     * Set together with a new typeDatas and cleared by the typePop getter after it pushes the list
     * into the popup adapter.
     */
    internal var mTypePopDataRefreshed = false
    var labelId = ""
    var tvStatusAndArea: TextView? = null
    var ivStatusAndArea: ImageView? = null
    /**
     * Codes returned by the status and area picker. They are sent back to the picker when it is
     * next opened. areaCode is also the default regionCode of every search.
     */
    var statusCode = ""
    var areaCode = ""
    /**
     * Parent column code. When it is empty, the child column list is not loaded and rl_menu2 does
     * nothing unless it opens the web page.
     */
    var qurCode = ""
    var keyword = ""
    /**
     * Set to "asc" or "desc" only by the comment and view-count toggles. Other sort changes leave
     * it as it was, so it is still sent with later searches.
     */
    var sortType = ""
    var sort = ""
    var status = ""
    /**
     * When this is null, doFragmentSearch still closes the popups but requests nothing.
     */
    var requestListener: RequestInterface? = null
    /**
     * Starts from the config value. While it is true, initView clicks newestRequestImg on bind.
     * That checks newestRequestRb, whose handler clears the flag, so this happens only once.
     */
    private var isFirstIn = GovernanceComponentConfigs.HEADER_PROVIDER_ISFIRST
    private fun initView(holder: BaseViewHolder) {


        holder.getViewOrNull<View>(R.id.viewCreate)?.let {
            viewCreate = it
        }
        holder.getViewOrNull<View>(R.id.viewReply)?.let {
            viewReply = it
        }
        holder.getViewOrNull<View>(R.id.viewView)?.let {
            viewView = it
        }
        // Loads the top banner from the configured URL and opens the configured web page when
        // tapped.
        holder.getViewOrNull<ImageView>(R.id.ivTopSection)?.apply {
            load(GovernanceComponentConfigs.governanceMainTopImgUrl)
            setOnClickListener {
                context.startWebActivity(Configs.yKBUrl)

            }

        }
        holder.getViewOrNull<TextView>(R.id.tv_status_and_area)?.let {
            tvStatusAndArea = it
        }
        holder.getViewOrNull<ImageView>(R.id.iv_status_and_area)?.let {
            ivStatusAndArea = it
        }
        holder.getViewOrNull<View>(R.id.ll_status_and_area)?.apply {
            setOnClickListener {
                // Opens the status and area picker with the current codes and a random request
                // code. The callback is registered for Activity.RESULT_OK only, so a cancelled
                // picker leaves the filters unchanged.
                Router.with(it.context).host("governance").path("GovStatusAndAreaActivity")
                    .putString("sortCode", statusCode).putString("areaCode", areaCode).requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                        override fun onSuccess(result: RouterResult, resultIntent: Intent) {
                            // If the extra is missing or casts to null, the handler returns before
                            // any field changes.
                            if (resultIntent.hasExtra("statusAreaEntity")) {
                                val statusAreaEntity =
                                    resultIntent.getSerializableExtra("statusAreaEntity") as GovernanceStatusAndAreaEntity?
                                        ?: return
                                statusCode = statusAreaEntity.sortCode
                                areaCode = statusAreaEntity.areaCode
                                var statusAndArea = ""
                                var status = statusAreaEntity.sortName
                                var area = statusAreaEntity.areaName
                                // The label reads "status·area". A side whose code is empty shows
                                // the fixed text assigned here instead of the returned name.
                                if (areaCode.isEmpty()) {
                                    area = "不限"
                                }
                                if (statusCode.isEmpty()) {
                                    status = "不限"
                                }
                                if (statusCode.isNotEmpty() && areaCode.isNotEmpty()) {
                                    // When both a status and an area are chosen, only the first
                                    // two characters of the status name are kept. For example, a
                                    // status name "ABCD" with area "X" shows "AB·X", while an
                                    // empty status code shows the fixed text in full.
                                    status = status.substring(0, 2)
                                }
                                statusAndArea = "$status·$area"
                                tvStatusAndArea?.text = statusAndArea

                                // After a choice the arrow icon switches to gov_arrow_up.
                                ivStatusAndArea?.load(R.drawable.gov_arrow_up)
                                // Passes the chosen area code. Every other search uses the
                                // default regionCode, which is the stored areaCode, so the chosen
                                // area is carried into later searches.
                                doFragmentSearch(regionCode = areaCode)

                            }
                        }
                    }, Activity.RESULT_OK)

            }
        }
        // The three text tabs map to positions 0, 1 and 2 of selectPosition and keep references so
        // the other tabs can be recoloured.
        holder.getViewOrNull<TextView>(R.id.tv_create)?.apply {
            tvCreate = this
            setOnClickListener {
                selectPosition(0)
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_reply)?.apply {
            tvReply = this
            setOnClickListener {
                selectPosition(1)
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_view)?.apply {
            tvView = this
            setOnClickListener {
                selectPosition(2)
            }
        }
        val childColumnRc = holder.getViewOrNull<RecyclerView>(R.id.rc_child_column)
        val top = holder.getViewOrNull<LinearLayout>(R.id.linearLayoutTop)
        top?.run {
            if(isShowTop){
                visibility=View.VISIBLE
            }else{
                visibility=View.GONE

            }
        }
        // The child column list is always hidden here. Its data is still loaded from the database
        // by parent code, but only set when the adapter already is a ChildColumnAdapter; otherwise
        // the loaded list is dropped.
        childColumnRc?.apply {
            visibility = View.GONE
            qurCode.ifNotEmpty {
                val childColumn = XHLDb.column().getListByParentId(it)
                (adapter as? ChildColumnAdapter)?.setList(childColumn)
            }
        }
        // The safe cast leaves mIvSortIcon null when the iv_sort view is not an ImageView, which
        // turns off the icon update in the sort popup.
        mIvSortIcon = holder.getViewOrNull<View>(R.id.iv_sort) as? ImageView
        statusTv = holder.getViewOrNull<TextView>(R.id.tv_status)
        statusIv = holder.getViewOrNull<ImageView>(R.id.iv_status)


        typeCategoryView = holder.getViewOrNull<XHLSelectedView>(R.id.typeView)
        sortStatusView = holder.getViewOrNull<XHLSelectedView>(R.id.sortStatusView)
        sortByCommentView = holder.getViewOrNull<XHLSelectedView>(R.id.sortByCommentView)
        sortByViewCountView = holder.getViewOrNull<XHLSelectedView>(R.id.sortByViewCountView)
        // Searches with the keyword the text watcher has already stored, so the field's text is
        // not read again here.
        holder.getViewOrNull<View>(R.id.iv_search)?.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            doFragmentSearch()
        }
        holder.getViewOrNull<EditText>(R.id.et_search)?.apply {
            // Besides the search action, the unspecified and none actions count too, so Enter on a
            // keyboard that sends no search action still searches. Returning true consumes the
            // event, and false lets other actions such as next or done keep their default
            // handling.
            setOnEditorActionListener { textView, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH) {


                    KeyboardUtils.hideSoftInput(textView)
                    keyword = textView.text?.toString() ?: ""
                    doFragmentSearch()
                    return@setOnEditorActionListener true
                }

                return@setOnEditorActionListener false

            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The keyword follows every edit, but a search runs only when the text becomes
                // empty, so typing does not search on each character. The clear icon is shown only
                // while there is text.
                override fun afterTextChanged(s: Editable?) {
                    keyword = s?.toString() ?: ""
                    if (keyword.isEmpty()) {
                        holder.getViewOrNull<View>(R.id.iv_clear)?.visibility = View.GONE
                        doFragmentSearch()
                    } else {
                        holder.getViewOrNull<View>(R.id.iv_clear)?.visibility = View.VISIBLE
                    }
                }
            })
        }
        // All three radio buttons report to onCheckedChanged, which picks the sort by button id.
        holder.getViewOrNull<RadioButton>(R.id.newestRequestRb)?.apply {
            setOnCheckedChangeListener(this@MainGovernanceHeaderProvider)
        }
        holder.getViewOrNull<RadioButton>(R.id.newestReplyRb)?.apply {
            setOnCheckedChangeListener(this@MainGovernanceHeaderProvider)
        }
        holder.getViewOrNull<RadioButton>(R.id.hotestReplyRb)?.apply {
            setOnCheckedChangeListener(this@MainGovernanceHeaderProvider)
        }
        // On the first bind this simulates a tap on the newest-request image. onClick then checks
        // its radio button, and the checked handler runs the first search.
        if (isFirstIn) {
            holder.getViewOrNull<View>(R.id.newestRequestImg)?.callOnClick()
        }
        // Hides the status and sort rows and searches with status "1" and sort "reply_time" passed
        // as arguments only. The stored status and sort are not changed, so the next default
        // search goes back to them.
        holder.getViewOrNull<XHLImageView>(R.id.rmwzImg)?.setOnClickListener {
            holder.getViewOrNull<LinearLayout>(R.id.linear_status1)?.visibility = View.GONE
            holder.getViewOrNull<LinearLayout>(R.id.ll_container_sort)?.visibility = View.GONE
            holder.getViewOrNull<XHLImageView>(R.id.openCategoryImg)?.visibility = View.VISIBLE
            this@MainGovernanceHeaderProvider.doFragmentSearch("1", "reply_time")
        }
        holder.getViewOrNull<XHLImageView>(R.id.wzgcImg)?.setOnClickListener {
            holder.getViewOrNull<LinearLayout>(R.id.linear_status1)?.visibility = View.VISIBLE
            holder.getViewOrNull<LinearLayout>(R.id.ll_container_sort)?.visibility = View.VISIBLE
            holder.getViewOrNull<XHLImageView>(R.id.openCategoryImg)?.visibility = View.GONE
            // Only the first tap on this image clears the stored status; later taps search with
            // whatever status is stored.
            if (isFirstClick) {
                status = ""
                isFirstClick = false
            }
            this@MainGovernanceHeaderProvider.doFragmentSearch()
        }
    }

    var viewHolder: BaseViewHolder? = null

    private var customViewDialog: CustomDialog? = null

    /**
     * Builds a new dialog on each tap and keeps it in customViewDialog so that call can dismiss
     * it. Cancel only closes the dialog, and confirm hands the number to call.
     */
    private fun singlePhoneDialog() {
        customViewDialog = CustomDialog.build().setCustomView(object : OnBindView<CustomDialog?>(R.layout.gov_dialog_layout) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val hintMessage = v.findViewById<XHLTextView>(R.id.hintMessage)
                val tvHintMessageContent = v.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                val tvSure = v.findViewById<XHLTextView>(R.id.tvSure)
                val tvCancel = v.findViewById<XHLTextView>(R.id.tvCancel)
                tvCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                tvHintMessageContent.text = "您确定拨打012 34567890吗？"
                tvSure.setOnClickListener {
                    call("012 34567890")
                }
                tvHintMessageContent.gravity = Gravity.CENTER
            }
        })

        // The mask colour is ARGB: half-transparent black behind the dialog.
        customViewDialog!!.setMaskColor(Color.parseColor("#80000000"))
        customViewDialog!!.show()
    }

    /**
     * Dismisses the dialog if it is showing, then starts ACTION_DIAL from the top activity. That
     * opens the dialer with the number filled in but does not place the call.
     */
    private fun call(telPhone: String) {
        customViewDialog?.apply {
            if (isShow) {
                dismiss()
            }
        }
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$telPhone")
        intent.data = data
        ActivityUtils.getTopActivity().startActivity(intent)
    }

    private fun setViewOnclick(holder: BaseViewHolder) {
        // The column id comes from a string resource; if it is empty, the tap does nothing.
        holder.getViewOrNull<View>(R.id.iv_news_push_1)?.setOnClickListener {
            StringUtils.getString(R.string.header_news_push_column_id_1).ifNotEmpty {
                Router.with(context).hostAndPath("base/fragment_generator_activity").putString("columnId", it).forward()
            }

        }
        holder.getViewOrNull<View>(R.id.iv_news_push_2)?.setOnClickListener {
            StringUtils.getString(R.string.header_news_push_column_id_2).ifNotEmpty {
                Router.with(context).hostAndPath("base/fragment_generator_activity").putString("columnId", it).forward()
            }
        }
        // These icons reuse the rl_menu1 and rl_menu4 handlers through callOnClick, so they only
        // work when those menu views exist in the current layout.
        holder.getViewOrNull<View>(R.id.iv_publish)?.setOnClickListener {
            holder.getViewOrNull<View>(R.id.rl_menu1)?.callOnClick()
        }
        holder.getViewOrNull<View>(R.id.iv_mine)?.setOnClickListener {
            holder.getViewOrNull<View>(R.id.rl_menu4)?.callOnClick()
        }
        holder.getViewOrNull<View>(R.id.iv_line)?.setOnClickListener {
            singlePhoneDialog()
        }
        holder.getViewOrNull<View>(R.id.rl_menu1)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.rl_menu2)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.rl_menu3)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.rl_menu4)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.linear_status)?.setOnClickListener(this)
        // setText("") also runs the text watcher, which hides iv_clear.
        holder.getViewOrNull<View>(R.id.iv_clear)?.setOnClickListener {
            holder.getViewOrNull<EditText>(R.id.et_search)?.apply {
                setText("")
                KeyboardUtils.hideSoftInput(this)
                keyword = ""
                doFragmentSearch()
            }
        }
        holder.getViewOrNull<View>(R.id.rl_sort)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.sortStatusView)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.typeView)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.sortByCommentView)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.sortByViewCountView)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.newestReplyImg)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.newestRequestImg)?.setOnClickListener(this)
        holder.getViewOrNull<View>(R.id.hotestReplyImg)?.setOnClickListener(this)
    }

    /**
     * Dispatches every view that registered this provider, by view id. A null view or an unknown
     * id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.newestReplyImg -> {
                // The image is expected to sit two levels below a container that also holds
                // sortRadioGroup. Checking the matching radio button then fires onCheckedChanged,
                // which does the search.
                val sortRadioGroup = (v.parent.parent as ViewGroup).findViewById<RadioGroup>(R.id.sortRadioGroup)
                sortRadioGroup?.check(R.id.newestReplyRb)
            }

            R.id.newestRequestImg -> {
                val sortRadioGroup = (v.parent.parent as ViewGroup).findViewById<RadioGroup>(R.id.sortRadioGroup)
                sortRadioGroup?.check(R.id.newestRequestRb)

            }

            R.id.hotestReplyImg -> {
                val sortRadioGroup = (v.parent.parent as ViewGroup).findViewById<RadioGroup>(R.id.sortRadioGroup)
                sortRadioGroup?.check(R.id.hotestReplyRb)
            }

            R.id.rl_menu1 -> {
                Router.with(context).host("governance").path("PublishGovernanceActivity").forward()
            }

            R.id.rl_menu2 -> {
                // Either opens the ranking web page, or, when qurCode is set, opens a column page
                // through the router.
                if (GovernanceComponentConfigs.politicsTopUseH5)
                    v.startWebActivity(Configs.politicsTopH5Url, "问政排行")
                else
                    qurCode.ifNotEmpty { code ->
                        val childColumn = XHLDb.column().getListByParentId(code)
                        // With otherPoliticsRanking an empty ColumnEntity is sent. Otherwise the
                        // child whose name matches the ranking title is used. Failing that,
                        // childColumn[1] is tried inside catchWithDefaultValue, with the column
                        // found by that title in the database as the default.
                        val columnEntity =
                            if (GovernanceComponentConfigs.otherPoliticsRanking) {
                                ColumnEntity.of { }
                            } else {
                                childColumn.find {
                                    it.name == "问政排行"
                                }
                                    ?: { childColumn[1] }.catchWithDefaultValue(XHLDb.column().getColumnByName("问政排行"))
                            }

                        Router.with(context)
                            .hostAndPath("base/fragment_generator_activity")
                            .putSerializable("columnInfo", columnEntity)
                            .forward()
                    }
            }

            R.id.rl_menu3 -> {
                Router.with(context).host("governance").path("GovernanceFaceToFaceActivity").forward()
            }

            R.id.rl_menu4 -> {
                Router.with(context).host("governance").path("mygovernancefragment").forward()
            }

            R.id.rl_sort -> {
                showSortPop(v)
            }

            R.id.popShadowBg -> {
                dimissPop()
            }

            R.id.iv_alert -> {
                // Uses the holder stored by convert, so it does nothing before the first bind.
                viewHolder?.getViewOrNull<View>(R.id.linear_alert)?.visibility = View.GONE
            }

            R.id.sortStatusView, R.id.linear_status -> {
                showStatusPop(v)
            }

            R.id.typeView -> {
                showTypePop(v)
            }

            R.id.sortByCommentView -> {
                // Takes the sort param from the third sort entry, so mSortData must have at least
                // three entries here and four for the view-count toggle. The toggle flips on each
                // tap: when it is not selected, it becomes focused with "asc"; when selected, it
                // is blurred with "desc". For example, taps give asc, desc, asc. The other toggle
                // is always blurred.
                sort = mSortData[2].sortParam
                sortByCommentView?.apply {
                    if (!isSelected) {
                        doFocusOrBlur(true)
                        sortType = "asc"
                    } else {
                        doFocusOrBlur(false)
                        sortType = "desc"
                    }
                }
                sortByViewCountView?.doFocusOrBlur(false)
                doFragmentSearch()
            }

            R.id.sortByViewCountView -> {
                sort = mSortData[3].sortParam
                sortByViewCountView?.apply {
                    if (!isSelected) {
                        doFocusOrBlur(true)
                        sortType = "asc"
                    } else {
                        doFocusOrBlur(false)
                        sortType = "desc"
                    }
                }
                sortByCommentView?.doFocusOrBlur(false)
                doFragmentSearch()
            }

        }
    }

    /**
     * Reading the getter builds the popup on first use; it is then shown from the bottom of the
     * screen, anchored to v.
     */
    private fun showStatusPop(v: View) {
        statusPop?.apply {
            showAsDropDownFromScreenBottom(v)
        }
    }

    private fun showTypePop(v: View) {
        typePop?.apply {
            showAsDropDownFromScreenBottom(v)
        }
    }

    /**
     * Each property read goes through its getter, so the first call builds any of the three popups
     * not built yet. The type getter also pushes any refreshed labels into its adapter.
     */
    private fun dimissPop() {
        statusPop?.dismiss()
        sortPop?.dismiss()
        typePop?.dismiss()
    }

    var isFirstClick = true


    /**
     * The defaults read the stored fields when the call is made. Callers can override status, sort
     * or region for one request without storing them. keyword, sortType and labelId are always the
     * stored values, and the fourth argument is always true. The popups are closed after the
     * request is handed off.
     */
    fun doFragmentSearch(statu: String = status, sortStr: String = sort, regionCode: String = areaCode) {
        requestListener?.getList(statu, keyword, sortStr, true, sortType, labelId, regionCode)
        dimissPop()

    }


    private fun showSortPop(v: View) {
        sortPop?.apply {
            showAsDropDownFromScreenBottom(v)
        }
    }

    /**
     * Built once as a full-screen popup. Tapping its shadow background reaches onClick, which
     * dismisses it. A row tap copies that status's name, icon and param into the header and
     * searches. Outside touches are enabled so the popup can close.
     */
    private var statusPop: PopupWindow? = null
        get() {
            if (field == null) field = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                contentView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_status_pop_mghp, null).apply {
                            findViewById<View>(R.id.popShadowBg)?.setOnClickListener(this@MainGovernanceHeaderProvider)
                            val statusAdapter = PopAdapter<MainSortEntity>(R.layout.rc_item_publish_governance_pop_stauts, mStatusData).apply {
                                setOnItemClickListener { _, _, position ->

                                    statusTv?.text = mStatusData[position].sortName
                                    statusIv?.load(mStatusData[position].sortIcon)
                                    status = mStatusData[position].sortParam

                                    sortStatusView?.setName(mStatusData[position].sortName)
                                    doFragmentSearch()
                                }
                            }
                            findViewById<XHLRecycleview>(R.id.mainRc)?.adapter = statusAdapter
                        }
                isOutsideTouchable = true
                isTouchable = true

            }
            return field
        }

    /**
     * Built like the status popup, but the adapter is kept in mTypePopAdapter. Labels that arrive
     * later can then replace its data without rebuilding the popup.
     */
    var typePop: PopupWindow? = null
        get() {
            if (field == null) field = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                contentView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_status_pop_mghp, null).apply {
                            findViewById<View>(R.id.popShadowBg)?.setOnClickListener(this@MainGovernanceHeaderProvider)
                            mTypePopAdapter = PopAdapter<Pair<String,String>>(R.layout.rc_item_publish_governance_pop_type, typeDatas).apply {
                                setOnItemClickListener { _, _, position ->
                                    labelId = typeDatas[position].first
                                    typeCategoryView?.setName(typeDatas[position].second)
                                    doFragmentSearch()
                                }

                            }
                            findViewById<XHLRecycleview>(R.id.mainRc)?.adapter = mTypePopAdapter
                        }
                isOutsideTouchable = true
                isTouchable = true
            }
            // labels loaded after the pop was built are pushed into its adapter here
            if (mTypePopAdapter != null && mTypePopDataRefreshed) {
                // The flag is cleared before the reload, so each new label list is pushed into the
                // adapter once, on the next read of typePop.
                mTypePopDataRefreshed = false
                mTypePopAdapter!!.setNewInstance(typeDatas)
            }
            return field
        }

    var sortPop: PopupWindow? = null
        get() {
            if (field == null) field = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                contentView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_status_pop_mghp, null).apply {
                            findViewById<View>(R.id.popShadowBg)?.setOnClickListener(this@MainGovernanceHeaderProvider)
                            // This adapter is created with its default item layout. A row tap sets
                            // sort and the sort icon, then writes the sort name into
                            // typeCategoryView.
                            val sortAdapter = PopAdapter<MainSortEntity>(data = mSortData).apply {
                                setOnItemClickListener { _, _, position ->
                                    sort = mSortData[position].sortParam
                                    mIvSortIcon?.load(mSortData[position].sortIcon) {}
                                    typeCategoryView?.setName(mSortData[position].sortName)
                                    doFragmentSearch()
                                }
                            }
                            findViewById<XHLRecycleview>(R.id.mainRc)?.adapter = sortAdapter
                        }

                isOutsideTouchable = true
                isTouchable = true
            }
            return field
        }

    /**
     * Built from the sort resource arrays using the same rules as mStatusData: names set the
     * count, a missing icon or param keeps its default, and params are trimmed.
     */
    private val mSortData: MutableList<MainSortEntity> by lazy {
        val list: MutableList<MainSortEntity> = mutableListOf()
        val icons = context.resourceIdList(R.array.gov_main_sort_icon)
        val sortNames = context.stringArray(R.array.gov_main_sort_name)
        val sortParams = context.stringArray(R.array.gov_main_sort_param)
        sortNames.forEachIndexed { index, s ->
            list.add(MainSortEntity().apply {
                sortName = s
                if (index in icons.indices) {
                    sortIcon = icons[index]
                }
                if (index in sortParams.indices) {
                    sortParam = sortParams[index].trim()
                }
            })

        }
        return@lazy list
    }

    /**
     * In a RadioGroup, checking one button also reports the previously checked one with isChecked
     * false. That is why only the true case searches, while the icon swaps between its focus and
     * blur image in both cases. Images are found from the root view, so they must be in the same
     * window.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.newestReplyRb -> {
                if (isChecked) {
                    sort = "reply_time"
                    doFragmentSearch()
                }
                buttonView.rootView.findViewById<ImageView>(R.id.newestReplyImg).load(if (isChecked) R.drawable.newest_reply_focus else R.drawable.newest_reply_blur)
            }

            R.id.newestRequestRb -> {
                if (isChecked) {
                    // the very first automatic selection searches without a sort
                    if (isFirstIn) {
                        sort = ""
                        isFirstIn = false
                    } else {
                        sort = "create_time"
                    }
                    doFragmentSearch()
                }
                buttonView.rootView.findViewById<ImageView>(R.id.newestRequestImg).load(if (isChecked) R.drawable.newest_request_focus else R.drawable.newest_request_blur)
            }

            R.id.hotestReplyRb -> {
                if (isChecked) {
                    sort = "view_count"
                    doFragmentSearch()
                }
                buttonView.rootView.findViewById<ImageView>(R.id.hotestReplyImg).load(if (isChecked) R.drawable.hotest_request_focus else R.drawable.hotest_request_blur)
            }
        }
    }

    /**
     * Shows a child column's image and title. Items with an empty name keep the title the holder
     * already had.
     */
    class ChildColumnAdapter(layoutRes: Int = R.layout.rc_item_gov_header_provider_child_column,
                             data: MutableList<ColumnEntity> = mutableListOf()) : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(layoutRes, data) {


        override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
            holder.getViewOrNull<ImageView>(R.id.iv_pic)?.load(item.columnImageUrl) {}

            item.name.ifNotEmpty {
                holder.setText(R.id.tv_title, it)
            }
            holder.itemView.setOnClickListener {
                // Items with an empty code ignore taps. The JSON round trip gives a separate
                // ColumnEntity, so changing templateCode does not alter the item in the list. A
                // FIND_PLF column is sent as FIND1_PLF and needs the user to be logged in. When
                // not logged in, the login flow runs first and the page opens in its callback.
                item.code.ifNotEmpty {
                    val col = GsonUtils.fromJson(GsonUtils.toJson(item), ColumnEntity::class.java)

                    if ("FIND_PLF" == item.templateCode) {
                        col.templateCode = "FIND1_PLF"
                        if (XHLUserUtil.isLogin()) {
                            Router.with(holder.itemView.context)
                                .hostAndPath("base/fragment_generator_activity")
                                .putSerializable("columnInfo", col)
                                .forward()
                        } else {
                            ActivityUtils.getTopActivity().startLogin {
                                Router.with(holder.itemView.context)
                                    .hostAndPath("base/fragment_generator_activity")
                                    .putSerializable("columnInfo", col)
                                    .forward()
                            }
                        }
                    } else {
                        Router.with(holder.itemView.context)
                            .hostAndPath("base/fragment_generator_activity")
                            .putSerializable("columnInfo", col)
                            .forward()
                    }
                }
            }

        }

    }

}
