/*
 * Lets the user arrange commentary channels in two lists: their own channels, which can be
 * reordered by dragging, and the remaining channels. initData builds both ChannelAdapter lists,
 * attaches drag support to the first and asks the presenter for categories, which getCategory
 * loads into both adapters while keeping a baseline copy in myChannel. In edit mode a tap moves an
 * item between the lists, and an item taken from the other list flies across the window as a
 * bitmap snapshot placed on the decor view. Leaving edit mode saves the list only if it differs
 * from the baseline; editSuccess then refreshes the baseline and sets dataChanged, which finish
 * turns into an EventBus event.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.OnClick
import butterknife.Optional

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.CategoryBean
import com.obbero.zijingcommentary.ui.commentary.contract.ChannelManagementContract
import com.obbero.zijingcommentary.ui.commentary.adapter.ChannelAdapter
import com.obbero.zijingcommentary.ui.commentary.model.ChannelManagementModel
import com.obbero.zijingcommentary.ui.commentary.presenter.ChannelManagementPresenter
import com.obbero.zijingcommentary.widget.SpacingDecoration
import com.obbero.zijingcommentary.widget.channelmanager.ItemTouchHelperCallback
import com.obbero.zijingcommentary.widget.channelmanager.RecyclerItemClickListener

import android.widget.TextView

import org.greenrobot.eventbus.EventBus

/**
 * 综评.频道管理窗口
 */
class ChannelManagementActivity :BaseActivity<ChannelManagementPresenter, ChannelManagementModel>(), ChannelManagementContract.View {

    /**
     * Baseline of the user's channels as last loaded or saved; onClick compares it with the
     * adapter data to decide whether a save request is needed.
     */
    private val myChannel by lazy { mutableListOf<CategoryBean.CategoryInfoBean>() }
    private val otherChannel by lazy { mutableListOf<CategoryBean.CategoryInfoBean>() }
    private lateinit var myChannelAdapter: ChannelAdapter
    private lateinit var otherChannelAdapter: ChannelAdapter
    private var touchCallback: ItemTouchHelper.Callback? = null
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Set only by editSuccess and read only in finish.
     */
    private var dataChanged = false
    /**
     * These getters call findViewById on every access rather than caching the view.
     */
    private val rv_channel: RecyclerView get() = findViewById(R.id.rv_channel)
    private val rv_more: RecyclerView get() = findViewById(R.id.rv_more)
    private val tv_edit: TextView get() = findViewById(R.id.tv_edit)
    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun getLayoutResId() =R.layout.activity_channel_management

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

        //region 我的频道控件
        myChannelAdapter = ChannelAdapter(0, R.layout.rv_item_channel, null)
        //为RecyclerView添加拖动功能
        touchCallback = ItemTouchHelperCallback(myChannelAdapter)
        // The cast is needed because touchCallback is typed as a nullable
        // ItemTouchHelper.Callback.
        touchHelper = ItemTouchHelper(touchCallback as ItemTouchHelperCallback)
        touchHelper?.attachToRecyclerView(rv_channel)
        // Adds 8 dp of spacing, converted to pixels, as the item decoration.
        rv_channel.addItemDecoration(SpacingDecoration(com.blankj.utilcode.util.ConvertUtils.dp2px(8f), com.blankj.utilcode.util.ConvertUtils.dp2px(8f), false))
        rv_channel.adapter = myChannelAdapter
        //endregion

        //region 公共频道控件
        //初始化未添加频道的adapter
        otherChannelAdapter = ChannelAdapter(1, R.layout.rv_item_channel, null)
        rv_more.addItemDecoration(SpacingDecoration(com.blankj.utilcode.util.ConvertUtils.dp2px(8f), com.blankj.utilcode.util.ConvertUtils.dp2px(8f), false))
        rv_more.adapter = otherChannelAdapter
        //endregion

