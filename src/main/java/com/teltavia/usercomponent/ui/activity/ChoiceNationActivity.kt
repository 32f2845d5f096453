/*
 * Shows a tappable list of nations. onCreate binds the RecyclerView to a NationAdapter over
 * mNationList, then requests the list with the app id and type "NATIVE". On success, the returned
 * dataList is appended to mNationList and the adapter is told to redraw. Tapping a row returns
 * that nation's name and code as the "nation" and "nationCode" extras with RESULT_OK, then closes
 * the screen.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.NationBean
import kotlinx.coroutines.launch
import java.util.TreeMap

class ChoiceNationActivity : BaseActivity() {

    private val rvNationality: RecyclerView by lazy { findViewById(R.id.rvNationality) }
    /**
     * This is nullable only because it is built in onCreate, which happens before getNationList
     * runs, so the ?. call in the success callback finds it set.
     */
    private var mNationAdapter: NationAdapter? = null
    /**
     * This list starts empty, so no rows show until the request succeeds and fills it.
     */
    private val mNationList = mutableListOf<NationBean.NationInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_avtivity_choice_nation)

        rvNationality.layoutManager = LinearLayoutManager(this)
        mNationAdapter = NationAdapter(R.layout.user_item_nation, mNationList)
        rvNationality.adapter = mNationAdapter
        getNationList()
    }

    private fun getNationList() {
        val map = TreeMap<String, Any>()
        map["appId"] = Configs.appId
        map["type"] = "NATIVE"

        lifecycleScope.launch {
            XHLNet.create(Request::class.java).nationList(map)
                .onSuccess {
                    // If data is null, nothing happens. If only dataList is null, nothing is
                    // added, but the adapter is still notified.
                    it.data?.run {
                        dataList?.let { mNationList.addAll(it) }
                        mNationAdapter?.notifyDataSetChanged()
                    }
                }
                .onError()
                .onFinal()
        }
    }

    /**
     * The class is inner so the row click handler can call the activity's setResult and finish.
     */
    inner class NationAdapter(layoutRes: Int, data: MutableList<NationBean.NationInfo>?) :
        BaseQuickAdapter<NationBean.NationInfo, BaseViewHolder>(layoutRes, data) {

        override fun convert(holder: BaseViewHolder, item: NationBean.NationInfo) {
            holder.setText(R.id.tvSingleNationality, item.name)
            // The listener is set on every bind, replacing the one from a recycled row's earlier
            // item, so a tap always reports the item shown now.
            holder.itemView.setOnClickListener {
                val intent = Intent().apply {
                    putExtra("nation", item.name)
                    putExtra("nationCode", item.code)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
