/*
 * Feeds ViewPager2 from fragment factories: each constructor hands its host to
 * FragmentStateAdapter, then runs creatorsInit with the adapter as receiver so it can register
 * creators, and the page count is the creator count.
 */
package com.teltavia.basecomponent.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleFragmentPager2Adapter : FragmentStateAdapter {

  constructor(fragment: Fragment, creatorsInit: SimpleFragmentPager2Adapter.() -> Unit = {}) : super(fragment) {
    creatorsInitInternal(creatorsInit)
  }

  constructor(fragmentActivity: FragmentActivity, creatorsInit: SimpleFragmentPager2Adapter.() -> Unit = {}) : super(fragmentActivity) {
    creatorsInitInternal(creatorsInit)
  }

  constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, creatorsInit: SimpleFragmentPager2Adapter.() -> Unit = {}) : super(fragmentManager, lifecycle) {
    creatorsInitInternal(creatorsInit)
  }

  /**
   * Kotlin runs property initializers before any secondary constructor body, so this list already
   * exists when creatorsInit adds to it.
   */
  private val mCreatorList = ArrayList<() -> Fragment>()

  private fun creatorsInitInternal(creatorsInit: SimpleFragmentPager2Adapter.() -> Unit) {
    this.creatorsInit()
  }

  override fun getItemCount(): Int {
    return mCreatorList.size
  }

  override fun createFragment(position: Int): Fragment {
    // Calls the creator anew on every request, so each time the pager recreates this page it gets
    // a new fragment.
    return mCreatorList[position]()
  }

  fun addCreator(creator: ()->Fragment) {
    mCreatorList.add(creator)
  }

  fun addCreators(creators: List<()->Fragment>) {
    mCreatorList.addAll(creators)
  }
}
