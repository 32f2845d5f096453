/*
 * Shows the detail screen of the global radio player and keeps it in step with
 * XHLGlobalRadioController: it shows the controller's current item, play state and progress, and
 * sends play, next, previous, seek and speed changes back to it. initView adds three tagged
 * callbacks to the controller's play, pause and progress lists, and onDestroy removes them, so the
 * controller updates this UI while the fragment lives. Assigning currentData runs initUI, which
 * redraws the title, cover, total time and play icon. Two popups inflate the same layout: speedPop
 * lists the fixed rates in speedData, and listPop shows the controller's radioData through
 * adapter. Choosing a row sets the speed, or plays that row, and then dismisses the popup.
 */
package com.teltavia.radiotvcomponent.radio

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.setVisibleSafe
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.view.progressbar.view.XHLPlayerLineProgressBar
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.radiotvcomponent.R
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController
import com.teltavia.webcomponent.extension.startWebActivity

class RadioForPlayDetailFragment : BaseGenerateFragment() {
    override var mCustomLayoutRes: Int = R.layout.fragment_radiotv_component_for_play_layout
    /**
     * Each view is looked up on first access and then cached, so the first read must happen after
     * the root view exists.
     */
    val seekBar: XHLPlayerLineProgressBar? by lazy {
        getRootView().findViewById(R.id.seekBar)
    }
    val playImg: ImageView? by lazy {
        getRootView().findViewById(R.id.playImg)
    }
    /**
     * Every assignment redraws through initUI. Assigning null leaves the screen as it was, because
     * initUI checks for null first.
     */
    var currentData: NewsEntity? = null
        set(value) {
            field = value
            initUI()
        }
    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    /**
     * Property initialisers run in declaration order, so this tag must come before the callback
     * pairs that read it. The same pairs are later handed to removeListener.
     */
    var CALL_BACK_TAG = "RadioForPlayDetailFragment"
    /**
     * On a play event this re-reads the controller's current item and total time. Assigning
     * currentData redraws the screen through initUI, and the icon then turns to pause. With no
     * controller, currentData becomes null.
     */
    var playCallback: Pair<String, () -> Unit>? =
        CALL_BACK_TAG to {
            XHLNet
            currentData = XHLGlobalRadioController.get()?.let {
                seekBar?.totalTime = it.totalTime
                it.getCurentItem()
            }
            playImg?.load(R.drawable.radiotv_component_for_play_pause_icon)
        }

    var pauseCallback: Pair<String, () -> Unit>? = CALL_BACK_TAG to {
        playImg?.load(R.drawable.radiotv_component_for_play_play_icon)
    }
    /**
     * The reported value is divided by 100, so 50.0 becomes a percent of 0.5f.
     */
    var progressCallback: Pair<String, (Double) -> Unit> = CALL_BACK_TAG to {
        seekBar?.percent = (it / 100).toFloat()
    }
    /**
     * All six clickable views route to onClick. It then sets the button states, restores the
     * current item, subscribes to the controller and connects the seek bar and the speed label.
     */
    private fun initView() {
        listOf(R.id.listLayer,
                R.id.nextLayer,
                R.id.previousLayer,
                R.id.playImg,
                R.id.enterTv,
                R.id.speedLayer).forEach { getRootView().findViewById<View>(it)?.setOnClickListener(this) }
        checkNextAndPreviousBtn()
        XHLGlobalRadioController.get()?.apply {
            // An index of -1 means nothing is selected. When radioData is null, the size falls
            // back to 0, so no index passes this check.
            if (currentIndex != -1 && currentIndex < radioData?.size ?: 0) {
                currentData = getCurentItem()
            }
            playCallback?.let { onPlayList.add(it) }
            pauseCallback?.let { onPauseList.add(it) }
            onProgressList.add(progressCallback)
            // A dragged percent scales the controller's totalTime. For example, 0.25 of 200000
            // seeks to 50000.
            seekBar?.progressBarListener = { percent -> seekTo((totalTime * percent).toLong(), true) }

        }
        // setSpeed also dismisses speedPop, so this call creates that lazy popup here. It also
        // writes the speed back to the controller.
        setSpeed(XHLGlobalRadioController.get()?.speed?.toString() ?: "1.0")
        // This marks the row that matches the controller's speed, so the speed popup opens with
        // that row highlighted.
        speedData[speedIndex].isSelected = true
    }

