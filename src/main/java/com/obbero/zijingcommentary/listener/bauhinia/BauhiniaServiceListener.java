/*
 * Adds one follow-click callback, keyed by position, to onItemClick.
 */
package com.obbero.zijingcommentary.listener.bauhinia;

import com.obbero.zijingcommentary.listener.ItemClickListener;

public interface BauhiniaServiceListener extends ItemClickListener {

    void onFollowClick(int position);
}
