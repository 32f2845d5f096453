/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves:
 * only the members this app calls. A FrameLayout that plays one URL through
 * android.widget.VideoView (MediaPlayer), keeps the play state, reports it to a
 * VideoAllCallBack and to the changeUiTo* hooks, and can fill the activity window.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    /**
     * Stored but never read here: playback always streams the url straight through VideoView,
     * while the library, with this flag set, caches the file through a local proxy as it plays.
     */
    protected boolean mCache;
    protected long mSeekOnStart;
    protected float mSpeed = 1f;
    protected VideoAllCallBack mVideoAllCallBack;

    protected VideoView mVideoView;
    protected MediaPlayer mMediaPlayer;

    private boolean mFullscreen;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(this::onVideoPrepared);
        mVideoView.setOnCompletionListener(mp -> {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return true;
        });
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return false;
        });
    }

    private void onVideoPrepared(MediaPlayer mp) {
        mMediaPlayer = mp;
        applyMute();
        applySpeed();
        // A reopen after the surface came back (a move, a scroll) is no new start.
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mSeekOnStart > 0) {
            mVideoView.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** The url set by setUp, or "" before it. */
    public String getUrl() {
        return mUrl;
    }

    /** Sets what startPlayLogic plays; false when the url is empty. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            stopPlayback();
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return !TextUtils.isEmpty(url);
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_PREPAREING) {
            mVideoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (GSYVideoManager.instance().getCurrentPlayer() == this) {
            GSYVideoManager.instance().setCurrentPlayer(null);
        }
        stopPlayback();
        setStateAndUi(CURRENT_STATE_NORMAL);
        exitWindowFullscreen();
    }

    private void stopPlayback() {
        mVideoView.stopPlayback();
        mMediaPlayer = null;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_PREPAREING;
    }

    /** Milliseconds; 0 unless playing or paused. */
    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_PAUSE) {
            return mVideoView.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return isInPlayingState() ? mVideoView.getDuration() : 0;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /** Sets the speed and applies it to the playback now. */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // soundTouch is ignored in this stub; in the library it selects the engine's SoundTouch
        // pitch handling for the new speed.
        mSpeed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mMediaPlayer != null && mSpeed > 0) {
            try {
                boolean playing = mMediaPlayer.isPlaying();
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
                if (!playing) {
                    mMediaPlayer.pause();
                }
            } catch (RuntimeException ignored) {
                // Not in a state that takes parameters; the speed is applied on the next prepare.
            }
        }
    }

    /** Applies GSYVideoManager's mute setting to this player. */
    public void applyMute() {
        if (mMediaPlayer != null) {
            float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
            try {
                mMediaPlayer.setVolume(volume, volume);
            } catch (RuntimeException ignored) {
                // Released player.
            }
        }
    }

    /** Moves this view over the whole activity content, keeping the playback position. */
    public void startWindowFullscreen() {
        // The library creates a separate fullscreen player in the window's decor view and returns
        // it; this stub moves this same view into android.R.id.content and returns nothing.
        if (mFullscreen) return;
        Activity activity = findActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        moveTo(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullscreen = true;
    }

    /** Puts this view back where it was; false when it was not in window fullscreen. */
    public boolean exitWindowFullscreen() {
        if (!mFullscreen) return false;
        mFullscreen = false;
        moveTo(mNormalParent, mNormalIndex, mNormalParams);
        mNormalParent = null;
        mNormalParams = null;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
        return true;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mFullscreen;
    }

    /** The VideoView's surface goes with the old window position, so playback is reopened. */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        boolean active = isInPlayingState();
        boolean playing = active && mCurrentState != CURRENT_STATE_PAUSE;
        int position = active ? mVideoView.getCurrentPosition() : 0;
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        if (active) {
            mVideoView.seekTo(position);
            if (playing) {
                mVideoView.start();
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    /**
     * These hooks are empty and the stub's StandardGSYVideoPlayer does not override them, updating
     * its controls in setStateAndUi instead; in the library they are where the standard player
     * shows and hides its controls for each state.
     */
    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    protected void changeUiToError() {
    }
}
