/*
 * Turns the one-argument result callback into one that also gets the request code set earlier
 * through setMRequestCode, so subclasses implement only the two-argument form.
 */
package com.obbero.zijingcommentary.base.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

abstract class ResultCallback : ActivityResultCallback<ActivityResult> {

    private var mRequestCode = 0

    open fun setMRequestCode(mRequestCode: Int) {
        this.mRequestCode = mRequestCode
    }

    override fun onActivityResult(result: ActivityResult) {
        onActivityResult(result, mRequestCode)
    }

    abstract fun onActivityResult(result: ActivityResult, mRequestCode: Int)
}
