/*
 * Shows the operator's identity card name and number, contact number and email as text, and the
 * identity card images in a three-column grid fed by one InfoDataCertifyAdapter. The grid's layout
 * manager, adapter and delete setting are set once in init, so updateView only swaps the adapter's
 * data and the texts. Views are looked up lazily after inflation.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.InfoDataCertifyAdapter

class ExhibitionOperatorInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val name by lazy { findViewById<TextView>(R.id.exhibition_operator_info_id_card_name) }
    private val idCardNumber by lazy { findViewById<TextView>(R.id.exhibition_operator_info_id_card_number) }
    private val idCardRecycler by lazy { findViewById<RecyclerView>(R.id.exhibition_operator_info_id_card) }
    private val idCardAdapter by lazy { InfoDataCertifyAdapter() }
    private val telephone by lazy { findViewById<TextView>(R.id.exhibition_operator_info_telephone) }
    private val email by lazy { findViewById<TextView>(R.id.exhibition_operator_info_email) }

    init {
        // Inflation must come first, because the lazy lookups used next cache their first result.
        inflate(context, R.layout.widget_bauhinia_exhibition_operator_info, this)
        idCardRecycler.layoutManager = GridLayoutManager(context, 3)
        idCardRecycler.adapter = idCardAdapter
        idCardAdapter.setShowDelete(false)
    }

    fun updateView(result: BauhiniaAccountEntity) {
        name.text = result.identityCardName
        idCardNumber.text = result.identityCardCode
        if (!TextUtils.isEmpty(result.identityCardPictures)) {
            // Both branches give the same list for a value without commas, since split then
            // returns the whole string as one entry; "f.jpg,b.jpg" gives two cells in the first
            // row of three.
            if (result.identityCardPictures.contains(",")) {
                idCardAdapter.setNewInstance(result.identityCardPictures.split(",").toMutableList())
            } else {
                idCardAdapter.setNewInstance(mutableListOf(result.identityCardPictures))
            }
        } else {
            idCardAdapter.setNewInstance(null)
        }
        telephone.text = result.contactNumber
        email.text = result.email
    }
}
