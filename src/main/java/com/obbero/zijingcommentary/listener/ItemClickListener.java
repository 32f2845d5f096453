/*
 * Single click callback keyed by position, extended by the follow listeners.
 */
package com.obbero.zijingcommentary.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
