/*
 * Shows a Baidu map, locates the device once location permission is granted, and lets the user
 * pick a nearby address that is handed back to the caller. A location fix, a map touch or a search
 * suggestion sets mCurrentPt. choiceMapLatLng then reverse-geocodes that point and redraws its
 * marker, and the result recenters the map and refills mPoiInfoList, which backs the list adapter.
 * Tapping a row or its checkbox returns that row's address with RESULT_OK and finishes. The
 * geocoder and suggestion search are created only in the permission-granted callback, so searches
 * and lookups made before then do nothing through their safe calls.
 */
package com.teltavia.basecomponent.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.location.Poi
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.LocalNearbyAddressAdapter2
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.location.XHLLocationUtil

internal class BaiduMapActivity : BaseActivity() {
    /**
     * Resolved lazily on first use, which is after setContentView in onCreate; the lifecycle
     * overrides forward to it.
     */
    private val mapView: MapView? by lazy { findViewById(R.id.mMapView) }
    /**
     * Assigned in onCreate; the location and reverse-geocode callbacks push rows into it.
     */
    lateinit var mLocalNearbyAddressAdapter: LocalNearbyAddressAdapter2
    /**
     * The selected point, set by a location fix, a map touch, a search suggestion or a
     * reverse-geocode result. It stays null until one of these arrives.
     */
    private var mCurrentPt: LatLng? = null
    /**
     * Set only by the map touch listeners, so it stays null when the point comes from location or
     * search.
     */
    private var mTouchType: String? = null //触发的类型
    private var mGeoCoder: GeoCoder? = null
    private var mBaiduMap: BaiduMap? = null
    private var mVLocating: View? = null
    private lateinit var mbitmap: BitmapDescriptor
    /**
     * The adapter is constructed with this list, and both click handlers index it by adapter
     * position.
     */
    private val mPoiInfoList = mutableListOf<Poi>() //地址列表
    private var mSuggestionSearch: SuggestionSearch? = null

