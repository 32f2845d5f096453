/*
 * Persists the logged-in account in a named SharedPreferences file through SPUtils. It stores the
 * user id and the whole entity as JSON under separate keys. Saving writes both keys and clearing
 * removes both, while each reader reads a single key on its own.
 */
package com.obbero.zijingcommentary.http.helper

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject

class BauhiniaAccountHelper private constructor() {

    private val spUtils by lazy { SPUtils.getInstance("bauhiniaSpName") }

    /**
     * 记录登录用户信息
     */
    fun saveAccountDetail(entity: BauhiniaAccountEntity) {
        // The id is kept apart from the JSON so getUserId can read it without parsing the entity.
        spUtils.put("bauhiniaSpItemUserId", entity.userId)
        spUtils.put("bauhiniaSpItemJson", entity.toJson())
    }

    /**
     * 获取记录的用户信息
     */
    fun getAccountDetail(): BauhiniaAccountEntity? {
        val entityJson = spUtils.getString("bauhiniaSpItemJson", "")
        // When nothing has been saved, or the record was cleared, the lookup returns the empty
        // default, which maps to null instead of being parsed.
        return if (TextUtils.isEmpty(entityJson)) {
            null
        } else {
            entityJson.toObject(BauhiniaAccountEntity::class.java)
        }
    }

    /**
     * 获取记录的用户ID
     */
    fun getUserId(): String = spUtils.getString("bauhiniaSpItemUserId", "")

    /**
     * 清除用户信息
     */
    fun clearAccountInfo() {
        spUtils.remove("bauhiniaSpItemJson")
        spUtils.remove("bauhiniaSpItemUserId")
    }

    companion object {
        fun get() = SingleLoader.single
    }

    private object SingleLoader {
        val single = BauhiniaAccountHelper()
    }
}
