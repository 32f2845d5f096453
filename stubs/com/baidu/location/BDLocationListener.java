/*
 * Stand-in for the Baidu Location SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
