/*
 * Builds and launches the intent that opens BauhiniaEditManuscriptActivity for a web page. The
 * constructor fixes a base URL from NetConfig, with a language query chosen by the app's language
 * check. setArticleId appends the edit parameter, and start sends the URL and id as extras with
 * request code 1.
 */
package com.obbero.zijingcommentary.ui.web.helper;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaEditManuscriptActivity;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;

import java.lang.ref.WeakReference;

public class BauhiniaEditManuscriptHelper {
    private String url;
    private String articleId;
    /**
     * Base H5 address plus the language query. url is rebuilt from it on each setArticleId call,
     * so repeated calls replace the edit parameter rather than stack it.
     */
    private final String baseUrl;
    private final WeakReference<Activity> mContext;

    Activity getActivity() {
        return mContext.get();
    }

    private BauhiniaEditManuscriptHelper(Fragment fragment) {
        this(fragment.getActivity());
    }

    public BauhiniaEditManuscriptHelper(Activity context) {
        mContext = new WeakReference<>(context);
        if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
            this.baseUrl = NetConfig.getBauhiniaH5Url().concat("?language=SIMPLIFIED");
        } else {
            this.baseUrl = NetConfig.getBauhiniaH5Url().concat("?language=TRADITIONAL");
        }
        this.url = baseUrl;
    }

    public static BauhiniaEditManuscriptHelper from(Activity context) {
        return new BauhiniaEditManuscriptHelper(context);
    }

    public static BauhiniaEditManuscriptHelper from(Fragment fragment) {
        return new BauhiniaEditManuscriptHelper(fragment);
    }

    public BauhiniaEditManuscriptHelper setArticleId(String articleId) {
        this.articleId = articleId;
        // Example: base "H?language=SIMPLIFIED" with id "42" gives
        // "H?language=SIMPLIFIED&edit=42". String.concat throws NullPointerException on a null id.
        this.url = baseUrl.concat("&edit=").concat(articleId);
        return this;
    }

    public void start() {
        startWeb();
    }

    private void startWeb() {
        getActivity().startActivityForResult(comboIntent(), 1);
    }

    private Intent comboIntent() {
        Intent intent = new Intent(getActivity(), BauhiniaEditManuscriptActivity.class);
        intent.putExtra("bauhiniaManuscriptUrl", url);
        intent.putExtra("bauhiniaManuscriptId", articleId);
        return intent;
    }
}
