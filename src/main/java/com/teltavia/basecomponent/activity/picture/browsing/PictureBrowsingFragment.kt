/*
 * Shows one picture with its description, both taken from a PictureBrowsingEntity passed as a
 * serialized fragment argument. initViewInOnCreateView reads the entity and renders the
 * description as HTML after turning newline forms into <br/> tags. It then builds the image URL
 * with one of two URL helpers and loads it into the image view. A long press on the image passes
 * that same URL to a QR verify helper, which is created on first use and then reused.
 */
package com.teltavia.basecomponent.activity.picture.browsing

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.checkImageUrl
import com.teltavia.basecomponent.extension.checkImageUrlResolvingPower
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.service.qr.QRService
import com.teltavia.basecomponent.util.qr.EmptyTouchQRVerifyUtil
import com.teltavia.basecomponent.util.qr.ITouchQRVerifyUtil
import com.xiaojinzi.component.impl.service.ServiceManager

class PictureBrowsingFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_picture_browsing

    private lateinit var mEntity: PictureBrowsingEntity
    private lateinit var mIvImage: ImageView
    private lateinit var mTvDescription: TextView

    override fun initViewInOnCreateView(rootView: View) {
        // If the argument is absent or not a PictureBrowsingEntity, the method returns before any
        // view is found, so the lateinit view fields stay unassigned.
        mEntity =
            (arguments?.getSerializable("PictureBrowsingFragment.singleEntity") as? PictureBrowsingEntity)
                ?: return

        mIvImage = rootView.findViewById(R.id.pv_fragment_picture_browsing_image)
        mTvDescription = rootView.findViewById(R.id.tv_fragment_picture_browsing_description)

        // The description is rendered as HTML on every API level.
        mTvDescription.text =
            Html.fromHtml(replace2HtmlNewLineSymbol(mEntity.description))

        // orFalse turns the null from a null imageUrl into false. URLs containing the marker go
        // through checkImageUrl and all others through checkImageUrlResolvingPower, both with
        // detailSuffix. A null imageUrl ends up as "".
        mConcatImageUrl = if (mEntity.imageUrl?.contains("xhl_AiYunC").orFalse()) {
            mEntity.imageUrl?.let {
                it.checkImageUrl(mEntity.detailSuffix)
            } ?: ""
        } else {
            mEntity.imageUrl?.let {
                it.checkImageUrlResolvingPower(mEntity.detailSuffix)
            } ?: ""
        }
        mIvImage.load(mConcatImageUrl) { this.noImageModeEnabled = true }

        // Returning false leaves the long click unconsumed.
        mIvImage.setOnLongClickListener {
            getTouchQRVerifyUtil().startVerify(mConcatImageUrl)
            false
        }
    }

    //region 长按识别二维码

    private var mITouchQRVerifyUtil: ITouchQRVerifyUtil? = null

    /**
     * Stored as a field so that the long-click listener verifies the exact URL the image was
     * loaded from.
     */
    private var mConcatImageUrl = ""

    /**
     * When no QRService is registered, or it returns no helper, EmptyTouchQRVerifyUtil is used
     * instead. The !! below cannot fail because this branch always assigns a non-null value.
     */
    private fun getTouchQRVerifyUtil(): ITouchQRVerifyUtil {
        if (mITouchQRVerifyUtil == null) {
            mITouchQRVerifyUtil = ServiceManager.get(QRService::class.java)
                ?.createTouchQRVerifyUtil(requireActivity()) ?: EmptyTouchQRVerifyUtil()
        }
        return mITouchQRVerifyUtil!!
    }

    //endregion

    //region 改变换行符为html换行标签

    private fun replace2HtmlNewLineSymbol(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        // The pattern matches one or more backslashes followed by n, or a real newline with any
        // backslashes before it. For example, a literal backslash-n between a and b gives a<br/>b,
        // and a bare newline also becomes <br/>.
        return Regex(PATTERN_ESCAPE_N_TO_BR).replace(text, "<br/>")
    }

    companion object {

        /**
         * 替换html中的换行符
         *
         * 原始目标格式如下：
         *
         *    \n
         *    \\n
         *    \\\n
         *
         */
        private const val PATTERN_ESCAPE_N_TO_BR = "(\\\\+n|\\\\*\n)"

    }
    //endregion

    override fun viewFitsSystemWindowAutomatically() = false

}
