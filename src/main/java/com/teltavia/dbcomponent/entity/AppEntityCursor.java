/*
 * Writes AppEntity objects to ObjectBox. put first turns the three list properties into strings
 * with StringListConverter, then sends all thirteen strings and the int loadTime across four
 * native calls, with the list strings first. The last call also carries the entity id and returns
 * the stored id, which put writes back into the entity. Property ids and the id getter come from
 * AppEntity_.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AppEntityCursor extends Cursor<AppEntity> {
    private final static AppEntity_.AppEntityIdGetter ID_GETTER = AppEntity_.__ID_GETTER;
    /**
     * An instance field, so every cursor has its own converter, and all three list properties
     * share it.
     */
    private final com.teltavia.dbcomponent.entity.converter.StringListConverter loadListConverter = new com.teltavia.dbcomponent.entity.converter.StringListConverter();


    /**
     * Property ids used for the write. loadTime has no matching __id local below because an int is
     * never null and is always written.
     */
    private final static int __ID_versionCode = AppEntity_.versionCode.id;
    private final static int __ID_versionName = AppEntity_.versionName.id;
    private final static int __ID_minVersionCode = AppEntity_.minVersionCode.id;
    private final static int __ID_updateContext = AppEntity_.updateContext.id;
    private final static int __ID_updateTitle = AppEntity_.updateTitle.id;
    private final static int __ID_apkUrl = AppEntity_.apkUrl.id;
    private final static int __ID_columnVersion = AppEntity_.columnVersion.id;
    private final static int __ID_imageVersion = AppEntity_.imageVersion.id;
    private final static int __ID_loadImageUrl = AppEntity_.loadImageUrl.id;
    private final static int __ID_loadLinkUrl = AppEntity_.loadLinkUrl.id;
    private final static int __ID_loadTime = AppEntity_.loadTime.id;
    private final static int __ID_loadImageUrlList = AppEntity_.loadImageUrlList.id;
    private final static int __ID_loadLinkUrlList = AppEntity_.loadLinkUrlList.id;
    private final static int __ID_loadTimeList = AppEntity_.loadTimeList.id;

    public AppEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AppEntity entity) {

        // A null list skips the converter entirely and becomes a null string. That string then
        // gets property id 0 and is left unset.
        String loadImageUrlList = entity.getLoadImageUrlList() != null ? loadListConverter.convertToDatabaseValue(entity.getLoadImageUrlList()) : null;
        int __id12 = loadImageUrlList != null ? __ID_loadImageUrlList : 0;
        String loadLinkUrlList = entity.getLoadLinkUrlList() != null ? loadListConverter.convertToDatabaseValue(entity.getLoadLinkUrlList()) : null;
        int __id13 = loadLinkUrlList != null ? __ID_loadLinkUrlList : 0;
        String loadTimeList = entity.getLoadTimeList() != null ? loadListConverter.convertToDatabaseValue(entity.getLoadTimeList()) : null;
        int __id14 = loadTimeList != null ? __ID_loadTimeList : 0;

        // The plain string properties follow the same rule: a null value means id 0, and nothing
        // is written for it.
        String versionCode = entity.getVersionCode();
        int __id1 = versionCode != null ? __ID_versionCode : 0;
        String versionName = entity.getVersionName();
        int __id2 = versionName != null ? __ID_versionName : 0;
        String minVersionCode = entity.getMinVersionCode();
        int __id3 = minVersionCode != null ? __ID_minVersionCode : 0;
        String updateContext = entity.getUpdateContext();
        int __id4 = updateContext != null ? __ID_updateContext : 0;
        String updateTitle = entity.getUpdateTitle();
        int __id5 = updateTitle != null ? __ID_updateTitle : 0;
        String apkUrl = entity.getApkUrl();
        int __id6 = apkUrl != null ? __ID_apkUrl : 0;
        String columnVersion = entity.getColumnVersion();
        int __id7 = columnVersion != null ? __ID_columnVersion : 0;
        String imageVersion = entity.getImageVersion();
        int __id8 = imageVersion != null ? __ID_imageVersion : 0;
        String loadImageUrl = entity.getLoadImageUrl();
        int __id9 = loadImageUrl != null ? __ID_loadImageUrl : 0;
        String loadLinkUrl = entity.getLoadLinkUrl();
        int __id10 = loadLinkUrl != null ? __ID_loadLinkUrl : 0;

        // The lists (as JSON text) go first, and only this first call carries flag 1. Later calls pass 0 until
        // the final one completes the row.
        collect400000(cursor, 0, 1, __id12, loadImageUrlList, __id13, loadLinkUrlList, __id14, loadTimeList, 0, null);


        // The key argument stays 0 in every chunk before the last. These two calls carry the eight
        // version and update strings.
        collect400000(cursor, 0, 0, __id1, versionCode, __id2, versionName, __id3, minVersionCode, __id4, updateContext);
        collect400000(cursor, 0, 0, __id5, updateTitle, __id6, apkUrl, __id7, columnVersion, __id8, imageVersion);

        // Flag 2 completes the row. The last two strings use the first string slots, and the
        // unused third string pair and byte-array pair are passed as 0, null. loadTime is sent
        // with its id even when its value is 0.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id9, loadImageUrl, __id10, loadLinkUrl, 0, null, 0, null, __ID_loadTime, entity.getLoadTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Storing the assigned id back lets a later put of the same object update its row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates a cursor bound to the given transaction and native cursor handle. Each call yields a
     * new instance, each with its own converter.
     */
    static final class Factory implements CursorFactory<AppEntity> {
        @Override
        public Cursor<AppEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppEntityCursor(tx, cursor, boxStore);
        }
    }
}
