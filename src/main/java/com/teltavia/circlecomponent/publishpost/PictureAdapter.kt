/*
 * Binds the publish screen's picture grid, reading each cell's data from the owner activity's
 * shared mListPicture by adapter position rather than from the item passed in. An entry whose
 * picAddress equals ADDPICTURETAG is drawn as the add tile, with its delete button hidden. Tapping
 * the add tile opens a bottom choice dialog, and PublishTypeChoiceListener handles the chosen
 * label. Tapping any other cell opens PictureBrowsingActivity with every non-add entry as JSON.
 * Deleting edits mListPicture in place, keeps an add tile as the last entry, and then refreshes
 * the grid through gvaddpicture's adapter.
 */
package com.teltavia.circlecomponent.publishpost

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.entity.component.FindListPicDataClass
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass
import com.xiaojinzi.component.impl.Router

/**
 * The activity owns the list that every bind and click reads and changes, so this adapter never
 * keeps picture state of its own.
 */
class PictureAdapter(private val owner: PublishFriendCircleReportActivity,
                     layoutResId: Int,
                     list: MutableList<PictureOarameterDataClass>)
    : BaseQuickAdapter<PictureOarameterDataClass, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: PictureOarameterDataClass) {
        val activity = this.owner
        val pictureImageview = helper.getView<XHLImageView>(R.id.ivsendpicture)
        val deleteImageView = helper.getView<XHLImageView>(R.id.ivdeletepicture)
        helper.getViewOrNull<XHLImageView>(R.id.ivsendpicture)?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            // Cells are square, a third of the screen width minus 20 px; for example, a width of
            // 1080 gives 360 - 20 = 340 px on each side.
            lp.width = ScreenUtils.getScreenWidth() / 3 - 20
            lp.height = ScreenUtils.getScreenWidth() / 3 - 20
            it.layoutParams = lp

        }
        // The add tile needs a non-empty picAddress that equals the tag; every other entry is
        // drawn as a picture with a delete button.
        if (!TextUtils.isEmpty(activity.mListPicture[helper.layoutPosition].picAddress) && activity.mListPicture[helper.position].picAddress == activity.ADDPICTURETAG) { // 添加
            deleteImageView.visibility = View.GONE
            pictureImageview.load(R.drawable.friend_addpicture_send)
        } else { // 图片
            // A remote imageUrl, when set, takes priority over the local picAddress.
            if (!TextUtils.isEmpty(activity.mListPicture[helper.position].imageUrl)) {
                pictureImageview.load(activity.mListPicture[helper.position].imageUrl)
            } else {
                pictureImageview.load(activity.mListPicture[helper.position].picAddress)
            }
            deleteImageView.visibility = View.VISIBLE
        }
        // Listeners are set again on every bind because view holders are recycled and must act on
        // the position they are showing now.
        pictureImageview.setOnClickListener {
            onPictureClick(activity, helper, this, deleteImageView, it)
        }
        deleteImageView.setOnClickListener { _ ->
            onDeleteClick(activity, helper, this)
        }
    }

    companion object {
        private fun onPictureClick(activity: PublishFriendCircleReportActivity,
                                   helper: BaseViewHolder,
                                   adapter: PictureAdapter,
                                   deleteImageView:XHLImageView,
                                   picture:View) {
            // 添加图片
            if (!TextUtils.isEmpty(activity.mListPicture[helper.position].picAddress) && activity.mListPicture[helper.position].picAddress == activity.ADDPICTURETAG) {
                // 添加
                val listType = ArrayList<String>()
                // When there is a video and video posting is allowed, the menu shows short video,
                // album and photo options.
                if (activity.videoUrl.isNotEmpty() && !FriendCircleConstans.PUBLISH_TIE_ZI_VIDEO_DISABLED) {
                    listType.add("选择小视频")
                    listType.add("相册")
                    listType.add("拍照")
                } else if (activity.mListPicture.size > 1 || FriendCircleConstans.PUBLISH_TIE_ZI_VIDEO_DISABLED) {
                    listType.add("相册")
                    listType.add("拍照")
                } else {
                    listType.add("选择小视频")
                    listType.add("拍摄")
                    listType.add("相册")
                    listType.add("拍照")
                }
                // PublishTypeChoiceListener handles the chosen label.
                val navigator = PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
                    .putStringArray("BottomChoiceDialogFragment.choiceList", listType.toTypedArray())

                (adapter.context.getImplActivity() as? FragmentActivity)?.let {
                    // The callback is attached after show, so it only needs to be set before the
                    // user makes a choice.
                    val fragment = navigator.navigate() as? BottomChoiceDialogFragment
                    fragment?.show(it.supportFragmentManager, "BottomChoiceDialogFragment")
                    fragment?.fullChoiceCallback = PublishTypeChoiceListener(activity, fragment)
                }
            } else {
                // 浏览大图
                var imageUrls = ""
                for (i in 0 until activity.mListPicture.size) {
                    if (activity.ADDPICTURETAG != activity.mListPicture[i].picAddress) {
                        imageUrls = imageUrls + "," + activity.mListPicture[i].picAddress
                    }
                }
                // The browser opens on helper.layoutPosition within the filtered list, which
                // matches only while the add tile comes after every picture.
                Router.with(ActivityUtils.getTopActivity()) // 宿主 Activity 的实例
                    .host("base")
                    .path("PictureBrowsingActivity")
                    .putString("PictureBrowsingActivity.imageJson", activity.mListPicture.filter { it.picAddress != activity.ADDPICTURETAG }.map {
                        FindListPicDataClass().apply {
                            picUrl = it.picAddress.orEmpty()
                            descs  = it.describe.orEmpty()
                        }
                    }.toJson())
                    .putInt("PictureBrowsingActivity.imageIndex", helper.layoutPosition)
                    .forward()
            }
            deleteImageView.setOnClickListener { _ ->
                onDeleteClick(activity, helper, adapter)
            }
        }

        private fun onDeleteClick(activity: PublishFriendCircleReportActivity,
                                  helper: BaseViewHolder,
                                  adapter: PictureAdapter) {
            // If the list ends with the add tile, the picture is just removed: [A, B, add] with B
            // deleted becomes [A, add]. Otherwise the list had no add tile, so after removing the
            // picture one is appended, which restores a way to add more.
            if (activity.mListPicture.size > helper.layoutPosition
                && !TextUtils.isEmpty(activity.mListPicture[activity.mListPicture.size - 1].picAddress)
                && activity.mListPicture[activity.mListPicture.size - 1].picAddress == activity.ADDPICTURETAG) { // 有添加
                activity.mListPicture.removeAt(helper.layoutPosition)
            } else { // 没添加，需添加
                activity.mListPicture.removeAt(helper.layoutPosition)
                val data = PictureOarameterDataClass()
                data.picAddress = activity.ADDPICTURETAG
                activity.mListPicture.add(data)
            }
            // Once only the add tile remains, the description layout is hidden.
            if (activity.mListPicture.size == 1 &&
                activity.mListPicture.last().picAddress == activity.ADDPICTURETAG) {
                activity.findViewById<RelativeLayout>(R.id.rldescribe).visibility = View.GONE
            }
            // notifyDataSetChanged rebinds every cell, which refreshes the positions that all the
            // cells' listeners read.
            activity.gvaddpicture.adapter?.notifyDataSetChanged()
        }
    }
}
