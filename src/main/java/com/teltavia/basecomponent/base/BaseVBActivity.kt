/*
 * Inflates the activity's ViewBinding by reflection on the subclass's generic argument and sets
 * its root as the content view, after BaseActivity's onCreate has run.
 */
package com.teltavia.basecomponent.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBActivity<T : ViewBinding> : BaseActivity() {

    lateinit var vb: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the concrete class extends BaseVBActivity directly with a concrete
        // binding class; otherwise the casts fail.
        val baseActivity = javaClass.genericSuperclass as ParameterizedType
        val type = baseActivity.actualTypeArguments[0]
        // 通过反射拿到当前 Class 的 inflate() 方法并且赋值
        val inflate = (type as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java
        )
        vb = inflate.invoke(null, layoutInflater) as T

        setContentView(vb.root)
    }
}
