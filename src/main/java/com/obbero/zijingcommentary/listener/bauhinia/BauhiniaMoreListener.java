/*
 * Adds follow and unfollow callbacks, both keyed by position, to the inherited onItemClick.
 */
package com.obbero.zijingcommentary.listener.bauhinia;

import com.obbero.zijingcommentary.listener.ItemClickListener;

public interface BauhiniaMoreListener extends ItemClickListener {

    void OnClickFollow(int position);

    void OnClickUnfollow(int position);

}
