/*
 * Shows a swipeable gallery of images passed in as a JSON list, with a "current/total" label and
 * an optional save-to-album button. initView parses the "PictureBrowsingActivity.imageJson" extra
 * into PictureBrowsingEntity items and builds one fragment per item for a ViewPager2 adapter. A
 * page-change callback keeps mSelection and the label in step with the visible page. The save
 * dialog reads mSelection to pick which image URL to download.
 */
package com.teltavia.basecomponent.activity.picture.browsing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.checkImageUrlResolvingPower
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.saveUrlImage
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import java.lang.reflect.Type

/**
 * 图片浏览器
 *
 */
class PictureBrowsingActivity : BaseActivity() {

    /** 索引控件 */
    private lateinit var mTvIndex: TextView

    /** 存储控件 */
    private lateinit var mTvSave: TextView

    /** ViewPager2 */
    private lateinit var mVP2Content: ViewPager2

    /** 数据源 */
    private lateinit var mDataList: List<PictureBrowsingEntity>

    /** 当前展示的图片下标 */
    private var mSelection = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_browsing)

        initView()
    }

    /**
     * 初始化页面数据
     */
    private fun initView() {
        // 开始确认是否有数据
        val dataGson = intent.getStringExtra("PictureBrowsingActivity.imageJson").orEmpty()
        // Zero-based position of the image to open first.
        val dataIndex = intent.getIntExtra("PictureBrowsingActivity.imageIndex", 0)

        // Json转对象
        val type: Type = object : TypeToken<List<PictureBrowsingEntity>>() {}.type
        val dataList: List<PictureBrowsingEntity>? = try {
            GsonUtils.fromJson(dataGson, type)
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        }
        // On a missing or malformed JSON extra the method returns here, before any view is looked
        // up, so the layout stays without data.
        mDataList = dataList ?: return

        // 初始化View
        mTvIndex = findViewById(R.id.tv_activity_picture_browsing_index)
        mTvSave = findViewById(R.id.tv_activity_picture_browsing_save)
        mVP2Content = findViewById(R.id.vp2_activity_picture_browsing_content)

        // 开始设置数据
        val fragmentList = ArrayList<Fragment>().apply {
            // An item whose fragment cannot be created through navigate() is skipped, so
            // fragmentList may hold fewer entries than mDataList.
            mDataList.forEach {
                add(
                    PrivacyReplaceMethodUtils.with("PictureBrowsingFragment")
                        .putSerializable(
                            "PictureBrowsingFragment.singleEntity",
                            it
                        )
                        .navigate()
                        ?: return@forEach
                )
            }
        }
        mVP2Content.adapter = PictureBrowsingFragmentAdapter(this, fragmentList)
        mVP2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // mSelection is the index the save dialog uses. The label shows it one-based:
                // position 2 of 5 items reads as 3 and 5.
                mSelection = position
                updateIndex(position + 1, mDataList.size)
            }
        })

        // 开始显示摸个图片
        if (dataIndex == 0 || dataIndex < 0 || dataIndex >= fragmentList.size) {
            updateIndex(1, mDataList.size)
        } else {
            mVP2Content.setCurrentItem(dataIndex)
        }

        // 是否显示保存按钮
        val dataShowSave = intent.getBooleanExtra("PictureBrowsingActivity.saveEnabled", true)
        if (dataShowSave.not()) {
            mTvSave.hide()
        } else {
            mTvSave.show()
            mTvSave.setOnClickListener {
                // 点击保存图片
                showSaveImageDialog()
            }
        }
    }

    /**
     * 更新角标信息
     */
    private fun updateIndex(currentIndex: Int, totalIndex: Int) {
        // Fills the two placeholders of base_picture_browsing_index with the one-based page and
        // the total count.
        mTvIndex.text = getString(R.string.base_picture_browsing_index, currentIndex, totalIndex)
    }

    /**
     * 显示保存图像Dialog
     */
    private fun showSaveImageDialog() {
        MessageDialog.show(R.string.base_save_image, R.string.base_save_image_to_album)
            .setOkButton(R.string.base_confirm) { _: MessageDialog?, _: View? ->
                mDataList[mSelection].imageUrl?.checkImageUrlResolvingPower(
                    mDataList[mSelection].detailSuffix
                ).orEmpty().saveUrlImage()
                // Returning false lets the dialog close after the click.
                false
            }
            .setCancelButton(R.string.base_cancel)
    }

    /**
     * 图片浏览器的适配器
     */
    private class PictureBrowsingFragmentAdapter(
        activity: FragmentActivity,
        private val mFragmentList: List<Fragment>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        /**
         * Returns the fragment built in advance for that position instead of creating a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }
    }
}
