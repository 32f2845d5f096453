/*
 * Lets the user pick committees from a list fetched over the network, then returns the picked ids
 * to the caller. The ids passed in through the "committeeCodeString" extra preselect matching
 * entries once the list arrives. Taps in CommitteeAdapter toggle isSelected on the same entity
 * objects that committeeList holds, so the confirm handler reads the user's choices straight from
 * committeeList. Confirming sends the selected ids back as a comma-joined "areaCode" extra with
 * RESULT_OK and closes the screen.
 */
package com.teltavia.governancecomponent.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.CommitteeEntity
import kotlinx.coroutines.launch
import java.util.TreeMap

class MemberSelectionActivity : BaseActivity() {
    private val rcFilter: XHLRecycleview by lazy { findViewById(R.id.rc_filter) }
    private val tvResetFiltering: XHLTextView by lazy { findViewById(R.id.tv_reset_filtering) }
    private val tvConfirmSubmission: XHLTextView by lazy { findViewById(R.id.tv_confirm_submission) }
    private val committeeAdapter: CommitteeAdapter by lazy { CommitteeAdapter() }
    /**
     * Starts empty and is replaced only by a non-empty response, so reset and confirm work on
     * nothing until the request succeeds.
     */
    private var committeeList = mutableListOf<CommitteeEntity>()
    private var committeeCodeString = ""
    /**
     * Rebuilt from scratch on every confirm, so the result holds only ids selected at that moment.
     */
    val committeeCodeList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_selection)
        // A missing extra becomes an empty string, which later skips preselection.
        committeeCodeString = intent.getStringExtra("committeeCodeString").orEmpty()

        rcFilter.adapter = committeeAdapter

        // Reset only clears the flags and redraws; it neither returns a result nor closes the
        // screen.
        tvResetFiltering.setOnClickListener {
            committeeCodeList.clear()
            committeeList.forEach { committeeEntity ->
                committeeEntity.isSelected = false
            }
            committeeAdapter.notifyDataSetChanged()
        }

        tvConfirmSubmission.setOnClickListener {
            // Cleared first so repeated confirms don't add ids twice.
            committeeCodeList.clear()
            committeeList.forEach {
                if (it.isSelected) {
                    committeeCodeList.add(it.id.orEmpty())
                }
            }

            val intent = Intent().apply {
                // Ids are joined in list order, for example selected ids "12" and "34" give
                // "12,34".
                putExtra("areaCode", committeeCodeList.joinToString(","))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Called after the listeners are set; until the response arrives, the list is empty and
        // both buttons act on no entries.
        getCommissionerInfoList()
    }

    private fun getCommissionerInfoList() {
        // Launched in lifecycleScope so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val map = TreeMap<String, String>().apply {
                put("appId", Configs.appId)
            }
            XHLNet.create(GovernanceRequest::class.java)
                .getCommissionerInfoList(map)
                .onSuccessSimple { its ->
                    if (its.isNotEmpty()) {
                        committeeList = its.toMutableList()
                        // Preselect committees whose id appears in the passed-in code string
                        if (ObjectUtils.isNotEmpty(committeeCodeString)){
                            committeeList.forEach {
                                // Preselection splits the passed-in string on commas and checks
                                // each id for an exact match; for example, "12,34"
                                // matches an entity whose id is "34".
                                if (committeeCodeString.split(",").contains(it.id.orEmpty())){
                                    it.isSelected = true
                                }
                            }
                        }
                        // The adapter takes this list as its data, so its items are the same
                        // entities the confirm handler later checks.
                        committeeAdapter.setNewInstance(committeeList)
                    }
                }
                .onFinal()
        }
    }

    /**
     * Defaults give the committee item layout and an empty list until setNewInstance supplies
     * data.
     */
    class CommitteeAdapter(
        layout: Int = R.layout.rc_item_committee,
        datas: MutableList<CommitteeEntity> = mutableListOf()
    ) : BaseQuickAdapter<CommitteeEntity, BaseViewHolder>(layout, datas) {

        /**
         * Colours and background follow isSelected: white on the pressed background when selected,
         * the area colour on the normal background otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: CommitteeEntity) {
            holder.getViewOrNull<XHLTextView>(R.id.name)?.apply {
                text = item.nickname.orEmpty()
                if (item.isSelected) {
                    setTextColor(context.resources.getColor(R.color.white))
                    setBackgroundResource(R.drawable.bg_committee_press)
                } else {
                    setTextColor(context.resources.getColor(R.color.gov_header_status_and_area_color_selected))
                    setBackgroundResource(R.drawable.bg_committee_nomal)
                }
                // The toggle changes the shared entity, then refreshes the whole list so this row
                // is redrawn in its new state.
                setOnClickListener {
                    item.isSelected = !item.isSelected
                    notifyDataSetChanged()
                }
            }


        }


    }
}
