/*
 * Lists the articles of one magazine issue, and every tap opens the native news detail page.
 * newInstance stores position, journalId and commentaryId in the arguments; getBundleExtras reads
 * them back, and getRequestParams sends them to the shared CommentaryContentPresenter. It
 * implements the same view contract as the commentary list, but ignores banners, the expert list
 * and follow updates.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListFragment
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.ui.commentary.contract.CommentaryContentContract
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity
import com.obbero.zijingcommentary.ui.commentary.adapter.NewsContentAdapter
import com.obbero.zijingcommentary.ui.commentary.model.CommentrayContentModel
import com.obbero.zijingcommentary.ui.commentary.presenter.CommentaryContentPresenter

class MagazineContentFragment : BaseListFragment<CommentaryContentPresenter, CommentrayContentModel, NewsContentAdapter>(), CommentaryContentContract.CommentaryContentView {
    private var position: Int = 0
    private var journalId : Int = 0
    private var commentaryId: Int = 0

    override fun initAdapter() {
        adapter = NewsContentAdapter(null)
    }

    override fun initListener() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // There is no type check: every item opens NewsDetailActivity by its id as a
                // string, with type 0.
                val content = this@MagazineContentFragment.adapter.data[i]
                val bundle = Bundle()
                    bundle.putString("news_id", content.id.toString())
                    bundle.putInt("type", 0)
                    launchActivity(NewsDetailActivity::class.java, bundle)
            }
        })
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun getBundleExtras(extras: Bundle) {
        position = extras.getInt("position")
        commentaryId = extras.getInt("commentary_id")
        // Any key missing from the arguments reads as 0.
        journalId = extras.getInt("journalId")
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_magazine_content
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The position given to newInstance is sent as jouClassId; for example, newInstance(2, 15, 7)
     * requests classifyId 7, journalId 15 and jouClassId 2.
     */
    override fun getRequestParams(): MutableMap<String, Any> {
        return hashMapOf(
                Pair("classifyId", commentaryId),
                Pair("journalId", journalId),
                Pair("jouClassId", position)
        )
    }

    override fun showContent(news: List<CommentaryContent>, list :List<FamousColumnBean.CelebrityBean>?) {
        // The expert list argument is ignored here.
        setListData(news)
    }

    /**
     * This screen has no banner, so banner data is dropped.
     */
    override fun showBanner(banner: List<BannerBean>) {

    }

    override fun getFragmentType() = 0

    /**
     * This screen has no follow buttons, so there is nothing to update.
     */
    override fun updateFocusState() {

    }

    companion object MagazineContentFragmentFactory {
        /**
         * 创建一个Fragment实例
         *
         * @param position fragment position
         * @return a instance of fragment
         */
        fun newInstance(position: Int, journalId : Int, commentaryId: Int): Fragment {
            // The keys must match the ones getBundleExtras reads back.
            val fragment = MagazineContentFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("journalId", journalId)
            bundle.putInt("commentary_id", commentaryId)//子栏目id
            fragment.arguments = bundle
            return fragment
        }
    }
}
