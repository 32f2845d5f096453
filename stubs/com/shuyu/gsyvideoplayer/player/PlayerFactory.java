/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves:
 * only the members this app calls. Records the chosen player engine; this stand-in has one
 * engine (android.widget.VideoView / MediaPlayer), used whatever is chosen.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
