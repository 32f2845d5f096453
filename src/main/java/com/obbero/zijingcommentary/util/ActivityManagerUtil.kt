package com.obbero.zijingcommentary.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps weak references to created activities, and counts started-but-not-stopped activities to
 * tell listeners when the app goes to the foreground or the background.
 */
class ActivityManagerUtil {
    private val mActivities = arrayListOf<WeakReference<Activity>>()
    private val mActionsGroups = WeakHashMap<String, ArrayList<WeakReference<String>>>()

    fun registerManager(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Checked before the increment, so only the step from 0 to 1 reports foreground.
                // An activity opened from another starts before the other stops, so the count
                // stays above 0 on the way.
                if (mForegroundActivityCounts == 0) {
                    mAppIsInForeground = true
                    list.forEach {
                        it.appOnForeground()
                    }
                }


                mForegroundActivityCounts++
            }

            override fun onActivityDestroyed(activity: Activity) {
                removeActivity(activity)

                // Fires on every destroy while no activity is started, so appExist can be called
                // more than once.
                if (mForegroundActivityCounts == 0) {
                    list.forEach {
                        it.appExist()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Decrement happens before the check, so the stop of the last started activity
                // brings the count to 0 and reports background.
                mForegroundActivityCounts--

                if (mForegroundActivityCounts == 0) {
                    mAppIsInForeground = false
                    list.forEach {
                        it.appOnBackground()
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                addActivity(activity)
            }
        })
    }

    /**
     * 懒加载ActivityManagerUtil实例
     */
    object Holder {
        val instance = ActivityManagerUtil()
    }

    fun addAppStateChangeListener(appStateChangeListener: AppStateChangeListener) {
        list.add(appStateChangeListener)
    }

    fun removeAppStateChangeListener(appStateChangeListener: AppStateChangeListener) {
        list.remove(appStateChangeListener)
    }

    interface AppStateChangeListener {
        fun appOnForeground()
        fun appOnBackground()
        fun appExist()
    }

    private val list = arrayListOf<AppStateChangeListener>()

    /**
     * Number of activities between onStart and onStop.
     */
    private var mForegroundActivityCounts = 0
    //应用默认前台

    private var mAppIsInForeground = true

    fun appIsInForeground(): Boolean = mAppIsInForeground

    companion object {
        fun get() = Holder.instance
    }

    fun getTopActivity(): Activity? {
        return if (mActivities.size >= 1) {
            // The most recently created tracked activity, not necessarily the resumed one; this is
            // null once it has been collected.
            mActivities[mActivities.lastIndex].get()
        } else {
            null
        }
    }

    fun removeActivity(activity: Activity) {
        val iterator = mActivities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Removes every entry for this activity; cleared references never equal a live
            // activity.
            if (next.get() == activity) {
                iterator.remove()
            }
        }
    }

    fun addActivity(activity: Activity) {
        mActivities.add(WeakReference(activity))
    }

    fun finishActivity(activity: Activity) {
        removeActivity(activity)
        activity.finish()
    }

    fun finishAllActivity(except: String = "") {
        mActivities.forEach { item ->
            item.get()?.let {
                // except is compared with the fully qualified class name.
                if (except != it.javaClass.name) {
                    it.finish()
                }
            }
        }
        // The whole list is cleared, so an activity kept by except is no longer tracked.
        mActivities.clear()
    }

    fun findActivityByClassName(className: String): Activity? {
        mActivities.forEach {
            it.get()?.let { item ->
                if (className == item.javaClass.name) {
                    // Returns the first match in creation order.
                    return item
                }
            }
        }

        return null
    }

    fun addToActionGroup(action: String, activity: Activity) {
        var targetList = mActionsGroups[action]

        if (targetList == null)
            targetList = arrayListOf()

        // Stores the class name, not the instance; finishing the group later finishes the first
        // live activity with that name.
        targetList.add(WeakReference(activity.javaClass.name))
        mActionsGroups[action] = targetList
    }

    fun finishGroupByAction(action: String) {
        mActionsGroups[action]?.let {
            it.forEach { item ->
                val activity = findActivityByClassName(item.get() ?: return@forEach)

                if (activity == null)
                    return@forEach

                finishActivity(activity)
            }

            // The group is dropped after finishing, so each group is finished at most once.
            mActionsGroups.remove(action)
        }
    }
}
