package com.teltavia.basecomponent.config;

import android.Manifest;

/**
 * Description: 运行时权限申请
 */
public class PermissionCons {
    //拍照权限
    public static final String[] CAMERA_PERMISSION_ARR = new String[]{Manifest.permission.CAMERA};
    //存储权限
    public static final String[] STORAGE_PERMISSION_ARR = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //定位权限
    public static final String[] LOCATION_PERMISSION_ARR = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    //定位权限给中兴机型用
    public static final String[] LOCATION_PERMISSION_ARR_FOR_ZTE = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    //获取手机状态
    public static final String[] PHONE_STATUS_PERMISSION_ARR = new String[]{Manifest.permission.READ_PHONE_STATE};
    //获取wifi状态
    public static final String[] WIFI_STATUS_PERMISSION_ARR = new String[]{Manifest.permission.ACCESS_WIFI_STATE};
    //录音
    public static final String[] AUDIO_PERMISSION_ARR = new String[]{Manifest.permission.RECORD_AUDIO};
}
