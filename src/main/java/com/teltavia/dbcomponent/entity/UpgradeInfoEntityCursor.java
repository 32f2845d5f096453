/*
 * Writes UpgradeInfoEntity objects into ObjectBox. Its eight String fields are sent in two collect
 * calls of four string slots each. The first call starts the put with id 0, and the second passes
 * the entity id, finishes the put and returns the assigned id, which put then stores on the
 * entity. Any field whose value is null gets slot id 0 and is skipped.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UpgradeInfoEntityCursor extends Cursor<UpgradeInfoEntity> {

    private static final UpgradeInfoEntity_.UpgradeInfoEntityIdGetter ID_GETTER = UpgradeInfoEntity_.__ID_GETTER;

    /**
     * These property ids are copied once from UpgradeInfoEntity_ and are used as slot ids in put.
     */
    private static final int __ID_minVersion = UpgradeInfoEntity_.minVersion.id;
    private static final int __ID_name = UpgradeInfoEntity_.name.id;
    private static final int __ID_publishTime = UpgradeInfoEntity_.publishTime.id;
    private static final int __ID_updateContext = UpgradeInfoEntity_.updateContext.id;
    private static final int __ID_url = UpgradeInfoEntity_.url.id;
    private static final int __ID_versionType = UpgradeInfoEntity_.versionType.id;
    private static final int __ID_vesionNo = UpgradeInfoEntity_.vesionNo.id;
    private static final int __ID_viewVersion = UpgradeInfoEntity_.viewVersion.id;

    public UpgradeInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UpgradeInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UpgradeInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(UpgradeInfoEntity entity) {
        String minVersion = entity.getMinVersion();
        int __id2 = minVersion != null ? __ID_minVersion : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String publishTime = entity.getPublishTime();
        int __id4 = publishTime != null ? __ID_publishTime : 0;
        String updateContext = entity.getUpdateContext();
        int __id5 = updateContext != null ? __ID_updateContext : 0;

        // This is the first half of the put, and order matters: this call opens the write that the
        // COMPLETE call below closes. Its return value is not used.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, minVersion, __id3, name, __id4, publishTime, __id5, updateContext);
        // The remaining four strings are read after the first call, and the same rule applies:
        // null gives slot id 0.
        String url = entity.getUrl();
        int __id6 = url != null ? __ID_url : 0;
        String versionType = entity.getVersionType();
        int __id7 = versionType != null ? __ID_versionType : 0;
        String vesionNo = entity.getVesionNo();
        int __id8 = vesionNo != null ? __ID_vesionNo : 0;
        String viewVersion = entity.getViewVersion();
        int __id9 = viewVersion != null ? __ID_viewVersion : 0;

        // For example, a null url gives __id6 = 0, so this call writes only versionType, vesionNo
        // and viewVersion.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, url, __id7, versionType, __id8, vesionNo, __id9, viewVersion);
        // The returned id is set on the entity before being returned, so the caller's object and
        // the return value agree.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UpgradeInfoEntity> {
        @Override
        public Cursor<UpgradeInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UpgradeInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
