/*
 * Shows a full-screen list of text choices read from the "BottomChoiceDialogFragment.choiceList"
 * argument and reports the outcome through fullChoiceCallback. Empty strings are dropped into
 * mChoiceList, which ChoiceAdapter displays, so the reported indices refer to the filtered list.
 * Tapping a row passes its index and text. Tapping the backdrop, tapping the cancel button or
 * pressing back passes -1 with the base_cancel string, or an empty string when there is no
 * context. Each of these paths invokes the callback before it dismisses the dialog.
 */
package com.teltavia.basecomponent.dialog

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dimen
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration

class BottomChoiceDialogFragment : BaseDialogFragment() {

    /**
     * Given to ChoiceAdapter for display and also indexed by the row-tap callback using adapter
     * positions.
     */
    private val mChoiceList by lazy { mutableListOf<String>() }
    var fullChoiceCallback: ((Int, String) -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_bottom_choice_dialog

    /**
     * The window fills the screen so the root view can catch taps outside the list.
     */
    override fun getWindowLayoutSize(): Pair<Int, Int> {
        return ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViewInOnCreateView(rootView: View) {
        val choiceList: Array<String> = arguments.stringArray("BottomChoiceDialogFragment.choiceList")
        // For example, ["A", "", "B"] becomes ["A", "B"], so a tap on B reports index 1.
        mChoiceList.addAll(choiceList.filter { it.isNotEmpty() })

        // A backdrop tap counts as cancel, with the same -1 result as the cancel button and the
        // back key.
        rootView.setOnClickListener {
            fullChoiceCallback?.invoke(-1, context?.getString(R.string.base_cancel).orEmpty())
            dismiss()
        }

        rootView.findViewById<RecyclerView>(R.id.rv_fragment_bottom_choice_dialog_choices)?.let { rvChoices ->
            rvChoices.addItemDecoration(
                SpacesItemDecoration(requireContext()).apply {
                    setParam(
                        R.color.base_bottom_choice_dialog_divider,
                        1.dp()
                    )
                }
            )
            rvChoices.adapter = ChoiceAdapter(mChoiceList).also { choiceAdapter ->
                choiceAdapter.callback = { index ->
                    fullChoiceCallback?.invoke(index, mChoiceList[index])
                    dismiss()
                }
            }
        }

        rootView.onClick(R.id.btn_fragment_bottom_choice_dialog_cancel) {
            fullChoiceCallback?.invoke(-1, context?.getString(R.string.base_cancel).orEmpty())
            dismiss()
        }

        // Returning true consumes the back key; any other key returns false and is left unhandled.
        rootView.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fullChoiceCallback?.invoke(-1, context?.getString(R.string.base_cancel).orEmpty())
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Rounds each row's corners by its position and forwards row taps as adapter positions.
     */
    private class ChoiceAdapter(dataList: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_choice_dialog, dataList) {

        var callback: ((Int) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_item_bottom_choice_dialog_title, item)
            DrawableCreator.Builder().apply {
                val radius =
                    context.dimen(R.dimen.base_bottom_choice_dialog_corners_radius)
                // With three items, position 0 gets zero for its first two radii, position 2 gets
                // zero for its last two, and position 1 is rounded on all corners. With one item,
                // the 0 branch wins because it is checked first.
                when (holder.bindingAdapterPosition) {
                    0 -> {
                        setCornersRadius(0f, 0f, radius, radius)
                    }
                    data.size - 1 -> {
                        setCornersRadius(radius, radius, 0f, 0f)
                    }
                    else -> {
                        setCornersRadius(radius)
                    }
                }
                // The first color is used while the row is pressed, and the second color
                // otherwise.
                setPressedSolidColor(
                    context.color(R.color.base_bottom_choice_dialog_item_pressed_color),
                    context.color(R.color.base_bottom_choice_dialog_item_normal_color)
                )
            }.build().also {
                holder.getView<View>(R.id.tv_item_bottom_choice_dialog_title).let { choice ->
                    choice.background = it
                    choice.isClickable = true
                    choice.setOnClickListener {
                        // The position is read at tap time rather than captured at bind time.
                        callback?.invoke(holder.bindingAdapterPosition)
                    }
                }
            }
        }
    }
}
