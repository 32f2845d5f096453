/*
 * Shows a paged, searchable list of message-box entries with a popup that filters them by type.
 * loadData starts an automatic refresh, and onRefresh, the search key, a type pick and load-more
 * all end in getData. getData reads the keyword and the type code from the views at request time.
 * It then fills or extends the adapter, and moves the shared pageNo cursor forward. A blank pageNo
 * means "first page": each entry point that starts over clears it before calling getData.
 */
package com.teltavia.usercomponent.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.request
import com.teltavia.basecomponent.http.requestBody
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.rc_provider.MessageBoxRcProvider
import kotlinx.coroutines.launch

class MessageBoxFragment : BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener {

    /**当前通知类型*/
    private val typeTv by lazy { view?.findViewById<TextView>(R.id.notificationTypeTv) }

    /**搜索框*/
    private val searchEt by lazy { view?.findViewById<EditText>(R.id.searchEt) }

    /**分页id*/
    private var pageNo = ""

    /**关键词*/
    private var keyword = ""

    /**种类*/
    private var type = ""

    /**种类数据*/
    private var sortData = arrayListOf("系统通知", "互动消息")

    /**消息Rc*/
    private val rcAdapter by lazy {
        AllProviderMultiRcAdapter<NewsEntity>(false).apply {
            addItemProvider(MessageBoxRcProvider())
        }
    }

    /**消息类型pop*/
    private val typePop: PopupWindow by lazy {
        // The popup takes the width of the type label. Because typePop is lazy, the width is
        // measured on the first tap, when the view already exists.
        val measuredWidth = SizeUtils.getMeasuredWidth(typeTv)
        PopupWindow(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            contentView = RecyclerView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = object : BaseRcAdapter<String, BaseViewHolder>(
                    com.teltavia.basecomponent.R.layout.rc_item_only_text_layout,
                    sortData
                ) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        holder.setText(com.teltavia.basecomponent.R.id.textTv, item)
                        // Choosing an entry writes it into the label, which getType later turns
                        // into a code. The popup is then closed and the cursor cleared, so the
                        // list reloads from the first page under the new filter.
                        holder.getView<TextView>(com.teltavia.basecomponent.R.id.textTv).setOnClickListener {
                            typeTv?.text = item
                            typePop.dismiss()
                            pageNo = ""
                            getData()
                        }
                    }
                }
                background = DrawableCreator.Builder().setStrokeWidth(1f)
                    .setStrokeColor(Color.parseColor("#E4E4E4")).build()
            }
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#ffffff")))
            // Lets a touch outside the popup dismiss it.
            isOutsideTouchable = true
        }
    }

    private fun getType(): String {
        // Turns the label text into the request code. The first sortData entry gives "1" and the
        // second gives "2". Any other text, such as a label that matches neither entry, gives "",
        // so no type is sent.
        type = when (typeTv?.text) {
            sortData[0] -> {
                "1"
            }
            sortData[1] -> {
                "2"
            }
            else -> {
                ""
            }
        }
        return type
    }

    /**获取到关键词语*/
    private fun getKeyword(): String {
        // A missing view or empty text both give "".
        keyword = searchEt?.text?.toString() ?: ""
        return keyword
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_message_box

    override fun initViewInOnViewCreated(rootView: View) {
        // The click reaches onClick below, because the fragment itself is the listener.
        rootView.findViewById<View>(R.id.notificationTypeTv)?.setOnClickListener(this)
        //设置搜索框的搜索动作监听
        searchEt?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search starts again from the first page. Returning true consumes the search
                // action, and other IME actions are passed on.
                pageNo = ""
                getData()
                true
            } else {
                false
            }
        }
        mainRc?.adapter = rcAdapter
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)
    }

    override fun loadData() {
        // Runs the refresh listener, so the first load goes through onRefresh.
        mainSwp?.autoRefresh(200)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.notificationTypeTv -> {
                showPopView()
            }
        }
    }

    private fun showPopView() {
        typePop.showAsDropDown(typeTv)
    }

    /**
     * Pull-to-refresh clears the cursor, so getData replaces the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = ""
        getData()
    }

    private fun getData() {
        // Hides the keyboard left open by a search before the request goes out.
        KeyboardUtils.hideSoftInput(requireActivity())
        lifecycleScope.launch {
            XHLNet.requestBody(Request::class.java) {
                // The keyword and type are read here, so each request uses the current search text
                // and label.
                getMessageBox(pageNo, getKeyword(), getType())
            }.request {
                onSuccess { res ->
                    val data = arrayListOf<NewsEntity>().apply {
                        // map is used only for its side effects. Each entry is tagged with the
                        // message-box item type so MessageBoxRcProvider renders it, and null data
                        // gives an empty page.
                        res.data?.map {
                            it.rcItemType = ProviderItemTypeConfigs.UserComponent.ITEM_MESSAGE_BOX_PROVIDER
                            it.typeFromCode = false
                            add(it)
                        }
                    }
                    // A blank cursor replaces the list, and any other cursor appends to it. For
                    // example, a refresh returning ids a, b, c replaces the list and leaves the
                    // cursor at "c", and the next load-more sends "c".
                    if (pageNo.isBlank()) {
                        rcAdapter.setNewInstance(data)
                    } else {
                        rcAdapter.addData(data)
                    }
                    val lastData = data.lastOrNull()
                    // The id of the last item becomes the paging cursor. An empty page keeps the
                    // cursor, so a load-more past the last page appends nothing.
                    if (lastData != null) pageNo = lastData.id.orEmpty()
                }
                // An error clears the list only on a first-page request; a failed load-more keeps
                // the loaded messages.
                onError { type, msg, throwable ->
                    if (pageNo.isBlank()) rcAdapter.setNewInstance(null)
                }
                // Runs after both success and error, so the spinner stops either way.
                onFinal {
                    finishRemote()
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The cursor is not reset here, so the request continues after the last loaded item.
        getData()
    }

    /**
     * Both indicators are finished because the same request serves refresh and load-more, and the
     * code does not track which one started it.
     */
    private fun finishRemote() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }
}
