/*
 * A read-only display of an account's basic profile. On construction it inflates its layout and
 * sets up a three-column grid for certification material, with the adapter's delete option
 * switched off. updateView then fills the text views, the avatar and the grid from a
 * BauhiniaAccountEntity. Child views are looked up lazily, on first access.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.InfoDataCertifyAdapter
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.image.CircleImageView

/** 基础信息 */
class ExhibitionEssentialInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Each lazy lookup first resolves either in init after inflate or in updateView, so the layout
     * already exists when it runs.
     */
    private val accountName by lazy {
        `findViewById`<TextView>(R.id.exhibition_essential_info_old_account_name)
    }

    private val nicKName by lazy {
        `findViewById`<TextView>(R.id.exhibition_essential_info_old_name)
    }

    private val introduce by lazy {
        `findViewById`<TextView>(R.id.exhibition_essential_info_old_introduce)
    }

    private val headImage by lazy {
        `findViewById`<CircleImageView>(R.id.exhibition_essential_info_old_head_image)
    }

    private val authentication by lazy {
        `findViewById`<TextView>(R.id.exhibition_essential_info_old_authentication)
    }

    private val antecedents by lazy {
        `findViewById`<TextView>(R.id.exhibition_essential_info_antecedents)
    }

    private val dataCertifyRecycler by lazy {
        `findViewById`<RecyclerView>(R.id.exhibition_essential_info_data_certify)
    }

    private val invitationCode by lazy {
        `findViewById`<TextView>(R.id.exhibition_essential_info_invitation_code)
    }

    private val dataCertifyAdapter: InfoDataCertifyAdapter by lazy {
        InfoDataCertifyAdapter()
    }

    /**
     * Inflation must come first, because the next line's first access to dataCertifyRecycler
     * triggers its lazy findViewById.
     */
    init {
        inflate(context, R.layout.widget_bauhinia_exhibition_essential_info, this)

        dataCertifyRecycler.layoutManager = GridLayoutManager(context, 3)
        dataCertifyRecycler.adapter = dataCertifyAdapter

        dataCertifyAdapter.setShowDelete(false)
    }

    fun updateView(result: BauhiniaAccountEntity) {
        accountName.text = result.accountName
        nicKName.text = result.nickName
        introduce.text = result.introduceInfo
        // The app icon is shown while the head picture loads and again if loading fails.
        headImage.load(result.headPicture) {
            error = R.mipmap.ic_app_icon_locus
            placeholder = R.mipmap.ic_app_icon_locus
        }
        authentication.text = result.authenticationInfo
        antecedents.text = result.resumeInfo
        // Unlike strToList in OperatorInfoView, trailing empty items are kept here: "a,b," gives
        // [a, b, ""]. An empty proveMaterial gives an empty list.
        if (result.proveMaterial.contains(",")) {
            // setNewInstance replaces the adapter's whole list, so a repeated updateView call
            // discards the earlier materials rather than appending to them.
            dataCertifyAdapter.setNewInstance(
                result.proveMaterial.split(",").toMutableList()
            )
        } else {
            // Text without a comma becomes a single item, for example "x.png" gives [x.png].
            dataCertifyAdapter.setNewInstance(
                if (result.proveMaterial.isEmpty()) mutableListOf<String>() else mutableListOf(result.proveMaterial)
            )
        }
        invitationCode.text = result.invitationCode
    }
}
