/*
 * Keeps an in-memory list of items for a RecyclerView and leaves creating and binding each row to
 * subclasses. onCreateViewHolder stores each holder as its item view's tag and attaches one shared
 * click listener. On a click, OnClickListener reads that tag back to get the holder's adapter
 * position and item id, then passes them to the OnItemClickListener if one is set. addAll and
 * addItem append to the list and report exactly the inserted positions to the adapter.
 */
package com.teltavia.calendarviewcomponent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var mInflater: LayoutInflater = LayoutInflater.from(mContext)

    interface OnItemClickListener {
        fun onItemClick(position: Int, itemId: Long)
    }

    private var onItemClickListener: OnItemClickListener? = null
    private val mItems: MutableList<T> = ArrayList()

    private val onClickListener = object : OnClickListener() {
        override fun onClick(position: Int, itemId: Long) {
            if (this@BaseRecyclerAdapter.onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position, itemId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = onCreateDefaultViewHolder(parent, viewType)
        if (holder != null) {
            // The tag lets the single shared listener find this holder from whichever view was
            // clicked.
            holder.itemView.tag = holder
            holder.itemView.setOnClickListener(onClickListener)
        }

        // If the subclass returns null, tagging is skipped and this line throws.
        return holder!!
    }

    abstract fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder?

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Hands the subclass the item at this position, which must lie within the list.
        this.onBindViewHolder(holder, mItems[position], position)
    }

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int)

    override fun getItemCount(): Int = mItems.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }


    fun addAll(items: List<T>?) {
        // Null or empty input is ignored, so no empty range is ever reported.
        if (items != null && !items.isEmpty()) {
            // For example, with 3 items and 2 added, start is 3 and positions 3 and 4 are reported
            // as inserted.
            val start = mItems.size
            mItems.addAll(items)
            notifyItemRangeInserted(start, items.size)
        }
    }

    fun addItem(item: T?) {
        if (item != null) {
            mItems.add(item)
            notifyItemInserted(mItems.size - 1)
        }
    }

    fun getItems(): List<T> = mItems

    /**
     * Out-of-range positions, such as -1, return null instead of throwing.
     */
    fun getItem(position: Int): T? = if (position in 0 until mItems.size)
        mItems[position] else null


    abstract class OnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // the view holder is stored as the item view's tag in onCreateViewHolder
            val holder = v.tag as RecyclerView.ViewHolder
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed,
            // which getItem turns into null.
            onClick(holder.adapterPosition, holder.itemId)
        }

        abstract fun onClick(position: Int, itemId: Long)
    }
}
