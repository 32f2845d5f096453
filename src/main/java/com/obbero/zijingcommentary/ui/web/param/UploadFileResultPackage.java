/*
 * Holds upload results in a list created once. getResults returns that live list, so callers add
 * to it directly.
 */
package com.obbero.zijingcommentary.ui.web.param;

import com.obbero.zijingcommentary.bean.UploadFileResult;

import java.util.ArrayList;
import java.util.List;

public class UploadFileResultPackage {
    private final List<UploadFileResult> results = new ArrayList<>();

    public List<UploadFileResult> getResults() {
        return results;
    }

}
