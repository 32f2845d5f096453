/*
 * Kotlin extension helpers for everyday Android work: resource lookup, navigation through a
 * router, returning results, lifecycle-bound work, finding views and reading Bundle or Intent
 * extras. The top-level helpers with no receiver take their context from
 * ActivityUtils.getTopActivity(), so they act on whichever activity is on top when they are
 * called. Most Fragment variants delegate to the Context variants through requireActivity(), which
 * throws while the fragment is detached. The Bundle and Intent readers accept a null receiver and
 * return the default, an empty value or null instead. Lifecycle helpers act only when the receiver
 * is a FragmentActivity and otherwise do nothing.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnyRes
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.teltavia.basecomponent.base.BaseFragment
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

import java.io.Serializable
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 获取当前Activity |ActivityUtils.getTopActivity()
 */
fun topActivity(): Activity {
    return ActivityUtils.getTopActivity()
}

/**
 * Declared nullable, so a null from ActivityUtils reaches the caller; topActivity's non-null
 * return type makes Kotlin throw on a null at its return instead.
 */
fun topActivitySecured(): Activity? {
    return ActivityUtils.getTopActivity()
}

fun topAppCompatActivity(): AppCompatActivity {
    // Hard cast that throws ClassCastException when the top activity is not an AppCompatActivity.
    return ActivityUtils.getTopActivity() as AppCompatActivity
}

/**
 * The reified T lets `is T` check every activity in the list, not only the top one; a null list or
 * no match gives false.
 */
inline fun <reified T: Activity> activityInStack(): Boolean {
    return ActivityUtils.getActivityList()?.any { it is T }?:false
}

/**
 * Posts to the top activity's UI thread; when called on the main thread, Activity.runOnUiThread
 * runs the block at once.
 */
fun runOnUiThread(operation: () -> Unit) {
    ActivityUtils.getTopActivity().runOnUiThread { operation() }
}
/**
 * Runs the block synchronously on the calling thread, with the top activity's Resources as its
 * receiver.
 */
fun runWithResources(operation: Resources.() -> Unit) {
    operation(ActivityUtils.getTopActivity().resources)
}

fun runWithContext(operation: Context.() -> Unit) {
    operation(ActivityUtils.getTopActivity())
}

/**
 * The Intent starts empty, with no component or action, so init must set the target.
 */
fun intent(init: Intent.() -> Unit): Intent {
    return Intent().apply(init)
}

/**
 * Does nothing for contexts that are not an Activity, such as the application context.
 */
fun Context.finishActivity() {
    (this as? Activity)?.finish()
}

/**
 * An id of 0 is treated as no resource; any other id counts as legal only if getResourceName
 * succeeds, and its exception is caught as false.
 */
fun Context.legalResourceId(id: Int) = if (id != 0) {
    kotlin.runCatching { resources.getResourceName(id) }.getOrNull() != null
} else {
    false
}

fun Context.typeface(name: String) = Typeface.createFromAsset(assets, name)

/**
 * Each vararg is a string resource id that is resolved to its text before being passed as a format
 * argument. Example: a template "%1$s/%2$s" with ids for "A" and "B" gives "A/B". With no
 * fill-ins, the raw template comes back with its placeholders intact.
 */
fun Context.string(@StringRes templateResId: Int,vararg fillInResId: Int): String =
    if (fillInResId.isNotEmpty()) {
        getString(templateResId, *fillInResId.map { getString(it) }.toTypedArray())
    } else {
        getString(templateResId)
    }

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Rounded integer pixels, while dimen below returns the unrounded float.
 */
fun Context.dimenPixel(@DimenRes id: Int) : Int = resources.getDimensionPixelSize(id)

