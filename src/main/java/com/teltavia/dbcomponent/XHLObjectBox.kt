package com.teltavia.dbcomponent

import android.content.Context
import android.util.Log
import com.teltavia.dbcomponent.entity.MyObjectBox
import io.objectbox.BoxStore

object XHLObjectBox {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var boxStore: BoxStore

    /**
     * Init ObjectBox store
     *
     * @param context Context
     * @param shouldResolveConflict Boolean
     * @param resolveSucceed Function0<Unit>
     */
    fun init(context: Context, shouldResolveConflict: Boolean, resolveSucceed: () -> Unit) {
        // Old files are deleted before the new store is built, so the build never opens the
        // database being removed.
        if (::boxStore.isInitialized) boxStore.close()
        resolveConflict(context, shouldResolveConflict, resolveSucceed)
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
    }

    /**
     * Resolve conflict
     *
     * @param context Context
     * @param shouldResolveConflict Boolean
     * @param resolveSucceed Function0<Unit>
     */
    private fun resolveConflict(context: Context, shouldResolveConflict: Boolean, resolveSucceed: () -> Unit) {
        if (shouldResolveConflict) {
            Log.w("ObjectBox", "发现未处理的数据库冲突，即将删除旧版数据库")
            BoxStore.deleteAllFiles(context, null) //删除数据库
            // Runs only when files were deleted, and before the new store exists.
            resolveSucceed.invoke()
        }
    }
}
