/*
 * Shows a searchable list of face-to-face office entries for one of two tabs, picked by
 * mCurrentPosition. Once the view is created it wires the search box, the clear button and the
 * adapter, then loads the list through wzFaceToFace with an empty typeId. A search first filters
 * the items the adapter already holds. If nothing matches, it asks the server again with a typeId
 * for the current tab. getData decides which element of the reply fills the adapter, and tapping a
 * row opens the detail page for that item.
 */
package com.teltavia.governancecomponent.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.FaceToFaceEntity
import com.xiaojinzi.component.impl.Router

import java.util.TreeMap
import java.util.regex.Pattern

import kotlinx.coroutines.launch

class GovernanceFaceToFaceOfficeFragment (private var mCurrentPosition: Int = 0) :
  BaseFragment() {

  init {
    // Kept in the arguments too, so a page that the fragment manager re-creates (with the
    // default) loads the same tab's list again.
    arguments = Bundle().apply { putInt("currentPosition", mCurrentPosition) }
  }

  private lateinit var ivClearView: XHLImageView
  private lateinit var etSearchGovernance: EditText
  private lateinit var xhlRecyclerView: XHLRecycleview
  /**
   * Holds the matches from the latest local filter. It is reused and cleared on each search.
   */
  private val tempObjList: MutableList<FaceToFaceEntity.ObjListEntity> = mutableListOf()
  lateinit var mAdapter: GovernanceFaceToFaceAdapter

  override fun getLayoutId(): Int {
    return R.layout.fragment_governance_face_to_face_office
  }

  override fun initViewInOnViewCreated(rootView: View) {
    super.initViewInOnViewCreated(rootView)
    // Reads the tab from the arguments, so a re-created fragment shows the same tab it showed
    // before.
    mCurrentPosition = arguments?.getInt("currentPosition", mCurrentPosition) ?: mCurrentPosition
    etSearchGovernance = rootView.findViewById(R.id.etSearchGovernance)
    ivClearView = rootView.findViewById(R.id.ivClearView)
    ivClearView.setOnClickListener {
      etSearchGovernance.setText("")
      // The box is emptied before loading because getData sends the box's text as "query".
      getData("")
    }
    xhlRecyclerView = rootView.findViewById(R.id.xhlRecyclerView)
    mAdapter = GovernanceFaceToFaceAdapter(R.layout.item_governance_face_to_face)
    xhlRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
    xhlRecyclerView.adapter = mAdapter
    searchEvent()
    getData("")
  }

  private fun searchEvent() {
    etSearchGovernance.setOnEditorActionListener { v, actionId, _ ->
      when (actionId) {
        // Only these three keyboard actions start a search. Any other action returns false, so the
        // default handling still runs.
        EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_GO -> {
          //隐藏软键盘
          val imm = v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
          }
          //发起搜索
          val search = etSearchGovernance.text.toString().trim()
          if (!TextUtils.isEmpty(search)) {
            // Tab 0 searches with typeId "1" and every other tab with "2". These values only
            // matter if the local filter finds nothing.
            if (mCurrentPosition == 0) {
              findObjectsData(search, "1")
            } else {

              findObjectsData(search, "2")
            }

          } else {
            getData("")
          }
          return@setOnEditorActionListener true
        }
      }
      return@setOnEditorActionListener false
    }
  }

  //模糊匹配
  private fun findObjectsData(str: String, id: String) {
    // Quoting makes the input literal, so "a.b" matches only the text "a.b" and not "axb".
    val pattern = Pattern.compile(Pattern.quote(str))
    if (tempObjList.size > 0) {
      tempObjList.clear()
    }
    if (null != mAdapter.data) {
      // When the adapter holds no items, a search does nothing: no filter and no request.
      if (mAdapter.data.size > 0) {
        for (i in 0 until mAdapter.data.size) {
          // find() matches anywhere in the value, so "tax" matches "city tax office".
          val result = pattern.matcher(mAdapter.data[i].value)
          if (result.find()) {
            tempObjList.add(mAdapter.data[i])
          }
        }
        if (tempObjList.size != 0) {
          // A copy is handed over, so clearing tempObjList on the next search leaves the shown
          // list intact.
          mAdapter.setNewInstance(tempObjList.toMutableList())
        } else {
          // With no local match, the server is queried with the tab's typeId and the typed text.
          getData(id)
        }
      }
    }
  }

  private fun getData(typeId: String) {
    val map = TreeMap<String, String>()
    val userInfo = XHLUserUtil.getUserInfo()
    map["appId"] = Configs.appId
    map["sessionId"] = userInfo.sessionId
    map["token"] = userInfo.token
    map["place"] = Configs.location
    map["typeId"] = typeId
    map["query"] = etSearchGovernance.text.toString().trim()
    lifecycleScope.launch {
      XHLNet.create(GovernanceRequest::class.java)
        .wzFaceToFace(map)
        .onSuccess {
          it.data?.let { data ->
            when (mCurrentPosition) {
              0 -> {
                // An empty or too-short reply leaves the current list as it is.
                if (data.size > 0) {
                  mAdapter.setNewInstance(data[0].objList)
                }
              }
              1 -> {
                if (typeId.isNullOrBlank()) {
                  if (data.size > 1) {
                    mAdapter.setNewInstance(data[1].objList)
                  }
                } else if (typeId == "2" && data.size > 0) {
                  mAdapter.setNewInstance(data[0].objList)
                }
              }
            }
          }

        }
        .onError()
        .onFinal()

    }

  }

  inner class GovernanceFaceToFaceAdapter(layoutId: Int) :
    BaseQuickAdapter<FaceToFaceEntity.ObjListEntity, BaseViewHolder>(layoutId, ArrayList()) {

    /**
     * Binds the entry's value to the row. It also resets the click listener on every bind, so a
     * recycled row opens the item it currently shows, passed to the detail screen as a
     * serializable extra.
     */
    override fun convert(holder: BaseViewHolder, item: FaceToFaceEntity.ObjListEntity) {
      holder.setText(R.id.xhlTextView, item.value)
      holder.itemView.setOnClickListener {
        Router.with(context)
          .host("governance")
          .path("GovernanceFaceToFaceDetailActivity")
          .putSerializable(GovernanceComponentConfigs.GOVERNANCE_FACE_TO_FACE_DETAILS,item)
          .forward()
      }
    }
  }
}
