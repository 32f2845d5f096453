/*
 * Builds a screen for posting a title, body text, pictures or a video, an optional place and an
 * accepted clause, and sends it through NewsRequest.saveConvenientlyTake. initView wires the
 * clause panel, the location picker, the picture-describe screen and the release button, and
 * registers both result launchers while onCreate runs, which the activity result API requires
 * before the activity starts. picList is shared between the describe click handler and its result
 * callback. request reads the inputs, checks them in order, fills requestBean from the views and
 * choicePic, and posts it.
 */
package com.teltavia.newscomponent.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.baidu.location.Poi
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.activity.location.LocationListActivity
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.XHLUserUtil.showIntegralTip
import com.teltavia.basecomponent.view.universal.XHLEditText
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.videoview.XHLChoicePicOrVideoView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.PicEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReleaseConvenientlyTakeNewModeActivity : BaseActivity() {
    /**
     * Marker stored in picAddress for the placeholder entry; addLastPic and removeLastPic look for
     * it only at the end of picList.
     */
    private val ADDPICTURETAG = "add"


    private val tv_clause: XHLTextView by lazy { findViewById(R.id.tv_clause) }
    private val tv_clause_back: XHLTextView by lazy { findViewById(R.id.tv_clause_back) }
    private val tv_clause_accept: XHLTextView by lazy { findViewById(R.id.tv_clause_accept) }
    private val etTitle: XHLEditText by lazy { findViewById(R.id.etshootTitle) }
    private val et: XHLEditText by lazy { findViewById(R.id.etshootContent) }
    private val iv_allow_clause: XHLImageView by lazy { findViewById(R.id.iv_allow_clause) }
    private val choicePic: XHLChoicePicOrVideoView by lazy { findViewById(R.id.choicePic) }
    private val ll_clause: LinearLayout by lazy { findViewById(R.id.ll_clause) }
    private val ll_clause_detail_container: LinearLayout by lazy { findViewById(R.id.ll_clause_detail_container) }


    /**
     * Holds the PicEntity items sent to and returned from ConvenientlyTakeDescribeActivity, plus
     * at most one trailing placeholder.
     */
    private val picList: MutableList<PicEntity> by lazy { mutableListOf() }
    /**
     * One instance is reused across attempts: request overwrites title, content, place and the
     * media fields each time, while lat, lng and videoImgDirection keep their defaults.
     */
    private val requestBean: RequestListBean by lazy { RequestListBean() }
    /**
     * Set only when a view with id tv_right exists; request reads it on each validation failure,
     * so it has to be assigned before request runs.
     */
    lateinit var tvRelease: TextView
    /**
     * Must be assigned before a location result arrives, because the result callback makes it
     * visible.
     */
    lateinit var ivDeleteLocation: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_release_conveniently_take_new_mode)
        initView()
    }

    /**
     * Adds the placeholder only when the list has fewer than nine items and does not already end
     * with it, so repeated calls add it at most once. Example: eight real pictures become nine
     * entries, while nine real pictures get no placeholder.
     */
    fun addLastPic() {
        if (picList.size < 9 &&
            (picList.isEmpty() || ADDPICTURETAG != picList.last().picAddress)
        ) {
            picList.add(PicEntity().apply {
                picAddress = ADDPICTURETAG
            })
        }
    }

    /**
     * Drops the placeholder only if it is the last entry; one elsewhere in the list is left alone.
     */
    fun removeLastPic() {
        if (picList.isNotEmpty() && ADDPICTURETAG == picList.last().picAddress) {
            picList.removeLast()
        }
    }

    private fun initView() {
        // Lets the long clause text scroll inside its own view.
        tv_clause.movementMethod = ScrollingMovementMethod()
        tv_clause.text =
            "1、请网友客观、理性、正当地进行问政和留言。要求实事求是，有理有据；严禁恶意中伤、打击报复、造谣诽谤、猜测夸大等问政和留言内容，以及牵涉他人隐私、涉及人身攻击等违反法律法规规定、国家政策的问政和留言内容。示例资讯APP问政工作人员一经发现，有权对该问政和留言进行处理。\n\n2、凡在本栏目问政和留言的用户应遵守中华人民共和国有关法律法规，遵守网络道德和社会公德，承担一切因您的行为直接或间接引起的法律责任。\n\n3、网友问政和留言仅代表发布者个人的观点立场，发布者本人对事实负责，承担相关责任。网友所有问政和留言均不代表示例资讯的观点，与示例资讯APP立场无关。\n\n4、由于示例资讯APP无权亦无法对网友问政和留言内容的真实性进行审核，如果网友问政和留言内容有虚假或违规内容，涉及的单位和个人可及时与示例资讯APP报料台工作人员联系，并提供相应的情况说明和事实理由，我们将及时配合处理\n\n5、由于示例资讯APP后台问政每天均有30条以上，审核后转交回复需要一定时间，请网友耐心等待，不要重复发帖。此外，问政时请将事件、人物、时间地点、进程、涉及部门等相关内容表述清楚。\n\n6、为将提供新闻线索与问政内容分开，示例资讯APP将原“投诉”栏目改为“新闻报料”，欢迎广大热心网友提供新闻线索，一经采用或记者采访报道，我们将根据新闻价值给予30-50元／条的稿酬。\n\n7、敬告用户：您参与示例资讯APP报料台进行问政或新闻报料、留言，即表明您已阅读并接受了上述各项条款"
        // Back only hides the panel and leaves the acceptance state unchanged, while accept also
        // selects the checkbox that request checks before posting.
        tv_clause_back.setOnClickListener {
            ll_clause_detail_container.visibility = View.GONE
        }
        tv_clause_accept.setOnClickListener {
            ll_clause_detail_container.visibility = View.GONE
            iv_allow_clause.isSelected = true
        }
        // Toggles acceptance; request refuses to post while this is not selected.
        iv_allow_clause.setOnClickListener {
            iv_allow_clause.isSelected = !iv_allow_clause.isSelected
        }
        ll_clause.setOnClickListener {
            ll_clause_detail_container.visibility = View.VISIBLE
        }
        // Semi-transparent dark backdrop behind the clause panel.
        ll_clause_detail_container.setBackgroundColor(Color.parseColor("#99000000"))
        // Seeds picList so it starts as a single placeholder entry.
        addLastPic()
        // Fills the video hint with the maximum video length from NewsComponentConfigs.
        findViewById<View>(R.id.tvVideoHint)?.let {
            (it as TextView).text = getString(
                R.string.news_conveniently_take_publish_video_length_tip_template,
                NewsComponentConfigs.MAX_VIDEO_SECONDS
            )
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        // For a logged-out user, the callback passed to startLogin disables the button and posts,
        // instead of posting right away.
        findViewById<View>(R.id.tv_right)?.let { view ->
            val textView = view as TextView
            tvRelease = textView
            textView.setOnClickListener {
                if (XHLUserUtil.isLogin()) {
                    // The button stays disabled while a request runs. Every early return below,
                    // and onFinal unless the post was published, turn it back on.
                    textView.isClickable = false
                    request()
                } else {
                    startLogin {
                        textView.isClickable = false
                        request()
                    }
                }
            }
        }
        // LocationListActivity opens only from the Location permission callback, and its result
        // comes back through startActivity.
        findViewById<View>(R.id.ll_location)?.setOnClickListener {
            XHLPermissionManager.request(PermissionType.Location) {
                val intent = Intent(this, LocationListActivity::class.java)
                startActivity.launch(intent)
            }
        }
        findViewById<View>(R.id.tvdescs)?.setOnClickListener {
            // The pictures are picked in choicePic, so the list is rebuilt from its real pictures
            // (not its add tile) with their descriptions, which also leaves the placeholder out.
            // The describe screen is only launched if at least one picture remains.
            picList.clear()
            choicePic.pictureDataList.filter { it.imageUrl != XHLChoicePicOrVideoView.DefaultPicMark }
                .mapTo(picList) { PicEntity(picAddress = it.imageUrl.orEmpty(), describe = it.description.orEmpty()) }
            if (picList.size > 0) {
                startDescribeActivity.launch(
                    Intent(
                        this, ConvenientlyTakeDescribeActivity::class.java
                    ).apply { putExtras(Bundle().apply {
                        // This key must match the one read in the describe result callback. The
                        // cast relies on picList being an ArrayList, which mutableListOf returns
                        // on the JVM.
                        putSerializable(
                            "add_description_pic_list", picList as ArrayList
                        )
                    }) })
            }
        }
        findViewById<View>(R.id.iv_delete_location)?.let { deleteView ->
            ivDeleteLocation = deleteView
            deleteView.setOnClickListener {
                // request treats this exact label as no place chosen, so the two strings must stay
                // identical.
                tvLocation.text = "点击获取位置"
                deleteView.visibility = View.GONE
            }
        }
        // Registers both launchers here, during onCreate, so they exist before any click can
        // launch them.
        goToPicDesActivity()
        goToLocationActivity()
    }

    lateinit var startActivity: ActivityResultLauncher<Intent>
    private fun goToLocationActivity() {
        startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                run {
                    // Only a successful result carrying a Poi with a non-empty name updates the
                    // label and shows the delete button. Any other result keeps the current place.
                    if (result.resultCode == RESULT_OK) {
                        (result.data?.getParcelableExtra<Parcelable>("locationInfoResult") as? Poi)
                            ?.let { poi ->
                                poi.name.ifNotEmpty {
                                    tvLocation.text = it
                                    ivDeleteLocation.visibility = View.VISIBLE
                                }
                            }
                    }
                }
            }
    }

    private lateinit var startDescribeActivity: ActivityResultLauncher<Intent>
    private fun goToPicDesActivity() {
        startDescribeActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                run {
                    if (result.resultCode == RESULT_OK) {
                        // The returned list replaces the old one wholesale. If the extra is
                        // missing, the list stays empty and ends up holding only the placeholder.
                        // choicePic's pictures are what the post sends, so each takes back the
                        // description given to it, by position.
                        picList.clear()
                        (result.data?.getSerializableExtra("add_description_pic_list") as? ArrayList<PicEntity>)?.let {
                            picList.addAll(it)
                            choicePic.pictureDataList.filter { pic -> pic.imageUrl != XHLChoicePicOrVideoView.DefaultPicMark }
                                .forEachIndexed { index, pic -> it.getOrNull(index)?.let { described -> pic.description = described.describe } }
                        }
                    }
                    // Runs for any result code. Because the click handler cleared picList before
                    // launching, a cancelled describe screen also leaves only the placeholder.
                    addLastPic()
                }
            }
    }

    /**
     * Its text doubles as the chosen place that request sends.
     */
    val tvLocation: TextView by lazy { findViewById<TextView>(R.id.tvplaceposition) }

    /**
     * Runs in lifecycleScope, so the work is cancelled with the activity. Checks go in order:
     * title, content, clause acceptance, then media. The first failure shows a toast, re-enables
     * the button and returns.
     */
    fun request() {
        lifecycleScope.launch {
            requestBean.title = etTitle.text.toString()
            requestBean.content = et.text.toString()
            // The default label means no place was chosen, so an empty place is sent.
            requestBean.place = if ("点击获取位置" == tvLocation.text.toString()) "" else tvLocation.text.toString()

            if (requestBean.title.isEmpty()) {
                ToastUtils.showShort("请输入要发送的标题")
                tvRelease.isClickable = true
                return@launch
            }
            if (requestBean.content.isEmpty()) {
                ToastUtils.showShort("请输入要发送的内容")
                tvRelease.isClickable = true
                return@launch
            }
            if (!iv_allow_clause.isSelected) {
                ToastUtils.showShort(getString(R.string.privacy_announcement))
                tvRelease.isClickable = true
                return@launch
            }
            // Media come from choicePic, not picList. Image URLs are joined with commas, so
            // pictures a and b give "a,b", and descriptions are joined with the separator string
            // shown.
            requestBean.imgs = choicePic.getPicData().joinToString(",")
            requestBean.imgDescs = choicePic.getPicDes().joinToString("фи")
            requestBean.videoUrl = choicePic.getVideoData().videoUrl.orEmpty()
            requestBean.videoImg = choicePic.getVideoData().videoImg.orEmpty()

            // A post needs at least one picture or a video; text alone is rejected here.
            if (requestBean.imgs.isEmpty() && requestBean.videoUrl.isEmpty()) {
                ToastUtils.showShort("请添加图片或者说点什么")
                tvRelease.isClickable = true
                return@launch
            }


            // Only onSuccess sets this, so onFinal leaves the button disabled for a published post
            // while the delayed finish is pending.
            var published = false
            XHLNet.create(NewsRequest::class.java).saveConvenientlyTake(
                paramMap(
                    "v" to "2",
                    "place" to requestBean.place,
                    "lat" to requestBean.lat,
                    "lng" to requestBean.lng,
                    "title" to requestBean.title,
                    "content" to requestBean.content,
                    "shootType" to "0",
                    "imgs" to requestBean.imgs,
                    "imgDescs" to requestBean.imgDescs,
                    "videoUrl" to requestBean.videoUrl,
                    "videoImg" to requestBean.videoImg,
                    "videoImgvideoImgDirection" to requestBean.videoImgDirection,
                )
            ).onSuccess(mutableListOf(1)) {
                published = true
                it.showIntegralTip("发布成功", this@ReleaseConvenientlyTakeNewModeActivity)
                // RESULT_OK is set only when the response code is 0, but the screen closes after
                // the delay either way.
                if (it.code == 0) {
                    setResult(Activity.RESULT_OK)
                }
                // A separate coroutine in lifecycleScope; the two-second wait is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    delay(2000)
                    finish()
                }
            }.onError(
            ).onFinal {
                if (!published) {
                    tvRelease.isClickable = true
                }
            }
        }
    }


    /**
     * Holds the fields of one submission. lat and lng take their Configs values when the instance
     * is created, and because requestBean is lazy, that happens once per activity.
     */
    class RequestListBean(
        var place: String = "",// : 地址
        var lat: String = Configs.lat,// : 纬度
        var lng: String = Configs.lng,// : 经度
        var title: String = "",// : 标题
        var content: String = "",// : 说点什么
        var imgs: String = "",// : 图片地址集合(多个用逗号分隔)
        var imgDescs: String = "",// : 照片描述内容
        var videoUrl: String = "",// : 视频地址
        var videoImg: String = "",// : 视频图片
        var videoImgDirection: String = "",
    )
}
