/*
 * Lists hotline contacts and lets a tap on a row open the phone dialer. The contacts come in
 * through the constructor, are copied into the fragment arguments, and are read back when the view
 * is built, then handed to the inner adapter. A row whose phone holds one number opens a confirm
 * dialog. A comma-separated phone opens a bottom choice list headed by a title entry. Both paths
 * end in call, which closes the confirm dialog if it is showing and then starts the dialer.
 */
package com.teltavia.newscomponent.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.checkIsChinese
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.HotlineV2Entity

class HotlinePengShuiChildFragment(private var hotLineList: List<HotlineV2Entity.ContactEntity> = emptyList()): BaseGenerateFragment() {

    override var mCustomLayoutRes = R.layout.fragment_hot_line_peng_shui_child

    init {
        // Kept in the arguments too, so a page that the fragment manager re-creates (with the
        // empty default) lists the same hotlines again.
        arguments = Bundle().apply { putSerializable("hotLineList", ArrayList(hotLineList)) }
    }

    private lateinit var xHLRecyclerview: XHLRecycleview
    private lateinit var hotLineAdapter: HotLineAdapter
    private lateinit var customViewDialog: CustomDialog

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        xHLRecyclerview = rootView.findViewById(R.id.xHLRecyclerview)
        // The arguments copy wins; if it is missing or not a List, the cast gives null and the
        // constructor value is kept.
        hotLineList = arguments?.getSerializable("hotLineList") as? List<HotlineV2Entity.ContactEntity> ?: hotLineList

        hotLineAdapter = HotLineAdapter(R.layout.item_hot_line_peng_shui_child, hotLineList)
        xHLRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        hotLineAdapter.setList(hotLineList)
        xHLRecyclerview.adapter = hotLineAdapter
    }

    private fun singlePhoneDialog(phone: String) {
        // Each tap builds a new dialog and overwrites this field, so call can reach and dismiss
        // the latest one.
        customViewDialog = CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val hintMessage = v.findViewById<XHLTextView>(R.id.hintMessage)
                val tvHintMessageContent = v.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                val tvSure = v.findViewById<XHLTextView>(R.id.tvSure)
                val tvCancel = v.findViewById<XHLTextView>(R.id.tvCancel)
                tvCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                // The prompt asks the user to confirm dialing this number.
                tvHintMessageContent.text = "您确定拨打${phone}吗？"
                tvSure.setOnClickListener {
                    // Goes through call, which dismisses this dialog before the dialer opens.
                    call("tel:${phone}")
                }
                tvHintMessageContent.gravity = Gravity.CENTER
            }
        })
        customViewDialog.setMaskColor(color(R.color.dialog_mask_bg))
        customViewDialog.show()
    }

    private fun multipleTelephone(hotLinePhoneArray: Array<String>) {
        (PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList",hotLinePhoneArray).navigate() as? BottomChoiceDialogFragment)?.let { bottomChoiceDialogFragment ->
                bottomChoiceDialogFragment.show(childFragmentManager, "BottomChoiceDialogFragment")
                // whichButton indexes the same array that was passed in, title included; for phone
                // "123,456" the array is [title, "123", "456"], so index 2 dials tel:456 and index
                // 0 is skipped.
                bottomChoiceDialogFragment.fullChoiceCallback = { whichButton: Int, choiceString: String ->
                    // 第一项为标题文字，不可拨打
                    if (!hotLinePhoneArray[whichButton].checkIsChinese()) {
                        call("tel:${hotLinePhoneArray[whichButton]}")
                    }
                }
            }
    }

    private fun call(telPhone: String) {
        // The multi-number path never builds the dialog, and reading an unset lateinit would
        // throw, so the check must come first.
        if (this::customViewDialog.isInitialized){
            if (customViewDialog.isShow){
                customViewDialog.dismiss()
            }
        }
        // ACTION_DIAL only fills in the dialer, so the user still places the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse(telPhone)
        callIntent.data = data
        startActivity(callIntent)
    }

    /**
     * Declared inner so row clicks can reach the fragment's dialog methods; the data is copied
     * into a mutable list for the adapter.
     */
    inner class HotLineAdapter(layoutResId: Int, data: List<HotlineV2Entity.ContactEntity>) : BaseQuickAdapter<HotlineV2Entity.ContactEntity, BaseViewHolder>(layoutResId,data.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: HotlineV2Entity.ContactEntity) {
            holder.setText(R.id.tvHotlinePhone, item.name + "：" + item.phone)
            holder.itemView.setOnClickListener {
                // A null phone makes the tap do nothing.
                item.phone?.ifNotEmpty {
                    // A comma marks several numbers; the title entry is put at index 0 so the
                    // choice list shows it above the numbers.
                    if(it.contains(",")) {
                        val list = it.split(",").toMutableList().apply {
                            add(0,"拔打电话")
                        }
                        multipleTelephone(list.toTypedArray())
                    } else {
                        singlePhoneDialog(it)
                    }
                }
            }

        }
    }
}
