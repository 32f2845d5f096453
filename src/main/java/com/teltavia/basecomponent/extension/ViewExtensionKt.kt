/*
 * Kotlin extension helpers for Android views and text views. They cover reading resources and
 * tags, finding views by id, debounced clicks, layout and visibility changes, geometry checks,
 * status-bar spacing, starting activities, running work on the UI thread, outlines and palettes.
 * Most resource and navigation helpers just forward to the view's Context, so they behave as that
 * Context does. Layout helpers change the existing LayoutParams and then assign them back to
 * `layoutParams`, which makes the view lay itself out again. Apart from the XML tag lookups, no
 * state is shared between helpers.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.util.view.ViewDragOnTouchListener
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.xiaojinzi.component.impl.Navigator

import kotlinx.coroutines.CoroutineScope

//=====================================获取资源Start==================================================

inline val View.MATCH_PARENT: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT

inline val View.WRAP_CONTENT: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * True for MATCH_PARENT (-1), WRAP_CONTENT (-2) or any positive size, for example -1 → true, 0 →
 * false and -3 → false.
 */
fun Int.legalLayoutDimension() = this >= -2 && this != 0

//View的上下文转换为Activity
val View.contextAsActivity: Activity
    get() = context as Activity

/**
 * 获取View在布局中x轴的中心点位置
 */
inline val View.centerX: Int
    get() = left + width / 2

/**
 * 获取View在布局中y轴的中心点位置
 */
inline val View.centerY: Int
    get() = top + height / 2

/**
 * View为空时返回一个新的空View
 */
fun View?.orEmpty(context: Context = topActivity()) = this ?: View(context)

fun View.legalResourceId(id: Int) = context.legalResourceId(id)

/**
 * Spreads the fill-in ids into the Context overload, so the template is filled in by that call.
 */
fun View.string(@StringRes templateResId: Int, vararg fillInResId: Int) =
    context.string(templateResId, *fillInResId)

fun View.drawable(@DrawableRes id: Int) = context.drawable(id)

fun View.dimenPixel(@DimenRes id: Int) = context.dimenPixel(id)

fun View.dimen(@DimenRes id: Int) = context.dimen(id)

fun View.color(@ColorRes id: Int) = context.color(id)

fun View.colorStateList(@ColorRes id: Int) = context.colorStateList(id)

/**
 * With a single id argument, Kotlin picks this overload over the vararg `string` above because it
 * is more specific, so `string(id)` reads the plain string through getString.
 */
fun View.string(@StringRes id: Int) = context.getString(id)!!

fun View.stringArray(@ArrayRes id: Int) = context.stringArray(id)

fun View.intArray(@ArrayRes id: Int) = context.intArray(id)

fun View.typedArray(@ArrayRes id: Int) = context.typedArray(id)

fun View.resourceIdList(@ArrayRes id: Int) = context.resourceIdList(id)

fun View.booleanResourceList(@ArrayRes id: Int, defaultValue: Boolean = true, vararg defaultValues: Boolean) =
    context.booleanResourceList(id, defaultValue, *defaultValues)

fun View.resourceName(@IdRes id: Int) = context.resourceName(id)

fun View.idResId(resIdName: String) = context.idResId(resIdName)

fun View.stringResId(resIdName: String) = context.stringResId(resIdName)

fun View.drawableResId(resIdName: String) = context.drawableResId(resIdName)

fun View.colorResId(resIdName: String) = context.colorResId(resIdName)

fun View.layoutResId(resIdName: String) = context.layoutResId(resIdName)

fun View.arrayResId(resIdName: String) = context.arrayResId(resIdName)
//=====================================获取资源End====================================================

//=====================================标签Tag操作Start===============================================
inline fun <reified T> View.tag(@IdRes id: Int, op: T.() -> Unit) {
    (getTag(id) as? T)?.run(op)
}

/**
 * Gives null both when no tag is set under the id and when the tag is not of type T.
 */
inline fun <reified T> View.tag(@IdRes id: Int) = getTag(id) as? T

/**
 * Runs `op` only when the tag under `id` is a String, and otherwise does nothing.
 */
fun View.stringTag(@IdRes id: Int, op: String.() -> Unit) = tag(id, op)

fun View.stringTag(@IdRes id: Int) = tag<String>(id)

fun View.booleanTag(@IdRes id: Int) = tag<Boolean>(id)

/**
 * 将XML上布尔属性转为Boolean
 */
fun View?.booleanTagFromXML(id: Int, defaultValue: Boolean = false) =
    this?.stringTag(id).toBooleanOrDefault(defaultValue)
