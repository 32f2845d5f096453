/*
 * Fills one poster page with a column account's avatar, name, verification note, introduction,
 * account-type badge and a QR code of its share link. The account arrives through the constructor.
 * Across recreation it is kept as a JSON string, written in onSaveInstanceState and parsed in
 * onCreate. initViewInOnCreateView then reads it once to fill the layout.
 */
package com.obbero.zijingcommentary.share

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.load

/**
 * 生成专栏海报
 */
class PosterShareBauhiniaZoneFragment(private var bauhiniaInfo: BauhiniaServiceEntity = BauhiniaServiceEntity()) : BaseFragment() {

    /**
     * A page that the system recreates after a configuration change or a process restore is made
     * with the default above, and takes back the account that it showed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            bauhiniaInfo = GsonUtils.fromJson(it.getString("bauhiniaInfo"), BauhiniaServiceEntity::class.java)
        }
        // The field is restored before the base onCreate runs, so any base code run there already
        // sees the saved account.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate.
        outState.putString("bauhiniaInfo", GsonUtils.toJson(bauhiniaInfo))
    }

    override fun getLayoutId() = R.layout.dialog_poster_bauhinia_userinfo

    /**
     * Every view is looked up with a safe cast, so a layout that lacks an id, or has another view
     * type under it, just leaves that field unset.
     */
    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        (rootView.findViewById<View>(R.id.ivAvatar) as? ImageView)?.load(bauhiniaInfo.headPicture)
        (rootView.findViewById<View>(R.id.tvUserName) as? TextView)?.text = bauhiniaInfo.accountName
        (rootView.findViewById<View>(R.id.tvAuthentication) as? TextView)?.text = "认证：" + bauhiniaInfo.authenticationInfo
        (rootView.findViewById<View>(R.id.tvDescribe) as? TextView)?.text = "简介：" + bauhiniaInfo.introduceInfo
        (rootView.findViewById<View>(R.id.ivAccountType) as? ImageView)?.load(getServiceType(bauhiniaInfo.serviceType))
        // A missing share link is encoded as an empty string. When createQRCode returns null, the
        // QR image keeps whatever the layout gives it.
        val qrCode = PosterShareUtils().createQRCode(bauhiniaInfo.shareLink ?: "")
        if (qrCode != null) (rootView.findViewById<View>(R.id.ivQRCode) as? ImageView)?.load(qrCode)
    }

    private fun getServiceType(serviceType: String?): Int {
        // Only "2" and "3" get their own badge. Any other code, such as "1" or null, falls to
        // purple.
        return when (serviceType) {
            "2" -> R.mipmap.ic_bauhinia_type_blue
            "3" -> R.mipmap.ic_bauhinia_type_red
            else -> R.mipmap.ic_bauhinia_type_purple
        }
    }
}