fun Context.dimen(@DimenRes id: Int) : Float = resources.getDimension(id)

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.colorStateList(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

fun Context.stringArray(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

/**
 * Copies the array into a new list so the caller can change it freely.
 */
fun Context.stringList(@ArrayRes id: Int): MutableList<String> = mutableListOf<String>().apply {
    addAll(stringArray(id))
}

fun Context.intArray(@ArrayRes id: Int): IntArray = resources.getIntArray(id)

/**
 * The caller owns the returned TypedArray and must recycle it.
 */
fun Context.typedArray(@ArrayRes id: Int): TypedArray = resources.obtainTypedArray(id)

/**
 * An invalid array id gives an empty list; entries that are not resource references are added as
 * 0.
 */
fun Context.resourceIdList(@ArrayRes id: Int): MutableList<Int> =
    mutableListOf<Int>().apply {
        if (legalResourceId(id)) {
            val typedArray = typedArray(id)
            (0 until typedArray.length()).forEach { index ->
                add(typedArray.getResourceId(index, 0))
            }
            // Recycled only after every index is read; the array must not be touched afterwards.
            typedArray.recycle()
        }
    }

/**
 * Entry index falls back to defaultValues[index] when that index exists, and otherwise to
 * defaultValue. Example: booleanResourceList(id, true, false) on three non-boolean entries gives
 * [false, true, true]. Note that the first positional boolean always binds to defaultValue.
 */
fun Context.booleanResourceList(@ArrayRes id: Int, defaultValue: Boolean = true, vararg defaultValues: Boolean): MutableList<Boolean> =
    mutableListOf<Boolean>().apply {
        if (legalResourceId(id)) {
            val typedArray = typedArray(id)
            (0 until typedArray.length()).forEach { index ->
                add(typedArray.getBoolean(index, if (index in defaultValues.indices) defaultValues[index] else defaultValue))
            }
            typedArray.recycle()
        }
    }

/**
 * Returns an empty string when the id cannot be resolved.
 */
fun Context.resourceName(@AnyRes id: Int): String = kotlin.runCatching { resources.getResourceName(id) }.getOrDefault("")

/**
 * Each *ResId helper searches only this context's packageName for the given type and returns 0
 * when no match exists.
 */
fun Context.idResId(@IdRes resIdName: String): Int = resources.getIdentifier(resIdName,"id", packageName)

fun Context.stringResId(@IdRes resIdName: String): Int = resources.getIdentifier(resIdName,"string", packageName)

fun Context.drawableResId(@IdRes resIdName: String): Int = resources.getIdentifier(resIdName,"drawable", packageName)

fun Context.colorResId(@IdRes resIdName: String): Int = resources.getIdentifier(resIdName,"color", packageName)

fun Context.layoutResId(@IdRes resIdName: String): Int = resources.getIdentifier(resIdName,"layout", packageName)

fun Context.arrayResId(@IdRes resIdName: String): Int = resources.getIdentifier(resIdName,"array", packageName)

/**
 * Builds an explicit Intent for the class, then applies operation to add extras or flags.
 */
fun Context.intent(targetActivityClass: Class<*>, operation: Intent.() -> Unit) = Intent(this, targetActivityClass).apply(operation)

/**
 * host and path select the target, paramOperation adds parameters, and a random request code is
 * used. onResult is called only from onSuccess, and RESULT_OK is the result code passed to match;
 * the adapter's other callbacks stay as inherited.
 */
fun Context.startActivityForResultByRouter(host: String, path: String, paramOperation: Navigator.() -> Unit = {}, onResult: Intent.() -> Unit) {
    Router.with(this)
        .host(host)
        .path(path)
        .apply(paramOperation)
        .requestCodeRandom()
        .forwardForIntentAndResultCodeMatch(object:BiCallback.BiCallbackAdapter<Intent>(){
            override fun onSuccess(result: RouterResult, t: Intent) {
                super.onSuccess(result, t)
                onResult(t)
            }
        },Activity.RESULT_OK)
}

/**
 * Every outcome reaches onResult: cancel and error pass null, and success passes the result
 * Intent, so callers must treat null as "no result".
 */
fun Context.startActivityForAllResultByRouter(host: String, path: String, paramOperation: Navigator.() -> Unit = {}, onResult: Intent?.() -> Unit) {
    Router.with(this)
        .host(host)
        .path(path)
        .apply(paramOperation)
        .requestCodeRandom()
        .forwardForIntent(object : BiCallback<Intent> {
            override fun onCancel(originalRequest: RouterRequest?) {
                onResult(null)
            }

            override fun onError(errorResult: RouterErrorResult) {
                onResult(null)
            }

            override fun onSuccess(result: RouterResult, t: Intent) {
                onResult(t)
            }
        })
}

/**
 * Unlike the top-level runOnUiThread, this uses the receiver itself and does nothing when it is
 * not an Activity.
 */
fun Context.runOnUiThread(operation: () -> Unit) {
    (this as? Activity)?.runOnUiThread { operation() }
}


/**
 * The block runs at once, not as a coroutine, and receives the activity's lifecycleScope so it can
 * launch work that is cancelled on destroy.
 */
fun Context.runInLifecycleScope(operation: (CoroutineScope) -> Unit) {
    (this as? FragmentActivity)?.lifecycleScope?.run { operation(this) }
}

/**
 * The mask keeps only the night bits of uiMode before they are compared.
 */
fun Context.isSystemNightModeOn() = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * The getter returns the first child of the content frame, which is the root set by
 * setContentView, or null before any content is set.
 */
var Activity.contentView: View?
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    set(value) = setContentView(value)

/**
 * Destroying the activity first cancels the coroutine, so finish() is skipped; a plain Activity is
 * never finished by this.
 */
fun Activity.finishWithDelay(delayTimeInMillis: Long = 1000L) {
    (this as? FragmentActivity)?.lifecycleScope?.launch {
        delay(delayTimeInMillis)
        this@finishWithDelay.finish()
    }
}

/**
 * launchWhenResumed suspends the block whenever the activity leaves the resumed state.
 */
fun Activity.runWhenResumed(operation: suspend (FragmentActivity) -> Unit) {
    (this as? FragmentActivity)?.let { fa ->
        fa.lifecycleScope.launchWhenResumed { operation(fa) }
    }
}

/**
 * The result is set before finish() so that it is delivered to the caller.
 */
fun Activity.setResultAndReturn(intent: Intent) {
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun Activity.setResultAndReturn() {
    setResult(Activity.RESULT_OK)
    finish()
}

/**
 * The type T is not checked here; a wrong T fails where the view is used.
 */
fun <T : View> Activity.vSafe(@IdRes id: Int): T? = findViewById(id)

fun <T : View> Activity.vSafe(@IdRes id: Int, operation: (T) -> Unit) {
    findViewById<T>(id)?.let(operation)
}

/**
 * Clicks are debounced by ClickUtils; an id that finds no view is skipped silently.
 */
fun Activity.onClick(@IdRes id: Int, onClick: View.OnClickListener) {
    findViewById<View>(id)?.let { ClickUtils.applySingleDebouncing(it, onClick) }
}

fun Activity.onClick(ids: IntArray, onClick: View.OnClickListener) {
    ids.forEach { this.onClick(it, onClick) }
}

/**
 * A BaseFragment supplies its own uuid. Other fragments get a value built from the class name and
 * the current milliseconds, so reads at different times differ.
 */
val Fragment.uuid: String
    get() = if (this is BaseFragment) this.uuid else "${this::class.qualifiedName.alternative("Fragment")}${System.currentTimeMillis()}"

/**
 * A null receiver yields a new, unattached Fragment.
 */
fun Fragment?.orEmpty(): Fragment = this ?: Fragment()

/**
 * requireActivity() throws IllegalStateException when the fragment has no activity.
 */
fun Fragment.legalResourceId(id: Int) = requireActivity().legalResourceId(id)

fun Fragment.resourceName(@AnyRes id: Int): String = requireActivity().resourceName(id)

fun Fragment.string(@StringRes templateResId: Int, vararg fillInResId: Int): String = requireActivity().string(templateResId, *fillInResId)

fun Fragment.drawable(@DrawableRes id: Int): Drawable? = requireActivity().drawable(id)

fun Fragment.dimenPixel(@DimenRes id: Int): Int = requireActivity().dimenPixel(id)

/**
 * Reads the fragment's own resources, which also requires the fragment to be attached.
 */
fun Fragment.dimen(@DimenRes id: Int): Float = resources.getDimension(id)

fun Fragment.color(@ColorRes id: Int): Int = requireActivity().color(id)

fun Fragment.colorStateList(@ColorRes id: Int): ColorStateList? = requireActivity().colorStateList(id)

fun Fragment.stringArray(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

fun Fragment.stringList(@ArrayRes id: Int): MutableList<String> = mutableListOf<String>().apply {
    addAll(stringArray(id))
}

/**
 * Shows the dialog in the top activity; an already added fragment with the same tag is shown again instead.
 */
fun DialogFragment.showInTopActivity(tag: String = "") {
    (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { activity ->
        val realTag = if (tag.isEmpty()) this::class.qualifiedName else tag
        // An empty tag falls back to the class's qualified name. A fragment already present under
        // that tag is shown again with commitAllowingStateLoss, so this does not throw after state
        // is saved.
        activity.supportFragmentManager.findFragmentByTag(realTag)?.let {
            activity.supportFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
        } ?: show(activity.supportFragmentManager, realTag)
    }
}

/**
 * The dismiss waits until the host resumes; nothing happens while the dialog has no
 * FragmentActivity context.
 */
fun DialogFragment.dismissWhenActivityResumed() {
    (context as? FragmentActivity)?.let {
        it.lifecycleScope.launchWhenResumed { dismissAllowingStateLoss() }
    }
}

/**
 * The default Bundle is created anew on each call that uses it.
 */
fun Bundle?.bundle(name: String, defaultValue: Bundle = Bundle()): Bundle = this?.getBundle(name) ?: defaultValue

/**
 * A call string(name) with one argument picks this overload, because Kotlin prefers the candidate
 * that needs no default values.
 */
fun Bundle?.string(name: String): String = this?.getString(name).orEmpty()

fun Bundle?.string(name: String, defaultValue: String = ""): String = this?.getString(name, defaultValue) ?: defaultValue

fun Bundle?.integer(name: String, defaultValue: Int = 0): Int = this?.getInt(name, defaultValue) ?: defaultValue

fun Bundle?.long(name: String, defaultValue: Long = 0L): Long = this?.getLong(name, defaultValue) ?: defaultValue

fun Bundle?.float(name: String, defaultValue: Float = 0f): Float = this?.getFloat(name, defaultValue) ?: defaultValue

fun Bundle?.boolean(name: String, defaultValue: Boolean = false): Boolean = this?.getBoolean(name, defaultValue) ?: defaultValue

fun Bundle?.stringArray(name: String): Array<String> = this?.getStringArray(name) ?: emptyArray()

/**
 * The safe cast gives null both for a missing key and for a value of another type.
 */
inline fun <reified T : Serializable> Bundle?.serializable(name: String): T? = this?.getSerializable(name) as? T

/**
 * The type T is unchecked, so a value of another Parcelable type fails only where it is used.
 */
fun <T : Parcelable> Bundle?.parcelable(name: String): T? = this?.getParcelable(name)

fun <T : Parcelable> Bundle?.parcelableArrayList(name: String): ArrayList<T>? = this?.getParcelableArrayList(name)

/**
 * A null Intent or a missing extra both give an empty string.
 */
fun Intent?.string(name: String): String = this?.getStringExtra(name).orEmpty()

fun Intent?.boolean(name: String, defaultValue: Boolean = false): Boolean = this?.getBooleanExtra(name, defaultValue) ?: defaultValue

inline fun <reified T : Serializable> Intent?.serializable(name: String): T? = this?.getSerializableExtra(name) as? T

/**
 * The extra is read as a plain Parcelable and then safe-cast, so a value of another type gives
 * null.
 */
inline fun <reified T : Parcelable> Intent?.parcelable(name: String): T? = this?.getParcelableExtra<Parcelable>(name) as? T