//=====================================标签Tag操作End=================================================

//=====================================ViewId操作Start================================================
/**
 * 找到指定id的View，如果找不到什么也不做
 */
fun <T : View> View.vSafe(@IdRes id: Int, operation: (T) -> Unit) {
    // When no view has the id, the lookup gives null and `operation` is not called.
    findViewById<T?>(id)?.run(operation)
}

/**
 * 从新设置View的id
 */
fun <T : View> T.idAutoSet(): T {
    // Returns the same view so the call can be chained right after construction.
    id = View.generateViewId()
    return this
}

/**
 * 根据资源ID获取View，找不到或类型不符时返回null
 */
inline fun <reified T : View> View.vSafe(@IdRes id: Int) = findViewById<View>(id) as? T
//=====================================ViewId操作End==================================================

//=====================================点击事件扩展Start===============================================
/**
 * 防重复点击事件，如果参数id没有对应的View将什么也不做
 */
fun View.onClick(@IdRes id: Int, onClick: View.OnClickListener) {
    // A missing id is skipped silently, and a found view gets its click guarded by ClickUtils
    // single debouncing.
    findViewById<View?>(id)?.run { ClickUtils.applySingleDebouncing(this, onClick) }
}

/**
 * 为多个id对应的View设置防重复点击事件
 */
fun View.onClick(@IdRes ids: IntArray, onClick: View.OnClickListener) {
    // Each id is handled on its own, so ids that are not found do not stop the rest from being
    // wired.
    ids.forEach {
        onClick(it, onClick)
    }
}

/**
 * 为View设置防重复点击事件
 */
fun View.onClick(onClick: View.OnClickListener) = ClickUtils.applySingleDebouncing(this, onClick)

/**
 * 点击View波纹属性
 */
fun View.clickRipple() {
    val typedValue = TypedValue()
    val theme = context.theme
    // Passing true resolves references, so `typedValue.resourceId` holds the theme's ripple
    // drawable resource.
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

/**
 * 点击圆形波纹资源Id
 */
fun View.clickCircleRipple() {
    val typedValue = TypedValue()
    val theme = context.theme
    // The borderless ripple attribute gives a ripple that is not clipped to the view's own bounds.
    theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        typedValue,
        true
    )
    setBackgroundResource(typedValue.resourceId)
}
//=====================================点击事件扩展End=================================================

//=====================================布局操作Start===================================================
/**
 * 修改XML中没有设置的View布局数据(width和height)
 */
fun View.resetLayoutParams(operation: ViewGroup.LayoutParams.() -> Unit) {
    // Assigning `params` back to `layoutParams` asks for a new layout, so the changes from
    // `operation` take effect.
    val params = layoutParams
    params.operation()
    layoutParams = params
}

/**
 * 修改XML中设置了类型的View布局数据(width和height) 例如：TopActivity内部的ContentView在编写XML时下是Linear类型的、
 * 如果需要修改更多布局属性，需要将ViewGroup的Params类型换成相同
 */
inline fun <reified T : ViewGroup.LayoutParams> View.resetLayoutParamsSpecified(operation: T.() -> Unit) {
    // When the params are not of type T, `operation` is skipped, but the params are still assigned
    // back.
    val params = layoutParams
    (params as? T)?.operation()
    layoutParams = params
}

/**
 * 父容器为指定类型时对其执行操作
 */
inline fun <reified T : ViewGroup> View.runWithParentView(operation: T.() -> Unit) {
    (parent as? T)?.run(operation)
}

/**
 * 父容器为ViewGroup时对其执行操作
 */
fun View.runWithParentViewGroup(operation: ViewGroup.() -> Unit) {
    (parent as? ViewGroup)?.run(operation)
}

/**
 * 设置父容器的clipChildren属性
 */
fun View.setParentClipChildren(clipChildren: Boolean) {
    (parent as? ViewGroup)?.clipChildren = clipChildren
}
//=====================================布局操作End=====================================================

//=====================================显示与隐藏Start=================================================
/**
 * 显示View
 */
