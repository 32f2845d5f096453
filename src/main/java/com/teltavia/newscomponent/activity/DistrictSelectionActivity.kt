/*
 * Shows a four-column grid of areas loaded by a network request, lets the user filter it by
 * keyword, and returns the chosen area to the caller as an activity result. onCreate wires the
 * views, then starts the request. When the request finishes, on success or on error, startLocation
 * asks for location permission and locates the device. The located district is shortened and
 * passed to dealAreaData, which looks for it in the loaded list and sets areaDataInfo. Tapping a
 * grid item, or tapping the bl_all layout once a match exists, stores the area under "AreaChoiced"
 * and returns it.
 */
package com.teltavia.newscomponent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.view.BLLinearLayout
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.util.location.XHLLocationUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.DistrictRcAdapter
import com.teltavia.newscomponent.entity.AreaDataInfo
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 区域选择界面
 */

class DistrictSelectionActivity : BaseActivity() {
    private val etKeywords: EditText by lazy { findViewById(R.id.et_news_search) }
    private val clearImg: ImageView by lazy { findViewById(R.id.clearImg) }

    private val locationName: TextView by lazy { findViewById(R.id.tv_location_name) }

    private val groupLocation: Group by lazy { findViewById(R.id.group_location) }
    /**
     * Set only by dealAreaData when a loaded item matches the located area; while it is null,
     * tapping bl_all does nothing.
     */
    private var areaDataInfo: AreaDataInfo? = null
    /**
     * The full loaded list, filled once in onCreate and never cleared, so every search filters
     * from it and clearing the search restores it.
     */
    private val dataList = mutableListOf<AreaDataInfo>()
    /**
     * Reusable buffer for search matches; the adapter gets a copy, so clearing this list on the
     * next search does not change what is shown.
     */
    private val tempDataList = mutableListOf<AreaDataInfo>()
    private val rcAdapter: DistrictRcAdapter by lazy { DistrictRcAdapter() }
    /**
     * Fallback area, used when the device is outside the city and when the matched item has no
     * location.
     */
    private val defaultLocationDistrict = "渝中"
    private var isInChongQing = true
    private var district = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_district_selection)
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        SDKInitializer.initialize(applicationContext)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onBackPressed() }
        val toDoLayout = findViewById<BLLinearLayout>(R.id.bl_all)

        toDoLayout.setOnClickListener {
            if (ObjectUtils.isNotEmpty(areaDataInfo)) {
                // A null location on the matched item stores the default district instead.
                XHLSPUtil.spu().put("AreaChoiced", areaDataInfo?.location ?: defaultLocationDistrict)
                val intent = Intent().putExtra("AREA_DATA_INFO", areaDataInfo)
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
        etKeywords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field's own text, so the clear icon shows only while the field holds at
            // least one character.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(etKeywords.text.toString())) {
                    clearImg.visibility = View.VISIBLE
                } else {
                    clearImg.visibility = View.GONE
                }
            }

        })
        clearImg.setOnClickListener {
            etKeywords.setText("")
            clearImg.visibility = View.GONE
            // Restores the full list without searching again.
            rcAdapter.setNewInstance(dataList)
        }
        // On the search action, the keyboard is hidden and the text is filtered. Returning true
        // consumes the event; any other action returns false and is left to the system.
        etKeywords.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 3) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //强制隐藏键盘
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                //查询功能
                doSearch(v.text.toString())
                return@setOnEditorActionListener true // 消费事件
            }
            false
        }


        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        if (recyclerView != null) {
            recyclerView.layoutManager =
                GridLayoutManager(this@DistrictSelectionActivity, 4)
            recyclerView.adapter = rcAdapter
        }
        // Grid taps return the item and close with finish(), while the bl_all path closes with
        // onBackPressed.
        rcAdapter.onClick = {
            XHLSPUtil.spu().put("AreaChoiced", it.location)
            val intent =
                Intent().putExtra("AREA_DATA_INFO", it)
            setResult(RESULT_OK, intent)
            finish()
        }

        // startLocation runs in onFinal, so matching happens only after dataList has been filled.
        // After an error dataList stays empty, the located name is still shown, and nothing is
        // matched.
        lifecycleScope.launch(Dispatchers.Main) {
            val request = XHLNet.create(NewsRequest::class.java)
            request.getRecommendAppAll()
                .onSuccessSimple {
                    // An empty response leaves the adapter without data.
                    if (it.dataList.isNotEmpty()) {
                        dataList.addAll(it.dataList)
                        rcAdapter.setNewInstance(dataList)
                    }
                }
                .onError().onFinal {
                    startLocation()
                }
        }
    }

    private fun startLocation() {
        XHLPermissionManager.request(PermissionType.Location) {
            XHLLocationUtil.startLocating { location ->
                if (location.poiList != null) {
                    if (!TextUtils.isEmpty(location.district)) {
                        // For example, "江北区" contains "区" and loses its last character to become
                        // "江北"; a district without "区" is kept as it is.
                        district =
                            if (location.district.toString().trim { it <= ' ' }.contains(
                                    "区"
                                )
                            ) location.district.substring(
                                0, location.district.toString().trim { it <= ' ' }.length - 1
                            ) else location.district
                        // An empty city counts as inside the city; otherwise the city name must
                        // contain "重庆".
                        isInChongQing =
                            if (TextUtils.isEmpty(location.city)) true else location.city.contains(
                                "重庆"
                            )
                        if (isInChongQing) {
                            dealAreaData(district)
                        } else {
                            dealAreaData(defaultLocationDistrict)
                        }
                    }
                }
            }
        }
    }

    /**
     * Blank input only shows a toast. Matching is a plain substring test on columnsName with the
     * untrimmed keyword, so "北" matches both "江北" and "渝北".
     */
    private fun doSearch(keywords: String) {
        if (TextUtils.isEmpty(keywords.trim())) {
            ToastUtils.showShort("请输入需要搜索的内容")
            return
        }
        // Writes the same text back and moves the cursor to the end.
        etKeywords.setText(keywords)
        etKeywords.setSelection(keywords.length)
        tempDataList.clear()
        for (item in dataList) {
            if (item.columnsName.contains(keywords)) {
                tempDataList.add(item)
            }
        }
        // When nothing matches, a toast is shown and the grid keeps its current contents.
        if (tempDataList.size > 0) {
            rcAdapter.setNewInstance(tempDataList.toMutableList())
        } else {
            ToastUtils.showShort("没有相关数据")
        }

        if (KeyboardUtils.isSoftInputVisible(topActivity())) {
            KeyboardUtils.hideSoftInput(etKeywords)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the locating started in startLocation when the screen is destroyed.
        XHLLocationUtil.stopLocation()
    }

    private fun dealAreaData(area: String) {
        locationName.text = area
        groupLocation.visibility = View.VISIBLE
        // An area matches when it equals item.location or appears inside a non-empty
        // baiduLocation. The loop has no break, so when several items match, the last one becomes
        // areaDataInfo and each match writes "AreaChoiced" again.
        if (dataList.size > 0) {
            for (item in dataList) {
                if (area == item.location || (ObjectUtils.isNotEmpty(item.baiduLocation) && item.baiduLocation.contains(
                        area
                    ))
                ) {
                    areaDataInfo = item
                    XHLSPUtil.spu().put("AreaChoiced", item.location)
                }
            }
        }
    }
}
