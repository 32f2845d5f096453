/*
 * Writes SettingEntity objects into ObjectBox by splitting its eight non-id values across two
 * collect calls of four id/value pairs each. The first call opens the put with id 0. The second
 * passes the entity id, completes the put and returns the assigned id, which is then set on the
 * entity. Boolean switches are written as 1 or 0, and the font size goes through
 * WebFontSizeConverter.
 */
package com.teltavia.dbcomponent.entity;

import com.teltavia.dbcomponent.entity.converter.WebFontSizeConverter;
import com.teltavia.dbcomponent.entity.type.WebFontSize;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 设置
 */
public final class SettingEntityCursor extends Cursor<SettingEntity> {

    /**
     * This converter is used only in put, to turn WebFontSize into the int that gets written.
     */
    private final WebFontSizeConverter webFontSizeConverter = new WebFontSizeConverter();
    private static final SettingEntity_.SettingEntityIdGetter ID_GETTER = SettingEntity_.__ID_GETTER;

    /**
     * These ids are the property ids from SettingEntity_, not the ordinals; standardModeOn, for
     * example, resolves to 9.
     */
    private static final int __ID_standardModeOn = SettingEntity_.standardModeOn.id;
    private static final int __ID_pushOn = SettingEntity_.pushOn.id;
    private static final int __ID_locateOn = SettingEntity_.locateOn.id;
    private static final int __ID_shareOn = SettingEntity_.shareOn.id;
    private static final int __ID_nightModeOn = SettingEntity_.nightModeOn.id;
    private static final int __ID_noImageModeOn = SettingEntity_.noImageModeOn.id;
    private static final int __ID_webFontSize = SettingEntity_.webFontSize.id;
    private static final int __ID_versionCode = SettingEntity_.versionCode.id;

    public SettingEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SettingEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SettingEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SettingEntity entity) {
        WebFontSize webFontSize = entity.getWebFontSize();
        // A null font size gives slot id 0, so the slot is skipped and the converter is never
        // called with null.
        int __id8 = webFontSize != null ? __ID_webFontSize : 0;

        // This call must run before the COMPLETE call below because it starts the put. Its return
        // value is ignored, since the id is only final after the second call.
        collect004000(cursor, 0, PUT_FLAG_FIRST,
                __id8, __id8 != 0 ? webFontSizeConverter.convertToDatabaseValue(webFontSize) : 0, __ID_versionCode, entity.getVersionCode(),
                __ID_standardModeOn, entity.getStandardModeOn() ? 1 : 0,
                __ID_pushOn, entity.getPushOn() ? 1 : 0);
        // For example, locateOn set to true writes 1 under property id 7, its id in
        // SettingEntity_, and false writes 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_locateOn, entity.getLocateOn() ? 1 : 0,
                __ID_shareOn, entity.getShareOn() ? 1 : 0,
                __ID_nightModeOn, entity.getNightModeOn() ? 1 : 0,
                __ID_noImageModeOn, entity.getNoImageModeOn() ? 1 : 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SettingEntity> {
        @Override
        public Cursor<SettingEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SettingEntityCursor(tx, cursor, boxStore);
        }
    }
}
