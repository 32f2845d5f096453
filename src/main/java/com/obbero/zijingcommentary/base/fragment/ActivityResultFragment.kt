/*
 * Starts an activity for a result through a helper fragment that has no view. Each launch call
 * builds a new instance, stores the callback and intent on it, and adds it to the given manager;
 * the instance the call is made on is not used. When the new instance is created, it registers a
 * launcher, launches the stored intent, passes the result to the callback and then removes itself.
 */
package com.obbero.zijingcommentary.base.fragment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 启动Activity 返回结果
 */
class ActivityResultFragment : Fragment() {
    private var mCallback: ResultCallback? = null
    private var mIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册启动器，用于启动Activity
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //result 为返回值回调
            mCallback?.onActivityResult(it)
            //移除自己
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }.apply {
            // The intent is set before the add is committed, so it is already here when onCreate
            // runs.
            mIntent?.let { launch(it) }
        }
    }

    fun launchActivityResult(fragmentManager: FragmentManager, callback: ResultCallback, requestCode: Int, intent: Intent) {
        ActivityResultFragment().let {
            callback.setMRequestCode(requestCode)
            it.setCallback(callback)
            it.setIntent(intent)
            fragmentManager.beginTransaction().add(it, "ActivityResultFragment").commitAllowingStateLoss()
        }
    }

    fun launchActivityResult(fragmentManager: FragmentManager, callback: ResultCallback, intent: Intent) {
        ActivityResultFragment().let {
            // This overload always reports request code 0.
            callback.setMRequestCode(0)
            it.setCallback(callback)
            it.setIntent(intent)
            fragmentManager.beginTransaction().add(it, "ActivityResultFragment").commitAllowingStateLoss()
        }
    }

    private fun setIntent(intent: Intent){
        this.mIntent = intent
    }

    private fun setCallback(callback: ResultCallback){
        this.mCallback = callback
    }

    override fun onDestroy() {
        mCallback = null
        super.onDestroy()
    }
}
