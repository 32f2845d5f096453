package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import com.teltavia.basecomponent.view.banner.transform.SimpleViewTransformListener

/**
 * Scale and alpha of the news HLWS rows' items: the centre item takes the centre scales and the
 * selected alpha, its neighbours scale 1 and the unselected alpha.
 */
class HLWSSimpleViewTransformListener(
    centerScaleX: Float,
    centerScaleY: Float,
    unselectedAlpha: Float,
    selectedAlpha: Float
) : SimpleViewTransformListener(centerScaleX, centerScaleY, unselectedAlpha, selectedAlpha)
