package com.obbero.zijingcommentary.listener.mine;

import com.obbero.zijingcommentary.bean.mine.FollowInfo;

/**
 * Callbacks for a follow list item. clickDetail gets the item itself, while clickFollow gets only
 * its position.
 */
public interface FollowListener {

  /**
   * Click detail.
   *
   * @param info the info
   */
  void clickDetail(FollowInfo info);

  /**
   * Click follow.
   *
   * @param position the position
   */
  void clickFollow(int position);
}
