/*
 * Holds app settings as a single SettingEntity row with id 1 and exposes each flag as a property.
 * The entity is read from the box once and cached in settingEntity, and assigning uniqueEntity
 * pins the id to 1 and saves. Every property setter changes one field and then calls save(), so
 * each assignment writes the whole entity back.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.SettingEntity
import com.teltavia.dbcomponent.entity.type.WebFontSize
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

class SettingManager : UniqueEntityTableManager<SettingEntity>() {

    override fun getEntityClass(): Class<SettingEntity> = SettingEntity::class.java

    private lateinit var settingEntity: SettingEntity

    override var uniqueEntity: SettingEntity
        get() {
            if (!::settingEntity.isInitialized) {
                settingEntity = mBox.get(1L) ?: SettingEntity().apply {
                    id = 1L
                }
            }
            return settingEntity
        }
        set(value) {
            value.id = 1L
            settingEntity = value
            save()
        }

    override fun save() {
        mBox.put(unique)
    }

    var standardModeOn: Boolean
        get() = unique.standardModeOn
        set(value) {
            unique.standardModeOn = value
            save()
        }

    var pushOn: Boolean
        get() = unique.pushOn
        set(value) {
            unique.pushOn = value
            save()
        }

    var locateOn: Boolean
        get() = unique.locateOn
        set(value) {
            unique.locateOn = value
            save()
        }

    var shareOn: Boolean
        get() = unique.shareOn
        set(value) {
            unique.shareOn = value
            save()
        }

    var nightModeOn: Boolean
        get() = unique.nightModeOn
        set(value) {
            unique.nightModeOn = value
            save()
        }

    var noImageModeOn: Boolean
        get() = unique.noImageModeOn
        set(value) {
            unique.noImageModeOn = value
            save()
        }

    /**
     * A null stored size reads as WebFontSize.defaultOption(). The getter does not write that
     * default back, so the stored field stays null until the setter runs.
     */
    var fontSize: WebFontSize
        get() = unique.webFontSize ?: WebFontSize.defaultOption()
        set(value) {
            unique.webFontSize = value
            save()
        }
}
