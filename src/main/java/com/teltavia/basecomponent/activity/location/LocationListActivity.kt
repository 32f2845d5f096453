/*
 * Shows points of interest near the device's current location and returns the one the user picks
 * to the calling activity. onCreate records privacy consent, initializes the map SDK, runs
 * initView to read any preselected name and wire the top bar, then starts locating. Each location
 * callback fills or refreshes the adapter, preselects an item and stores the coordinates in
 * Configs. Tapping the top-bar operation finishes with the selection, and onDestroy stops locating
 * and destroys the geocoder created in startLocating.
 */
package com.teltavia.basecomponent.activity.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.Poi
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.LocationListAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.util.location.XHLLocationUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar

class LocationListActivity : BaseActivity() {

    private lateinit var mTopBar: XHLTopBar
    private var mAdapter: LocationListAdapter? = null
    private lateinit var mRvList: RecyclerView
    private lateinit var mGeoCoder: GeoCoder
    private var mVLocating: View? = null
    private var mSelectedLocationName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_list)
        // Consent is recorded before initialize runs.
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        SDKInitializer.initialize(applicationContext)

        initView()
        startLocating()
    }

    private fun initView() {
        // An empty string means no preselection, so startLocating falls back to the first item.
        mSelectedLocationName =
            intent.getStringExtra("LocationListActivity.selectedLocation") ?: ""
        mTopBar = findViewById(R.id.tb_activity_location_list_top_bar)
        mRvList = findViewById(R.id.rv_activity_location_list)
        mVLocating = findViewById(R.id.locating)
        mVLocating?.show()

        // Before the first location result the adapter is null, so a tap returns nothing and the
        // activity stays open.
        mTopBar.operationClickCallback = {
            onLocationSelected()
        }

        mRvList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

    }

    private fun startLocating() {
        // mGeoCoder is lateinit and onDestroy calls destroy on it, so it must be assigned before
        // the activity is destroyed.
        mGeoCoder = GeoCoder.newInstance()
        mGeoCoder.setOnGetGeoCodeResultListener(MyOnGetGeoCoderResultListener {})

        XHLLocationUtil.startLocating { location ->
            mVLocating?.disappear()
            val poiList = location.poiList
            if (poiList != null) {
                val list = poiList.toPoiItemViewModelList()
                // The adapter is built on the first result and reused afterwards, with
                // setNewInstance replacing its items.
                if (mAdapter == null) {
                    mAdapter = LocationListAdapter(list)
                } else {
                    mAdapter?.setNewInstance(list)
                }
                // With a passed name the matching entry is selected; with an empty name the first
                // entry, index 0, is selected.
                if (mSelectedLocationName.isNotEmpty()) {
                    mAdapter?.selectItemByLocationName(mSelectedLocationName)
                } else {
                    mAdapter?.selectItem(0)
                }

                mRvList.adapter = mAdapter
                // The coordinates are stored as strings, so a latitude of 31.2 becomes "31.2".
                Configs.lat = location.latitude.toString()
                Configs.lng = location.longitude.toString()
            }

        }
    }

    private fun List<Poi>.toPoiItemViewModelList(): MutableList<LocationListAdapter.ItemViewModel> {
        val list = ArrayList<LocationListAdapter.ItemViewModel>()
        // An empty input gives an empty list, one view model for each Poi otherwise.
        if (this.isNotEmpty()) {
            this.forEach {
                val model = LocationListAdapter.ItemViewModel()
                model.poiInfo = it
                list.add(model)
            }
        }
        return list
    }

    private fun onLocationSelected() {
        // Returns early without setting a result when there is no adapter or no current selection.
        val currentSelection = mAdapter?.currentSelection() ?: return
        val intent = Intent()
        intent.putExtra("locationInfoResult", currentSelection as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private class MyOnGetGeoCoderResultListener(var onReceivePoiInfoListCallback: (List<PoiInfo>) -> Unit) :
        OnGetGeoCoderResultListener {
        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
        }

        /**
         * The callback fires only for a non-null result with NO_ERROR; every other outcome is
         * ignored.
         */
        override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
            if (reverseGeoCodeResult != null) {
                if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    onReceivePoiInfoListCallback(reverseGeoCodeResult.poiList)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        XHLLocationUtil.stopLocation()
        mGeoCoder.destroy()
    }

}
