/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

/**
 * Base of the generated *ModuleAppGeneratedDefault classes. initList() is where a module lists its
 * own start-up work; the modules of this app add none.
 */
public abstract class ModuleApplicationImpl {

    public abstract String getHost();

    public int getPriority() {
        return 0;
    }

    public void initList() {
    }

    public void onCreate(Application application) {
        initList();
    }
}
