/*
 * Chooses base URLs for the network layer and H5 pages. getChannels returns 2, so every getter
 * takes its online branch: the two API getters return the online hosts unless a run has set an
 * override, and getH5BaseUrl returns getDomain. getDomain asks MultiLanguageUtil on each call
 * whether the language is Chinese and picks the cn host if so, so a language change applies from
 * the next call.
 */
package com.obbero.zijingcommentary.config;

import com.obbero.zijingcommentary.util.MultiLanguageUtil;

/**
 * NetConfig
 */
public class NetConfig {

    private static final String ZI_JING_TEST_BASE_URL = "https://tc.news-test.example";//公网,繁体,测试
    private static final String HLX_TEST_BASE_URL = "http://ready.news-test.example";

    private static final String ZI_JING_ONLINE_BASE_URL = "https://news-online.example";

    private static final String HLX_ONLINE_BASE_URL = "https://app.news-online.example";

    // Hosts a run may set in place of the two above (e.g. a test's backend stand-in); empty keeps
    // them. Read when RetrofitHelper builds the clients, so set before that.
    private static String hlxBaseUrl = "";
    private static String ziJingBaseUrl = "";

    /**
     * Pass a non-null string, since getHlxBaseUrl calls isEmpty on it; an empty string brings back
     * the built-in host.
     */
    public static void setHlxBaseUrl(String url) {
        hlxBaseUrl = url;
    }

    public static void setZiJingBaseUrl(String url) {
        ziJingBaseUrl = url;
    }

    // 2 为正式渠道
    private static int getChannels() {
        return 2;
    }

    public static String getHlxBaseUrl() {
        if (!hlxBaseUrl.isEmpty()) {
            return hlxBaseUrl;
        }
        return getChannels() == 2 ? HLX_ONLINE_BASE_URL : HLX_TEST_BASE_URL;
    }

    public static String getZiJingBaseUrl() {
        if (!ziJingBaseUrl.isEmpty()) {
            return ziJingBaseUrl;
        }
        return getChannels() == 2 ? ZI_JING_ONLINE_BASE_URL : ZI_JING_TEST_BASE_URL;
    }

    public static String getDomain() {
        if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
            return "https://cn.news-online.example";
        } else {
            return "https://news-online.example";
        }
    }

    private static String getTestDomain() {
        if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
            return "https://cn.news-test.example";
        } else {
            return "https://tc.news-test.example";
        }
    }

    /**
     * 获取h5使用前缀
     */
    public static String getH5BaseUrl() {
        return getChannels() == 2 ? getDomain() : getTestDomain();
    }


    /**
     * 获取紫荆花表姐h5使用前缀
     */
    public static String getBauhiniaH5Url() {
        // Adds the fixed /zjh path to the online rds host; unlike getH5BaseUrl it does not depend
        // on the language.
        return getChannels() == 2 ? "https://rds.news-online.example/zjh" : "https://rds.news-test.example/zjh";
    }
}
