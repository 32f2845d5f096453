/*
 * Sets up the database layer. init first reopens the shared ObjectBox store through XHLObjectBox,
 * which can wipe the old database files and call resolveSucceed. It then registers one instance of
 * each table manager with the base class so callers can fetch them by class.
 */
package com.teltavia.dbcomponent

import android.content.Context
import com.teltavia.dbcomponent.base.BaseDBManager
import com.teltavia.dbcomponent.manager.AdvertisementConfigManager
import com.teltavia.dbcomponent.manager.AdvertisementInfoManager
import com.teltavia.dbcomponent.manager.AppManager
import com.teltavia.dbcomponent.manager.ColumnInfoManager
import com.teltavia.dbcomponent.manager.ColumnManager
import com.teltavia.dbcomponent.manager.PopDataInfoManager
import com.teltavia.dbcomponent.manager.SearchManager
import com.teltavia.dbcomponent.manager.SettingManager
import com.teltavia.dbcomponent.manager.SignManager
import com.teltavia.dbcomponent.manager.UpgradeInfoManager
import com.teltavia.dbcomponent.manager.UserManager

class XHLDBManager : BaseDBManager() {
    override fun init(context: Context, shouldResolveConflict: Boolean, resolveSucceed: () -> Unit) {
        // Closes any store opened earlier. When shouldResolveConflict is true it deletes all
        // database files before building the new store.
        XHLObjectBox.init(context, shouldResolveConflict, resolveSucceed)
        // Managers are keyed by class name, so calling init again swaps in fresh instances instead
        // of adding duplicates.
        registerManager(
                AppManager(),
                ColumnManager(),
                SearchManager(),
                SettingManager(),
                SignManager(),
                UserManager(),
                AdvertisementConfigManager(),
                AdvertisementInfoManager(),
                ColumnInfoManager(),
                PopDataInfoManager(),
                UpgradeInfoManager())
    }
}
