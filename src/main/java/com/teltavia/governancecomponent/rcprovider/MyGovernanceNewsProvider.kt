/*
 * Binds one governance list row from a WZItemEntity: the reject reason, title, label, synopsis,
 * counts and time, then the status colors and icon, and which edit, delete, zhuiwen and grade
 * controls are shown, based on the status string and, for "已回复", askStatus. Clicks leave the row
 * in different ways: edit goes through viewClickCallback, zhuiwen and grade go to
 * GovernanceComponentService, and the whole row opens the entity through WebService after raising
 * its local view count. Delete asks for confirmation first and then calls deleteMyPolitics, which
 * sends wzDelete and removes the matching row from the adapter. Every listener is set again on
 * each convert, so each one holds the entity from the latest bind.
 */
package com.teltavia.governancecomponent.rcprovider

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import com.teltavia.basecomponent.R as BaseR

/**
 * Generic over the adapter's item type, but convert only renders items that cast to WZItemEntity;
 * any other item returns right after the base convert and is left as the base provider bound it.
 */
class MyGovernanceNewsProvider<T>(
    override val itemViewType: Int = ProviderItemTypeConfigs.GovernanceComponent.GOV_MINE_NEWS,
    override var customLayoutRes: Int = R.layout.rc_item_my_governance_news,
) : XHLBaseItemProvider<T>() {
    /**
     * Receives the clicked view's id and the row's entity; in this provider it is only invoked
     * from the politics_update listener.
     */
    var viewClickCallback: ((viewId: Int, data: WZItemEntity) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        val entity = (data as? WZItemEntity) ?: return
        // The reply block shows only when rejectContent is non-null and has at least one
        // non-whitespace character; a value of spaces alone, such as "  ", hides it.
        helper.itemView.findViewById<View>(R.id.lin_the_official_reply)?.visibility =
            if (entity.rejectContent?.isNotEmpty() == true && entity.rejectContent?.isNotBlank() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // getColor returns an ARGB Int, so concatenation writes it as a decimal number inside
        // single quotes, ready to drop into the font color attribute below.
        val color = "'" + context.resources.getColor(R.color.governance_official_reply_prefix_color) + "'"
        helper.itemView.findViewById<TextView>(R.id.tv_the_official_reply_content)?.let { view ->
            entity.rejectContent?.ifNotEmpty {
                view.text = Html.fromHtml("<font color=" + color + ">" + "不通过原因: " + "</font>" + "<font size='14'>" + it + "</font>")
            }
        }

        // A null status becomes the empty string, which matches no branch of the when below.
        val status = entity.status.orEmpty()
        val askStatus = entity.askStatus.orEmpty()
        helper.itemView.findViewById<TextView>(R.id.politics_home_title)?.let { view -> view.text = entity.title }
        helper.itemView.findViewById<TextView>(R.id.plitics_home_status)?.let { view -> view.text = status }
        helper.itemView.findViewById<TextView>(R.id.politics_home_lable)?.let { view ->
            if (TextUtils.isEmpty(entity.labelStr)) {
                view.visibility = View.INVISIBLE
            } else {
                view.visibility = View.VISIBLE
                view.text = "#" + entity.labelStr
            }
        }
        // The icon layout is hidden on every bind, whatever the entity holds.
        helper.itemView.findViewById<ConstraintLayout>(R.id.icon_layout)?.let { view -> view.visibility = View.GONE }
        helper.itemView.findViewById<TextView>(R.id.tv_synopsis)?.let { view ->
            if (!TextUtils.isEmpty(entity.synopsis)) {
                view.visibility = View.VISIBLE
                view.text = entity.synopsis
            } else {
                view.visibility = View.GONE
            }
        }

        // These views are read without null checks and used directly in the status branches, so
        // the layout must contain every one of them.
        val politicsOperation = helper.itemView.findViewById<LinearLayout>(R.id.politics_operation)
        val politicsOperation1 = helper.itemView.findViewById<LinearLayout>(R.id.politics_operation1)
        val politicsGrade = helper.itemView.findViewById<TextView>(R.id.politics_grade)
        val politicsUpdate = helper.itemView.findViewById<TextView>(R.id.politics_update)
        val politicsDel = helper.itemView.findViewById<TextView>(R.id.politics_delete)
        val statusTextView = helper.itemView.findViewById<TextView>(R.id.plitics_home_status)
        val zhuiwen = helper.itemView.findViewById<TextView>(R.id.politics_zhuiwen)
        val view_status = helper.itemView.findViewById<View>(R.id.view_status)
        val img_status = helper.itemView.findViewById<ImageView>(R.id.img_plitics_home_status)
        // Each known status sets the badge color, the status text color, the icon, and the
        // visibility of every action view; status strings must match these literals exactly.
        when (status) {
            "已受理" -> {
                view_status.setBackgroundColor(
                    context.resources.getColor(R.color.governance_status_yishouli)
                )
                statusTextView.setTextColor(context.resources.getColor(R.color.governance_status_yishouli))
                img_status.setImageResource(R.drawable.governance_state_blue)
                politicsOperation.visibility = View.GONE
                politicsOperation1.visibility = View.GONE
                zhuiwen.visibility = View.GONE
                politicsGrade.visibility = View.GONE
                politicsUpdate.visibility = View.GONE
                politicsDel.visibility = View.GONE
            }

            "已回复" -> {
                politicsOperation.visibility = View.GONE
                politicsOperation1.visibility = View.VISIBLE
                politicsGrade.visibility = View.VISIBLE
                politicsUpdate.visibility = View.GONE
                politicsDel.visibility = View.GONE
                statusTextView.setTextColor(context.resources.getColor(R.color.governance_status_yihuifu))
                view_status.setBackgroundColor(context.resources.getColor(R.color.governance_status_yihuifu))
                img_status.setImageResource(R.drawable.governance_state_green)
                // zhuiwen is hidden unless askStatus is "1" or "3".
                zhuiwen.visibility = View.GONE
                // An empty askStatus, or any value other than "1", "2" or "3", keeps the defaults
                // set just above: the operation row and grade are visible and zhuiwen is hidden.
                if (!TextUtils.isEmpty(askStatus)) {
                    when (askStatus) {
                        "1", "3" -> {
                            politicsOperation1.visibility = View.VISIBLE
                            zhuiwen.visibility = View.VISIBLE
                            politicsGrade.visibility = View.VISIBLE
                        }

                        "2" -> {
                            politicsOperation1.visibility = View.GONE
                            zhuiwen.visibility = View.GONE
                            politicsGrade.visibility = View.GONE
                        }
                    }
                }
            }

            "已拒绝" -> {
                view_status.setBackgroundColor(
                    context.resources.getColor(R.color.governance_status_yijujue)
                )
                statusTextView.setTextColor(context.resources.getColor(R.color.governance_status_yijujue))
                img_status.setImageResource(R.drawable.governance_state_yijujue)
                politicsOperation.visibility = View.VISIBLE
                politicsOperation1.visibility = View.GONE
                zhuiwen.visibility = View.GONE
                politicsGrade.visibility = View.GONE
                politicsUpdate.visibility = View.VISIBLE
                // Edit is always shown for this status, but delete also depends on a
                // component-wide config flag.
                if (GovernanceComponentConfigs.showDeleteMyGovernanceNewsProvider) {
                    politicsDel.visibility = View.VISIBLE
                } else {
                    politicsDel.visibility = View.GONE
                }
            }

            "已解决" -> {
                statusTextView.setTextColor(context.resources.getColor(R.color.governance_status_yijiejue))
                view_status.setBackgroundColor(context.resources.getColor(R.color.governance_status_yijiejue))
                img_status.setImageResource(R.drawable.governance_state_gray)
                politicsOperation.visibility = View.GONE
                politicsOperation1.visibility = View.GONE
                zhuiwen.visibility = View.GONE
                politicsGrade.visibility = View.GONE
                politicsUpdate.visibility = View.GONE
                politicsDel.visibility = View.GONE
            }

            "待审核" -> {
                politicsOperation.visibility = View.VISIBLE
                politicsOperation1.visibility = View.GONE
                zhuiwen.visibility = View.GONE
                politicsGrade.visibility = View.GONE
                politicsUpdate.visibility = View.VISIBLE
                politicsDel.visibility = View.VISIBLE
                statusTextView.setTextColor(context.resources.getColor(R.color.governance_status_daishenhe))
                view_status.setBackgroundColor(context.resources.getColor(R.color.governance_status_daishenhe))
                img_status.setImageResource(R.drawable.governance_state_blue_round)
            }

            "已转交" -> {
                politicsOperation.visibility = View.GONE
                politicsOperation1.visibility = View.GONE
                zhuiwen.visibility = View.GONE
                politicsGrade.visibility = View.GONE
                politicsUpdate.visibility = View.GONE
                politicsDel.visibility = View.GONE
                statusTextView.setTextColor(context.resources.getColor(R.color.governance_status_yizhuanjiao))
                view_status.setBackgroundColor(context.resources.getColor(R.color.governance_status_yizhuanjiao))
                img_status.setImageResource(R.drawable.governance_state_orange)
            }

            else -> {

            }
        }
        // This text shows viewCountStr, which the row click raises before it calls
        // notifyItemChanged.
        helper.itemView.findViewById<TextView>(R.id.plitics_home_read_count)
            ?.let { view -> view.text = entity.viewCountStr }
        helper.itemView.findViewById<TextView>(R.id.plitics_home_coment_count)
            ?.let { view -> view.text = entity.replyCount.toString() }
        helper.itemView.findViewById<TextView>(R.id.pliticts_home_times)
            ?.let { view -> view.text = entity.createTime.orElse(entity.createTimeObj) }

        helper.onClick(R.id.politics_update) {  //编辑
            viewClickCallback?.invoke(it.id, entity)
        }

        helper.onClick(R.id.politics_update) {  //编辑
            viewClickCallback?.invoke(it.id, entity)
        }

        helper.onClick(R.id.politics_update) {  //编辑
            viewClickCallback?.invoke(it.id, entity)
        }


        // The confirm dialog uses the base component's layout; OK starts the delete and closes the
        // dialog at once, and deleteMyPolitics dismisses it again when the request finishes.
        politicsDel.setOnClickListener {
            CustomDialog.show(object : OnBindView<CustomDialog>(BaseR.layout.item_message_confirm) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<TextView>(BaseR.id.tvNewsNoteTitle)?.let { it.text = "是否删除该问政信息？" }
                    v.onClick(BaseR.id.tvNewsNoteOk) {
                        // A null id is sent as an empty string.
                        deleteMyPolitics(entity.id.orEmpty(), helper.layoutPosition, dialog)
                        dialog.dismiss()
                    }
                    v.onClick(BaseR.id.tvNewsNoteCancel) { dialog.dismiss() }
                }
            })
        }
        // The service is looked up on each click, and nothing happens if ServiceManager returns
        // null; a null title or id is passed as "".
        zhuiwen.setOnClickListener {
            val componentService: GovernanceComponentService? =
                ServiceManager.get(GovernanceComponentService::class.java)
            componentService?.goToGovernance(entity.title ?: "", entity.id ?: "")
        }

        // Like zhuiwen, this looks up the service on each click and passes the id with null turned
        // into "".
        politicsGrade.setOnClickListener {
            val componentService: GovernanceComponentService? =
                ServiceManager.get(GovernanceComponentService::class.java)
            componentService?.openPoliticsAffairsGradeDialog(entity.id.orEmpty())
        }

        // The row click changes the bound entity in place before opening it, so the fields set
        // here travel with the entity to the web activity.
        helper.itemView.setOnClickListener {
            // informationId is always set from id as a string.
            entity.informationId = "${entity.id}"
            // If shareTitle is null or empty, it takes the title, so the page has a share title
            // whenever the item has a title.
            if (TextUtils.isEmpty(entity.shareTitle)) {
                entity.shareTitle = entity.title
            } else {
                entity.shareTitle = entity.shareTitle
            }
            // The count is raised locally, e.g. "12" becomes "13", for every status but these two.
            // The count is left as it is if viewCountStr is null or not a decimal integer.
            if ("待审核" != entity.status && "已拒绝" != entity.status) {
                entity.viewCountStr?.toIntOrNull()?.let { count ->
                    entity.viewCountStr = (count + 1).toString()
                }
            }
            // Rebinding the row at its current position makes the raised view count show right
            // away.
            getAdapter()?.notifyItemChanged(helper.layoutPosition)

            // The top and bottom bars stay visible, while the top share button and the bottom
            // collect button are hidden.
            val intentParam = WebViewIntentParam().apply {
                hideTopBar = false
                hideBottomBar = false
                hideTopShareButton = true
                hideBottomCollectBtn = true
            }
            ServiceManager.get(WebService::class.java)?.startWebActivity(
                context,
                entity,
                intentParam
            )

        }

    }

    /**
     * The request runs in the scope that runInLifecycleScope gives for the context, and the dialog
     * is dismissed on both success and error.
     */
    private fun deleteMyPolitics(id: String, layoutPosition: Int, dialog: CustomDialog) {
        context.runInLifecycleScope {
            it.launch {
                XHLNet.create(GovernanceRequest::class.java).wzDelete(id)
                    .onSuccess {
                        val adapter = getAdapter()
                        // The row is found by id when the response arrives, not by the position at
                        // bind time, so it still matches if the list changed in the meantime; for
                        // example, id "7" now at index 2 removes index 2.
                        val position = adapter?.data?.indexOfFirst { item -> (item as? WZItemEntity)?.id == id } ?: -1
                        // If the adapter is null or no item has this id, position is -1 and
                        // nothing is removed.
                        if (position >= 0) adapter?.remove(position)
                        dialog.dismiss()
                    }.onError {
                        dialog.dismiss()
                    }.onFinal()
            }
        }
    }
}
