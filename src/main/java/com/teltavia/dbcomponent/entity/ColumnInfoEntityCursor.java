/*
 * Writes ColumnInfoEntity objects into an ObjectBox store within the cursor's transaction. Its
 * object ID is the long indexId, while the field named id is an ordinary String property. put
 * sends the nineteen String fields in four-slot batches: four collect400000 calls, then a final
 * collect313311 that also carries the two booleans and the object ID. The first batch is flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and the ID returned from the last call is written
 * back with setIndexId. Property IDs are cached from ColumnInfoEntity_ when the class loads.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity ColumnInfoEntity.
 */
public final class ColumnInfoEntityCursor extends Cursor<ColumnInfoEntity> {
    private static final ColumnInfoEntity_.ColumnInfoEntityIdGetter ID_GETTER = ColumnInfoEntity_.__ID_GETTER;

    /**
     * __ID_id is the ID of the String property named id, not of the indexId value that put passes
     * as the object ID.
     */
    private static final int __ID_id = ColumnInfoEntity_.id.id;
    private static final int __ID_configJson = ColumnInfoEntity_.configJson.id;
    private static final int __ID_name = ColumnInfoEntity_.name.id;
    private static final int __ID_parentId = ColumnInfoEntity_.parentId.id;
    private static final int __ID_relateColumnId = ColumnInfoEntity_.relateColumnId.id;
    private static final int __ID_relateColumnName = ColumnInfoEntity_.relateColumnName.id;
    private static final int __ID_outLink = ColumnInfoEntity_.outLink.id;
    private static final int __ID_templateCode = ColumnInfoEntity_.templateCode.id;
    private static final int __ID_openType = ColumnInfoEntity_.openType.id;
    private static final int __ID_targetColumnId = ColumnInfoEntity_.targetColumnId.id;
    private static final int __ID_imageUrl2 = ColumnInfoEntity_.imageUrl2.id;
    private static final int __ID_imageUrl20 = ColumnInfoEntity_.imageUrl20.id;
    private static final int __ID_imageUrl3 = ColumnInfoEntity_.imageUrl3.id;
    private static final int __ID_imageUrl30 = ColumnInfoEntity_.imageUrl30.id;
    private static final int __ID_gifUrl = ColumnInfoEntity_.gifUrl.id;
    private static final int __ID_gifUrl3x = ColumnInfoEntity_.gifUrl3x.id;
    private static final int __ID_publishTime = ColumnInfoEntity_.publishTime.id;
    private static final int __ID_offlineTime = ColumnInfoEntity_.offlineTime.id;
    private static final int __ID_sortNo = ColumnInfoEntity_.sortNo.id;
    private static final int __ID_selected = ColumnInfoEntity_.selected.id;
    private static final int __ID_isEdit = ColumnInfoEntity_.isEdit.id;

    public ColumnInfoEntityCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, ColumnInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ColumnInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ColumnInfoEntity entity) {
        String id = entity.getId();
        // A null value sends 0 as its property ID, so the slot is skipped and nothing is stored. A
        // non-null empty string still goes out under the real property ID.
        int __id1 = id != null ? __ID_id : 0;
        String configJson = entity.getConfigJson();
        int __id2 = configJson != null ? __ID_configJson : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String parentId = entity.getParentId();
        int __id4 = parentId != null ? __ID_parentId : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, id, __id2, configJson, __id3, name, __id4, parentId);

        String relateColumnId = entity.getRelateColumnId();
        int __id5 = relateColumnId != null ? __ID_relateColumnId : 0;
        String relateColumnName = entity.getRelateColumnName();
        int __id6 = relateColumnName != null ? __ID_relateColumnName : 0;
        String outLink = entity.getOutLink();
        int __id7 = outLink != null ? __ID_outLink : 0;
        String templateCode = entity.getTemplateCode();
        int __id8 = templateCode != null ? __ID_templateCode : 0;

        // Flag 0 marks a middle batch. The object ID stays 0 here because it is supplied only in
        // the PUT_FLAG_COMPLETE call.
        collect400000(cursor, 0, 0,
                __id5, relateColumnId, __id6, relateColumnName, __id7, outLink, __id8, templateCode);

        String openType = entity.getOpenType();
        int __id9 = openType != null ? __ID_openType : 0;
        String targetColumnId = entity.getTargetColumnId();
        int __id10 = targetColumnId != null ? __ID_targetColumnId : 0;
        String imageUrl2 = entity.getImageUrl2();
        int __id11 = imageUrl2 != null ? __ID_imageUrl2 : 0;
        String imageUrl20 = entity.getImageUrl20();
        int __id12 = imageUrl20 != null ? __ID_imageUrl20 : 0;

        collect400000(cursor, 0, 0,
                __id9, openType, __id10, targetColumnId, __id11, imageUrl2, __id12, imageUrl20);

        String imageUrl3 = entity.getImageUrl3();
        int __id13 = imageUrl3 != null ? __ID_imageUrl3 : 0;
        String imageUrl30 = entity.getImageUrl30();
        int __id14 = imageUrl30 != null ? __ID_imageUrl30 : 0;
        String gifUrl = entity.getGifUrl();
        int __id15 = gifUrl != null ? __ID_gifUrl : 0;
        String gifUrl3x = entity.getGifUrl3x();
        int __id16 = gifUrl3x != null ? __ID_gifUrl3x : 0;

        collect400000(cursor, 0, 0,
                __id13, imageUrl3, __id14, imageUrl30, __id15, gifUrl, __id16, gifUrl3x);

        String publishTime = entity.getPublishTime();
        int __id17 = publishTime != null ? __ID_publishTime : 0;
        String offlineTime = entity.getOfflineTime();
        int __id18 = offlineTime != null ? __ID_offlineTime : 0;
        String sortNo = entity.getSortNo();
        int __id19 = sortNo != null ? __ID_sortNo : 0;

        // The argument list holds three String pairs, one byte-array pair left as (0, null), three
        // long pairs, three int pairs, one float pair and one double pair. Only the three strings
        // and the two booleans, sent as 1 or 0, carry data; every other pair passes property ID 0.
        // If getIndexId is 0 the store assigns a new ID; otherwise the object with that ID is
        // replaced.
        long __assignedId = collect313311(cursor, entity.getIndexId(), PUT_FLAG_COMPLETE,
                __id17, publishTime, __id18, offlineTime, __id19, sortNo, 0, null,
                __ID_selected, entity.getSelected() ? 1 : 0, __ID_isEdit, entity.isEdit() ? 1 : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Storing the assigned ID in indexId means a later put of this object updates the same
        // record rather than inserting a new one.
        entity.setIndexId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a ColumnInfoEntityCursor for the given transaction, native cursor handle and store,
     * so the runtime can open cursors without reflection.
     */
    static final class Factory implements CursorFactory<ColumnInfoEntity> {
        @Override
        public Cursor<ColumnInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ColumnInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
