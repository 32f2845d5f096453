/*
 * Stand-in for the Baidu Location SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
