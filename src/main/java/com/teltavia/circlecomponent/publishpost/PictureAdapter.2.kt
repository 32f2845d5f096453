/*
 * Binds the picture grid of the post publishing screen, where each cell shows either a chosen
 * picture or the add-picture tile, the tile being any entry whose picAddress equals the activity's
 * ADDPICTURETAG. Cell contents are read from the activity's mListPicture by holder position, and
 * deletions edit that list directly before refreshing the gvaddpicture adapter. Tapping a picture
 * opens the base PictureBrowsingActivity with every non-tile entry passed as JSON. Tapping the
 * tile opens a BottomChoiceDialogFragment whose options depend on videoUrl, the list size and the
 * video-disabled flag, and the chosen option is handed to FullChoiceCallback.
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

internal class PictureAdapter(private val activity: PublishFriendCircleTieziActivity, layoutRes: Int, data: MutableList<PictureOarameterDataClass>)
    : BaseQuickAdapter<PictureOarameterDataClass, BaseViewHolder>(layoutRes, data) {

    /**
     * Rows are read from the activity's mListPicture by index instead of from item, so what each
     * cell shows depends on that list matching the adapter's positions.
     */
    override fun convert(helper: BaseViewHolder, item: PictureOarameterDataClass) {
        val mactivity = activity
        val ivsendpicture = helper.getView<XHLImageView>(R.id.ivsendpicture)
        val ivdeletepicture = helper.getView<XHLImageView>(R.id.ivdeletepicture)

        // 设置每个item图片的宽和高，screenWidth／3 -20 控制图片间的间隔
        val params = ivsendpicture?.layoutParams as ConstraintLayout.LayoutParams
        // Makes a square cell a third of the screen width minus 20 px, using integer division: on
        // a 1080 px wide screen this gives 1080 / 3 - 20 = 340.
        params?.width = ScreenUtils.getScreenWidth() / 3 - 20
        params?.height = ScreenUtils.getScreenWidth() / 3 - 20
        ivsendpicture?.layoutParams = params

        // The add tile hides its delete button and shows the add-picture drawable instead of an
        // image.
        if (!TextUtils.isEmpty(mactivity.mListPicture[helper.layoutPosition].picAddress) &&
                mactivity.mListPicture[helper.position].picAddress == mactivity.ADDPICTURETAG) {
            ivdeletepicture?.visibility = View.GONE
            ivsendpicture?.load(R.drawable.friend_addpicture_send)
        } else {
            // imageUrl takes priority when it is non-empty, and picAddress is the fallback.
            if (!TextUtils.isEmpty(mactivity.mListPicture[helper.position].imageUrl)) {
                ivsendpicture?.load(mactivity.mListPicture[helper.position].imageUrl)
            } else {
                ivsendpicture?.load(mactivity.mListPicture[helper.position].picAddress)
            }
            ivdeletepicture?.visibility = View.VISIBLE
        }

        // Listeners are set again on every bind so that they capture the holder and activity for
        // the current position.
        ivsendpicture?.setOnClickListener {
            convertPictureClick(mactivity, helper, this, ivdeletepicture, it)
        }
        ivdeletepicture?.setOnClickListener { v1 -> deletePictureClick(mactivity, helper, v1) }
    }

    /**
     * 图片的点击事件
     */
    private fun convertPictureClick(mactivity: PublishFriendCircleTieziActivity, helper: BaseViewHolder, adapter: PictureAdapter, ivdeletepicture: XHLImageView?, v: View?) {
        // Any entry that is not the add tile opens the picture browser, including one with an
        // empty picAddress.
        if (TextUtils.isEmpty(mactivity.mListPicture[helper.position].picAddress) ||
                mactivity.mListPicture[helper.position].picAddress != mactivity.ADDPICTURETAG) {
            var imageUrls = ""
            val length = mactivity.mListPicture.size
            for (i in 0 until length) {
                if (mactivity.ADDPICTURETAG != mactivity.mListPicture[i].picAddress)
                    imageUrls = "$imageUrls,${mactivity.mListPicture[i].picAddress}"
            }

            //跳转到图片浏览页面
            Router.with(ActivityUtils.getTopActivity())
                    .host("base")
                    .path("PictureBrowsingActivity")
                    .putString("PictureBrowsingActivity.imageJson", mactivity.mListPicture.filter { it.picAddress != mactivity.ADDPICTURETAG }
                            .map { FindListPicDataClass().apply {
                                // The add tile is filtered out before mapping, and a null address
                                // or description is sent as an empty string. The start index is
                                // the holder's layoutPosition in the full list.
                                picUrl = it.picAddress ?: ""
                                descs = it.describe ?: ""
                            } }.toJson())
                    .putInt("PictureBrowsingActivity.imageIndex", helper.layoutPosition)
                    .forward()
        } else {
            val choiceList = mutableListOf<String>()
            // Offers video, album and photo when a video URL is set. Offers only album and photo
            // once the list holds more than one entry or video is disabled. Otherwise it offers
            // all four options, including recording.
            if (mactivity.videoUrl.isNotEmpty() && !FriendCircleConstans.PUBLISH_TIE_ZI_VIDEO_DISABLED) {
                choiceList.add("选择小视频")
                choiceList.add("相册")
                choiceList.add("拍照")
            } else if (mactivity.mListPicture.size > 1 || FriendCircleConstans.PUBLISH_TIE_ZI_VIDEO_DISABLED) {
                choiceList.add("相册")
                choiceList.add("拍照")
            } else {
                choiceList.add("选择小视频")
                choiceList.add("拍摄")
                choiceList.add("相册")
                choiceList.add("拍照")
            }
            val navigator = PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
                    .putStringArray("BottomChoiceDialogFragment.choiceList", choiceList.toTypedArray())
            // The dialog is shown only when the context resolves to a FragmentActivity and
            // navigate() returns a BottomChoiceDialogFragment; in any other case the tap does
            // nothing.
            val fragmentActivity = adapter.context.getImplActivity() as? FragmentActivity
            if (fragmentActivity != null) {
                val supportFragmentManager = fragmentActivity.supportFragmentManager
                (navigator.navigate() as? BottomChoiceDialogFragment)?.apply {
                    show(supportFragmentManager, "BottomChoiceDialogFragment")
                    // The callback is attached after show() and is given both the activity and
                    // this dialog instance.
                    setFullChoiceCallback(FullChoiceCallback(mactivity, this))
                }
            }
        }

        //设置图片删除按钮的点击事件
        ivdeletepicture?.setOnClickListener { v1 -> deletePictureClick(mactivity, helper, v1) }
    }

    private fun deletePictureClick(mactivity: PublishFriendCircleTieziActivity, helper: BaseViewHolder, v: View?) {
        if (mactivity.mListPicture.size > helper.layoutPosition &&
                (!TextUtils.isEmpty(mactivity.mListPicture[mactivity.mListPicture.size - 1].picAddress) &&
                        mactivity.mListPicture[mactivity.mListPicture.size - 1].picAddress == mactivity.ADDPICTURETAG)) {
            // When the list already ends with the add tile, only the picture is removed: deleting
            // index 0 from [a, b, ADD] gives [b, ADD].
            mactivity.mListPicture.removeAt(helper.layoutPosition)
        } else {
            // When the last entry is not the add tile, a fresh tile is appended after the removal:
            // deleting index 2 from [a, b, c, d] gives [a, b, d, ADD].
            mactivity.mListPicture.removeAt(helper.layoutPosition)
            val addFlagObject = PictureOarameterDataClass()
            addFlagObject.picAddress = mactivity.ADDPICTURETAG
            mactivity.mListPicture.add(addFlagObject)
        }
        //删除之后，如果说长度 为 1 则添加描述 为gone .
        if (mactivity.mListPicture.size == 1 && mactivity.mListPicture.last().picAddress == mactivity.ADDPICTURETAG) {
            mactivity.findViewById<RelativeLayout>(R.id.rldescribe).visibility = View.GONE
        }
        // The whole grid is refreshed because a removal shifts every later position and may also
        // append a tile.
        mactivity.gvaddpicture.adapter?.notifyDataSetChanged()
    }
}
