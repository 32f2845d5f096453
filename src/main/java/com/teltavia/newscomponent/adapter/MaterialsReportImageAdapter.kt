/*
 * Backs a grid of picked images and videos that ends with an extra "add" tile, which is stored as
 * a flagged ItemViewModel in the same data list. The tile is inserted at construction. Picked
 * files are inserted at the tile's current index, so they stay before it, and then the
 * overflowCheck lambda decides from the file count whether the tile stays. Deleting a file can
 * bring the tile back at the end of the list.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity
import com.teltavia.newscomponent.R

/**
 * overflowCheck receives the number of real files, not counting the add tile; a result above zero
 * keeps or restores the add tile, and zero or less removes it.
 */
class MaterialsReportImageAdapter(data: MutableList<ItemViewModel>, private val overflowCheck: (fileAmount: Int)->Int) : BaseRcAdapter<MaterialsReportImageAdapter.ItemViewModel, BaseViewHolder>(R.layout.item_materials_report, data) {

    /**
     * One row of the grid: add=true marks the add tile, whose filePath stays empty, while video
     * selects the play icon and the full-screen video click path.
     */
    class ItemViewModel() {
        var filePath: String = ""
        var video: Boolean = false
        var add: Boolean = false
        companion object {
            @JvmStatic
            fun ofAddition(): ItemViewModel {
                return ItemViewModel().apply {
                    filePath = ""
                    add = true
                }
            }
        }
    }

    var onAdd: (()->Unit)? = null
    var onPictureClicked: ((index: Int)->Unit)? = null

    init {
        insertAddButton()
    }

    /**
     * The add tile shows only ivAdd, while file rows show the thumbnail and delete icon, plus the
     * play icon for videos. Visibility and listeners are set on every bind because holders are
     * recycled between kinds of row.
     */
    override fun convert(holder: BaseViewHolder, item: ItemViewModel) {
        holder.getViewOrNull<View>(R.id.ivAdd)?.apply {
            if (item.add)
                show()
            else
                disappear()
            setOnClickListener {
                onAdd?.invoke()
            }
        }
        holder.getViewOrNull<ImageView>(R.id.ivThumb)?.apply {
            if (item.add)
                disappear()
            else
                show()
            if (!item.add)
                load(item.filePath) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default1x1
                }
        }
        holder.getViewOrNull<ImageView>(R.id.ivPlayBtn)?.apply {
            if (item.video)
                show()
            else
                disappear()
        }
        holder.getViewOrNull<View>(R.id.ivDelete)?.apply {
            if (item.add)
                disappear()
            else
                show()
            setOnClickListener {
                removeData(item)
            }
        }

        holder.itemView.setOnClickListener {
            if(item.video) {
                intent {
                    setClass(it.context, FullVideoActivity::class.java)
                    putExtra("videoUrl", item.filePath)
                }.apply {
                    it.startActivity(this)
                }
            }else{
                // The index is into the full data list, but because files are always inserted
                // before the add tile it matches the file's position in fileData().
                onPictureClicked?.invoke(data.indexOf(item))
            }
        }
    }

    fun addPickupData(filePath: String, video: Boolean = false): ItemViewModel {
        return ItemViewModel().apply {
            this.filePath = filePath
            this.video = video
            add = false
        }.also {
            // Inserting at the tile's index puts the new file just before the tile, so the tile
            // stays last.
            addData(addButtonIndex(), it)
            // Passing video=true removes the add tile whatever overflowCheck returns.
            removeAddButton(video)
        }
    }

    fun addPickupDataList(filePathList: List<String>): List<ItemViewModel> {
        return mutableListOf<ItemViewModel>().apply {
            for (i in filePathList){
                val item =  ItemViewModel().apply {
                    this.filePath = i
                    this.video = false
                    add = false
                }
                add(item)
            }
        }.also {
            addData(addButtonIndex(), it)
            removeAddButton()
        }
    }

    fun fileCount(): Int {
        return data.count {
            !it.add
        }
    }

    fun fileData(): List<ItemViewModel> {
        return data.filter {
            !it.add
        }
    }

    private fun insertAddButton() {
        data.add(ItemViewModel.ofAddition())
    }

    /**
     * Example: with a lambda returning 9 minus the count, the ninth picture gives 0, so the tile
     * is removed; at eight files it returns 1 and the tile stays.
     */
    private fun removeAddButton(video: Boolean = false) {
        if (overflowCheck(fileCount()) > 0 && !video)
            return

        removeAt(addButtonIndex())
    }

    private fun removeData(item: ItemViewModel) {
        remove(item)
        // The tile is added back at the end only when there is room again and no tile is present,
        // so repeated deletes never create a second add tile.
        if (overflowCheck(fileCount())>0 && addButtonIndex() == -1)
            addData(ItemViewModel.ofAddition())
    }

    private fun addButtonIndex(): Int = data.indexOfFirst {
        it.add
    }
}
