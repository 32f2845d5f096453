/*
 * Blocks copy, cut and paste on an EditText by turning off long press and refusing both text
 * action menus.
 */
package com.teltavia.onekeylogincomponent.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Keeps the text of an input from being copied, cut or pasted.
 */
object ProhibitCopyUtil {

    @JvmStatic
    fun prohibitCopy(editText: EditText) {
        editText.isLongClickable = false
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false cancels the action mode, so the selection menu with copy and cut
            // never opens.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
        // The same refusing callback also covers the menu of the insertion handle, where paste
        // appears.
        editText.customInsertionActionModeCallback = editText.customSelectionActionModeCallback
    }
}
