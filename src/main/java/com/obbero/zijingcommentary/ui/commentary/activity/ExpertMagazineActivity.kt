/*
 * Expert profile page: a header with the expert's photo, name, follower count, introduction and
 * follow button, sitting above a paged list of that expert's articles. celebrityId and type come
 * from the extras, and the presenter reads the id through getCelebrityId. Each page arrives as an
 * ExpertInfoBean in getExperts, which fills the header only on the first page and passes the
 * articles to setListData every time. The follow button's selected state mirrors whether the user
 * follows the expert; attentionSuccess flips that state and posts event 1005. The share dialog is
 * built lazily, and its clicks are routed through onClick using the shareUrl stored from the
 * latest page.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.ExpertInfoBean
import com.obbero.zijingcommentary.ui.commentary.contract.ExpertMagazineContract
import com.obbero.zijingcommentary.ui.commentary.adapter.ExpertMagazineAdapter
import com.obbero.zijingcommentary.ui.commentary.model.ExpertMagazineModel
import com.obbero.zijingcommentary.ui.commentary.presenter.ExpertMagazinePresenter
import com.obbero.zijingcommentary.util.DialogUtils
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.util.ShareUtils
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 专家杂志（专家介绍页）
 */
class ExpertMagazineActivity : BaseListActivity<ExpertMagazinePresenter, ExpertMagazineModel, ExpertMagazineAdapter>(), View.OnClickListener, ExpertMagazineContract.ExpertMagazineView {

    /**
     * Assigned in createHeaderView, which initAdapter calls. getExperts and attentionSuccess read
     * it, so they depend on initAdapter having run first.
     */
    private lateinit var headerView: View

    /**
     * Created on the first showShareDialog call and reused after that.
     */
    private var shareDialog: Dialog? = null
    //分享链接地址
    private var shareUrl = ""
    //专家id
    private var celebrityId: Int = 0

    override fun initAdapter() {
        adapter = ExpertMagazineAdapter(R.layout.rv_item_expert_magazine, null)
        // The header is added before any data arrives, so it stays above every article row.
        adapter.addHeaderView(createHeaderView())
        setLoadMoreListener()
    }

    private var type: Int = -1

