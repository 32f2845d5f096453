/*
 * Stand-in for the JPush SDK, which no registry here serves: only the members this app calls.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app declares to keep the push connection; the stand-in holds no connection.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
