/*
 * Writes AdvertisementConfigEntity objects into the ObjectBox store. The Factory builds a cursor
 * for a transaction, and put reads the three string properties, leaves out any that are null, and
 * sends the rest with the id to the native store in one call. Property ids and the id getter come
 * from AdvertisementConfigEntity_, so both files must agree on the model.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AdvertisementConfigEntityCursor extends Cursor<AdvertisementConfigEntity> {
    private final static AdvertisementConfigEntity_.AdvertisementConfigEntityIdGetter ID_GETTER = AdvertisementConfigEntity_.__ID_GETTER;


    private final static int __ID_imgVersion = AdvertisementConfigEntity_.imgVersion.id;
    private final static int __ID_isExpired = AdvertisementConfigEntity_.isExpired.id;
    private final static int __ID_isShowAdver = AdvertisementConfigEntity_.isShowAdver.id;

    public AdvertisementConfigEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvertisementConfigEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdvertisementConfigEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AdvertisementConfigEntity entity) {
        String imgVersion = entity.getImgVersion();
        // A property id of 0 tells the native call to ignore that slot, so a null string is left
        // out of the record instead of being stored.
        int __id1 = imgVersion != null ? __ID_imgVersion : 0;
        String isExpired = entity.isExpired();
        int __id2 = isExpired != null ? __ID_isExpired : 0;
        String isShowAdver = entity.isShowAdver();
        int __id3 = isShowAdver != null ? __ID_isShowAdver : 0;

        // single call: first and complete flags together
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, imgVersion, __id2, isExpired, __id3, isShowAdver, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The id chosen by the store is written back, so a later put of the same object updates
        // its row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AdvertisementConfigEntity> {
        @Override
        public Cursor<AdvertisementConfigEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdvertisementConfigEntityCursor(tx, cursor, boxStore);
        }
    }
}
