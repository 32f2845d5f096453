/*
 * Video player view based on JzvdStd that shows the title only in fullscreen and clears the replay
 * label's text on every setUp.
 */
package com.obbero.zijingcommentary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd

class MyJzvdStd : JzvdStd {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setUp(jzDataSource: JZDataSource, screen: Int) {
        super.setUp(jzDataSource, screen)
        // This runs after super.setUp, so it overrides the visibility the base class set.
        // INVISIBLE keeps the title's layout space.
        if (screen == SCREEN_FULLSCREEN) {
            titleTextView.visibility = View.VISIBLE
        } else {
            titleTextView.visibility = View.INVISIBLE
        }
        replayTextView.text = null

    }


}
