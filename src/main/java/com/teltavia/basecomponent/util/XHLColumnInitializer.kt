/*
 * Fills the column table from an encrypted preset asset after an app update. loadPresetColumns
 * reads and decrypts the asset, parses it with Gson into a response wrapper, and hands its column
 * list to updateColumnInfo. That method replaces every stored column and sets the flag that
 * getColumnUpdate reports.
 */
package com.teltavia.basecomponent.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.entity.http.InitStartEntity
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.runWithResources
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import se.simbio.encryption.Encryption

/**
 * @Description: 栏目类型初始化
 */
class XHLColumnInitializer private constructor() {

    /**
     * This flag is set only when a non-empty list is stored. getInstance builds a new object on
     * every call, so the flag belongs to one instance.
     */
    private var mColumnUpdate = false

    /**
     * 栏目是否有更新
     */
    fun getColumnUpdate(): Boolean {
        return mColumnUpdate
    }

    /**
     * 加载预制栏目和类型
     */
    fun loadPresetColumns() {
        // Presets load only on the update path; otherwise the stored columns are kept.
        if (!XHLUpdateUtil.appUpdate()) return

        var jsonEncrypted = ""
        runInLifecycleScopeTop {
            // The handler logs read, decrypt and parse failures rather than letting them
            // propagate.
            launch(CoroutineExceptionHandler { _, throwable ->
                LogUtils.e("加载初始化栏目失败，错误：")
                LogUtils.e(throwable)
            }) {
                runWithResources {
                    jsonEncrypted =
                        assets.open("preset_columns").bufferedReader().use { it.readText() }
                }

                // An empty asset or a failed decryption, which yields empty text, ends the load
                // without touching the table.
                if (jsonEncrypted.isNotEmpty()) {
                    val json = jsonEncrypted.decrypt()
                    if (json.isNotEmpty()) {
                        val type = object : TypeToken<CustomResponse<InitStartEntity>>() {}.type
                        val data: CustomResponse<InitStartEntity> = GsonUtils.fromJson(json, type)
                        data.data?.columns?.let {
                            updateColumnInfo(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 解密
     */
    private fun String.decrypt(): String {
        val encryption: Encryption? = Encryption.getDefault(
            "PLACEHOLDER_KEY", "PLACEHOLDER_SALT", ByteArray(16)
        )
        // This returns empty text when no Encryption object is built or decryption fails.
        return encryption?.decryptOrNull(this) ?: ""
    }

    /**
     * 初始化栏目信息
     *
     * @param dataList
     */
    fun updateColumnInfo(dataList: List<InitStartEntity.Column>) {
        // An empty list leaves both the table and the flag untouched, so existing columns are not
        // wiped.
        if (dataList.isNotEmpty()) {
            mColumnUpdate = true
            XHLDb.column().removeAll()
            for (item in dataList) {
                XHLDb.column().add(ColumnEntity.of {
                    columnId = item.id.orEmpty()
                    name = item.name.orEmpty()
                    templateCode = item.templetCode.orEmpty()
                    parentCode = item.parentCode.orEmpty()
                    parentId = item.parentId.orEmpty()
                    code = item.code.orEmpty()
                    sortId = item.sortid.orEmpty()
                    sortNo = item.sortNo.orEmpty()
                    columnImageUrl = item.imageUrl.orEmpty()
                    columnType = item.columnsType.orEmpty()
                    columnUrl = item.columnsUrl.orEmpty()
                    synopsis = item.synopsis.orEmpty()
                    // When viewCountType gives 1, the result is false. Any other value, including
                    // one that falls back to the default 0, gives true.
                    showViewCount = item.viewCountType.toIntOrDefault(0) != 1
                })
            }
        }
    }

    companion object {
        fun getInstance(): XHLColumnInitializer {
            return XHLColumnInitializer()
        }
    }
}
