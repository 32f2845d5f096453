/*
 * Shows an organization's name, code and legal representative as text, and two image lists, one
 * for the business licence and one for the protocol, each with its own InfoDataCertifyAdapter. The
 * layout is inflated once in init, and every view is looked up lazily on first use. Each
 * updateView call replaces all three texts and both lists from one BauhiniaAccountEntity.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.InfoDataCertifyAdapter

class ExhibitionInstitutionInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Each lookup runs and is cached on first access, which happens in updateView after init has
     * inflated the layout, so the view is found.
     */
    private val name by lazy { findViewById<TextView>(R.id.exhibition_institution_info_name) }
    private val code by lazy { findViewById<TextView>(R.id.exhibition_institution_info_code) }
    private val representative by lazy { findViewById<TextView>(R.id.exhibition_institution_info_representative) }
    private val licenceRecycler by lazy { findViewById<RecyclerView>(R.id.exhibition_institution_info_business_licence) }
    private val licenceAdapter by lazy { InfoDataCertifyAdapter() }
    private val protocolRecycler by lazy { findViewById<RecyclerView>(R.id.exhibition_institution_info_protocol) }
    private val protocolAdapter by lazy { InfoDataCertifyAdapter() }

    init {
        inflate(context, R.layout.widget_bauhinia_exhibition_institution_info, this)
    }

    fun updateView(result: BauhiniaAccountEntity) {
        name.text = result.organizationName
        code.text = result.organizationCode
        representative.text = result.legalRepresentative
        licenceRecycler.adapter = licenceAdapter
        if (!TextUtils.isEmpty(result.businessLicensePicture)) {
            // The comma-joined string becomes one entry per part, e.g. "a.jpg,b.jpg" gives two; a
            // value without commas gives one entry.
            licenceAdapter.setNewInstance(result.businessLicensePicture.split(",").toMutableList())
        } else {
            licenceAdapter.setNewInstance(null)
        }
        protocolRecycler.adapter = protocolAdapter
        if (!TextUtils.isEmpty(result.protocolPicture)) {
            protocolAdapter.setNewInstance(result.protocolPicture.split(",").toMutableList())
        } else {
            protocolAdapter.setNewInstance(null)
        }
    }
}