fun View.show() {
    // The check skips the setter when the view is already VISIBLE.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.grayOperate() {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // Saturation 0 drops all colour, which leaves only grayscale luminance.
    colorMatrix.setSaturation(0F)
    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    // The paint's filter applies to the whole hardware layer, so the view and all its children are
    // drawn in gray.
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * 隐藏View
 */
fun View.hide() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.disappear() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * 根据参数设置View的显示隐藏属性
 * Boolean? 参数使用可空类型方便直接接口数据使用
 * @param invisible 为false时GONE为true时INVISIBLE
 */
fun View.visible(visible: Boolean?, invisible: Boolean = false) {
    // A null `visible` leaves the visibility as it is. With visible=false and invisible=true the
    // view becomes INVISIBLE, and with invisible=false it becomes GONE.
    visible?.run {
        if (this) {
            show()
        } else {
            if (invisible) hide() else disappear()
        }
    }
}
//=====================================显示与隐藏End===================================================

/**
 * 判断两个View在屏幕上是否相交
 */
fun View.intersect(another: View): Boolean {
    // Both rectangles are built from screen coordinates, so the views can sit in different
    // parents.
    val location = IntArray(2) { 0 }
    val expandXML = IntArray(2) { 0 }
    getLocationOnScreen(location)
    another.getLocationOnScreen(expandXML)
    val rect = Rect(
        location[0],
        location[1],
        location[0] + width,
        location[1] + height
    )
    val expandRect = Rect(
        expandXML[0],
        expandXML[1],
        expandXML[0] + another.width,
        expandXML[1] + another.height
    )
    // Rect.intersect needs a strict overlap. A view spanning x 0..100 and one starting at x 100
    // only share an edge, so the result is false.
    return rect.intersect(expandRect)
}

/**
 * 相对Self偏移(相对父容器)
 */
fun Rect.offsetSelf(offsetX: Int, offsetY: Int) = apply {
    // `apply` returns the same Rect after moving it, so calls can be chained.
    offset(offsetX, offsetY)
}

/**
 * 相对全局偏移，包括了状态栏
 */
fun View.globalVisibleRect() = Rect().apply {
    // The rect is filled in place, and the Boolean returned by getGlobalVisibleRect is dropped.
    getGlobalVisibleRect(this)
}

/**
 * 相对本地偏移，相对父容器位置
 */
fun View.localVisibleRect() = Rect().apply {
    getLocalVisibleRect(this)
}

/**
 * 判断View是否在屏幕的最顶端
 */
fun View.isAtTopOfScreen(): Boolean {
    // 获取View在屏幕上的位置
    val location = IntArray(2) { 0 }
    // Only the top edge matters. With a 63px status bar, top 0 or top 63 gives true and top 64
    // gives false.
    getLocationOnScreen(location)

    // 获取View在屏幕上的区域
    val viewRect = Rect(
        location[0],
        location[1],
        location[0] + width,
        location[1] + height
    )

    // 判断View顶部是否在屏幕顶端或紧贴状态栏下方
    return viewRect.top == 0 || viewRect.top == BarUtils.getStatusBarHeight()
}

fun View.addStatusBarHeightMargin() {
    // During a layout pass the margin change is posted so it runs after that pass ends.
    if (isInLayout) {
        post {
            layoutParams = layoutParams.apply {
                // Only MarginLayoutParams have a topMargin, so other params are assigned back
                // unchanged. Each call adds the status bar height again.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()
                }
            }
        }
    } else {
        layoutParams = layoutParams.apply {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()
            }
        }
    }
}

/**
 * 添加状态栏Padding额外高度
 */
fun View.addStatusBarHeightPadding() {
    val statusHeight = BarUtils.getStatusBarHeight()
    // The addition adds up: calling this twice adds the status bar height twice.
    val topPadding = paddingTop + statusHeight
    setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
}

/**
 * 移除状态栏Padding额外高度
 */
fun View.removeStatusBarHeightPadding() {
    val statusHeight = BarUtils.getStatusBarHeight()
    // Never drops below zero. With paddingTop 20 and a 63px status bar, 20 - 63 = -43 is raised to
    // 0.
    val topPadding = (paddingTop - statusHeight).coerceAtLeast(0)
    setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
}

/**
 * 使用View的Context启动Activity
 */
fun View.startActivity(intent: Intent) = context.startActivity(intent)

/**
 * 使用路由框架启动Activity
 */
fun View.startActivityForResultByRouter(
    host: String,
    path: String,
    paramOperation: Navigator.() -> Unit = {},
    onResult: (Intent) -> Unit,
) {
    // Forwards to the Context helper of the same name with the same routing arguments and result
    // callback.
    context.startActivityForResultByRouter(host, path, paramOperation, onResult)
}

/**
 * 在LifecycleScope中运行协程
 */
fun View.runInLifecycleScope(operation: CoroutineScope.() -> Unit) {
    context.runInLifecycleScope(operation)
}

