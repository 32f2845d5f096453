/*
 * Shows a list of hotline entries loaded from the network, lets the user filter them by name and
 * opens the phone dialer for a chosen number. initViewInOnCreateView binds the views, sets up
 * search and starts the request, whose results are appended to hotLineList behind hotLineAdapter.
 * Search filters that same list into mSearchList and swaps which adapter the RecyclerView shows.
 * Tapping a row goes to singlePhoneDialog for one number or to multipleTelephone for a
 * comma-separated list; both end in call.
 */
package com.teltavia.newscomponent.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.checkIsChinese
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.HotlineEntity
import com.teltavia.newscomponent.request.NewsRequest

import kotlinx.coroutines.launch

class HotlineFragment : BaseGenerateFragment() {

    /**
     * Its backing data is the hotLineList instance, so getHotLine only has to append to the list
     * and notify this adapter.
     */
    lateinit var hotLineAdapter: HotLineAdapter //适配器
    var hotLineList = mutableListOf<HotlineEntity>()
    private lateinit var xHLSmartRefreshLayout: XHLSmartRefreshLayout  //刷新组件
    private lateinit var xHLRecyclerview: XHLRecycleview
    /**
     * Kept as a field so call can dismiss the confirmation dialog before it opens the dialer.
     */
    private var customViewDialog: CustomDialog? = null //拨打电话
    override var mCustomLayoutRes = R.layout.fragment_hot_line




    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        xHLSmartRefreshLayout = rootView.findViewById(R.id.xHLSmartRefreshLayout)
        xHLRecyclerview = rootView.findViewById(R.id.xHLRecyclerview)
        hotLineAdapter = HotLineAdapter(R.layout.item_hot_line, hotLineList)
        xHLRecyclerview.layoutManager = LinearLayoutManager(this.requireContext())
        xHLRecyclerview.adapter = hotLineAdapter
        // Search is set up before the request returns, so searches made before data arrives stop
        // at the empty-list check in searchByKeyword.
        initSearch()
        getHotLine()
    }

    // —————————— 搜索 ——————————

    private fun searchBarVisible(): Boolean {
        // A missing keyword view gives null, which orFalse turns into false, so search stays off.
        return (mEtKeyword?.visibility == View.VISIBLE).orFalse()
    }

    /**
     * 搜索结果列表
     */
    private val mSearchList = mutableListOf<HotlineEntity>()

    /**
     * Created on the first non-empty search, and it always shows mSearchList.
     */
    private val mSearchAdapter by lazy {
        HotLineAdapter(R.layout.item_hot_line, mSearchList)
    }

    private val mEtKeyword by lazy {
        getRootView().findViewById<EditText>(R.id.etKeyword)
    }
    private val mTvSearch by lazy {
        getRootView().findViewById<View>(R.id.tvSearch)
    }

    /**
     * 初始化搜索
     */
    private fun initSearch() {
        // With the keyword field hidden, no listener is attached and search never runs.
        if (!searchBarVisible()) return

        mEtKeyword?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit filters again right away, so typing "ab" filters twice: once for "a" and
            // once for "ab".
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.orEmpty()
                searchByKeyword(keyword = keyword)
            }
        })

        // The search button runs the same filter on the field's current text.
        mTvSearch?.setOnClickListener {
            val keyword = mEtKeyword?.text.orEmpty()
            searchByKeyword(keyword = keyword)
        }
    }

    /**
     * 根据关键字搜索
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun searchByKeyword(keyword: String) {
        // Clearing the keyword switches back to the full list adapter without touching
        // mSearchList.
        if (keyword.isEmpty()) {
            xHLRecyclerview.adapter = hotLineAdapter
            return
        }
        // Before any data has loaded there is nothing to filter, so the adapter on screen stays as
        // it is.
        if (hotLineList.isEmpty()) {
            return
        }

        // Cleared before refilling so results from an earlier keyword don't build up.
        mSearchList.clear()

        // Case-sensitive substring match on name. For example, keyword "Fire" keeps "Fire Dept"
        // but not "fire dept", and entries with a null name are always dropped.
        val searchList = hotLineList.filter {
            val name = it.name
            name?.contains(keyword).orFalse()
        }
        mSearchList.addAll(searchList)

        xHLRecyclerview.adapter = mSearchAdapter
        mSearchAdapter.setNewInstance(mSearchList)

        // The empty result list stays on screen, and a toast explains it.
        if (mSearchList.isEmpty()) {
            toast(R.string.news_hotline_search_not_found_empty)
        }
    }

    /////////////////////////////////
    /**
     * 网络请求 获取热线
     */
    private fun getHotLine() {
        val map = hashMapOf<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        // Sent as an empty value, so no hotline type filter is chosen here.
        map["hotlineTypeId"] = ""

        // Tied to the fragment's lifecycle, so the request is cancelled when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java)
                .hotline(map).onSuccessSimple {
                    // Results are appended, not swapped in. A null or empty dataList leaves the
                    // current list and display unchanged.
                    if (!it.dataList.isNullOrEmpty()) {//后台就有数据
                        hotLineList.addAll(it.dataList)
                        hotLineAdapter.notifyDataSetChanged()
                    }
                }.onError().onFinal()
        }
    }


    /**
     * 单号码 拨打电话 提示弹窗
     */
    fun singlePhoneDialog(phone: String) {
        // A new dialog is built on each call and replaces the stored reference.
        customViewDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog?>(R.layout.user_dialog_double_click_hint) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val hintMessage = v.findViewById<XHLTextView>(R.id.hintMessage)
                    val tvHintMessageContent = v.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                    val tvSure = v.findViewById<XHLTextView>(R.id.tvSure)//确定
                    val tvCancel = v.findViewById<XHLTextView>(R.id.tvCancel)//取消
                    tvCancel.setOnClickListener { dialog?.dismiss() }
                    tvHintMessageContent.text = "您确定拨打${phone}吗？"
                    // Confirming goes through call, which dismisses this dialog before starting
                    // the dialer.
                    tvSure.setOnClickListener {
                        call("tel:" + phone)
                    }
                    tvHintMessageContent.setGravity(Gravity.CENTER)
                }
            })
        customViewDialog?.setMaskColor(color(R.color.dialog_mask_bg))
        customViewDialog?.show()
    }

    /**
     * 多个号码 BottomChoiceDialogFragment 跳转
     */
    fun multipleTelephone(hotLinePhoneArray: Array<String>) {
        // The numbers are passed under the key the choice fragment reads. If navigate does not
        // give a BottomChoiceDialogFragment, the cast yields null and nothing is shown.
        val navigator = PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList", hotLinePhoneArray)
        val fragmentManager = childFragmentManager
        val bottomChoiceDialogFragment = navigator.navigate() as? BottomChoiceDialogFragment

        if (bottomChoiceDialogFragment != null) {
            bottomChoiceDialogFragment.show(fragmentManager, "BottomChoiceDialogFragment")
        }
        if (bottomChoiceDialogFragment != null) {
            // The index points into hotLinePhoneArray, whose first slot the adapter fills with a
            // text label. Entries that checkIsChinese flags are not dialed.
            bottomChoiceDialogFragment.fullChoiceCallback = { index, _ ->
                if (!hotLinePhoneArray[index].checkIsChinese()) {
                    call("tel:" + hotLinePhoneArray[index])
                }
            }
        }
    }

    /**
     * Intent 页面页面跳转拨打电话
     */
    fun call(telPhone: String) {
        // Closes the single-number confirmation only if it is currently showing.
        customViewDialog.apply { if (this?.isShow == true) this?.dismiss() }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse(telPhone)
        intent.data = data;
        startActivity(intent)
    }


    /**
     * 热线适配器
     */
    inner class HotLineAdapter(layoutResId: Int, data: MutableList<HotlineEntity>) : BaseQuickAdapter<HotlineEntity, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: HotlineEntity) {
            // Each row shows the name and phone joined by a full-width colon.
            holder.setText(R.id.tvHotlinePhone, "${item.name}：${item.phone}")
            holder.itemView.setOnClickListener {
                // Rows with a null or empty phone do nothing when tapped.
                item.phone?.ifNotEmpty {
                    if (it.contains(",")) {
                        // For example, "110,120" becomes [label, "110", "120"] for the bottom
                        // choice list. A phone without a comma goes to the confirmation dialog
                        // instead.
                        val mutableList = it.split(",").toTypedArray().toMutableList()
                        mutableList.add(0, "拔打电话")
                        multipleTelephone(mutableList.toTypedArray())
                    } else {
                        singlePhoneDialog(it)
                    }
                }
            }
        }
    }
}
