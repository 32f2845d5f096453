/*
 * Decides at startup whether the database must be rebuilt, then initializes it through XHLDb.init.
 * A rebuild is requested in two cases: the old privacy agreement was accepted but
 * CONFLICT_RESOLVED is not yet set, or the running version code equals Configs.nukeDbResetVersion
 * and that version is not yet stored under RESET_PROCESSED_VERSION. The callback given to
 * XHLDb.init stores these markers, so each trigger fires once.
 */
package com.teltavia.basecomponent.util

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.service.privacy.PrivacyService
import com.teltavia.dbcomponent.base.XHLDb
import com.xiaojinzi.component.impl.service.ServiceManager

object XHLDBUtil {

    /**
     * 初始化数据库
     * 旧版本数据库与AndroidX版本数据库冲突时，或当前版本为配置的重置版本时，重建数据库
     */
    fun resolveConflictAndInitDB(application: Application) {
        val oldPrivacyAccepted =
            ServiceManager.get(PrivacyService::class.java)?.oldPrivacyAccepted(application).orFalse()
        //已同意旧版隐私协议且冲突尚未处理时，需要处理冲突
        var resolveConflict = oldPrivacyAccepted &&
            !XHLSPUtil.sp(application).getBoolean("CONFLICT_RESOLVED", false)

        //当前版本为配置的重置版本，且该版本尚未重置过时，重置数据库
        val resetPreviousVersion = XHLSPUtil.sp(application).getString("RESET_PROCESSED_VERSION", "")
        var nukeDataBaseInThisVersion = AppUtils.getAppVersionCode().toString()
        // An empty Configs.nukeDbResetVersion turns resetting off. Example: configured "120", app
        // version 120 and stored "" gives true; once "120" is stored, the next launch gives false.
        val resetDb = Configs.nukeDbResetVersion.isNotEmpty() && Configs.nukeDbResetVersion == nukeDataBaseInThisVersion && resetPreviousVersion != Configs.nukeDbResetVersion

        XHLDb.init(application, resolveConflict || resetDb) {
            // with brings the member extension put into scope. CONFLICT_RESOLVED is set on every
            // callback run, so a reset also marks the conflict as handled.
            with(XHLSPUtil){
                sp(application).put("CONFLICT_RESOLVED", true)
            }
            if (resetDb) {
                LogUtils.i("数据库已经重置，重置版本："+nukeDataBaseInThisVersion)
                with(XHLSPUtil){
                    sp(application).put("RESET_PROCESSED_VERSION", nukeDataBaseInThisVersion)
                }
            } else {
                LogUtils.i("旧版本与AndroidX版本数据库冲突已经处理")
            }
        }
    }
}
