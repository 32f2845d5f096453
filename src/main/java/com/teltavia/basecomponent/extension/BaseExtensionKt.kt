/*
 * Gathers general helpers: a coroutine exception handler that only logs, Gson-based conversion
 * between objects, JSON strings and typed lists, wrappers for weak references and for falling back
 * on exceptions, unwrapping a Context to its Activity, binding one click listener to many views,
 * building dotted level paths for column entities read through XHLDb, and building a JSON request
 * body from a map. The list conversion builds on the single-object conversion, sending each
 * element through toJson and then toObject. Both getLevels functions climb to the root through
 * getParent, so the root's position comes first in the path.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teltavia.basecomponent.adapter.MyGsonAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.dbcomponent.extension.columnInfo
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * @Description: 基础通用扩展方法
 */

val newsListCls = emptyList<NewsEntity>().javaClass

/**
 * Logs under logTag when it is non-empty and otherwise with LogUtils' default tag; the exception
 * is not rethrown, so logging is the whole handling.
 */
fun simpleExceptionHandler(logTag: String = ""): CoroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (logTag.isNotEmpty()) {
            LogUtils.eTag(logTag, exception)
        } else {
            LogUtils.e(exception)
        }
    }
}

/**
 * A String receiver is parsed as JSON directly; any other receiver is serialised first, which lets
 * this map one type onto another type with matching fields.
 */
inline fun <T, reified R> T.toObject(clazz: Class<R>): R =
    GsonUtils.fromJson(if (this is String) this else GsonUtils.toJson(this), clazz)

fun Any.toJson(): String = GsonUtils.toJson(this)

/**
 * Builds a new Gson on every call and registers MyGsonAdapter for exactly the token's list type.
 */
inline fun <reified T> String.toObjectList(typeToken: TypeToken<List<T>>): List<T> =
    GsonBuilder()
        .registerTypeAdapter(typeToken.type, MyGsonAdapter())
        .create()
        .fromJson(this, typeToken.type)


fun <T, R> List<T>.confirmListCls(clazz: Class<R>): ArrayList<R> {
    val list = ArrayList<R>()
    // Each element goes through a JSON round trip into clazz, so the result holds newly parsed
    // objects rather than the original elements.
    forEach { list.add(it?.toJson().toObject(clazz)) }
    return list
}

/**
 * The operation runs only while the referent is still reachable; otherwise the call does nothing.
 */
inline fun <reified T : Any> WeakReference<T>.runWithRef(operation: T.() -> Unit) {
    get()?.run {
        operation.invoke(this)
    }
}

inline fun <T : Any> WeakReference<T>.hasReference(): Boolean = get() != null

/**
 * Any Exception from the lambda is swallowed and defaultValue is returned; Errors still propagate
 * because only Exception is caught.
 */
fun <R> (() -> R).catchWithDefaultValue(defaultValue: R): R {
    var result = defaultValue
    try {
        result = invoke()
    } catch (e: Exception) {
    }
    return result
}

/**
 * Context -> Activity 扩展方法
 */
fun Context.getImplActivity(): Activity? {
    // Unwraps ContextWrapper layers recursively until an Activity turns up; a chain that ends in a
    // non-wrapper context gives null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getImplActivity()
        else -> null
    }
}

/**
 * 设置 View 点击事件
 */
fun View.OnClickListener.setClickListeners(activity: Activity, vararg views: Any?) {
    if (views.isNotEmpty()) {
        views.forEach {
            if (it != null) {
                // An Int is treated as a view id in the activity and an id with no matching view
                // is skipped; elements that are neither Int nor View are ignored.
                when (it) {
                    is Int -> {
                        if (activity.findViewById<View>(it.toInt()) != null)
                            activity.findViewById<View>(it.toInt()).setOnClickListener(this)
                    }
                    is View -> it.setOnClickListener(this)
                }
            }
        }
    }
}

/**
 * Builds a 1-based dash-separated path: a root at index 2 of menuList gives "3", and its first
 * child gives "3-1"; an id that is not found gives index -1, so that segment becomes "0".
 */
fun ColumnEntity.getLevels(): String {
    val column = XHLDb.column()
    val parent = column.getParent(this)
    if (parent == null) {
        return (column.menuList.indexOfFirst { it.columnId == columnId } + 1).toString()
    } else {
        val index = column.getListByParentId(parentId).indexOfFirst { it.columnId == columnId }
        return parent.getLevels() + "-" + (index + 1)
    }

}

fun ColumnInfoEntity.getLevels(): String {
    val columnInfo = XHLDb.columnInfo()
    val parent = columnInfo.getParent(this)
    if (parent == null) {
        return (columnInfo.menuList.indexOfFirst { it.id == id } + 1).toString()
    } else {
        // parentId is converted to a String here because getListByParentId is called with a String
        // for ColumnInfoEntity.
        val index = columnInfo.getListByParentId(parentId.toString()).indexOfFirst { it.id == id }
        return parent.getLevels() + "-" + (index + 1)
    }
}

/**
 *扩展inflate
 * 非Activity 视图全局使用，不能设置LayoutParam属性，如需设置，使用setLayoutParams({属性})
 */
fun Int.inflate(ctx: Context): View {
    return View.inflate(ctx, this, null)
}

/**
 * Serialises with a plain new Gson, so MyGsonAdapter plays no part, and marks the body as UTF-8
 * JSON.
 */
fun Map<String, Any>.mapToBody(): RequestBody {
    return RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(this)
    )
}
