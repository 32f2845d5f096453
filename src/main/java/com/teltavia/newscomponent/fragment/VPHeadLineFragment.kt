/*
 * Shows a vertical list of headline titles handed over through fragment arguments. newInstance
 * packs the position and the entity list into a Bundle, and initView reads them back once the view
 * exists, keeping the field defaults when an argument is absent. The adapter is attached 100 ms
 * later. TitleAdapter then inflates one title row per entity and passes a tapped entity to
 * NewsOnePicProvider's jumpEvent with -1.
 */
package com.teltavia.newscomponent.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.NewsOnePicProvider

class VPHeadLineFragment : BaseFragment() {
    var position = 0
    var data = arrayListOf<NewsEntity>()
    private var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.fragment_top_head_line

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        initView()
    }

    private fun initView() {
        position = arguments?.getInt("position") ?: position
        // The safe cast gives null if "data" is missing or is not an ArrayList, so the empty list
        // already in the field is kept.
        data = arguments?.getSerializable("data") as? ArrayList<NewsEntity> ?: data
        recyclerView = view?.findViewById(R.id.recyclerView)
        // Handler() binds to the looper of the calling thread, so the adapter is set on that same
        // thread after the 100 ms delay.
        Handler().postDelayed({
            recyclerView?.adapter = TitleAdapter(data)
        }, 100)
    }

    companion object {
        fun newInstance(position: Int, data: ArrayList<NewsEntity>): VPHeadLineFragment {
            val args = Bundle()
            args.putInt("position", position)
            // The list goes in as Serializable, so NewsEntity must be serializable or saving the
            // arguments fails.
            args.putSerializable("data", data)
            val fragment = VPHeadLineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    inner class TitleAdapter(var data: List<NewsEntity> = arrayListOf()) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_top_head_line_news_title, parent, false)
            return ShowTitleViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val showHolder = holder as ShowTitleViewHolder
            showHolder.title.text = data[position].title
            // The lambda captures the position passed to this bind, so a click opens the entity
            // that was bound to the row.
            showHolder.itemView.setOnClickListener {
                NewsOnePicProvider<NewsEntity>().jumpEvent(-1, data[position])
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class ShowTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! throws while the holder is being created if the row layout has no
             * tvTopNewsTitle view.
             */
            val title = itemView.findViewById<TextView>(R.id.tvTopNewsTitle)!!
        }
    }
}