    override fun getBundleExtras(bundle: Bundle?) {
        bundle?.run {
            celebrityId = getInt(CELEBRITYID)
            // With a bundle present, a missing key reads as 0; type stays -1 only when there is no
            // bundle.
            type = getInt(TYPE)
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The title bar starts fully transparent; the scroll listener makes it more opaque as the
        // list scrolls.
        findViewById<View>(R.id.view_title).background.alpha = 0
    }

    override fun initListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeVerticalScrollOffset()
                // Alpha follows the scroll offset in pixels: an offset of 100 gives alpha 100, 224
                // gives 224, and 225 or more gives 255, which is fully opaque.
                findViewById<View>(R.id.view_title).background.alpha = if (offset >= 225) 255 else offset
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            val editorialBean = adapter.data[position]
            val bundle = Bundle()
            // The article id is passed as a string under "news_id", together with type 0.
            bundle.putString("news_id", editorialBean.id.toString())
            bundle.putInt("type", 0)
            startActivity(NewsDetailActivity::class.java, bundle)
        }
    }

    private fun createHeaderView(): View {
        headerView = layoutInflater.inflate(R.layout.layout_expert_magazine, recyclerView.parent as ViewGroup, false)
        headerView.findViewById<TextView>(R.id.tv_attention).setOnClickListener {
            // An unselected button means the user does not follow yet, so a tap sends 1; a
            // selected button sends 0.
            presenter.attentionOperate(celebrityId, if (!it.isSelected) 1 else 0)
        }
        headerView.findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            showShareDialog()
        }
        return headerView
    }

    override fun getLayoutResId(): Int = R.layout.activity_expert_magazine

    override fun getCelebrityId(): Int = celebrityId

    override fun getExperts(data: ExpertInfoBean) {
        // Overwritten on every page load, so sharing uses the URL from the most recent response.
        shareUrl = data.shareUrl

        // pageIndex 1 means the first load or a refresh. Later pages leave the header alone and
        // only append articles.
        if (presenter.pageIndex == 1) {
            ImageLoader.loadImage(headerView.findViewById<ImageView>(R.id.iv_head), data.headImg, 4)
            ImageLoader.loadImage(headerView.findViewById<ImageView>(R.id.iv_bg), data.headImg)
            headerView.findViewById<TextView>(R.id.tv_expert_name).text = data.name
            headerView.findViewById<TextView>(R.id.tv_attention_count).text = getString(R.string.attention_count, data.focusNum)
            // isFocus 1 makes the button selected with the followed label; any other value makes
            // it unselected.
            headerView.findViewById<TextView>(R.id.tv_attention).isSelected = data.isFocus == 1
            headerView.findViewById<TextView>(R.id.tv_attention).text = getString(if (data.isFocus == 1) R.string.attentionned else R.string.attention)
            headerView.findViewById<TextView>(R.id.tv_introduce).text = data.intro
        }
        setListData(data.editorialBeanList)
    }

    override fun attentionSuccess() {
        headerView.findViewById<TextView>(R.id.tv_attention).run {
            // The button changes only after the presenter reports success, so a failed request
            // leaves it as it was.
            isSelected = !isSelected
            text = getString(if (isSelected) R.string.attentionned else R.string.attention)
        }
        //通知其他页面关注状态已改变
        EventBus.getDefault().post(BaseEvent(1005, type))
    }

    companion object {
        const val CELEBRITYID = "celebrityId"
        const val TYPE = "type"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_facebook -> {
                // Facebook receives only the URL, while WeChat and Moments also get a title, a
                // description and an image. Each branch dismisses the dialog after acting.
                ShareUtils.Builder.setUrl(shareUrl).setShareType(4).build().apply {
                    share(ShareUtils.PlatformType.Facebook)
                }
                shareDialog?.dismiss()
            }
            R.id.tv_weChat -> {
                ShareUtils.Builder.setTitle(findViewById<TextView>(R.id.tv_introduce).text.toString()).setDesc(getString(R.string.share_content)).setUrl(shareUrl)
                        .setShareType(4).setImageData(getShareBitmap()).build().apply {
                    share(ShareUtils.PlatformType.WeChat)
                }
                shareDialog?.dismiss()
            }
            R.id.tv_weibo -> {
                // Weibo is not offered yet; the user only sees the to_be_open message.
                showMessage(R.string.to_be_open)
                shareDialog?.dismiss()
            }
            R.id.tv_moments -> {
                ShareUtils.Builder.setTitle(findViewById<TextView>(R.id.tv_introduce).text.toString()).setDesc(getString(R.string.share_content)).setUrl(shareUrl)
                        .setShareType(4).setImageData(getShareBitmap()).build().apply {
                    share(ShareUtils.PlatformType.WeChatMoments)
                }
                shareDialog?.dismiss()
            }
            R.id.tv_cancel -> {
                shareDialog?.dismiss()
            }
        }
    }

    private fun getShareBitmap(): Bitmap {
        // Tries three sources in order: the bitmap inside the launcher drawable, then
        // BitmapFactory decoding the same resource, then ImageUtils.
        val bitmapDrawable: BitmapDrawable? = ContextCompat.getDrawable(context, R.mipmap.ic_launcher) as BitmapDrawable
        var bitmap: Bitmap? = bitmapDrawable?.bitmap
        val image = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        if (bitmap == null) {
            bitmap = if (image != null) image else ImageUtils.getBitmap(R.mipmap.ic_launcher)
        }
        return bitmap!!
    }

    /** 显示分享对话框 */
    fun showShareDialog() {
        // The dialog view is inflated and wired only when no dialog exists yet; later calls just
        // show the same instance.
        shareDialog ?: run {
            val view = layoutInflater.inflate(R.layout.layout_share_dialog, null).apply {
                // Each option routes its clicks to this activity's onClick, which picks the
                // platform by view id.
                findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this@ExpertMagazineActivity)
                findViewById<TextView>(R.id.tv_weChat).setOnClickListener(this@ExpertMagazineActivity)
                findViewById<TextView>(R.id.tv_facebook).setOnClickListener(this@ExpertMagazineActivity)
                findViewById<TextView>(R.id.tv_moments).setOnClickListener(this@ExpertMagazineActivity)
                findViewById<TextView>(R.id.tv_weibo).setOnClickListener(this@ExpertMagazineActivity)
            }
            shareDialog = DialogUtils.createDialog(context, view)
        }
        shareDialog?.show()
    }

    /**
     * Same search entry as the expert list: SearchActivity with searchType 3.
     */
    override fun onClickRightCtv() {
        val b = Bundle()
        b.putInt("searchType", 3)
        startActivity(SearchActivity::class.java, b)
    }
}
