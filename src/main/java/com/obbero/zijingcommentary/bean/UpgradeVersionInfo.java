/*
 * Read-only holder of download link and page, current and minimum version codes, a version number
 * and update text.
 */
package com.obbero.zijingcommentary.bean;

/**
 * Written from its callers: the fields that the app reads.
 */
public class UpgradeVersionInfo {
    private String downloadUrl;
    /**
     * Version codes are strings, so comparing them needs a numeric parse first: as text, "10"
     * sorts before "9".
     */
    private String currentVersionCode;
    private String minVersionCode;
    private String versionNumber;
    private String updateContent;
    private String downloadPage;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getCurrentVersionCode() {
        return currentVersionCode;
    }

    public String getMinVersionCode() {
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
