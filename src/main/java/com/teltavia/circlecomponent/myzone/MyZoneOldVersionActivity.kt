/*
 * Shows a user's zone page: a header with cover image, nickname, avatar, IP label and real-name
 * badge, above a tab strip whose tabs each hold a FriendCircleFragment for that user. The header
 * is filled by several independent coroutine requests started in onCreate and onResume. The
 * fragments and pager are built before the views are looked up, and click listeners must exist
 * before onCreate simulates a cover tap. When the zone is the logged-in user's own, tapping the
 * cover toggles an edit mode in which a new background can be picked, encoded and uploaded, and
 * the refreshed cover closes edit mode again.
 */
package com.teltavia.circlecomponent.myzone

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kongzue.dialogx.dialogs.WaitDialog
import com.noober.background.view.BLTextView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.setClickListeners
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basetopcomponent.utils.SafeScanUtils
import com.teltavia.circlecomponent.FriendCircleBuilder
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.circlehome.FriendCircleFragment
import com.xiaojinzi.component.impl.Router
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyZoneOldVersionActivity : BaseActivity(), View.OnClickListener {
    private var checkmyself = false
    private var currentItemPosition = 0
    internal var isAuthentication = false
    internal lateinit var ivZonePic: XHLImageView
    private var mMomentsParamsDataLisInfo: MomentsParamsDataLisInfo? = null
    private var mVPAdapter: FragmentStateAdapter? = null
    internal lateinit var myZoneHeader: View
    private lateinit var tvNoAuthentication: XHLImageView
    internal lateinit var tvUserName: XHLTextView

    internal var userId = ""
        private set
    /**
     * Holds "1" when the logged-in user follows this zone's owner and "0" otherwise, including
     * after a failed lookup.
     */
    private var followStatus = "0"
    private var type = "1"

    internal val newsFragments: MutableList<Fragment> = ArrayList()
    private val titleList: List<String> by lazy { resources.getStringArray(R.array.my_zone_old_tab_titles).toMutableList() }
    private var categoryCode = ""
    private var parentCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_zone_old_version_activity_layout)
        // The "zoneparams" extra must be present, because the !! throws when it is absent.
        userId = intent.getStringExtra("zoneparams")!!
        currentItemPosition = intent.getIntExtra("currentVpItemIndex", 0)
        categoryCode = intent.getStringExtra("categoryCode") ?: ""
        parentCode = intent.getStringExtra("parentCode") ?: ""
        // The pager is set up before initView, which is safe because mainVp is a lazy lookup and
        // the layout is already set.
        initVpTab()
        initView()
        // Simulating a cover tap on one's own zone opens edit mode at start. This needs the
        // listeners that initView registers, so it must come after it.
        if (userId == XHLUserUtil.userId) {
            ivZonePic.callOnClick()
        }
        getCoverData()
    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed on every resume, so returning from an authentication screen shows
        // the new state.
        getAuthStatus()
        if (userId != XHLUserUtil.userId) {
            if (XHLUserUtil.isLogin()) {
                isMyFollowRequest()
            }
        }
    }

    private fun isMyFollowRequest() {
        FriendCircleConstans.userService!!.isMyFollow(
            userId,
            {
                // The callback value is cast to Boolean, so the service must deliver a Boolean
                // here.
                followStatus = if (it as Boolean) {
                    "1"
                } else {
                    "0"
                }
            },
            {
                followStatus = "0"
            }
        )
    }

    // 获取实名认证状态
    private fun getAuthStatus() {
        // Only the owner's own status is fetched. Other zones get their badge from
        // getUserZoneInfo.
        if (XHLUserUtil.isLogin()) {
            if (userId == XHLUserUtil.userId) {
                lifecycleScope.launch {
                    FriendCircleConstans.FCRequest.isAuthenticatedV2(XHLUserUtil.userId).onSuccess {
                        setAuthStatueByCode(it.code)
                    }.onError(toastEnabled = false) {
                        isAuthentication = false
                        showAuthViewStatus(isAuthentication)
                    }.onFinal()
                }
            }
        }
    }

    /**
     * Codes 0, 3 and 7 count as authenticated and code 1 as not. Any other code leaves both the
     * flag and the badge views as they were.
     */
    internal fun setAuthStatueByCode(code: Int) {
        when (code) {
            0, 3, 7 -> {
                isAuthentication = true
                showAuthViewStatus(true)
            }

            1 -> {
                isAuthentication = false
                showAuthViewStatus(false)
            }
        }
    }

    internal fun showAuthViewStatus(authentication: Boolean) {
        // The badge and the not-authenticated marker are shown mutually exclusively.
        myZoneHeader.findViewById<XHLImageView>(R.id.tvIsAuthentication).visibility = if (authentication) View.VISIBLE else View.GONE
        tvNoAuthentication.visibility = if (authentication) View.GONE else View.VISIBLE
    }

    private fun getCoverData() {
        lifecycleScope.launch {
            // Failures are ignored, so the placeholder or any earlier cover stays.
            FriendCircleConstans.FCRequest.getZoneCoverImg(userId)
                .onSuccessSimple {
                    Glide.with(this@MyZoneOldVersionActivity).load(it)
                        .apply(RequestOptions.placeholderOf(com.teltavia.basecomponent.R.drawable.icon_default))
                        .into(ivZonePic)
                }.onError { }.onFinal()
        }
    }

    private fun initView() {
        myZoneHeader = findViewById(R.id.myZoneHeader)
        tvUserName = myZoneHeader.findViewById(R.id.tvUserName)
        tvNoAuthentication = myZoneHeader.findViewById(R.id.tvNoAuthentication)
        ivZonePic = myZoneHeader.findViewById(R.id.ivZonePic)
        changeBgLl = myZoneHeader.findViewById(R.id.changeBgLl)
        // The top bar's operation button acts like a tap on the cover, so it also toggles edit
        // mode.
        topBar.operationClickCallback = { ivZonePic.callOnClick() }
        setClickListeners(this, tvNoAuthentication, ivZonePic, changeBgLl)
        getUserZoneInfo()
    }

    private fun getUserZoneInfo() {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getUserInfo(userId)
                .onSuccessSimple {
                    tvUserName.text = it.nickName
                    // For example, a nickname "Ann" gives the title "Ann的空间".
                    topBar.titleText = "${tvUserName.text}的空间"
                    // The header lookups use ?.let, so layouts without these views are skipped and
                    // do not crash.
                    myZoneHeader.findViewById<View>(R.id.ivZoneHeadPicHaveV)?.let { view ->
                        (view as XHLImageView).let { imageView ->
                            Glide.with(this@MyZoneOldVersionActivity).load(it.avatar)
                                    .apply(RequestOptions.placeholderOf(com.teltavia.basecomponent.R.drawable.personal_head_default))
                                    .into(imageView)
                        }
                    }
                    // This also sets the badge, so it can run alongside getAuthStatus on one's own
                    // zone. Whichever response arrives last decides the badge.
                    setAuthStatueByCode(it.authStatus)
                    myZoneHeader.findViewById<View>(R.id.ipTv)?.let {
                        view -> (view as BLTextView).isShowIpView(it.ipLocal)
                    }
                    // The subscribe button is hidden only on one's own zone.
                    if (XHLUserUtil.userId == userId){
                        myZoneHeader.findViewById<View>(R.id.subscribeImg)?.let { view ->
                            (view as XHLImageView).visibility = View.GONE
                        }
                    }
                }.onError { }
                .onFinal()
        }
    }

    /**
     * 初始化VPAdapter
     */

    private fun initVpTab() {
        // Clearing first keeps the list at exactly one fragment per title if this runs again.
        newsFragments.clear()
        titleList.forEachIndexed { index, title ->
            val itemJobCode =
                if (SafeScanUtils.NEW_USER_ZONE_CENTER == 0) {
                    categoryCode
                } else {
                    ""
                }
            // The layout array is indexed by tab position, so it needs at least as many entries as
            // there are titles.
            val layoutId = FriendCircleBuilder.instance!!.myZoneRcItemLayoutResArr[index]
            // The tab whose title equals the private-tab string asks its fragment for private
            // items with "1". All other tabs get "0".
            val isDelete = if (title == StringUtils.getString(R.string.need_add_is_private_str)) "1" else "0"
            newsFragments.add(
                FriendCircleFragment.newInstance(
                    userId,
                    listType = if (userId == XHLUserUtil.userId) "u" else "o",
                    friendCircleItemLayoutRes = layoutId,
                    categoryCode = itemJobCode,
                    isPrivate = isDelete,
                    parentCode = parentCode
                )
            )
        }

        // The adapter hands out the prebuilt fragments by position instead of creating new ones.
        mVPAdapter = object : FragmentStateAdapter(this@MyZoneOldVersionActivity) {
            override fun getItemCount(): Int = newsFragments.size
            override fun createFragment(position: Int): Fragment = newsFragments[position]
        }

        mainVp.adapter = mVPAdapter
        // Swiping is disabled, so tabs change only through the tab layout.
        mainVp.isUserInputEnabled = false
        // The cast holds because the lazy titleList is built with toMutableList, which returns an
        // ArrayList.
        findViewById<XHLTabLayout>(R.id.mainTab)?.setupWithViewPager2OnTitleList(mainVp, titleList as ArrayList<String>)
    }

    internal val topBar: XHLTopBar by lazy { findViewById(R.id.topBar) }
    private val mainVp: ViewPager2 by lazy { findViewById(R.id.mainVp) }

    private lateinit var changeBgLl: LinearLayout
    override fun onClick(v: View) {
        when (v) {
            changeBgLl -> {//更换背景
                // Only the first picked image is used, and an empty selection does nothing.
                XHLPhotoUtil.pickImage(1) { list ->
                    if (list.size > 0) {
                        // Decoding, compressing and Base64-encoding the bitmap runs on the IO
                        // dispatcher. Only the upload call is switched back to Main.
                        lifecycleScope.launch(Dispatchers.IO) {
                            showLoadingDialog("上传中...")
                            val baos = ByteArrayOutputStream()
                            // PNG is lossless, so the quality value 80 does not change the output.
                            ImageUtils.getBitmap(list[0]).compress(Bitmap.CompressFormat.PNG, 80, baos)
                            val base64String = EncodeUtils.base64Encode2String(baos.toByteArray())
                            withContext(Dispatchers.Main) {
                                uploadImgBatch(base64String)
                            }
                        }
                    }
                }
            }
            // Only the owner is routed. It goes to the authentication screen when not yet
            // authenticated and to the authenticated-info screen otherwise.
            tvNoAuthentication -> {
                if (userId == XHLUserUtil.userId) {
                    if (!isAuthentication) {
                        Router.with(this@MyZoneOldVersionActivity).host("user").path("NameAuthenticationActivity").forward()
                    } else {
                        Router.with(this@MyZoneOldVersionActivity).host("user").path("NameAuthenticatedActivity").forward()
                    }
                }
            }

            // The transparent overlay and the cover share one branch. The overlay is looked up
            // again on every click for comparison.
            myZoneHeader.findViewById<View>(R.id.ivChangePicTransparent), ivZonePic -> {
                if (userId != XHLUserUtil.userId) {
                    // Visitors cannot enter edit mode, so taps on another user's cover do nothing.
                    return
                }
                // The background-change row and the top bar's operation button are toggled
                // together, which keeps edit mode and the button in step.
                changeBgLl.visibility = if (changeBgLl.visibility == View.GONE) View.VISIBLE else View.GONE
                topBar.operationButtonVisible = !topBar.operationButtonVisible!!
            }
        }
    }

    /**
     * This expects the Base64 text of the picked image and is reached only from the
     * background-change flow.
     */
    internal fun uploadImgBatch(base64String: String) {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.uploadZoneCover(base64String)
                .onSuccessSimple {
                    Glide.with(this@MyZoneOldVersionActivity).load(it)
                        .apply(RequestOptions.placeholderOf(com.teltavia.basecomponent.R.drawable.icon_default))
                        .into(ivZonePic)
                    // After a successful upload, a simulated tap toggles edit mode off again and
                    // hides the change row.
                    ivZonePic.callOnClick()
                }.onError { ToastUtils.showLong("设置封面失败") }
                .onFinal { WaitDialog.dismiss() }
        }
    }
}