fun View.runOnUiThread(operation: () -> Unit) {
    context.run {
        // A MutableContextWrapper is unwrapped to its base context first. A plain Activity runs
        // the operation directly, and any other context runs nothing.
        if (this is MutableContextWrapper) {
            baseContext.runOnUiThread(operation)
        } else {
            (this as? Activity)?.runOnUiThread(operation)
        }
    }
}

/**
 * 根据当前View的Context找到对应的Activity，并返回Activity
 */
fun View.runWithActivity(operation: (Activity.() -> Unit)) {
    (context as? Activity)?.run(operation)
}

fun View.doOnGlobalLayout(operation: (View) -> Unit) {
    // The listener removes itself after its first callback, so `operation` runs once, on the next
    // global layout.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            operation(this@doOnGlobalLayout)
            // `viewTreeObserver` is read again at removal time instead of being kept from
            // registration.
            @Suppress("DEPRECATION")
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun View.outlineProvider(outlineSet: Outline.() -> Unit) {
    outlineProvider = object : ViewOutlineProvider() {
        // `outlineSet` runs each time the view asks for its outline, filling the Outline it is
        // given.
        override fun getOutline(view: View, outline: Outline) = outlineSet(outline)
    }
}

/**
 * 让View变成可拖动的
 */
fun View.draggable() {
    setOnTouchListener(ViewDragOnTouchListener())
}

/**
 * 根据背景生成调色板
 */
fun View.backgroundPalette(operation: Palette?.() -> Unit) {
    // Returns without calling `operation` when there is no background or when converting it to a
    // bitmap throws.
    val bitmap = background?.let { kotlin.runCatching { it.toBitmap() }.getOrNull() } ?: return
    // The palette is generated off the calling thread, and `operation` gets a nullable Palette
    // once it is ready.
    Palette.from(bitmap).generate { operation(it) }
}

/**
 * 递归打印View树
 */
fun View.logViews() {
    // Logs in depth-first pre-order: first the view, then each child's subtree in index order.
    LogUtils.i(this)
    if (this is ViewGroup && childCount > 0) {
        val childCount = childCount
        (0 until childCount).forEach {
            getChildAt(it).logViews()
        }
    }
}

/**
 * 是否隐藏地址浮窗
 */
fun TextView?.isShowIpView(ipLocal: String?) {
    // Null or empty text hides the view with GONE, and otherwise it shows the given text.
    if (android.text.TextUtils.isEmpty(ipLocal)) {
        this?.visibility = View.GONE
    } else {
        this?.visibility = View.VISIBLE
        this?.text = ipLocal.toString()
    }
}

/**
 * Clickable and enabled are always set together, and both are false by default.
 */
fun View.canUser(canUser: Boolean = false) {
    if (canUser) {
        this.isClickable = true
        this.isEnabled = true
    } else {
        this.isClickable = false
        this.isEnabled = false
    }
}

fun TextView.controlTextSize() {
    // 设置文字大小
    XHLDb.setting().unique {
        // 设置字体大小
        when (webFontSize?.value) {
            // Only the stored values 3, 2 and 1 change the size. Any other value, or null, leaves
            // the text size as it is.
            3 -> this@controlTextSize.textSize = 32f
            2 -> this@controlTextSize.textSize = 16f
            1 -> this@controlTextSize.textSize = 12f
        }
    }
}

/**
 * With the debug UI on (Configs.debugUiEnabled), an item's view shows which provider and layout
 * drew it, in a small label at its top-left corner; the label is added once per view.
 */
fun addDebugUiView(itemView: View, provider: Any, layoutId: Int) {
    // Does nothing when the debug UI flag is off.
    if (!com.teltavia.basecomponent.config.Configs.debugUiEnabled) return
    // A label can only be added to a ViewGroup, so other item views are skipped.
    val parent = itemView as? ViewGroup ?: return
    // Finding the label by tag reuses it, so binding the same view again updates the label instead
    // of adding another one.
    val label = parent.findViewWithTag<TextView>("addDebugUiView") ?: TextView(itemView.context).also {
        it.tag = "addDebugUiView"
        it.textSize = 9f
        it.setTextColor(android.graphics.Color.WHITE)
        it.setBackgroundColor(0x99000000.toInt())
        parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    // Keeps only the text after the last '/' of the resource name, and a name without '/' is kept
    // whole.
    label.text = "${provider.javaClass.simpleName} / ${itemView.resourceName(layoutId).substringAfterLast('/')}"
}
