/*
 * Shows a full-screen explanation of why a permission is requested, filling its icon, title and
 * body from the fragment arguments permissionIcon, permissionName and permissionInstruction.
 */
package com.teltavia.basecomponent.permission.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.integer
import com.teltavia.basecomponent.extension.string

class PermissionInstructionDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_permission_instruction_dialog

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        // dialog部分交互在此拦截，不触发下游点击事件
        rootView.setOnClickListener {  }

        rootView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(arguments.integer("permissionIcon"))
        // The permission name is inserted into a title template, so the title shows whatever the
        // caller passed under permissionName.
        rootView.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.base_permission_instruction_title_template, arguments.string("permissionName"))
        rootView.findViewById<TextView>(R.id.tvContent)?.text = arguments.string("permissionInstruction")
    }

    /**
     * Matching the parent in both directions makes the window cover the screen, while the root's
     * empty click listener absorbs taps.
     */
    override fun getWindowLayoutSize(): Pair<Int, Int> = ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT
}
