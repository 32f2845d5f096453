/*
 * Shows a static list of media entries for the current column. initView runs after the view is
 * created and reads the "is_get_all_media" argument. It then attaches the adapter and fills it
 * with either the database columns from columnList or two fixed entries. Refresh and load-more are
 * switched off, so the list only changes when initView runs again.
 */
package com.teltavia.newscomponent.fragment

import android.os.Bundle
import android.view.View

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MediaMatrixAdapter

class MediaMatrixFragment : BaseGenerateFragment() {
    override var mCustomLayoutRes: Int = R.layout.fragment_all_media_layout
    val mAdapter: MediaMatrixAdapter by lazy { MediaMatrixAdapter() }

    var isGetAllMedia = false

    /**
     * Being lazy, this is computed once on first use, so later changes to mColumnsInfo are not
     * seen; it stays null when mColumnsInfo is null.
     */
    private val columnList: List<ColumnInfoEntity>? by lazy {
        var result: List<ColumnInfoEntity>? = null
        val info = mColumnsInfo
        if (info != null) {
            // A null or empty parentId uses the related column. If the related column is not found, the lookup falls
            // back to an empty parent id.
            if (!info.parentId.isNullOrEmpty()) {
                result = XHLDb.columnInfo().getListByParentId(info?.parentId.toString())
            } else {
                // No parent id: use the parent of the related column instead
                result = XHLDb.columnInfo().getListByParentId(XHLDb.columnInfo().getColumnById(info?.relateColumnId.toString())?.parentId
                        ?: "")
            }
        }
        result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // Without arguments isGetAllMedia keeps its false default, so the database column list is
        // shown.
        arguments?.let {
            isGetAllMedia = it.getBoolean("is_get_all_media")
        }
        getView()?.let { it ->
            mainRc?.let {
                it.adapter = mAdapter
            }
            if (isGetAllMedia) {
                setDataColumnEntityAndAllMedia()
            } else {
                setDataOnlyColumnEntity()
            }
            mainSwp?.setEnableRefresh(false)
            mainSwp?.setEnableLoadMore(false)
        }
    }

    private fun setDataOnlyColumnEntity() {
        // Each column becomes one entry carrying its name, its related column id and imageUrl3 as
        // images; a null columnList hands null to the adapter.
        mAdapter.setNewInstance(columnList?.map {
            NewsEntity.of {
                title = it.name
                columnsId = it.relateColumnId
                images = it.imageUrl3
            }
        }?.toMutableList())
    }

    private fun setDataColumnEntityAndAllMedia() {
        // Builds exactly two entries: the first links to the current column's related id, the
        // second has no column id.
        var data = ArrayList<NewsEntity>()
        data.add(NewsEntity.of {
            title = getString(R.string.street_and_town)
            columnsId = mColumnsInfo?.relateColumnId
        })
        data.add(NewsEntity.of {
            title = getString(R.string.all_media)
        })
        mAdapter.setNewInstance(data)
    }
}
