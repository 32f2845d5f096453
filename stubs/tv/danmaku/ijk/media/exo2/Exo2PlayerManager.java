/*
 * Stand-in for GSYVideoPlayer's ExoPlayer 2 engine (tv.danmaku.ijk.media.exo2), which no registry
 * here serves: only what this app uses, the class itself as a PlayerFactory choice. The
 * stand-in player plays through android.widget.VideoView whichever engine is chosen.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
