package com.teltavia.basecomponent.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The root view of the Activity's layout (the first child of android.R.id.content, where the
 * layout's tags sit), or null before setContentView.
 */
fun Activity.getContentView(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

@JvmName("getContentViewOf")
fun getContentView(activity: Activity): View? = activity.getContentView()
