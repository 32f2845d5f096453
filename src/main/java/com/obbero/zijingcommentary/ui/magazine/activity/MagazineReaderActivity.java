/*
 * Returns layout id 0 and leaves init and initWidget empty, so it builds no views or state of its
 * own.
 */
package com.obbero.zijingcommentary.ui.magazine.activity;

import com.obbero.zijingcommentary.base.activity.BaseActivity;

public class MagazineReaderActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initWidget() {

    }
}
