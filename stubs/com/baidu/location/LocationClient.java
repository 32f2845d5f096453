/*
 * Stand-in for the Baidu Location SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * It reports the device location set with {@link #setDeviceLocation}, as a device would: after
 * start(), and again whenever a new location is set while started, each registered listener gets a
 * copy on the main thread, trimmed to what the {@link LocationClientOption} asks for. No location
 * is set by default, so a started client reports nothing.
 */
public class LocationClient {

    private static boolean sAgreePrivacy;
    private static String sKey;
    private static BDLocation sDeviceLocation;
    /** Started clients stay reachable until stop(), as the location service holds them. */
    private static final Set<LocationClient> sStarted = new LinkedHashSet<>();

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    /**
     * @throws IllegalStateException when privacy consent has not been given first
     */
    public LocationClient(Context context) {
        if (!sAgreePrivacy) {
            throw new IllegalStateException("LocationClient.setAgreePrivacy(true) must be called before creating a client");
        }
        mContext = context;
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void setKey(String key) {
        sKey = key;
    }

    /**
     * Sets where the device is (null: no fix). Started clients report it at once.
     */
    public static void setDeviceLocation(BDLocation location) {
        sDeviceLocation = location == null ? null : new BDLocation(location);
        for (LocationClient client : new ArrayList<>(sStarted)) {
            client.reportDeviceLocation();
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    private boolean isStarted() {
        return sStarted.contains(this);
    }

    public void start() {
        if (sStarted.add(this)) {
            reportDeviceLocation();
        }
    }

    public void stop() {
        sStarted.remove(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    private void reportDeviceLocation() {
        final BDLocation device = sDeviceLocation;
        if (device == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(fixFor(device));
                }
            }
        });
    }

    /** A copy of the device location holding only what the option asks for. */
    private BDLocation fixFor(BDLocation device) {
        BDLocation fix = new BDLocation(device);
        if (fix.getTime() == null) {
            fix.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        }
        if (!mOption.isNeedAddress) {
            fix.setAddrStr(null);
            fix.setCity(null);
            fix.setDistrict(null);
        }
        if (!mOption.isNeedLocationPoiList) {
            fix.setPoiList(null);
        }
        if (!mOption.isNeedLocationDescribe) {
            fix.setLocationDescribe(null);
        }
        return fix;
    }
}
