/*
 * Builds the fragment's view from a ViewBinding whose class is the subclass's generic argument,
 * reflectively calling its static three-argument inflate with attachToParent false and keeping the
 * result in binding.
 */
package com.teltavia.basecomponent.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<T : ViewBinding> : BaseFragment() {

    lateinit var binding: T

    override val isVB: Boolean
        get() = true

    override fun vb(container: ViewGroup?): View {
        // Requires the concrete class to extend BaseVBFragment directly with a concrete binding
        // type, because an intermediate subclass or a type variable breaks these casts.
        val baseFragment = javaClass.genericSuperclass as ParameterizedType
        val type = baseFragment.actualTypeArguments[0]
        // 通过反射拿到当前 Class 的 inflate() 方法并且赋值
        val inflate = (type as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        binding = inflate.invoke(null, layoutInflater, container, false) as T
        return binding.root
    }
}
