package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.CollectBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.mine.model.CollectModel

/**
 * The user's collects of one type, paged, and deleting some of them (CollectFrgament, CollectPresenter).
 */
interface CollectContract {

    interface CollectView : IListView {
        val type: Int

        fun getCollectSuccess(collectBeans: List<CollectBean>)

        fun deleteMyCollectSuccess()
    }

    abstract class CollectPresenterBase : BaseListPresenter<CollectView, CollectModel>() {
        abstract fun deleteMyCollect(ids: String, collectType: Int)
    }
}
