/*
 * Fetches each table manager from an XHLDBManager by its class and returns it already typed. Every
 * function passes the manager's Class to getManager and safe-casts the result. When nothing usable
 * comes back, it throws a RuntimeException carrying the class's simple name, so callers can chain
 * calls such as versionCode() onto app() without null checks.
 */
package com.teltavia.dbcomponent.extension

import com.teltavia.dbcomponent.XHLDBManager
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

/**
 * ObjectBox表管理器获取
 * 通过扩展对象来获取
 */
fun XHLDBManager.app(): AppManager = getManager(AppManager::class.java) as? AppManager ?: throw RuntimeException("database manager ${AppManager::class.simpleName} is not exist")
/**
 * Because as? yields null both when getManager returns null and when it returns an object of
 * another type, both cases end in the same throw, whose message names the expected manager, here
 * ColumnManager.
 */
fun XHLDBManager.column():ColumnManager = getManager(ColumnManager::class.java) as? ColumnManager ?: throw RuntimeException("database manager ${ColumnManager::class.simpleName} is not exist")
fun XHLDBManager.search():SearchManager = getManager(SearchManager::class.java) as? SearchManager ?: throw RuntimeException("database manager ${SearchManager::class.simpleName} is not exist")
fun XHLDBManager.setting():SettingManager = getManager(SettingManager::class.java) as? SettingManager ?: throw RuntimeException("database manager ${SettingManager::class.simpleName} is not exist")
fun XHLDBManager.sign():SignManager = getManager(SignManager::class.java) as? SignManager ?: throw RuntimeException("database manager ${SignManager::class.simpleName} is not exist")
fun XHLDBManager.user():UserManager = getManager(UserManager::class.java) as? UserManager ?: throw RuntimeException("database manager ${UserManager::class.simpleName} is not exist")
/**
 * Each call looks the manager up again, since nothing is cached in these functions, so the result
 * is whatever getManager holds for that class at call time.
 */
fun XHLDBManager.advertisementConfig():AdvertisementConfigManager = getManager(AdvertisementConfigManager::class.java) as? AdvertisementConfigManager ?: throw RuntimeException("database manager ${AdvertisementConfigManager::class.simpleName} is not exist")
fun XHLDBManager.advertisementInfo():AdvertisementInfoManager = getManager(AdvertisementInfoManager::class.java) as? AdvertisementInfoManager ?: throw RuntimeException("database manager ${AdvertisementInfoManager::class.simpleName} is not exist")
fun XHLDBManager.columnInfo():ColumnInfoManager = getManager(ColumnInfoManager::class.java) as? ColumnInfoManager ?: throw RuntimeException("database manager ${ColumnInfoManager::class.simpleName} is not exist")
fun XHLDBManager.popDataInfo():PopDataInfoManager = getManager(PopDataInfoManager::class.java) as? PopDataInfoManager ?: throw RuntimeException("database manager ${PopDataInfoManager::class.simpleName} is not exist")
/**
 * A new table manager needs its own function in this pattern, with the same class in the
 * getManager argument and in the cast; otherwise the cast yields null and the call throws.
 */
fun XHLDBManager.upgradeInfo():UpgradeInfoManager = getManager(UpgradeInfoManager::class.java) as? UpgradeInfoManager ?: throw RuntimeException("database manager ${UpgradeInfoManager::class.simpleName} is not exist")
