package com.obbero.zijingcommentary.bean;

/**
 * Written from its callers: the fields that the app reads.
 */
public class UpgradeVersionInfo {
    private String downloadUrl;
    private int currentVersionCode;
    private int minVersionCode;
    private String versionNumber;
    private String updateContent;
    private String downloadPage;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getCurrentVersionCode() {
        return currentVersionCode;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadPage() {
        return downloadPage;
    }
}
