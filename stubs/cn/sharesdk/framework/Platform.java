/*
 * Stand-in for the MobTech ShareSDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * No platform app or server is reachable: the client is not installed, sign-in (showUser) and
 * share answer "cancelled" (later, on the main thread), unless a test set another answer with
 * {@link #setClientValid}, {@link #setSignInAnswer} or {@link #setShareAnswer}.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE_ACTION = 9;

    /** What to share; fields left null keep the platform's defaults. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;
    private boolean mClientValid;
    private String[] mSignInAnswer;
    private boolean mShareAnswer;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    /** True once a sign-in completed, until removeAccount. */
    public boolean isAuthValid() {
        return mDb.getUserId() != null;
    }

    /** Whether the platform's app is installed; false unless a test said otherwise. */
    public boolean isClientValid() {
        return mClientValid;
    }

    public void setClientValid(boolean valid) {
        mClientValid = valid;
    }

    /** The user a sign-in completes with; a null userId (the default) makes sign-in cancelled. */
    public void setSignInAnswer(String userId, String userName, String userIcon) {
        mSignInAnswer = userId == null ? null : new String[]{userId, userName, userIcon};
    }

    /** True makes share succeed; false (the default) makes it cancelled. */
    public void setShareAnswer(boolean shared) {
        mShareAnswer = shared;
    }

    /** Single sign-on through the platform app; there is none, so this changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public PlatformActionListener getPlatformActionListener() {
        return mListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Signs in and reads the user; the result goes to the listener as ACTION_USER_INFOR. */
    public void showUser(String account) {
        final String[] answer = mSignInAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener listener = mListener;
                if (answer != null) {
                    mDb.set(answer[0], answer[1], answer[2]);
                    HashMap<String, Object> user = new HashMap<>();
                    user.put("id", answer[0]);
                    user.put("name", answer[1]);
                    user.put("icon", answer[2]);
                    if (listener != null) {
                        listener.onComplete(Platform.this, ACTION_USER_INFOR, user);
                    }
                } else if (listener != null) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                }
            }
        });
    }

    public void share(ShareParams params) {
        final boolean shared = mShareAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener listener = mListener;
                if (listener == null) {
                    return;
                }
                if (shared) {
                    listener.onComplete(Platform.this, SHARE_ACTION, new HashMap<String, Object>());
                } else {
                    listener.onCancel(Platform.this, SHARE_ACTION);
                }
            }
        });
    }

    /** Forgets the signed-in user. */
    public void removeAccount(boolean removeCookie) {
        mDb.set(null, null, null);
    }
}
