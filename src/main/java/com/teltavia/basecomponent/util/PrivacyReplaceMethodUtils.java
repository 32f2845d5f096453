package com.teltavia.basecomponent.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.Utils;
import com.teltavia.basecomponent.R;
import com.teltavia.basecomponent.fragmentgenerator.MyFragmentNavigator;
import com.xiaojinzi.component.impl.FragmentNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 隐私合规替换API Util工具类
 */
public class PrivacyReplaceMethodUtils {

    /**
     * Only static members are used; the private constructor blocks instantiation.
     */
    private PrivacyReplaceMethodUtils() {
    }

    /**
     * 替换 TelephonyManager.getDeviceId()、TelephonyManager.getDeviceId(int slotIndex)
     *
     * @param telephonyManager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(TelephonyManager telephonyManager) {
        // The result starts as the tip text, so that text survives when consent is missing. With
        // consent, the slot-less getDeviceId() is used if it is non-null and non-empty. Otherwise,
        // on API 23 and above, slot 0 is queried. Example: on API 22 with an empty default ID the
        // tip text comes back, while on API 26 the same case returns getDeviceId(0).
        String defaultDeviceId = getTips();
        if (isAllowPrivacy()) {
            if (telephonyManager.getDeviceId() != null && !telephonyManager.getDeviceId().equals("")) {
                defaultDeviceId = telephonyManager.getDeviceId();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    defaultDeviceId = telephonyManager.getDeviceId(0);
                }
            }
        }
        return defaultDeviceId;
    }

    /**
     * Needs API 26 per the annotation; slotIndex is handed to the platform unchanged.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getDeviceId(TelephonyManager telephonyManager, int slotIndex) {
        // Before consent callers get the tip text, as with the default lookup.
        return isAllowPrivacy() ? telephonyManager.getDeviceId(slotIndex) : getTips();
    }

    /**
     * 替换 TelephonyManager.getMeid()、TelephonyManager.getMeid(int slotIndex)
     *
     * @param telephonyManager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getMeid(TelephonyManager telephonyManager) {
        // Unlike the other identifier wrappers, the fallback here is an empty string, not the tip
        // text. It is also returned below API 26 even when consent is given.
        String defaultMeid = "";
        if (isAllowPrivacy() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultMeid = telephonyManager.getMeid();
        }
        return defaultMeid;
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getMeid(TelephonyManager telephonyManager, int slotIndex) {
        // Uses the same empty-string fallback as the slot-less form.
        return isAllowPrivacy() ? telephonyManager.getMeid(slotIndex) : "";
    }

    /**
     * 替换 TelephonyManager.getImei()、TelephonyManager.getImei(int slotIndex)
     *
     * @param telephonyManager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getImei(TelephonyManager telephonyManager) {
        // With consent but below API 26 the tip text is still returned, because getImei() is only
        // called from O onward.
        String defaultImei = getTips();
        if (isAllowPrivacy() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultImei = telephonyManager.getImei();
        }
        return defaultImei;
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getImei(TelephonyManager telephonyManager, int slotIndex) {
        // Before consent the slot form returns the tip text, like the slot-less form.
        return isAllowPrivacy() ? telephonyManager.getImei(slotIndex) : getTips();
    }

    /**
     * 替换 TelephonyManager.getSubscriberId()、TelephonyManager.getSubscriberId(int slotIndex)
     *
     * @param telephonyManager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId(TelephonyManager telephonyManager) {
        // There is no API-level check here; with consent, whatever the platform returns is passed
        // through as is.
        String defaultSubscriberId = getTips();
        if (isAllowPrivacy()) {
            defaultSubscriberId = telephonyManager.getSubscriberId();
        }
        return defaultSubscriberId;
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getSubscriberId(TelephonyManager telephonyManager, int slotIndex) {
        return getSubscriberId(telephonyManager);
    }

    /**
     * 替换 TelephonyManager.getSimSerialNumber()、TelephonyManager.getSimSerialNumber(int slotIndex)
     *
     * @param telephonyManager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        // Follows the same pattern as getSubscriberId: tip text before consent, the raw platform
        // value after.
        String defaultSimSerialNumber = getTips();
        if (isAllowPrivacy()) {
            defaultSimSerialNumber = telephonyManager.getSimSerialNumber();
        }
        return defaultSimSerialNumber;
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getSimSerialNumber(TelephonyManager telephonyManager, int slotIndex) {
        return getSimSerialNumber(telephonyManager);
    }


    /**
     * 替换 WifiManager.getConnectionInfo()
     *
     * @param manager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static WifiInfo getConnectionInfo(WifiManager manager) {
        // Any exception from the platform call is swallowed and null returned, so callers must
        // null-check the result whether or not consent was given.
        try {
            if (isAllowPrivacy()) {
                return manager.getConnectionInfo();
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getMacAddress(WifiInfo info) {
        // Before consent the tip text is returned without reading info at all. With consent, a
        // null or empty MAC is replaced by the fixed address literal below instead of passing
        // through empty.
        if (isAllowPrivacy()) {
            String macAddress = info.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }else {
                return "02:00:00:00:00:00";
            }
        }
        return getTips();
    }

    /**
     * 替换 SubscriptionInfo.getIccId()
     *
     * @param info
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getIccId(SubscriptionInfo info) {
        // The real ICCID is read only with consent on API 22 or later; otherwise the tip text
        // stays.
        String defaultIccId = getTips();
        if (isAllowPrivacy() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            defaultIccId = info.getIccId();
        }
        return defaultIccId;
    }

    /**
     * 替换 packageManager.getInstalledPackages(0)
     *
     * @param packageManager
     */
    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager) {
        // Flag 0 asks for no extra package details. Before consent a new empty, mutable list is
        // returned rather than null.
        if (isAllowPrivacy()) {
            return packageManager.getInstalledPackages(0);
        }
        return new ArrayList<>();
    }

    /**
     * 替换 Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID)
     *
     * @param contentResolver
     * @param name
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getString(ContentResolver contentResolver, String name) {
        // Only the ANDROID_ID key is forwarded; any other name returns the tip text even with
        // consent. name must be non-null, because a switch on a null String throws
        // NullPointerException.
        String defaultRlt = getTips();
        if (isAllowPrivacy()) {
            switch (name) {
                //  ANDROID_ID
                case Settings.Secure.ANDROID_ID:
                    defaultRlt = Settings.Secure.getString(contentResolver, name);
                    break;
            }
        }
        return defaultRlt;
    }

    /**
     * 替换 wifiManager.getScanResults()
     *
     * @param manager
     * @return
     */
    @SuppressLint("MissingPermission")
    public static List<ScanResult> getScanResults(WifiManager manager) {
        // Before consent an empty list stands in, so callers iterating the result need no null
        // check.
        if (isAllowPrivacy()) {
            return manager.getScanResults();
        }
        return new ArrayList<>();
    }

    /**
     * 替换 Activity.requestPermissions
     *
     * @param activity
     * @param permission
     * @param requestCode
     */
    public static void requestPermissions(@NonNull Activity activity,
                                          @NonNull String[] permission, int requestCode) {
        // Without consent the request is dropped: no system dialog appears, and this method causes
        // no permission-result callback for requestCode.
        if (isAllowPrivacy()) {
            ActivityCompat.requestPermissions(activity, permission, requestCode);
        }
    }

    /**
     * 替换 Activity.requestPermissions
     *
     * @param permission
     * @param requestCode
     */
    public static void requestPermissions(@NonNull String[] permission, int requestCode) {

    }

    /**
     * 替换 Sensor.registerListener(SensorListener listener, int sensors)
     *
     * @param listener
     * @param sensors
     */
    public static boolean registerListener(SensorListener listener, int sensors) {
        // Returns false, the value SensorManager itself returns for a failed registration, so
        // callers see missing consent as a failed register. The manager is fetched from the
        // application context on every call, so no Activity is needed.
        if (!isAllowPrivacy()) {
            return false;
        }
        SensorManager sensorManager = Utils.getApp().getSystemService(SensorManager.class);
        return sensorManager.registerListener(listener, sensors);
    }

    /**
     * 替换 Sensor.registerListener(SensorListener listener, int sensors, int rate)
     *
     * @param listener
     * @param sensors
     * @param rate
     */
    public static boolean registerListener(SensorListener listener, int sensors, int rate) {
        // Uses the same gate as the other sensor overloads; rate goes to the legacy SensorListener
        // registration unchanged.
        if (!isAllowPrivacy()) {
            return false;
        }
        SensorManager sensorManager = Utils.getApp().getSystemService(SensorManager.class);
        return sensorManager.registerListener(listener, sensors, rate);
    }

    /**
     * 替换 Sensor.registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs)
     *
     * @param listener
     * @param sensor
     * @param samplingPeriodUs
     */
    public static boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
        // The sampling period in microseconds is passed through unchanged; before consent the
        // listener is never registered.
        if (!isAllowPrivacy()) {
            return false;
        }
        SensorManager sensorManager = Utils.getApp().getSystemService(SensorManager.class);
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }

    /**
     * 替换 Sensor.registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs)
     *
     * @param listener
     * @param sensor
     * @param samplingPeriodUs
     * @param maxReportLatencyUs
     */
    public static boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs) {
        if (!isAllowPrivacy()) {
            return false;
        }
        SensorManager sensorManager = Utils.getApp().getSystemService(SensorManager.class);
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs);
    }

    /**
     * 替换 Sensor.registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, Handler handler)
     *
     * @param listener
     * @param sensor
     * @param samplingPeriodUs
     * @param handler
     */
    public static boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, Handler handler) {
        if (!isAllowPrivacy()) {
            return false;
        }
        SensorManager sensorManager = Utils.getApp().getSystemService(SensorManager.class);
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, handler);
    }

    /**
     * 替换 Sensor.registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs, Handler handler)
     *
     * @param listener
     * @param sensor
     * @param samplingPeriodUs
     * @param handler
     */
    public static boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs, Handler handler) {
        // This overload forwards both the latency and the Handler that the platform delivers
        // events on.
        if (!isAllowPrivacy()) {
            return false;
        }
        SensorManager sensorManager = Utils.getApp().getSystemService(SensorManager.class);
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler);
    }

    /**
     * 替换 Environment.getExternalStorageDirectory()
     *
     * @return
     */
    public static File getExternalStorageDirectory() {
        // Before consent null is returned, so callers must null-check before building paths from
        // it.
        if (isAllowPrivacy()) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * 替换 Fragment 导航器的创建
     *
     * @param fragmentFlag
     * @return
     */
    public static FragmentNavigator with(@NonNull String fragmentFlag) {
        // Not gated on consent: the library null check rejects a null flag, then a new navigator
        // is returned on every call.
        com.xiaojinzi.component.support.Utils.checkNullPointer(fragmentFlag, "fragmentFlag");
        return new MyFragmentNavigator(fragmentFlag);
    }

    /**
     * 是否允许接受隐私
     *
     * @return
     */
    private static boolean isAllowPrivacy() {
        // Read fresh on every call under key PRIVACY_ACCEPTED, defaulting to false. Every gated
        // wrapper refuses until the flag is stored as true, and switches at once after that with
        // no caching.
        return XHLSPUtil.spu().getBoolean("PRIVACY_ACCEPTED", false);
    }

    /**
     * 提示
     *
     * @return
     */
    private static String getTips() {
        // Loaded from the application context on each call, so it works before any Activity
        // exists.
        return Utils.getApp().getString(R.string.privacy_permission_allow_tips);
    }

}
