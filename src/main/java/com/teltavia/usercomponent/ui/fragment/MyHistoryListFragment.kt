/*
 * Shows one of two news histories for the user, chosen by the "type" argument, with the items
 * grouped under a heading for each day. newInstance stores the type in the arguments. When the
 * view is created, the refresh listener and adapter are attached and a refresh starts
 * automatically. Each refresh builds a new request flow, turns the per-day response into
 * divider-plus-items rows, replaces the adapter contents, and then stops the spinner.
 */
package com.teltavia.usercomponent.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MyHistoryListFragment : BaseGenerateFragment() {

  companion object {
    fun newInstance(type: Int): MyHistoryListFragment {
      val fragment = MyHistoryListFragment()
      val args = Bundle()
      args.putInt("type", type)
      fragment.arguments = args

      return fragment
    }
  }

  /**
   * Only written, by getRequest through setRequest; the fetch path uses getRequest's return value,
   * not this field.
   */
  private var request: Flow<CustomResponse<List<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>>? = null

  override var mCustomLayoutRes: Int = com.teltavia.basecomponent.R.layout.news_list_fragment_swp_rc_layout

  val adapter: AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>> by lazy {
    AllProviderMultiRcAdapter()
  }

  /**
   * Fragments built without arguments fall back to 0.
   */
  val type: Int by lazy { //0 浏览  1 推送
    arguments?.getInt("type") ?:  0
  }

  /**
   * Label inserted into every day heading built by dealData.
   */
  val flag: String by lazy {
    if (type == 0) "浏览" else "推送"
  }

  fun setRequest(request: Flow<CustomResponse<List<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>>?) {
    this.request = request
  }

  fun getRequest(): Flow<CustomResponse<List<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>>? {
    // 0 selects viewHistory and any other value selects pushHistory; a fresh flow is built on each
    // call, so every refresh requests again.
    val request = if (type == 0) {
      XHLNet.create(Request::class.java).viewHistory()
    } else {
      XHLNet.create(Request::class.java).pushHistory()
    }
    setRequest(request)
    return request
  }

  override fun initViewInOnViewCreated(rootView: View) {
    super.initViewInOnViewCreated(rootView)

    mainSwp?.setOnRefreshListener(this)
    mainRc?.adapter = adapter

    // Starts the refresh after a 200 ms delay, so the first load goes through onRefresh like a
    // pull does.
    mainSwp?.autoRefresh(200)
  }

  private fun getData() {
    lifecycleScope.launch(Dispatchers.Main) {
      getRequest()?.onSuccessSimple {
        var list = dealData(it)
        mainRc?.removeAllItemDecorations()

        // Replaces the whole list; the full history comes in one response.
        adapter.setNewInstance(
          list
        )
      }
        ?.onErrorFull { _, _, _ -> }
        ?.onFinal {
          responseEnd()
        }

    }
  }

  /**
   * Each response entry is one day: index 0 is today, 1 yesterday, n is n days ago. A day is
   * skipped when its first item's object list is null or empty, but the index still advances. For
   * example, [3 items, empty, 2 items] gives headings for today with 3 and for 2 days ago with 2.
   */
  private fun dealData(it: List<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>): MutableList<NewsListEntity<NewsEntity>> {
    val list: MutableList<NewsListEntity<NewsEntity>> = mutableListOf()

    it.forEachIndexed { index, responseEntity ->
      var temp = responseEntity.dataList?.getOrNull(0)?.`object`
      if (temp != null && temp.isNotEmpty()) {
        val sectionNewsListEntity = NewsListEntity<NewsEntity>()
        // Heading row: a divider item holding one NewsEntity whose title is the day text.
        sectionNewsListEntity.rcItemType = ProviderItemTypeConfigs.BaseComponent.DIVIDER_PROVIDER
        sectionNewsListEntity.`object` =
          mutableListOf(
            NewsEntity.of {
              title =
                if (index == 0) {
                  "今天${flag}了${responseEntity.dataList!!.size}篇文章"
                } else if (index == 1) {
                  "昨天${flag}了${responseEntity.dataList!!.size}篇文章"
                } else {
                  "${index}天前${flag}了${responseEntity.dataList!!.size}篇文章"
                }
            }
          )

        list.add(
          sectionNewsListEntity
        )
        list.addAll(responseEntity.dataList!!.map {
          // Mutates the response objects in place, and map returns those same instances.
          it.typeFromCode = true
          it
        })
      }
    }

    return list
  }

  private fun responseEnd() {
    mainSwp?.finishRefresh()
    // No further pages exist, so load-more is ended on every finish.
    adapter.loadMoreModule.loadMoreEnd(true)
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    super.onRefresh(refreshLayout)
    getData()
  }
}
