/*
 * Shows a horizontal row of recommended historian entries: it inflates its layout, wires a
 * RecyclerView to an adapter over a shared list, then requests that list for the configured app
 * id. A successful response replaces the list contents in place and notifies the adapter.
 */
package com.teltavia.newscomponent.historian

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.HistorianApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HistorianHeaderView : LinearLayout {
    /**
     * Property initializers run before this body, so list already exists when the adapter is
     * built; recommendAdapter must be set before the request, whose callback uses it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.widget_historian_header, this)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            recommendAdapter = HistorianHeadRecommendAdapter(data = list)
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = recommendAdapter
        }
        getRecommendList()
    }

    private val request: HistorianApi by lazy {
        XHLNet.create(HistorianApi::class.java)
    }

    private var list = mutableListOf<HistorianHeadPeopleEntity>()
    private lateinit var recommendAdapter: HistorianHeadRecommendAdapter
    private fun getRecommendList() {
        // Runs the request in a main-thread coroutine so the constructing thread is not blocked.
        MainScope().launch {
            request.sjList(Configs.appId)
                .onSuccessSimple {
                    // Clearing first makes each response replace the shown items rather than
                    // append; the adapter holds this same list, so a notification is enough.
                    list.clear()
                    list.addAll(it.peopleObj.list)
                    recommendAdapter.notifyDataSetChanged()
                }.onError().onFinal {
                }
        }
    }
}
