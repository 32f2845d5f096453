/*
 * Feeds ViewPager2 from a list of already built fragments and watches a lifecycle so that list is
 * dropped on ON_DESTROY. Each constructor stores the list and registers itself on the host
 * activity's lifecycle or on the given one; after the drop the item count falls to zero and
 * createFragment falls back to BlankFragment.
 */
package com.teltavia.basecomponent.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment

class SimpleFragmentPagerAdapter : FragmentStateAdapter, LifecycleEventObserver {

    var mFragmentList: List<Fragment>? = null

    constructor(fragmentActivity: FragmentActivity, fragmentList: List<Fragment>) : super(fragmentActivity) {
        mFragmentList = fragmentList
        fragmentActivity.lifecycle.addObserver(this)
    }

    constructor(fragment: Fragment, fragmentList: List<Fragment>) : super(fragment) {
        mFragmentList = fragmentList
        // Observes the activity's lifecycle, not the fragment's, so the list is kept until the
        // activity is destroyed; requireActivity throws if the fragment is not attached.
        fragment.requireActivity().lifecycle.addObserver(this)
    }

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragmentList: List<Fragment>,
    ) : super(fragmentManager, lifecycle) {
        mFragmentList = fragmentList
        lifecycle.addObserver(this)
    }


    override fun getItemCount(): Int {
        return mFragmentList?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragmentList = mFragmentList
        return if (fragmentList == null) {
            BlankFragment()
        } else {
            // Hands back the stored instance instead of building a new one, so the same fragment
            // object serves this position each time.
            fragmentList[position]
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Drop the fragment references once the owner is destroyed
                mFragmentList = null
            }
            else -> {}
        }
    }

}
