/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi.map;

/**
 * What is added to a map with {@link BaiduMap#addOverlay}.
 */
public abstract class OverlayOptions {
}
