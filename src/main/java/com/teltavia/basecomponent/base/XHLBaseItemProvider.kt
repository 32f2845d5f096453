/*
 * Base provider for multi-type adapters. It resolves its layout from customLayoutRes, gives each
 * bound item view a fallback id, and can hide items by zero height. It also exposes a lazily
 * created no-op child-click handler and a coroutine scope tied to the hosting AppCompatActivity,
 * when there is one.
 */
package com.teltavia.basecomponent.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.addDebugUiView
import com.teltavia.basecomponent.extension.getImplActivity

abstract class XHLBaseItemProvider<T> : BaseItemProvider<T>(), View.OnClickListener {

   abstract var customLayoutRes: Int

   /**
    * Returns customLayoutRes when it is non-zero, otherwise 0.
    */
   @Deprecated("因为这里我自己定义了一个layout, 为了避免冲突, 所以这个字段就废弃了", ReplaceWith("customLayoutRes"))
   override val layoutId: Int = 0
      get() = if (customLayoutRes != 0) customLayoutRes else field
   var isShowCheckBox = false
   open var onRcItemClick: (view: View, pos: Int) -> Unit = { _, _ -> }
   private var providerItemClick: ProviderItemClick? = null
   var itemViewId = R.id.rcItemMainView
   var fromSource: String = ""

   /**
    * Created on first call. The default ignores every child click; subclasses may override to
    * supply their own.
    */
   open fun getProviderItemClick(): ProviderItemClick {
      if (providerItemClick == null) {
         providerItemClick = object : ProviderItemClick {
            override fun onChildViewClick(adapter: BaseQuickAdapter<*, *>, position: Int, clickChildView: View) {}

         }
      }
      return providerItemClick!!
   }


   /**
    * Resolved once on first access from the adapter's RecyclerView context. If the adapter is not
    * yet attached or the host is not an AppCompatActivity, the result is null, and that null is
    * cached.
    */
   @Suppress("ImplicitNullableNothingType")
   val rcScope: LifecycleCoroutineScope? by lazy {
      getAdapter()?.recyclerViewOrNull?.context?.getImplActivity()?.let { if (it is AppCompatActivity) it else null }?.lifecycleScope
   }


   override fun convert(helper: BaseViewHolder, item: T) {
      addDebugUiView(helper.itemView, this, layoutId)
      // Keeps an id the layout already set; only views without an id get itemViewId.
      if (helper.itemView.id == View.NO_ID) {
         helper.itemView.id = itemViewId
      }
   }


   /**
    * 通过把item高度设置为0来隐藏, 不能粗暴的设置container的visible为 INVISIABLE, GONE
    * */
   open fun isGoneItemProvider(holder: BaseViewHolder, isGone: Boolean): Boolean {
      // Height 0 hides the item while it stays in the adapter. Shown items get WRAP_CONTENT, which
      // replaces any fixed height from the layout. The method returns isGone unchanged.
      holder.itemView?.run {
         if (null != layoutParams) {
            layoutParams!!.height = if (isGone) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
         }
      }
      return isGone
   }

   override fun onClick(v: View?) {
      LogUtils.i(": ")

   }

   interface ProviderItemClick {

      fun onChildViewClick(adapter: BaseQuickAdapter<*, *>, position: Int, clickChildView: View)
   }
}
