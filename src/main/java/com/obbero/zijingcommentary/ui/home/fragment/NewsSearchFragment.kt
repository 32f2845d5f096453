/*
 * Loads a hot-search news list for one column and shows it in a recycler view. The column must be
 * set through columnInfo before the view is created, because the request made on view creation
 * reads its relate column id and template code. The response list is filtered in place and then
 * replaces the adapter's data.
 */
package com.obbero.zijingcommentary.ui.home.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.CQNewsApi
import com.obbero.zijingcommentary.ui.home.adapter.HotSearchAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class NewsSearchFragment: BaseFragment() {
    private lateinit var  entity:ColumnInfoEntity
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_search_new_hot
    }
    /**
     * Returns the same instance so it can be chained on construction; if it is never called,
     * entity stays uninitialized and the first request throws.
     */
    fun columnInfo(entity:ColumnInfoEntity):NewsSearchFragment{
        this.entity = entity
        return this
    }
    private val request: CQNewsApi by lazy {
        CqLivingNet.create(CQNewsApi::class.java)
    }
    private val hotAdapter:HotSearchAdapter by lazy { HotSearchAdapter() }
    private val mainRc :XHLRecycleview? by lazy { getRootView().findViewById<XHLRecycleview?>(R.id.mainRc) }
    private fun getRequestMethod(): Flow<CustomResponse<MutableList<NewsSupportEntity>?>> {
        return request.getNewsList("44", oldCode = entity.relateColumnId, lastId = "", templateCode = entity.templateCode
            ,listViewCode= "19" , isEnAbroad = !MultiLanguageUtil.get().checkLanguageIsChina())
    }
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        mainRc?.apply { adapter = hotAdapter }
        getDataList()
    }
    private fun getDataList(){
        // Runs in the fragment's lifecycleScope, so the request is cancelled once the fragment is
        // destroyed.
        lifecycleScope.launch {
            getRequestMethod().onSuccess {
                it.data?.apply {
                    // Drop entries that have no list view code
                    val iterator: MutableListIterator<NewsSupportEntity> = listIterator()
                    // An explicit iterator allows removal during the walk; removing from the list
                    // inside a for loop over it would throw ConcurrentModificationException.
                    while (iterator.hasNext()){
                        val columnInfoEntity = iterator.next()
                        if(columnInfoEntity.listViewCode == null){
                            iterator.remove()
                        }
                    }
                    // Example: three entries with one missing a code leave two shown; if all are
                    // dropped, the adapter is cleared. A null data field skips this whole block
                    // and keeps the old list.
                    if(!isEmpty()){
                        hotAdapter.setNewInstance(this)
                    }else{
                        hotAdapter.setNewInstance(null)
                    }
                }
            }.onError {
            }.onFinal {
            }
        }
    }
}
