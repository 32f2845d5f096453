/*
 * Collects options through chained setters and turns them into an intent for BrowseWebActivity.
 * Activity and fragment are held through weak references, so the helper does not keep a finished
 * screen alive. start or forResult must run while the activity still exists, and without a URL
 * both launch methods return silently.
 */
package com.obbero.zijingcommentary.ui.web.helper;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.activity.BrowseWebActivity;

import java.lang.ref.WeakReference;

public class BrowseWebHelper {
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;
    private String url;
    private String title;
    private boolean isComment;
    private UrlType urlType;
    private boolean allowShare;
    private boolean isShouldOverrideUrl = false;

    /**
     * Defaults are comments on, NORMAL URL type, sharing allowed and URL overriding off; setters
     * change them before launch.
     */
    public BrowseWebHelper(Activity context, Fragment fragment) {
        this.isComment = true;
        this.urlType = UrlType.NORMAL;
        this.allowShare = true;
        this.mContext = new WeakReference<>(context);
        this.mFragment = new WeakReference<>(fragment);
    }

    private BrowseWebHelper(Activity context) {
        this(context, null);
    }

    /**
     * Uses the fragment's host activity for launching, so the fragment should be attached when
     * this runs.
     */
    private BrowseWebHelper(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    public static BrowseWebHelper from(Activity context) {
        return new BrowseWebHelper(context);
    }

    public static BrowseWebHelper from(Fragment fragment) {
        return new BrowseWebHelper(fragment);
    }

    Activity getActivity() {
        return mContext.get();
    }

    Fragment getFragment() {
        // Guards the reference itself as well as its target, so a missing reference and a cleared
        // fragment both yield null.
        return mFragment != null ? mFragment.get() : null;
    }

    public void start() {
        if (url == null) {
            return;
        }
        startWeb();
    }

    public void forResult(int requestCode) {
        if (url == null) {
            return;
        }
        // The result comes back to the activity's onActivityResult with this request code, not to
        // the fragment.
        getActivity().startActivityForResult(comboIntent(), requestCode);
    }

    private void startWeb() {
        getActivity().startActivity(comboIntent());
    }

    public BrowseWebHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public BrowseWebHelper setComment(boolean comment) {
        isComment = comment;
        return this;
    }

    public BrowseWebHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowseWebHelper setUrlType(UrlType urlType) {
        this.urlType = urlType;
        return this;
    }

    public BrowseWebHelper denyShare() {
        this.allowShare = false;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in a call chain.
     */
    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
    }

    public BrowseWebHelper setShouldOverrideUrl(boolean shouldOverrideUrl) {
        this.isShouldOverrideUrl = shouldOverrideUrl;
        return this;
    }

    /**
     * Each option goes out under its own extra key, and the URL type enum travels as a
     * Serializable extra. The receiving activity has to read the same key strings.
     */
    private Intent comboIntent() {
        Intent intent = new Intent(getActivity(), BrowseWebActivity.class);
        intent.putExtra("intent_key_url", url);
        intent.putExtra("intent_key_title", title);
        intent.putExtra("intent_key_is_comment", isComment);
        intent.putExtra("intent_key_url_type", urlType);
        intent.putExtra("intent_key_allow_share", allowShare);
        intent.putExtra("web_should_override_url", isShouldOverrideUrl);
        return intent;
    }
}
