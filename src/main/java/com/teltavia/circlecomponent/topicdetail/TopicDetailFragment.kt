/*
 * Shows a topic's detail screen: a header filled from a topic-detail request, a collapsible
 * description, a picture list, and a two-page tab pager of feed fragments obtained by route name.
 * onCreate reads the topic id, category code and title flag from the arguments.
 * initViewInOnCreateView starts the request, binds the views and builds the tabs. On success,
 * getDetail fills topicData and shareBean, which the top-bar share button and the publish button
 * read when tapped, and then calls bindTopicUiData. The expand toggle applies startSet, which
 * bindTopicUiData clones from the content container only when the description runs past three
 * lines.
 */
package com.teltavia.circlecomponent.topicdetail

import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.FindListPicDataClass
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.router.interceptor.LoginInterceptor
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.circlecomponent.FriendCircleBuilder
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class TopicDetailFragment : BaseFragment() {
    /**
     * An empty id makes getDetail skip the request; the same value is passed to both feed
     * fragments when the fragments list is first built.
     */
    var topicId: String = ""
    /**
     * The order must match the fragments list: index 0 is the "t-n" feed and index 1 is the "t-h"
     * feed.
     */
    var tabTitle = arrayListOf("最新", "热门")
    private var categoryCode: String = ""
    /**
     * Starts as true, but onCreate replaces it with Bundle.getBoolean whenever arguments exist,
     * and that returns false if the key is missing.
     */
    private var isShowTitle: Boolean = true

    /**
     * Snapshot of the container's constraints, taken in bindTopicUiData. Each expand click sets
     * the arrow rotation on it and applies it back.
     */
    private val startSet: ConstraintSet by lazy {
        ConstraintSet()
    }
    /**
     * Lazy, so topicId and categoryCode are read when initTab first touches it, after onCreate has
     * set them. These instances only act as templates: TopicDetailVPAdapter builds fresh copies
     * from their class and arguments. The !! throws if the route yields no fragment.
     */
    private val fragments: List<Fragment> by lazy {
        val latest = PrivacyReplaceMethodUtils.with("津友圈fragment")
            .putString("listType", "t-n")
            .putString("topicId", topicId)
            .putBoolean("isGotoWithThisComponent", true)
            .putBoolean("isClickHeadToZone", true)
            .putBoolean("isShowSubscribeImg", true)
            .putString("categoryCode", categoryCode)
            .navigate()!!

        val hot = PrivacyReplaceMethodUtils.with("津友圈fragment")
            .putString("listType", "t-h")
            .putString("topicId", topicId)
            .putBoolean("isClickHeadToZone", true)
            .putBoolean("isGotoWithThisComponent", true)
            .putBoolean("isShowSubscribeImg", true)
            .putString("categoryCode", categoryCode)
            .navigate()!!


        listOf(latest, hot)
    }

    private lateinit var topicContentContainer: ConstraintLayout

    private lateinit var topicNameTv: XHLTextView
    private lateinit var topicCreateTimeTv: XHLTextView
    private lateinit var labelTv: XHLTextView

    private lateinit var topicDesTv: XHLTextView
    private lateinit var topicContentTv: TextView
    private lateinit var topicTipsTv: XHLTextView

    private lateinit var publisherImg: CircleImageView
    private lateinit var labelImg: XHLImageView

    private lateinit var expandGroup: Group
    private lateinit var mainTab: XHLTabLayout
    private lateinit var mainVp: ViewPager2
    internal lateinit var nodataView: LinearLayout
    private lateinit var picRc: RecyclerView
    private lateinit var mainGroup: Group
    /**
     * Flipped after every expand click, so the next click performs the opposite action.
     */
    var isExpanded = false

    private var picIv: XHLImageView? = null
    /**
     * Stays null until the detail request succeeds, so tapping publish earlier passes a null topic
     * object.
     */
    var topicData: MomentsTopicDataClass.MomentsTopicDataListInfo? = null

    private lateinit var publishImg: XHLImageView
    private lateinit var myZoneImg: XHLImageView

    /**
     * Only sourceType is fixed here. The share URLs, title and sourceId stay unset until getDetail
     * succeeds, so an earlier share opens the dialog without them.
     */
    internal val shareBean: ShareDialogEntity
            by lazy {
                ShareDialogEntity().apply {
                    otherParams = ShareDialogEntity.OtherParams(sourceType = "25")
                    shareParams = ShareDialogEntity.ShareParams()
                }
            }

    /**
     * With null arguments, all three fields keep their defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            topicId = getString("topicId") ?: ""
            categoryCode = getString("categoryCode") ?: ""
            isShowTitle = getBoolean("isShowTopicListTitle")
        }
    }

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        getDetail()
        val topbar = rootView.findViewById<XHLTopBar>(R.id.topbar)
        // The top bar is only ever made visible here, never hidden, so without the flag it keeps
        // the visibility set in the layout.
        if (topbar != null && isShowTitle) {
            topbar.visibility = View.VISIBLE
        }
        // The callback reads shareBean when tapped rather than when set, so data loaded later by
        // getDetail is used.
        rootView.findViewById<XHLTopBar>(R.id.topbar).operationClickCallback = {
            XHLShareUtil.showShareDialogFragment(
                shareBean, arrayListOf(
                    ShareItemType.QQ, ShareItemType.QZone, ShareItemType.Weixin, ShareItemType.WXCircle, ShareItemType.Sina, ShareItemType.Report
                )
            )
        }
        topicContentContainer = rootView.findViewById(R.id.topicContentContainer)
        topicNameTv = rootView.findViewById(R.id.topicNameTv)
        topicContentTv = rootView.findViewById(R.id.topicContentTv)
        topicCreateTimeTv = rootView.findViewById(R.id.topicCreateTimeTv)
        labelTv = rootView.findViewById(R.id.labelTv)
        topicDesTv = rootView.findViewById(R.id.topicDesTv)
        topicTipsTv = rootView.findViewById(R.id.topicTipsTv)
        picRc = rootView.findViewById(R.id.picRc)
        publisherImg = rootView.findViewById(R.id.publisherImg)
        labelImg = rootView.findViewById(R.id.labelImg)
        // A safe cast leaves picIv null when the layout has no such view or a different type, and
        // bindTopicUiData then skips loading the first picture.
        picIv = rootView.findViewById<View>(R.id.picIv) as? XHLImageView
        expandGroup = rootView.findViewById(R.id.expandGroup)
        mainTab = rootView.findViewById(R.id.mainTab)
        mainVp = rootView.findViewById(R.id.mainVp)
        nodataView = rootView.findViewById(R.id.nodataView)
        publishImg = rootView.findViewById(R.id.publishImg)
        publishImg.setOnClickListener(this)
        myZoneImg = rootView.findViewById(R.id.myZoneImg)
        myZoneImg.setOnClickListener(this)
        // Taps on expandView, publishImg and myZoneImg all go to onClick, which branches on the
        // view id.
        rootView.findViewById<View>(R.id.expandView).setOnClickListener(this)
        initTab()
    }

    private fun initTab() {
        mainVp.adapter = TopicDetailVPAdapter(this, fragments)
        // With saving off, the pager keeps no state of its own across recreation, so its pages are
        // built again through createFragment.
        mainVp.isSaveEnabled = false
        mainTab.setupWithViewPager2OnTitleList(mainVp, tabTitle)
    }

    override fun getLayoutId(): Int = R.layout.topic_detail_fragment_layout

    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.expandView -> {
                // Must run before the changes below so that the line-count change and the arrow
                // rotation animate together.
                TransitionManager.beginDelayedTransition(topicContentContainer)
                if (isExpanded) {
                    // Collapse: back to three lines ending in an ellipsis, arrow at 0°. For
                    // example, a seven-line description shows three lines.
                    topicContentTv.maxLines = 3
                    topicContentTv.ellipsize = TextUtils.TruncateAt.END
                    startSet.setRotation(R.id.expandImg, 0f)
                } else {
                    topicContentTv.maxLines = Int.MAX_VALUE
                    startSet.setRotation(R.id.expandImg, 180f)
                }
                startSet.applyTo(topicContentContainer)
                isExpanded = !isExpanded
            }
            R.id.publishImg -> {
                // Opens the publish screen with the current category and whatever topicData holds
                // at tap time.
                Router.with(requireContext())
                    .host("friendcircle")
                    .path("friend_circle_publish_tiezi_activity")
                    .putString("categoryCode", categoryCode)
                    .putSerializable("topic_detail_obj",topicData)
                    .forward()
            }
            R.id.myZoneImg -> {
                // The route passes through LoginInterceptor, and the user id is read from
                // XHLUserUtil at tap time.
                Router.with(requireContext())
                    .host("friendcircle")
                    .path("津友圈我的空间")
                    .putString("zoneparams", XHLUserUtil.userInfo.userId)
                    .putString("categoryCode", categoryCode)
                    .interceptors(LoginInterceptor::class.java)
                    .putBoolean("isShowSubscribeImg", false)
                    .forward()
            }
        }
    }

    /**
     * Returns the inverse of the shared flag, so setting isTopicDetailsFitsSystemWindow turns off
     * the automatic window fitting.
     */
    override fun viewFitsSystemWindowAutomatically(): Boolean {
        return !FriendCircleConstans.isTopicDetailsFitsSystemWindow
    }

    private fun onShareDialogCallback(shareBean: ShareDialogEntity) {}
    private fun getDetail() {
        // Without an id there is no request, so the header, share data and topicData stay empty.
        if (topicId.isBlank()) return
        lifecycleScope.launch {
            val job = FriendCircleConstans.FCRequest
                .getTopicDetail(topicId)
                .onSuccessSimple {
                    // topicData and shareBean are filled before the UI is bound, so share and
                    // publish taps see the loaded values.
                    topicData = it
                    shareBean.shareParams?.shareUrl = it.shareUrl
                    shareBean.shareParams?.shareUrlQQ = it.shareUrlQQ
                    shareBean.shareParams?.shareUrlQZone = it.shareUrlQzone
                    shareBean.shareParams?.shareUrlWX = it.shareUrlWx
                    shareBean.shareParams?.shareUrlWXMoments = it.shareUrlWxMoments
                    shareBean.shareParams?.shareUrlWeibo = it.shareUrlWeibo
                    shareBean.shareParams?.shareImageUrl = it.shareImgUrl
                    shareBean.shareParams?.shareTitle = it.shareTitle
                    // A null topic id becomes an empty sourceId rather than null.
                    shareBean.otherParams?.sourceId = it.id?:""
                    shareBean.shareParams?.shareDescription = it.shareDescription
                    // Looked up through view?, so nothing happens if the fragment's view is gone
                    // by the time the response arrives.
                    view?.findViewById<XHLTextView>(R.id.ipTv)?.isShowIpView(topicData?.ipLocal)
                    bindTopicUiData(it)
                }
                .onErrorFull { errorCode, errorMsg, throwable ->
                    if (errorMsg == "话题不存在") {
                        nodataView.visibility = View.VISIBLE
                    }
                }
            // onFinal is called on the chained result once the success and error handlers are
            // attached.
            job.onFinal()
        }
    }

    /**
     * Holds templates instead of live pages. getItemCount follows the template list, so its size
     * must equal the tab title count.
     */
    class TopicDetailVPAdapter(host: Fragment, private val fragmentList: List<Fragment>) : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = fragmentList.size

        /**
         * Creates a new instance of the pre-built fragment's class for the position, with a copy of its arguments.
         */
        override fun createFragment(position: Int): Fragment = fragmentList[position].let { template ->
            template.javaClass.getDeclaredConstructor().newInstance().apply { arguments = template.arguments?.let { Bundle(it) } }
        }

    }
    /**
     * Fills the header, description, counts and pictures from one topic. It can run again on each
     * successful load, reassigning texts, the layout manager and the adapter.
     */
    internal fun bindTopicUiData (it : MomentsTopicDataClass.MomentsTopicDataListInfo){
        topicNameTv.text = it.name?:""
        // Parses createTime with TimeUtils' default pattern and keeps only the date part; for
        // example, a time of day of 14:30 is dropped.
        var time = TimeUtils.millis2String(TimeUtils.string2Millis(it.createTime),"yyyy-MM-dd")?:""

        // A start–end range takes priority; the creation date and creator appear only when either
        // end is empty.
        if(ObjectUtils.isNotEmpty(it.startTime)&&ObjectUtils.isNotEmpty(it.endTime)){
            topicCreateTimeTv.text = "${it.startTime}——${it.endTime}"
        }else{
            if (TextUtils.isEmpty(it.creator)) {
                topicCreateTimeTv.text = "${time} 创建"
            }else{
                topicCreateTimeTv.text = "${time} ${it.creator}创建"
            }
        }

        // Mode 0 uses the topic icon. Any other mode uses the first comma-separated image, e.g.
        // "a.jpg,b.jpg" gives "a.jpg", or null when there is no image list.
        val icon = if (FriendCircleBuilder.instance?.topicDetailPicType == 0) {
            it.icon?:""
        }else{
            it.listImgUrl?.split(",")?.getOrNull(0)
        }
        publisherImg.load(icon)

        labelTv.text = it.lableName?:""
        labelImg.load(it.imgUrlMax?:"")

        topicContentTv.text = it.description

        // A null image count prints as "0", while momentsInfoCount is inserted as it is.
        topicDesTv.text = "已有${it.momentsInfoCount}条动态，${it.imgCount?:"0"}张图片"

        // The constraint snapshot is cloned only here, while the description exceeds three lines;
        // otherwise the expand controls are hidden.
        if (topicContentTv.lineCount > 3) {
            expandGroup.visibility = View.VISIBLE
            startSet.clone(topicContentContainer)
        }else{
            expandGroup.visibility = View.GONE
        }
        topicTipsTv.text = it.lableName?:""

        // Any other item type leaves picRc's previous layout manager in place.
        when(it.rcItemType){
            ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_ONE_PIC->{
                picRc.layoutManager = LinearLayoutManager(context)
            }
            ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_MULT_PIC->{//  三张图片 样式
                // Three columns with 8dp transparent gaps; setNoShowDivider and orientation are
                // passed through to SpacesItemDecoration.
                picRc.layoutManager =GridLayoutManager(context,3)
                val decoration = SpacesItemDecoration(requireContext())
                decoration.setParam(R.color.transparent, SizeUtils.dp2px(8f))
                decoration.setNoShowDivider(0,0)
                decoration.orientation = 0
                picRc.addItemDecoration(decoration)
            }
            ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_BIG_PIC->{
                picRc.layoutManager = LinearLayoutManager(context)
            }
        }
        val listViewType = it.listViewType
        // listViewType decides each picture's aspect ratio inside PicRcAdapter.convert.
        val adapter = PicRcAdapter(listViewType)
        val list = arrayListOf<FindListPicDataClass>()
        // Splitting keeps empty pieces, so an empty listImgUrl still produces one item with an
        // empty URL.
        it.listImgUrl?.run {
            split(",").forEach {
                val flpdc = FindListPicDataClass()
                flpdc.picUrl = it
                list.add(flpdc)
            }
        }
        // The first picture is also shown in the separate picIv, with a 4:3 placeholder while it
        // loads.
        if (list.isNotEmpty()) {
            picIv?.load(list[0].picUrl){
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
        }
        adapter.setNewData(list)
        // Opens the picture browser with every item serialized to JSON and the tapped position as
        // the starting index.
        adapter.setOnItemClickListener { adapter, view, position ->
            Router.with(adapter.context)
                .host("base")
                .path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson",
                    adapter.data.toMutableList().toJson())
                .putInt("PictureBrowsingActivity.imageIndex", position)
                .forward()
        }
        picRc.adapter = adapter
        // A topic marked expired ("1") hides the publish button; any other value, including null,
        // shows it.
        publishImg.visibility = if (it.isExpire == "1") View.GONE else View.VISIBLE
    }
    /**
     * Sizes each picture cell by listViewType, which defaults to "1" when the argument is omitted.
     */
    class PicRcAdapter(val listViewType: String? = "1") : BaseRcAdapter<FindListPicDataClass, BaseViewHolder>(R.layout.friend_image_item_layout) {
        override fun convert(helper: BaseViewHolder, item: FindListPicDataClass) {
            var layoutParams = helper.getView<ImageView>(R.id.ivFindImage).layoutParams
            layoutParams?.run {
                // Ratio and bias changes need ConstraintLayout params; with any other params type,
                // only the image load runs.
                if(layoutParams is ConstraintLayout.LayoutParams){
                    when(listViewType){
                        "0"->{
                            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:0"
                        }
                        "1"->{//3图一行
                            (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0F
                            (layoutParams as ConstraintLayout.LayoutParams).width = ScreenUtils.getScreenWidth() / 3
                            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "4:3"
                        }
                        "2"->{// 7比3
                            // A width of 0 lets the constraints set the width, and the 7:3 ratio
                            // then derives the height from it.
                            helper.getView<ImageView>(R.id.ivFindImage).layoutParams.width = 0
                            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio ="7:3"
                        }
                        "3"->{// 1比1
                            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
                        }
                    }
                }
            }
            // A null URL is loaded as an empty string.
            helper.getView<ImageView>(R.id.ivFindImage).load(item.picUrl?:"")
        }

    }
}