    /**
     * Only reverse-geocode results are acted on; forward geocode results are ignored.
     */
    private val onGetGeoCoderResultListener = object : OnGetGeoCoderResultListener {
        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
            if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
            // The locating indicator is hidden whether or not the lookup succeeded.
            mVLocating?.disappear()
            if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // setMapStatus also replaces mCurrentPt with the resolved location and redraws the
                // marker there.
                setMapStatus(reverseGeoCodeResult.location)

                mPoiInfoList.clear()
                reverseGeoCodeResult.poiList?.forEach {
                    // Only the name and address are kept; the other Poi fields are filled with
                    // empty strings and zero.
                    mPoiInfoList.add(Poi("", it.name, 0.0, "", it.address))
                }

                if (mPoiInfoList.size > 0) {
                    // The adapter gets a copy of at most the first five entries, while
                    // mPoiInfoList keeps them all: 12 POIs show 5 rows, and 3 POIs show 3.
                    runOnUiThread { mLocalNearbyAddressAdapter.setNewInstance(mPoiInfoList.subList(0, minOf(5, mPoiInfoList.size)).toMutableList()) }
                } else {
                    mLocalNearbyAddressAdapter.setList(null)
                }
            }
        }
    }



    /**
     * Takes the point of the first suggestion whose pt is non-null and keeps the previous point if
     * none has one. It then reverse-geocodes in every case, so an empty result still refreshes the
     * list for the existing point.
     */
    private val mOnGetSuggestionResultListener = OnGetSuggestionResultListener {
        if ((it?.allSuggestions?.size ?: 0) > 0) {
            var latLng: LatLng? = null

            it?.allSuggestions?.forEach { suggestionInfo ->
                if (null == latLng) {
                    latLng = suggestionInfo.pt
                }
            }

            mCurrentPt = latLng ?: mCurrentPt
        }

        choiceMapLatLng()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 隐私合礼检查
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        // The key is set before initialize, and initialize runs before the layout that holds the
        // MapView is inflated.
        SDKInitializer.setApiKey(Configs.BD_KEY)

        // 初始化地图引擎
        SDKInitializer.initialize(applicationContext)
        setContentView(R.layout.activity_map)

        // The marker icon for updateMapState; it is recycled in onDestroy.
        mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)

        mBaiduMap = mapView?.map
        mBaiduMap?.isMyLocationEnabled = true
        mVLocating = findViewById(R.id.locating)
        // Stays visible until a location fix or a reverse-geocode result hides it.
        mVLocating?.show()

        // 申请定位权限
        XHLPermissionManager.request(type = PermissionType.Location,
            onDenied = {
                toast("请授权定位权限后使用该功能")
                finish()
            },
            onGranted = {
                //初始化定位操作
                initLocation()

                //初始化定位相关点击事件
                initListener()
            })

        // 绑定地址信息 上下滑动的选择项
        mLocalNearbyAddressAdapter = LocalNearbyAddressAdapter2(R.layout.item_choice_nearby_address, mPoiInfoList)
        // Registering the checkbox id is what makes the child-click listener below fire for it.
        mLocalNearbyAddressAdapter.addChildClickViewIds(R.id.cbSelect)
        findViewById<RecyclerView>(R.id.rvNearbyPOI).adapter = mLocalNearbyAddressAdapter

        // A row tap and a checkbox tap both return the address of the same mPoiInfoList entry.
        mLocalNearbyAddressAdapter.setOnItemClickListener { adapter, view, position ->
            resultAddressAndFinish(mPoiInfoList[position].addr)
        }

        mLocalNearbyAddressAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cbSelect) {
                resultAddressAndFinish(mPoiInfoList[position].addr)
            }
        }

        // 搜索框输入变化时搜索地址
        findViewById<EditText>(R.id.edtSearchPOI).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit sends a new suggestion request, and its answer arrives in
                // mOnGetSuggestionResultListener.
                searchAddress(s.toString())
            }
        })
    }

    /**
     * Stores the point and redraws the marker, then pans the camera to the point through
     * newLatLng, which keeps the current zoom.
     */
    private fun setMapStatus(latlng: LatLng) {
        mCurrentPt = latlng
        updateMapState()
        val builder = MapStatusUpdateFactory.newLatLng(latlng)
        mBaiduMap?.setMapStatus(builder)
    }

    /**
     * The search clients are created before location starts, so lookups triggered by later taps
     * have a geocoder to use.
     */
    private fun initLocation() {
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch?.setOnGetSuggestionResultListener(mOnGetSuggestionResultListener)
        mGeoCoder = GeoCoder.newInstance()
        mGeoCoder?.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener)

        XHLLocationUtil.startLocation { location: BDLocation ->
            mVLocating?.disappear()

            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction) // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()

            // This also makes the fix the selected point and draws the marker on it.
            setMapStatus(LatLng(location.latitude, location.longitude))
            mBaiduMap?.setMyLocationData(locData)

            if (location.poiList != null) {
                mPoiInfoList.clear()

                val poiList = location.poiList
                mPoiInfoList.addAll(poiList)
                // The location's own POI list is shown in full, unlike the five-row cap applied to
                // reverse-geocode results.
                mLocalNearbyAddressAdapter.setList(mPoiInfoList)
            }
        }
    }

    /**
     * All four listeners store the touched point and reverse-geocode it; they differ only in the
     * label saved in mTouchType.
     */
    private fun initListener() {
        mBaiduMap!!.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(point: LatLng) {
                mTouchType = "单击地图"
                mCurrentPt = point
                Log.d("gavinmap", mCurrentPt.toString())
                choiceMapLatLng() //点击后获取对应的地址信息
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                mTouchType = "单击POI点"
                mCurrentPt = poi?.position
                Log.d("gavinmap", mCurrentPt.toString())
                choiceMapLatLng() //点击后获取对应的地址信息
            }
        })

        mBaiduMap!!.setOnMapLongClickListener { point ->
            mTouchType = "长按"
            mCurrentPt = point
            choiceMapLatLng() //点击后获取对应的地址信息
        }

        mBaiduMap!!.setOnMapDoubleClickListener { point ->
            mTouchType = "双击"
            mCurrentPt = point
            choiceMapLatLng() //点击后获取对应的地址信息
        }
    }

    /**
     * 调起POI搜索接口
     *
     * @param searchText
     */
    fun searchAddress(searchText: String) {
        // The city is fixed, so suggestions are limited to it.
        mSuggestionSearch?.requestSuggestion(SuggestionSearchOption().keyword(searchText).city("重庆"))
    }

    /**
     * 处理Location事件
     */
    fun choiceMapLatLng() {
        // The lookup is asynchronous: the marker is drawn at the touched point now and moved to
        // the resolved location when onGetReverseGeoCodeResult runs.
        mGeoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(mCurrentPt))
        updateMapState()
    }

    /**
     * 更新地图状态显示面板
     */
    private fun updateMapState() {
        // Nothing is drawn until a point exists. clear removes every overlay, so at most one
        // marker is shown.
        if (mCurrentPt != null) {
            val string = String.format(
                mTouchType + "," + "当前经度： %f 当前纬度：%f",
                mCurrentPt!!.longitude,
                mCurrentPt!!.latitude
            )
            val option = MarkerOptions().position(mCurrentPt).icon(mbitmap)
            mBaiduMap!!.clear()
            mBaiduMap!!.addOverlay(option)
        }
    }

    /**
     * 把当前结果返回前一个界面
     */
    private fun resultAddressAndFinish(address: String) {
        val intent = Intent()
        // The caller reads the chosen address under this key.
        intent.putExtra("choice_map_address", address)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // These clients are null unless permission was granted, hence the checks before destroy.
        if (mSuggestionSearch != null) {
            mSuggestionSearch?.destroy()
        }
        if (mGeoCoder != null) {
            mGeoCoder?.destroy()
        }
        mbitmap.recycle()
        mBaiduMap?.isMyLocationEnabled = false
        mBaiduMap?.clear()
        // The MapView is destroyed last, after location display is disabled and the overlays are
        // cleared.
        mapView?.onDestroy()
    }
}
