/*
 * Shows a two-column grid of experts and lets the user follow or unfollow each one from its row.
 * Tapping a row's follow button stores that row's position and asks the presenter to request the
 * opposite state. When the presenter calls attentionSuccess, the stored position is used to flip
 * that row's isFocus flag, redraw the row and post a BaseEvent with code 1005 that carries the
 * launch type. Tapping anywhere else on a row opens ExpertMagazineActivity for that expert's id.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.ui.commentary.contract.ExpertColumnContract
import com.obbero.zijingcommentary.ui.commentary.adapter.ExpertColumnAdapter
import com.obbero.zijingcommentary.ui.commentary.model.ExpertColumnModel
import com.obbero.zijingcommentary.ui.commentary.presenter.ExpertColumnPresenter
import com.obbero.zijingcommentary.widget.GridItemDecoration
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 专家专栏列表
 */
class ExpertColumnActivity : BaseListActivity<ExpertColumnPresenter, ExpertColumnModel, ExpertColumnAdapter>(), ExpertColumnContract.ExpertColumnView {

    companion object {
        const val TYPE = "type"
    }

    /**
     * Taken from the extras under TYPE and passed along unchanged in the 1005 event. It stays -1
     * only when there is no bundle at all, because Bundle.getInt gives 0 for a missing key.
     */
    private var type: Int = -1

    /**
     * Row of the latest follow tap; attentionSuccess applies its change to whichever position was
     * stored last.
     */
    private var attentionPosition: Int = 0

    override fun initAdapter() {
        setLayoutManagerConfig(GridLayoutManager.VERTICAL, true)
        setSpanCount(2)
        adapter = ExpertColumnAdapter(R.layout.rv_item_expert_list, null)
        setLoadMoreListener()
        recyclerView.addItemDecoration(GridItemDecoration(context))
    }

    override fun getBundleExtras(bundle: Bundle?) {
        type = bundle?.getInt(TYPE) ?: -1
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_attention -> {
                    if (checkLogin()) {
                        attentionPosition = position
                        val expertColumn = adapter.data[position]
                        // Requests the opposite of the current state: isFocus 0 sends 1 to follow,
                        // and any other value sends 0 to unfollow.
                        presenter.attentionOperate(expertColumn.id, if (expertColumn.isFocus == 0) 1 else 0)
                    }
                }
            }
        }

        adapter.setOnItemClickListener { _, view, position ->
            val bundle = Bundle()
            bundle.putInt(ExpertMagazineActivity.CELEBRITYID, adapter.data[position].id)
            startActivity(ExpertMagazineActivity::class.java, bundle)
        }
    }

    /**
     * The right title button opens SearchActivity with searchType 3.
     */
    override fun onClickRightCtv() {
        val b = Bundle()
        b.putInt("searchType", 3)
        startActivity(SearchActivity::class.java, b)
    }

    override fun getLayoutResId(): Int = R.layout.activity_expert_list

    override fun getExperts(experts: MutableList<FamousColumnBean.CelebrityBean>) {
        setListData(experts)
    }

    /**
     * Returns an empty map, so this screen adds no query parameters of its own.
     */
    override fun getQueryInfo(): MutableMap<String, Any> = mutableMapOf()

    override fun attentionSuccess() {
        val item = adapter.data[attentionPosition]
        // Applies the same toggle locally once the server has confirmed it: 0 becomes 1, and
        // anything else becomes 0.
        item.isFocus = if (item.isFocus == 0) 1 else 0
        adapter.notifyItemChanged(attentionPosition)
        //通知其他页面关注状态已改变
        EventBus.getDefault().post(BaseEvent(1005, type))
    }
}