    /**
     * Picks the enabled state of the previous (type 0) and next (type 1) buttons from the list
     * size and current index. For example, with 5 items, index 4 disables next and enables
     * previous, and index 2 enables both. An empty list closes the activity.
     */
    private fun checkNextAndPreviousBtn() {
        XHLGlobalRadioController.get()?.let {
            when (it.radioData?.size) {
                null -> {
                    // no list loaded: leave the buttons as they are
                }
                0 -> {
                    requireActivity().finish()
                }
                1 -> {
                    disableBtn(0)
                    disableBtn(1)
                }
                // With two items, any index other than 0 counts as the last one, so only previous
                // stays enabled.
                2 -> {
                    if (it.currentIndex == 0) {
                        disableBtn(0)
                        disableBtn(1, false)
                    } else {
                        disableBtn(1)
                        disableBtn(0, false)
                    }
                }
                else -> {
                    if (it.currentIndex == 0) {
                        disableBtn(0)
                        disableBtn(1, false)
                    } else {
                        if (it.currentIndex + 1 == it.radioData?.size) {
                            disableBtn(1)
                            disableBtn(0, false)
                        } else {
                            disableBtn(0, false)
                            disableBtn(1, false)
                        }
                    }
                }
            }
        }

    }

    /**
     * disabled = true greys the icon and stops clicks on its layer, and false clears the filter
     * and makes the layer clickable again. Below Lollipop no filter is applied, but clickability
     * still changes.
     */
    private fun disableBtn(type: Int, disabled: Boolean = true) {
        when (type) {
            0 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && disabled)
                    view?.findViewById<ImageView>(R.id.previousImg)?.setColorFilter(Color.GRAY)
                else view?.findViewById<ImageView>(R.id.previousImg)?.clearColorFilter()
                // This uses the fragment's view, so before the view is created, or after it is
                // destroyed, these lookups return null and the calls are skipped.
                view?.findViewById<View>(R.id.previousLayer)?.isClickable = !disabled
            }
            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && disabled)
                    view?.findViewById<ImageView>(R.id.nextImg)?.setColorFilter(Color.GRAY)
                else view?.findViewById<ImageView>(R.id.nextImg)?.clearColorFilter()
                view?.findViewById<View>(R.id.nextLayer)?.run {
                    isClickable = !disabled
                }
            }
        }
    }

    /**
     * If the controller is missing, the total time falls back to 10000.
     */
    private fun initUI() {
        if (currentData != null) {
            getRootView().findViewById<TextView>(R.id.titleTv)?.text = currentData?.title
            seekBar?.totalTime = XHLGlobalRadioController.get()?.totalTime ?: 10000
            getRootView().findViewById<ImageView>(R.id.newsPicImg)?.run {
                load(currentData?.images)
            }
            XHLGlobalRadioController.get()?.let {
                // The icon follows the controller's real play state: the pause icon while playing
                // and the play icon otherwise.
                playImg?.load(if (it.isPlayingNow()) R.drawable.radiotv_component_for_play_pause_icon else R.drawable.radiotv_component_for_play_play_icon)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.playImg -> {
                // This sends the current index to play again. The icon changes only when the
                // controller fires the play or pause callbacks.
                XHLGlobalRadioController.get()?.let { it.play(it.currentIndex) }
            }
            R.id.listLayer -> {
                // The rows are reloaded from the controller each time the list opens, so the popup
                // shows the current radioData.
                adapter.setNewData(XHLGlobalRadioController.get()?.radioData)
                listPop.showAsDropDown(view)
            }
            R.id.nextLayer -> {
                XHLGlobalRadioController.get()?.run {
                    // next and pre move the current index, so the button states are checked again
                    // afterwards.
                    next()
                    checkNextAndPreviousBtn()
                }
            }
            R.id.previousLayer -> {
                XHLGlobalRadioController.get()?.run {
                    pre()
                    checkNextAndPreviousBtn()
                }
            }
            R.id.speedLayer -> {
                speedPop.showAsDropDown(view)
            }
            R.id.enterTv -> {
                // Opens the current item in a web page. Nothing happens if there is no item or the
                // fragment has no context.
                currentData?.let {
                    context?.let { context -> context.startWebActivity(it, WebViewIntentParam.of {}) }
                }
            }
        }
    }

    /**
     * Each id is a speed string that setSpeed parses with toFloat. The list order fixes the
     * positions that speedIndex and lastFocus refer to.
     */
    val speedData = arrayListOf(
            XHLMultiRcItemEntity().apply {
                id = "0.5"
                isSelected = false
            },
            XHLMultiRcItemEntity().apply {
                id = "0.75"
                isSelected = false
            },
            XHLMultiRcItemEntity().apply {
                id = "1.0"
                isSelected = false
            },
            XHLMultiRcItemEntity().apply {
                id = "1.25"
                isSelected = false
            },
            XHLMultiRcItemEntity().apply {
                id = "1.75"
                isSelected = false
            },
            XHLMultiRcItemEntity().apply {
                id = "2.0"
                isSelected = false
            }
    )
    /**
     * The match is done on the value (an entity's id reads "1.0" back as "1"), computed once on
     * first access. A Float 1.0 matches the third entry; a speed not in speedData gives -1.
     */
    val speedIndex: Int by lazy {
        speedData.indexOfFirst { it.id?.toFloatOrNull() == XHLGlobalRadioController.get()?.speed }
    }
    val speedPop: PopupWindow by lazy {
        PopupWindow(LayoutInflater.from(requireContext())
                .inflate(R.layout.pop_radio_component_speed_layout, null).apply {
                    findViewById<View>(R.id.shadowView)?.setOnClickListener {
                        speedPop.dismiss()
                    }
                    findViewById<View>(R.id.closeTv)?.setOnClickListener {
                        speedPop.dismiss()
                    }
                    // lastFocus starts at the row that matches the controller's speed, so the
                    // first click on another row clears that row's highlight.
                    findViewById<XHLRecycleview>(R.id.speedRc)?.adapter = object : BaseRcAdapter<XHLMultiRcItemEntity, BaseViewHolder>(R.layout.rc_item_speed_layout, speedData) {
                        var lastFocus = speedIndex
                        override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
                            helper.run {
                                setVisibleSafe(R.id.focusImg, View.VISIBLE)
                                // The label is the row's id followed by "x". If the id is null, it
                                // falls back to the controller's speed, then to "1.0".
                                getViewOrNull<TextView>(R.id.speedTv)?.text = "${item.id
                                        ?: XHLGlobalRadioController.get()?.speed ?: "1.0"}x"
                                // The selected flag is copied to every direct child of the row, so
                                // each child's selected-state styling follows the data. The row
                                // must be a ViewGroup.
                                if (item.isSelected)
                                    for (index in 0 until (itemView as ViewGroup).childCount)
                                        (itemView as ViewGroup).getChildAt(index).isSelected = true
                                else for (index in 0 until (itemView as ViewGroup).childCount)
                                    (itemView as ViewGroup).getChildAt(index).isSelected = false

                                // Clicking a different row clears the old selection, applies the
                                // new speed (which closes the popup) and marks the new row.
                                // Clicking the row that is already selected does nothing and
                                // leaves the popup open.
                                itemView.setOnClickListener {
                                    if (this.layoutPosition != lastFocus) {
                                        if (lastFocus != -1) {
                                            data[lastFocus].isSelected = false
                                            notifyItemChanged(lastFocus)
                                        }
                                        setSpeed(item.id)
                                        lastFocus = this.layoutPosition
                                        data[lastFocus].isSelected = true
                                        notifyItemChanged(lastFocus)
                                    }


                                }
                            }
                        }
                    }
                }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            isFocusable = true
        }
    }

    /**
     * Lists the controller's radioData for listPop. The row whose id matches currentData's id is
     * shown in the theme colour with the playing icon, and every other row is black with no icon.
     */
    val adapter = object : BaseRcAdapter<NewsEntity, BaseViewHolder>(R.layout.rc_item_speed_layout, XHLGlobalRadioController.get()?.radioData) {
        // lastFocus starts at -1, so the first click always plays, even on the row already shown
        // as current.
        var lastFocus = -1
        override fun convert(helper: BaseViewHolder, item: NewsEntity) {
            helper.run {
                getViewOrNull<TextView>(R.id.speedTv)?.text = item.title
                if (item.id == currentData?.id) {
                    getView<TextView>(R.id.speedTv)?.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
                    setVisibleSafe(R.id.img1, View.VISIBLE)
                    getView<ImageView>(R.id.img1)?.load(com.teltavia.basecomponent.R.drawable.news_audio_playing)
                    getView<ImageView>(R.id.img1)?.setColorFilter(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
                } else {
                    getView<TextView>(R.id.speedTv)?.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.black))
                    setVisibleSafe(R.id.img1, View.GONE)
                }
                itemView.setOnClickListener {
                    // When the row changes, the previous row is recoloured black, the clicked row
                    // is coloured and played, and its position is remembered. The popup closes
                    // whether or not the row changed.
                    if (this.layoutPosition != lastFocus) {
                        if (lastFocus != -1) {
                            getViewByPosition(lastFocus, R.id.speedTv)?.let {
                                (it as TextView).setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.black))
                            }
                            notifyItemChanged(lastFocus)
                        }
                        getView<TextView>(R.id.speedTv)?.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
                        playItem(this.layoutPosition)
                        lastFocus = this.layoutPosition
                    }
                    listPop.dismiss()
                }
            }
        }
    }

    /**
     * Uses the speed popup's layout with a new title and the list adapter in place of the speed
     * rows.
     */
    val listPop: PopupWindow by lazy {
        PopupWindow(LayoutInflater.from(requireContext())
                .inflate(R.layout.pop_radio_component_speed_layout, null).apply {
                    findViewById<TextView>(R.id.titleTips)?.text = "听单列表"
                    findViewById<View>(R.id.shadowView)?.setOnClickListener {
                        listPop.dismiss()
                    }
                    findViewById<View>(R.id.closeTv)?.setOnClickListener {
                        listPop.dismiss()
                    }
                    findViewById<XHLRecycleview>(R.id.speedRc)?.adapter = adapter
                }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            isFocusable = true
        }
    }

    /**
     * A null speed is treated as "1.0" for both the label and the controller. For example, "1.25"
     * shows as "1.25x" and sets the speed to 1.25f.
     */
    private fun setSpeed(speedStr: String?) {
        view?.findViewById<TextView>(R.id.speedTv)?.text = "${speedStr?:"1.0"}x"
        speedPop.dismiss()
        XHLGlobalRadioController.get()?.speed = speedStr?.toFloat() ?: 1.0f
    }

    private fun playItem(position: Int) {
        // Playing a chosen position moves the current index, so the previous and next buttons are
        // checked again.
        XHLGlobalRadioController.get()?.play(position)
        checkNextAndPreviousBtn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The numeric codes pair with the lists that initView filled: 0 for pause, 1 for play and
        // 3 for progress. Each tagged pair is removed before the references are cleared.
        XHLGlobalRadioController.get()?.removeListener(0, pauseCallback)
        XHLGlobalRadioController.get()?.removeListener(1, playCallback)
        XHLGlobalRadioController.get()?.removeListener(3, progressCallback)
        pauseCallback = null
        playCallback = null
    }

    override fun loadData() {

    }

}
