/*
 * Extension helpers for the component router. They turn a route string or a prepared
 * FragmentNavigator into a Fragment or DialogFragment and place it on screen. Each helper follows
 * the same order: build or take the navigator, apply the optional paramsSet to it, call
 * navigate(), and cast the result. If the cast succeeds, the helper adds or shows the result and
 * then runs the optional operation block on it. Overloads differ only in the FragmentManager they
 * use: one passed in directly, a parent Fragment's childFragmentManager, or an activity's
 * supportFragmentManager.
 */
package com.teltavia.basecomponent.extension

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.xiaojinzi.component.impl.FragmentNavigator
import com.xiaojinzi.component.impl.Navigator

/**
 * Adds CLEAR_TOP and SINGLE_TOP to the navigator's intent flags and returns the same navigator so
 * it can keep being chained.
 */
fun Navigator.toWithClearPrevious(): Navigator {
    addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    addIntentFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return this
}

/**
 * Only creates the fragment and does not attach it to any FragmentManager.
 */
inline fun <reified T : Fragment> FragmentNavigator.getFragment(operation: (T.() -> Unit) = {}): T? {
    // The safe cast yields null both when navigate() returns null and when the object is not a T,
    // so the caller gets null and operation is skipped.
    val result = navigate() as? T
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * The receiver string serves twice: as the route handed to PrivacyReplaceMethodUtils.with and as
 * the tag for the fragment transaction.
 */
inline fun <reified T : Fragment> String.showFragment(
    fragmentManager: FragmentManager,
    containerViewId: Int,
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {
    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    // paramsSet must run before navigate() so that arguments set on the navigator reach the
    // created fragment.
    realNavigator.paramsSet()
    val result = realNavigator.navigate() as? T
    if (result != null) {
        // commit() only schedules the transaction, so operation below usually runs before the
        // fragment is attached or has its view.
        fragmentManager.beginTransaction()
            .add(containerViewId, result, this)
            .commit()
    }
    // operation runs only on a successful cast, and only after the add has been committed.
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

inline fun <reified T : Fragment> String.showFragment(
    fragment: Fragment,
    containerViewId: Int,
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {
    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    realNavigator.paramsSet()
    // A parent Fragment routes through its childFragmentManager, so the new fragment's
    // containerViewId must lie inside that parent's view.
    val thisFragmentManager = fragment.childFragmentManager
    val result = realNavigator.navigate() as? T
    if (result != null) {
        thisFragmentManager.beginTransaction()
            .add(containerViewId, result, this)
            .commit()
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

inline fun <reified T : Fragment> String.showFragment(
    fragmentActivity: FragmentActivity,
    containerViewId: Int,
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {
    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    realNavigator.paramsSet()
    // An activity routes through its supportFragmentManager, so containerViewId must lie in the
    // activity's layout.
    val thisFragmentManager = fragmentActivity.supportFragmentManager
    val result = realNavigator.navigate() as? T
    if (result != null) {
        thisFragmentManager.beginTransaction()
            .add(containerViewId, result, this)
            .commit()
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Takes an already configured navigator plus a separate tag, so the caller chooses a tag that is
 * independent of the route.
 */
inline fun <reified T : Fragment> FragmentNavigator.showFragment(
    fragmentManager: FragmentManager,
    containerViewId: Int,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val result = navigate() as? T
    if (result != null) {
        fragmentManager.beginTransaction()
            .add(containerViewId, result, tag)
            .commit()
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Same as the manager overload, except that the child manager of fragment holds the transaction.
 */
inline fun <reified T : Fragment> FragmentNavigator.showFragment(
    fragment: Fragment,
    containerViewId: Int,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val thisFragmentManager = fragment.childFragmentManager
    val result = navigate() as? T
    if (result != null) {
        thisFragmentManager.beginTransaction()
            .add(containerViewId, result, tag)
            .commit()
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

inline fun <reified T : Fragment> FragmentNavigator.showFragment(
    fragmentActivity: FragmentActivity,
    containerViewId: Int,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val thisFragmentManager = fragmentActivity.supportFragmentManager
    val result = navigate() as? T
    if (result != null) {
        thisFragmentManager.beginTransaction()
            .add(containerViewId, result, tag)
            .commit()
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Accepts any Context but works only when it is a FragmentActivity.
 */
inline fun <reified T : Fragment> FragmentNavigator.showFragment(
    context: Context,
    containerViewId: Int,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val thisFragmentManager: FragmentManager = context.let { it ->
        if (it is FragmentActivity) {
            it.supportFragmentManager
        } else {
            // This is a non-local return from the inline let block. For a plain Context, the whole
            // function returns null before navigate() runs, so no fragment is created.
            return null
        }
    }
    val result = navigate() as? T
    if (result != null) {
        thisFragmentManager.beginTransaction()
            .add(containerViewId, result, tag)
            .commit()
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Shows the dialog through showInTopActivity with the route string as its tag, instead of taking a
 * manager from the caller.
 */
inline fun <reified T : Fragment> String.showDialogFragment(
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {

    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    realNavigator.paramsSet()

    // Unlike the FragmentNavigator overloads, this uses a plain cast. A non-null result must be a
    // DialogFragment, and then a T because T is reified, or the cast throws rather than giving
    // null.
    val result: DialogFragment? =
        realNavigator.navigate() as DialogFragment?
    if (result != null) {
        result.showInTopActivity(this)
    }
    if (result != null) {
        // The cast to T is checked at runtime, so it throws if T is a Fragment type that the
        // dialog is not.
        operation.invoke(result as T)
    }
    return result as T?
}

inline fun <reified T : Fragment> String.showDialogFragment(
    fragment: Fragment,
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {

    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    realNavigator.paramsSet()

    // The dialog is shown with the parent fragment's childFragmentManager, tagged with the route
    // string.
    val thisFragmentManager = fragment.childFragmentManager
    val result: DialogFragment? = realNavigator.navigate() as DialogFragment?
    if (result != null) {
        result.show(thisFragmentManager, this)
    }
    if (result != null) {
        operation.invoke(result as T)
    }
    return result as T?
}

/**
 * Shows the dialog through the activity's supportFragmentManager, tagged with the route string.
 */
inline fun <reified T : Fragment> String.showDialogFragment(
    fragmentActivity: FragmentActivity,
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {

    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    realNavigator.paramsSet()

    val thisFragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
    val result: DialogFragment? = realNavigator.navigate() as DialogFragment?
    if (result != null) {
        result.show(thisFragmentManager, this)
    }
    if (result != null) {
        operation.invoke(result as T)
    }
    return result as T?
}

/**
 * Shows the dialog in the given manager, tagged with the route string.
 */
inline fun <reified T : Fragment> String.showDialogFragment(
    fragmentManager: FragmentManager,
    paramsSet: (FragmentNavigator.()->Unit) = {},
    operation: (T.() -> Unit) = {}
): T? {

    val realNavigator = PrivacyReplaceMethodUtils.with(this)
    realNavigator.paramsSet()

    val result: DialogFragment? = realNavigator.navigate() as DialogFragment?
    if (result != null) {
        result.show(fragmentManager, this)
    }
    if (result != null) {
        operation.invoke(result as T)
    }
    return result as T?
}

/**
 * Here T is bounded by DialogFragment, so the safe cast alone checks the type and a mismatch
 * yields null.
 */
inline fun <reified T : DialogFragment> FragmentNavigator.showDialogFragment(
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    // For example, if navigate() returns a plain Fragment, result is null, nothing is shown and
    // the function returns null.
    val result = navigate() as? T
    if (result != null) {
        result.showInTopActivity(tag)
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Shows the dialog through the parent fragment's childFragmentManager under the caller's tag.
 */
inline fun <reified T : DialogFragment> FragmentNavigator.showDialogFragment(
    fragment: Fragment,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val thisFragmentManager = fragment.childFragmentManager
    val result = navigate() as? T
    if (result != null) {
        result.show(thisFragmentManager, tag)
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Shows the dialog through the activity's supportFragmentManager under the caller's tag.
 */
inline fun <reified T : DialogFragment> FragmentNavigator.showDialogFragment(
    fragmentActivity: FragmentActivity,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val thisFragmentManager = fragmentActivity.supportFragmentManager
    val result = navigate() as? T
    if (result != null) {
        result.show(thisFragmentManager, tag)
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

/**
 * Shows the dialog in the given manager under the caller's tag.
 */
inline fun <reified T : DialogFragment> FragmentNavigator.showDialogFragment(
    fragmentManager: FragmentManager,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    val result = navigate() as? T
    if (result != null) {
        result.show(fragmentManager, tag)
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}

inline fun <reified T : DialogFragment> FragmentNavigator.showDialogFragment(
    context: Context,
    tag: String,
    operation: (T.() -> Unit) = {}
): T? {
    // The context is first resolved with getImplActivity(), so a wrapped context can still reach
    // its activity, unlike the Fragment overload, which checks the context itself.
    val thisFragmentManager: FragmentManager = context.getImplActivity().let { it ->
        if (it is FragmentActivity) {
            it.supportFragmentManager
        } else {
            // Non-local return: if the resolved object is not a FragmentActivity, the function
            // returns null before navigating.
            return null
        }
    }
    val result = navigate() as? T
    if (result != null) {
        result.show(thisFragmentManager, tag)
    }
    if (result != null) {
        operation.invoke(result)
    }
    return result
}
