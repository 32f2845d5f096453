/*
 * Enables or disables one main view depending on whether every tracked TextView has text. The
 * helper attaches itself as a TextWatcher to each tracked view, so every edit calls notifyChanged.
 * notifyChanged disables the main view when any field is empty; otherwise the optional
 * OnInputTextListener decides, or the view is enabled. Builder gathers the views, main view, alpha
 * flag and listener; build also registers a TextInputLifecycle for the activity.
 */
package com.teltavia.onekeylogincomponent.utils

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * @Description: 封装校验类
 */
class InputTextHelper private constructor(var mView: View?, var isAlpha: Boolean) : TextWatcher {
    private var mListener: OnInputTextListener? = null
    private var mViewSet: MutableList<TextView>? = null

    /**
     * 添加校验
     */
    fun addViews(views: MutableList<TextView>?) {
        if (views == null){
            return
        }
        // On the first call, the caller's own list becomes the tracked set, and later additions go
        // into that same list. Unlike the vararg overload, there is no duplicate check here.
        if (mViewSet == null){
            mViewSet = views
        }else{
            mViewSet?.addAll(views)
        }
        for (textView in views){
            textView.addTextChangedListener(this)
        }
        notifyChanged()
    }

    fun addViews(vararg views: TextView) {
        if (mViewSet == null) {
            mViewSet = ArrayList(views.size)
        }
        for (view in views) {
            // Only views not already tracked are added, so the watcher is never attached twice to
            // one view.
            if (mViewSet?.contains(view) == false) {
                view.addTextChangedListener(this)
                mViewSet!!.add(view)
            }
        }
        notifyChanged()
    }

    fun removeViews(vararg views: TextView) {
        if (mViewSet == null || mViewSet!!.size <= 0) {
            return
        }
        for (view in views) {
            view.removeTextChangedListener(this)
            mViewSet!!.remove(view)
        }
        // If the set is now empty, the loop in notifyChanged finds no empty field, so the listener
        // decides or the main view is enabled.
        notifyChanged()
    }

    /**
     * This does not call notifyChanged, so the main view keeps whatever state it last had.
     */
    fun removeAllViews() {
        if (mViewSet == null) {
            return
        }
        for (view in mViewSet!!) {
            view.removeTextChangedListener(this)
        }
        mViewSet!!.clear()
        mViewSet = null
    }

    fun setListener(listener: OnInputTextListener?) {
        mListener = listener
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        notifyChanged()
    }

    /**
     * 通知改变
     */
    fun notifyChanged() {
        if (mViewSet == null) {
            return
        }
        for (view in mViewSet!!) {
            // A single empty field disables the main view and stops the check. For example, with
            // fields "abc" and "", the view is disabled and the listener is not consulted.
            if ("" == view.text.toString()) {
                setEnabled(false)
                return
            }
        }
        if (mListener != null) {
            setEnabled(mListener!!.onInputChange(this))
        } else {
            setEnabled(true)
        }
    }

    /**
     * 是否有效
     */
    fun setEnabled(enabled: Boolean) {
        // The early return means alpha changes only when the state actually flips. With isAlpha
        // true, the view goes to 0.5 when disabled and back to 1 when enabled.
        if ((mView == null) || enabled == mView!!.isEnabled){
            return //null 无处理 或者没有改变，都是直接return
        }
        if (enabled) {
            if (mView != null) {
                mView!!.isEnabled = true
            }
            if (isAlpha) {
                if (mView != null) {
                    mView!!.alpha = 1f
                }
            }
        } else {
            if (mView != null) {
                mView!!.isEnabled = false
            }
            if (isAlpha) {
                if (mView != null) {
                    mView!!.alpha = 0.5f
                }
            }
        }
    }

    class Builder(private val mActivity: Activity) {
        private val mViewSet: MutableList<TextView> = ArrayList()
        private var mView: View? = null
        private var mListener: OnInputTextListener? = null
        private var isAlpha = false
        fun addView(view: TextView): Builder {
            mViewSet.add(view)
            return this
        }

        fun setMain(view: View?): Builder {
            mView = view
            return this
        }

        fun setAlpha(alpha: Boolean): Builder {
            isAlpha = alpha
            return this
        }

        fun setListener(listener: OnInputTextListener?): Builder {
            mListener = listener
            return this
        }

        fun build(): InputTextHelper {
            val helper = InputTextHelper(mView, isAlpha)
            // addViews runs notifyChanged before the listener is set, so the initial state is
            // computed without the listener until the next text change.
            helper.addViews(mViewSet)
            helper.setListener(mListener)
            // The helper and the activity are handed to a TextInputLifecycle that is registered on
            // the application's activity lifecycle callbacks.
            mActivity.application.registerActivityLifecycleCallbacks(TextInputLifecycle(mActivity, helper))
            return helper
        }
    }

    interface OnInputTextListener {
        fun onInputChange(helper: InputTextHelper): Boolean
    }

    companion object {
        fun with(activity: Activity): Builder {
            return Builder(activity)
        }
    }
}
