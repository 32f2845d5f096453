/*
 * Shows a column's news list with a GridNxNFragment as its header: initView adds the grid as a
 * child fragment and, once the grid reports its UI is finished, puts the grid's view into the
 * adapter header. List pages come from getRequestMethod, keyed by the related column and the
 * lastId cursor.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.column
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment
import kotlinx.coroutines.flow.Flow

/**
 * @className：NewsListWithLocalColumnsFragment
 * @description：使用本地栏目配置的网格宫格布局NXN
 */
open class NewsListWithLocalColumnsFragment : HLCoreNewsListFragment() {

    private val childColumnsIds by lazy {
        var ids: String? = null
        mColumnsInfo?.parentId?.run {
            ids = ""
            XHLDb.column().getListByParentCode(this)
                .let {
                    for (i in it) {
                        ids += "${i.columnId},"
                    }
                }
        }
        ids
    }

    /**
     * Built on first access; mColumnsInfo must be non-null by then or the !! throws.
     */
    val f: GridNxNFragment by lazy {
        GridNxNFragment.newInstance(mColumnsInfo!!).apply {
            isMapLayoutFirst = false
        }
    }

    override fun initView() {
        super.initView()
        childFragmentManager.beginTransaction()
            .also { traction ->
                traction.add(f, "")
                    .commit()
                // requireView only succeeds once the grid's view exists, so the header is added
                // from this callback and not right after commit.
                f.UIFinishedCallBack = {
                    adapter.addHeaderView(f.requireView())
                }
            }
    }

    override fun getRequestMethod(): Flow<CustomResponse<List<NewsSupportEntity>>> {
        return request.getNewsList(
            appId,
            mColumnsInfo?.relateColumnId,
            lastId = lastId,
            templateCode = mColumnsInfo?.templateCode
        )
    }
}
