/*
 * Shows a cover image loaded from a fixed video path and lets the user show or hide groupModel
 * with an animated layout change. Both ConstraintSets are cloned from the same layout in onCreate.
 * Expand applies one with the group VISIBLE, and collapse applies the other with it GONE.
 */
package com.teltavia.dyvideobusiness.activity

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.videocomponent.R

class VideoModelEditActivity : BaseActivity(), View.OnClickListener {
    var parent: ConstraintLayout? = null

    private val videoPath = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4"

    /**
     * Each set changes only the visibility of groupModel. This makes repeated taps on either
     * button give the same result.
     */
    private val applyConstraintSet: ConstraintSet = ConstraintSet()
    private val resetConstraintSet: ConstraintSet = ConstraintSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_model_edit_activity)
        findViewById<XHLImageView>(R.id.newsModelTv).setOnClickListener(this)
        findViewById<XHLTextView>(R.id.noModelTv).setOnClickListener(this)
        findViewById<XHLTextView>(R.id.nextStepTv).setOnClickListener(this)
        parent = findViewById(R.id.constraintLayout)
        // Cloning captures the constraints at this moment. The layout must already be set and
        // contain constraintLayout.
        applyConstraintSet.clone(parent)
        resetConstraintSet.clone(parent)
        XHLImageUtil.showPositionPic(findViewById(R.id.defaultCoverImg), videoPath,1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.newsModelTv -> {
                expand()
            }
            R.id.noModelTv -> {
                collapse()
            }
            R.id.nextStepTv -> {


            }
        }
    }

    private fun expand() {
        // The transition must start before applyTo. Otherwise the constraint change is applied at
        // once without animation.
        TransitionManager.beginDelayedTransition(parent)
        applyConstraintSet.setVisibility(R.id.groupModel, View.VISIBLE)
        applyConstraintSet.applyTo(parent)


    }

    private fun collapse() {

        TransitionManager.beginDelayedTransition(parent)
        resetConstraintSet.setVisibility(R.id.groupModel, View.GONE)
        resetConstraintSet.applyTo(parent)

    }


}