        //请求频道数据
        presenter.getCommentaryCategory()
    }

    /**
     * Reads the lateinit adapters, so it throws if it runs before initData has assigned them.
     */
    override fun initListener() {

        //region 我的频道的条目点击事件监听
        myChannelAdapter.setOnItemClickListener { _, _, position ->
            val channelBean = myChannelAdapter.data[position]
            //判断是否是固定频道
            if (myChannelAdapter.isEditMode() && channelBean.isFixation == 1) {
                //删除该item
                myChannelAdapter.remove(position)
                //添加到另一个频道
                otherChannelAdapter.addData(channelBean)
            }
        }

        // Long-pressing an item in the user's list starts a drag by hand through touchHelper;
        // plain clicks on that list are handled by the adapter listener above.
        rv_channel.addOnItemTouchListener(RecyclerItemClickListener(context, object : RecyclerItemClickListener.OnItemClickListener() {
            override fun onItemClick(view: View, position: Int, childViewViewHolder: RecyclerView.ViewHolder) {
            }

            // Only items whose isFixation is 1 may be dragged, the same test the tap handler uses
            // before it moves an item out.
            override fun onItemLongClick(view: View, position: Int, childViewViewHolder: RecyclerView.ViewHolder) {
                //isFixation 为 1 的频道才可拖动
                if (myChannelAdapter.data[position].isFixation == 1)
                        touchHelper?.startDrag(childViewViewHolder)
            }
        }))
        //endregion

        //region 其他频道的条目点击事件监听
        otherChannelAdapter.setOnItemClickListener { _, view, itemPosition ->
            //判断是否处于编辑模式
            if (!myChannelAdapter.isEditMode()) {
                // Outside edit mode, taps on the other list are ignored.
                return@setOnItemClickListener
            }

            //生成需要移动View的快照
            val sourceView = snapshotView(view)
            //获取需要飞行的view的在window中的位置
            val deleteIcon = view.findViewById<View>(R.id.iv_delete) as ImageView
            // Holds the window coordinates of the tapped item's delete icon, which become the
            // start point of the flight.
            val position = IntArray(2)
            deleteIcon.getLocationInWindow(position)
            //获取点击的频道
            val channelBean = otherChannelAdapter.data[itemPosition]

            //添加到另一个频道
            myChannelAdapter.addData(channelBean)

            // Waits 50 ms so the added channel is laid out in rv_channel before its last visible
            // child is measured as the end point of the flight. The item is removed from the other
            // list only after the animation has started, and any failure in this block removes it
            // from there all the same.
            Handler().postDelayed({
                try {
                    val endPosition = IntArray(2)
                    val layoutManager = rv_channel.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        //获取最后一个可见view的位置
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()

                        //获取最后一个可见view
                        val targetView = layoutManager.findViewByPosition(lastItemPosition)!!

                        //获取最后一个可见view在window中的位置
                        targetView.getLocationInWindow(endPosition)

                        //执行飞行动画
                        animateViewFlight(sourceView, position, endPosition)

                        //删除列表中的item
                        otherChannelAdapter.remove(itemPosition)
                    }
                } catch (e: Exception) {
                    // The channel is looked up by value, not by itemPosition, so it is found
                    // wherever it now sits; if it is no longer in the list, nothing is removed.
                    e.printStackTrace()
                    val index = otherChannelAdapter.data.indexOf(channelBean)
                    if (index >= 0) otherChannelAdapter.remove(index)
                }
            }, 50)

        }
        //endregion

    }

    /**
     * 使用截图将View生成ImageView
     */
    private fun snapshotView(view: View): ImageView {
        //将View生成Bitmap
        view.destroyDrawingCache()
        // The drawing cache is turned on only long enough for createBitmap to copy it, and then
        // turned off again.
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        //使用Bitmap构建ImageView
        val snapshotView = ImageView(this)
        snapshotView.setImageBitmap(bitmap)

        return snapshotView
    }

    @Optional
    @OnClick(R.id.btn_edit)
    fun onClick(view: View) {
        when(view.id){
            R.id.btn_edit ->{
                //判断是否已经登录
                if (!checkLogin())
                    // Without a login, edit mode is neither entered nor left.
                    return
                if (myChannelAdapter.isEditMode()) {
                    // Lists are compared element by element, so reordering [A, B] to [B, A] sends
                    // a save, while moving A out and back into the same place does not.
                    if (myChannel != myChannelAdapter.data) {
                        presenter.editCommentaryCategory(myChannelAdapter.data)
                    }
                }
                // Edit mode is toggled at once; the baseline is updated later, when editSuccess
                // runs.
                toggleEditMode()
            }
        }
    }

    private fun toggleEditMode() {
        myChannelAdapter.setEditMode(!myChannelAdapter.isEditMode())
        tv_edit.text = getString(if (myChannelAdapter.isEditMode()) R.string.success else R.string.edit)
        // Rebinds every item so each one is drawn for the new mode.
        myChannelAdapter.notifyDataSetChanged()
    }

    /**
     * 飞行轨迹动画
     */
    private fun animateViewFlight(view: View, startPosition: IntArray, endPosition: IntArray) {
        // The snapshot's own window location sets its margins in the overlay, so with zero margins
        // the animation offsets below act as window coordinates.
        val spacePosition = IntArray(2)
        //生成移动的View所位于的父布局
        view.getLocationInWindow(spacePosition)
        val overlayContainer = addOverlayContainer()
        val viewContainer = placeViewAt(overlayContainer, view, spacePosition)

        //飞行动画
        val transAnimation = TranslateAnimation(
                startPosition[0].toFloat(), endPosition[0].toFloat(),
                startPosition[1].toFloat(), endPosition[1].toFloat())
        // With zero margins, a start of (40, 900) and an end of (300, 200) carry the snapshot from
        // the first window point to the second in 300 ms.
        transAnimation.duration = 300

        val animationSet = AnimationSet(true)
        // The snapshot does not stay at the end point, and the listener removes it and its overlay
        // once the flight ends.
        animationSet.fillAfter = false
        animationSet.addAnimation(transAnimation)
        viewContainer.startAnimation(animationSet)
        animationSet.setAnimationListener(ViewRemovingAnimationListener(overlayContainer, viewContainer))
    }

    private class ViewRemovingAnimationListener(private val container: ViewGroup, private val view: View) : Animation.AnimationListener {
        private var animating: Boolean = false

        override fun onAnimationStart(animation: Animation) {
            animating = true
        }

        /**
         * Each flight adds its own overlay, so ending the flight cleans up only that overlay.
         */
        override fun onAnimationEnd(animation: Animation) {
            // The snapshot is removed, then the container it was placed in.
            container.removeView(view)
            // The container's removal is posted so it runs after this callback instead of during
            // it.
            container.post { (container.parent as? ViewGroup)?.removeView(container) }
            animating = false
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * 生成View飞行的大布局,因为要跨view飞行，所以添加到activity的根布局上
     */
    private fun addOverlayContainer(): ViewGroup {
        // The snapshot is hosted on the decor view so that it can fly over both RecyclerViews and
        // does not get clipped by either of them.
        val overlayContainer = window.decorView as ViewGroup

        val contentView = LinearLayout(this)
        // A full-window LinearLayout lets the snapshot's left and top margins place it at window
        // coordinates.
        contentView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlayContainer.addView(contentView)

        return contentView
    }

    /**
     * 将移动的view按指定位置添加到父布局中
     *
     * @return 移动的view
     */
    private fun placeViewAt(container: ViewGroup, view: View, position: IntArray): View {
        val x = position[0]
        val y = position[1]

        // The view is added first and then gets LinearLayout params to match its container, with
        // margins taken from position.
        container.addView(view)

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = x
        params.topMargin = y

        view.layoutParams = params

        return view
    }

    /**
     * addAll appends to the baseline rather than replacing it, so a second load would add the
     * channels twice to myChannel, while the adapters are replaced by setList.
     */
    override fun getCategory(data: CategoryBean) {
        myChannel.addAll(data.myChannel)
        otherChannel.addAll(data.otherChannel)
        myChannelAdapter.setList(data.myChannel)
        otherChannelAdapter.setList(data.otherChannel)
    }

    /**
     * After a successful save, the saved adapter contents become the new baseline for later
     * comparisons.
     */
    override fun editSuccess() {
        myChannel.clear()
        myChannel.addAll(myChannelAdapter.data)
        dataChanged = true
    }

    override fun finish() {
        super.finish()
        // Event code 1000 is posted only if at least one save succeeded while this activity was
        // open.
        if (dataChanged) EventBus.getDefault().post(BaseEvent<Any>(1000))
    }
}
