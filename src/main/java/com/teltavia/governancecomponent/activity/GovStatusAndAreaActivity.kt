/*
 * Lets the user pick one status and any number of areas, then returns the picks to the caller as
 * result extras. onCreate reads the earlier picks from the launching intent, initView builds a
 * fixed four-entry status list and preselects the matching one, and getArea loads the areas from
 * the network and marks those whose code was picked before. Status selection is kept as
 * StatusAdapter.selectedIndex, while area selection is kept as the isSelected flag on each
 * AreaEntity. The commit button reads both and returns comma-joined codes plus a combined
 * GovernanceStatusAndAreaEntity.
 */
package com.teltavia.governancecomponent.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.AreaEntity
import com.teltavia.governancecomponent.entity.GovernanceStatusAndAreaEntity
import kotlinx.coroutines.launch

/**
 * 状态与区域筛选，结果通过 sortCode / areaCode 返回
 */
class GovStatusAndAreaActivity : BaseActivity() {

    /**
     * Holds the area section, which is hidden when the area request returns no data.
     */
    private val groupArea:Group by lazy { findViewById<Group>(R.id.group_area) }

    private val rcStatus:RecyclerView by lazy { findViewById<RecyclerView>(R.id.rc_status) }
    private val statusAdapter:StatusAdapter by lazy { StatusAdapter() }
    /**
     * Positions in this list match statusAdapter.selectedIndex, which is how the commit handler
     * finds the chosen status.
     */
    private var statusList = mutableListOf<AreaEntity>()
    /**
     * Code received as "sortCode". When it is empty, no preselection is made and the first entry
     * stays selected.
     */
    private  var statusCode=""

    private val rcArea:RecyclerView by lazy { findViewById<RecyclerView>(R.id.rc_area) }
    private val areaAdapter:AreaAdapter by lazy { AreaAdapter() }
    private var areaList = mutableListOf<AreaEntity>()
    private  var areaCode=""
    /**
     * Codes parsed from areaCode. getArea uses them to mark areas that were already selected.
     */
    private  var areaCodeList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gov_status_and_area)
        intent?.run {
            statusCode = getStringExtra("sortCode").orEmpty()
            areaCode = getStringExtra("areaCode").orEmpty()
        }
        areaCode.ifNotEmpty {
            // Empty pieces are dropped, so "12,,34," gives ["12", "34"].
            areaCodeList.addAll(areaCode.split(",").filter { it.isNotEmpty() }.toMutableList())
        }
        // initView must run before getArea, because getArea fills the adapter that initView
        // attaches to rcArea.
        initView()
        getArea()
    }

    private fun initView(){
        findViewById<View>(R.id.iv_back)?.onClick { finish() }
        findViewById<View>(R.id.tv_cancle)?.onClick {
            finish()
        }

        findViewById<View>(R.id.tv_commit)?.onClick {
            val list = ArrayList<String>()
            val names = ArrayList<String>()
            // Codes and names are collected in areaList order, so the two joined strings stay
            // aligned by position.
            areaList.forEach {
                if (it.isSelected)list.add(it.code.orEmpty())
                if (it.isSelected)names.add(it.name.orEmpty())
            }

            val intent = Intent()
            // selectedIndex starts at 0 and only takes adapter positions, so it points at one of
            // the four entries added below.
            intent.putExtra("sortCode", statusList[statusAdapter.selectedIndex].code.orEmpty())
            intent.putExtra("areaCode", list.joinToString(","))
            val status = statusList[statusAdapter.selectedIndex]
            intent.putExtra("statusAreaEntity", GovernanceStatusAndAreaEntity(status.code.orEmpty(), status.name.orEmpty(), list.joinToString(","), names.joinToString(",")))
            setResult(RESULT_OK, intent)
            finish()
        }

        // This first entry is built without a code, so choosing it returns whatever code.orEmpty()
        // yields for the default.
        statusList.add(AreaEntity(name = "所有状态"))
        statusList.add(AreaEntity(code = "1", name = "已回复"))
        statusList.add(AreaEntity(code = "4", name = "已解决"))
        statusList.add(AreaEntity(code = "3", name = "已转交"))
        rcStatus.run {
            statusAdapter.apply {
                if (statusCode.isNotEmpty()){
                    // A code that matches no entry leaves selectedIndex at 0.
                    statusList.firstOrNull { statusCode == it.code }?.run {
                        val index = statusList.indexOf(this)
                        if (index > -1)selectedIndex = index
                    }
                }
                setList(statusList)
            }
            adapter = statusAdapter
        }

        rcArea.run {
            adapter = areaAdapter
        }
    }

    private fun getArea(){
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java).run {
                getWZAreaList().onSuccess {
                    if (it.data.isNullOrEmpty()){
                        groupArea.visibility = View.GONE
                    }else{
                        groupArea.visibility = View.VISIBLE
                        it.data?.forEach { entity->
                            entity.isSelected = areaCodeList.contains(entity.code)
                            areaList.add(entity)
                        }
                        areaAdapter.setList(areaList)
                    }
                }.onError().onFinal()
            }
        }
    }

    /**
     * Single-choice adapter. One index marks the highlighted row, and item flags are not used.
     */
    class StatusAdapter(
        layout: Int = R.layout.rc_item_gov_status_area,
        datas: MutableList<AreaEntity> = mutableListOf()
    ): BaseQuickAdapter<AreaEntity, BaseViewHolder>(layout, datas){

        var selectedIndex = 0
        override fun convert(holder: BaseViewHolder, item: AreaEntity) {
            holder.getView<TextView>(R.id.name)?.run {
                text=item.name.orEmpty()
                // The row is highlighted when its position equals selectedIndex.
                if (selectedIndex == holder.layoutPosition){
                    setTextColor(context.resources.getColor(R.color.gov_header_status_and_area_color_selected))
                    setBackgroundResource(R.drawable.bg_governance_edit_press)
                }else{
                    setTextColor(context.resources.getColor(R.color.gov_header_status_and_area_color_unselected))
                    setBackgroundResource(R.drawable.bg_governance_edit_nomal)
                }
                setOnClickListener {
                    selectedIndex = holder.layoutPosition
                    // Rebinds every row so that the row selected before loses its highlight.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Multi-choice adapter whose selection is stored on each AreaEntity.
     */
    class AreaAdapter(
        layout: Int = R.layout.rc_item_gov_status_area,
        datas: MutableList<AreaEntity> = mutableListOf()
    ): BaseQuickAdapter<AreaEntity, BaseViewHolder>(layout, datas){
        override fun convert(holder: BaseViewHolder, item: AreaEntity) {
            holder.getView<TextView>(R.id.name)?.run {
                text=item.name.orEmpty()
                if (item.isSelected){
                    setTextColor(context.resources.getColor(R.color.gov_header_status_and_area_color_selected))
                    setBackgroundResource(R.drawable.bg_governance_edit_press)
                }else{
                    setTextColor(context.resources.getColor(R.color.gov_header_status_and_area_color_unselected))
                    setBackgroundResource(R.drawable.bg_governance_edit_nomal)
                }
                setOnClickListener {
                    // Toggles the flag on the entity itself, so the commit handler sees the change
                    // when it scans areaList.
                    item.isSelected = !item.isSelected
                    notifyDataSetChanged()
                }
            }
        }
    }
}
