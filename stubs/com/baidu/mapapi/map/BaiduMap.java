/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map's state (centre, my-location data, overlays, listeners); nothing is drawn.
 */
public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private LatLng mCenter;
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private OnMapClickListener mOnMapClickListener;
    private OnMapLongClickListener mOnMapLongClickListener;
    private OnMapDoubleClickListener mOnMapDoubleClickListener;

    BaiduMap() {
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    /** The data is kept only while the my-location layer is enabled, as the layer shows it. */
    public void setMyLocationData(MyLocationData data) {
        if (mMyLocationEnabled) {
            mMyLocationData = data;
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.target != null) {
            mCenter = update.target;
        }
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) {
            mOverlays.add(options);
        }
    }

    /** Removes every overlay. */
    public void clear() {
        mOverlays.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mOnMapLongClickListener = listener;
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        mOnMapDoubleClickListener = listener;
    }
}
