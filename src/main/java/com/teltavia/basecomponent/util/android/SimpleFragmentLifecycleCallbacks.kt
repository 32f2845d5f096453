package com.teltavia.basecomponent.util.android

import androidx.fragment.app.FragmentManager

/**
 *@Description: 便于重载
 */
open class SimpleFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks()
