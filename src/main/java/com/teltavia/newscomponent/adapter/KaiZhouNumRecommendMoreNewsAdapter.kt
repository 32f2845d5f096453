/*
 * Shows recommended accounts as rows with an avatar, a nickname, a description and a follow
 * button, and sends follow or unfollow requests. When convert binds a row, it sets the row tap to
 * open KaiZhouNumRecommendDetailActivity with the entity. It sets the button tap to call
 * focusOrNot, going through startLogin first when the user is logged out. focusOrNot sends the
 * toggle request and, on code 0, shows a toast and fires mFocusOrNotCallback. The adapter never
 * changes item.isSubscribe or notifies itself, so that callback is its only signal after a
 * success.
 */
package com.teltavia.newscomponent.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.KaiZhouNumRecommendDetailActivity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class KaiZhouNumRecommendMoreNewsAdapter constructor(
  layoutResId: Int = R.layout.rc_item_kaizhou_num_recommend_more_news,
  data: MutableList<KaiZhouNumAndMJRecommendEntity> = mutableListOf()
) : BaseQuickAdapter<KaiZhouNumAndMJRecommendEntity, BaseViewHolder>(layoutResId, data) {
  /**
   * Stays null until setFocusOrNotCallback is called; while null, a successful request still
   * toasts but reports nothing.
   */
  private var mFocusOrNotCallback: FocusOrNotCallback? = null
  fun setFocusOrNotCallback(focusOrNotCallback: FocusOrNotCallback) {
    this.mFocusOrNotCallback = focusOrNotCallback
  }

  /**
   * Runs on every bind, so each click listener is replaced and captures the item currently bound
   * to the recycled views.
   */
  override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJRecommendEntity) {

    // 头像
    holder.getViewOrNull<ImageView>(R.id.iv_header)?.load(item.avatar ?: "") {
      // The placeholder is set through the builder block of the load extension.
      placeholder = R.drawable.icon_rc_item_kzn_recommend_more_new_default
    }

    // 标题
    holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.nickname ?: ""

    // 描述
    holder.getViewOrNull<TextView>(R.id.tv_des)?.text = item.description ?: ""

    // 关注按钮
    holder.getViewOrNull<TextView>(R.id.tv_status)?.let {

      // 关注状态
      val status = item.isSubscribe

      // Any status other than "0" or "1", null included, hides the button.
      when (status) {
        "0" -> {
          // A status of "0" means not followed: white "关注" on the unselected background.
          it.visibility = View.VISIBLE
          it.text = "关注"
          it.setTextColor(Color.parseColor("#ffffff"))
          it.background = it.resources.getDrawable(R.drawable.bg_focus_status_unselected)
        }
        "1" -> {
          // A status of "1" means followed: grey "已关注" on the selected background.
          it.visibility = View.VISIBLE
          it.text = "已关注"
          it.setTextColor(Color.parseColor("#B3B3B3"))
          it.background = it.resources.getDrawable(R.drawable.bg_focus_status_selected)
        }
        else -> it.visibility = View.GONE
      }

      // 点击按钮
      it.setOnClickListener { _ ->
        if (XHLUserUtil.isLogin()) {
          focusOrNot(item)
        } else {
          // When logged out, the block handed to startLogin is what calls focusOrNot.
          it.context.startLogin {
            focusOrNot(item)
          }
        }
      }
    }

    // 点击item
    holder.itemView.setOnClickListener {
      context.startActivity(
        Intent(this.context, KaiZhouNumRecommendDetailActivity::class.java).apply {
          this.putExtras(
            Bundle().apply {
              // The entity goes through putSerializable under "recommendData", so it must be
              // Serializable and the reader must use the same key.
              putSerializable("recommendData", item)
            }
          )
        }
      )
    }
  }


  // 关注或取消关注
  private fun focusOrNot(item: KaiZhouNumAndMJRecommendEntity) {

    context.runInLifecycleScope {
      it.launch {
        // The type sent is the opposite of the current state: "1" sends "0" (unfollow), while "0",
        // null or any other value sends "1". A null id is sent as "".
        XHLNet.create(NewsRequest::class.java).kaiZhouNumFocusOrNot(
          paramMap(
            "id" to (item.id ?: ""), "type" to if ("1" == (item.isSubscribe ?: "")) "0" else "1"
          )
        ).onSuccess {
          // Only code 0 counts as success; any other code shows nothing here.
          if (it.code == 0) {
            // Since item is never updated, this reads the state from before the request, so "1"
            // means an unfollow just succeeded.
            if ("1" == (item.isSubscribe ?: "")) {
              ToastUtils.showShort("取关成功")
            } else {
              ToastUtils.showShort("关注成功")
            }

            mFocusOrNotCallback?.callback()
          }
        }.onError(false).onFinal { }
      }
    }
  }

  interface FocusOrNotCallback {
    fun callback()
  }
}
