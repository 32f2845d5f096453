/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves:
 * only the members this app calls. One shared manager: it knows the player that is playing now
 * (one at a time), the mute setting and the option list.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYVideoView mCurrentPlayer;
    private boolean mNeedMute;
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** The player that starts now; the one playing before it is released. */
    public void setCurrentPlayer(GSYVideoView player) {
        if (mCurrentPlayer != null && mCurrentPlayer != player) {
            GSYVideoView previous = mCurrentPlayer;
            mCurrentPlayer = null;
            previous.release();
        }
        mCurrentPlayer = player;
    }

    public GSYVideoView getCurrentPlayer() {
        return mCurrentPlayer;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mCurrentPlayer != null) {
            mCurrentPlayer.applyMute();
        }
    }

    public List<VideoOptionModel> getOptionModelList() {
        return mOptionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList == null ? new ArrayList<>() : optionModelList;
    }

    public static void releaseAllVideos() {
        GSYVideoView player = instance().mCurrentPlayer;
        instance().mCurrentPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        GSYVideoView player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoView player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    /** Leaves window fullscreen if the current player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoView player = instance().mCurrentPlayer;
        return player != null && player.exitWindowFullscreen();
    }
}
