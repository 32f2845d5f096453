/*
 * Shows a column owner's homepage. It is launched with an id extra, and a coroutine loads the
 * service detail behind a loading dialog. On success it fills the header views and embeds a routed
 * news-list fragment for that column. The loaded entity is kept in serviceEntity, which both the
 * follow toggle and the share button read. Until the request succeeds, both do nothing and the
 * share button stays hidden.
 */
package com.obbero.zijingcommentary.ui.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.share.PosterShareUtils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

/**
 * Describe: 专栏主页
 */
class SpecialColumnHomepageActivity : BaseAppActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_home_special_homepage
    
    companion object {
        /**
         * The id goes in as the "id" extra and initData reads it back. A missing extra also
         * becomes an empty string, so the request always gets a non-null id.
         */
        fun launch(context: Context, rankInfoId: String = "") {
            val intent = Intent(context, SpecialColumnHomepageActivity::class.java)
            intent.putExtra("id", rankInfoId)
            context.startActivity(intent)
        }
    }
    
    /**
     * The views are looked up lazily and typed nullable. If the layout lacks one of them, the safe
     * calls below skip that view instead of crashing.
     */
    private val topBar: XHLTopBar? by lazy {
        this.findViewById(R.id.special_homepage_top_bar)
    }
    private val ivHeadImage: CircleImageView? by lazy {
        this.findViewById(R.id.special_homepage_avatar)
    }
    private val tvName: TextView? by lazy {
        this.findViewById(R.id.special_homepage_name)
    }
    private val tvFollowNumber: TextView? by lazy {
        this.findViewById(R.id.special_homepage_follow_number)
    }
    private val tvSummary: TextView? by lazy {
        this.findViewById(R.id.special_homepage_describe)
    }
    private val tvFollowStatus: TextView? by lazy {
        this.findViewById(R.id.special_homepage_follow_status)
    }
    
    /**
     * This stays null until the detail request succeeds. The follow callbacks then change its
     * isFollow flag in place, so it holds the current follow state for this screen.
     */
    private var serviceEntity: BauhiniaServiceEntity? = null
    
    override fun initWidget() {
        topBar?.let {
            // The share button is hidden here and shown only after the data arrives, because
            // sharing needs the loaded entity.
            it.operationButtonVisible = false
            it.operationClickCallback = {
                onTopBarShareClick()
            }
        }
        
        // A click before the entity loads does nothing. Otherwise the current isFollow picks the
        // branch: a followed account is unfollowed, and an unfollowed one is followed.
        tvFollowStatus?.setOnClickListener {
            serviceEntity?.let {
                if (it.isFollow) {
                    BauhiniaHelper.get().cancelBauhiniaServiceFollow(userId = it.userId) {
                        // The helper's callback flips the stored flag so the next click takes the
                        // opposite branch. It updates the label to match and sets RESULT_OK so a
                        // caller that started this screen for a result can tell the follow state
                        // changed.
                        serviceEntity!!.isFollow = false
                        tvFollowStatus?.let {
                            it.setText(getString(R.string.follow))
                        }
                        setResult(Activity.RESULT_OK)
                    }
                } else {
                    BauhiniaHelper.get().addBauhiniaServiceFollow(userId = it.userId) {
                        serviceEntity!!.isFollow = true
                        tvFollowStatus?.let {
                            it.setText(getString(R.string.followed))
                        }
                        setResult(Activity.RESULT_OK)
                    }
                }
            }
        }
    }
    
    override fun initData() {
        lifecycleScope.launch {
            // The dialog opens before the request. The onFinal block closes it after either the
            // success or the error path.
            LoadingDialog.get().showDialog()
            bauhiniaRequest.getBauhiniaServiceHomeDetail(
                intent.getStringExtra("id") ?: ""
            ).onSuccessSimple(Configs.codeList) {
                serviceEntity = it
                topBar?.operationButtonVisible = true
                ivHeadImage?.load(it.headPicture) {
                    error = R.mipmap.ic_app_icon_locus
                    placeholder = R.mipmap.ic_app_icon_locus
                }
                tvName?.setText(it.accountName)
                tvSummary?.setText(it.introduceInfo)
                // toString is needed because TextView.setText with an Int would treat the fan
                // count as a string resource id.
                tvFollowNumber?.setText(it.showFans.toString())
                tvFollowStatus?.let {
                    it.setText(
                        if (serviceEntity!!.isFollow) {
                            getString(R.string.followed)
                        } else {
                            getString(R.string.follow)
                        }
                    )
                }
                loadFragment(it.columnId)
            }.onError {
            }.onFinal {
                LoadingDialog.get().disMiss()
            }
        }
    }
    
    private fun loadFragment(columnsInfoId: String) {
        // Both id and relateColumnId are set to the column id. If navigate returns null, no
        // fragment is shown.
        val newsListFragment: Fragment? = Router.with("hlcore/newslistfragment")
            .putSerializable(
                "columnInfo",
                ColumnInfoEntity.of { id = columnsInfoId; relateColumnId = columnsInfoId }
            )
            .navigate()
        if (newsListFragment != null) {
            // Using replace means a repeat load swaps the list instead of stacking it.
            // commitAllowingStateLoss lets the commit go through even if the asynchronous response
            // arrives after the activity state was saved.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, newsListFragment).commitAllowingStateLoss()
        }
    }
    
    private fun onTopBarShareClick() {
        serviceEntity?.let {
            // Here shareLink fills both url fields, headPicture fills both image fields, nickName
            // is the title, and introduceInfo is the synopsis and share text.
            PosterShareUtils().shareNormalNews(
                NewsEntity.of {
                    url = serviceEntity!!.shareLink
                    images = serviceEntity!!.headPicture
                    imgUrl = serviceEntity!!.headPicture
                    title = serviceEntity!!.nickName
                    shareTitle = serviceEntity!!.nickName
                    synopsis = serviceEntity!!.introduceInfo
                    shareContent = serviceEntity!!.introduceInfo
                    shareUrl = serviceEntity!!.shareLink
                }
            )
        }
    }
}
