/*
 * Writes ColumnEntity objects into an ObjectBox store inside the transaction the cursor was opened
 * on. put splits the entity's twelve String fields into three four-slot collect400000 calls, then
 * finishes with a collect004000 call that carries the two booleans and the object ID. The first
 * call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE. Only the last call returns the
 * ID, which is copied back into the entity. Property IDs are read once from ColumnEntity_ into
 * static fields, and Factory lets the runtime create cursors through
 * ColumnEntity_.__CURSOR_FACTORY.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity ColumnEntity.
 */
public final class ColumnEntityCursor extends Cursor<ColumnEntity> {
    private static final ColumnEntity_.ColumnEntityIdGetter ID_GETTER = ColumnEntity_.__ID_GETTER;

    private static final int __ID_columnId = ColumnEntity_.columnId.id;
    private static final int __ID_code = ColumnEntity_.code.id;
    private static final int __ID_name = ColumnEntity_.name.id;
    private static final int __ID_templateCode = ColumnEntity_.templateCode.id;
    private static final int __ID_parentId = ColumnEntity_.parentId.id;
    private static final int __ID_parentCode = ColumnEntity_.parentCode.id;
    private static final int __ID_sortId = ColumnEntity_.sortId.id;
    private static final int __ID_sortNo = ColumnEntity_.sortNo.id;
    private static final int __ID_columnImageUrl = ColumnEntity_.columnImageUrl.id;
    private static final int __ID_columnUrl = ColumnEntity_.columnUrl.id;
    private static final int __ID_columnType = ColumnEntity_.columnType.id;
    private static final int __ID_showViewCount = ColumnEntity_.showViewCount.id;
    private static final int __ID_selected = ColumnEntity_.selected.id;
    private static final int __ID_synopsis = ColumnEntity_.synopsis.id;

    public ColumnEntityCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, ColumnEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ColumnEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ColumnEntity entity) {
        String columnId = entity.getColumnId();
        // A null field passes 0 in place of its property ID, which leaves that slot unused so
        // nothing is written for it. For example, a null columnId sends (0, null).
        int __id1 = columnId != null ? __ID_columnId : 0;
        String code = entity.getCode();
        int __id2 = code != null ? __ID_code : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String templateCode = entity.getTemplateCode();
        int __id4 = templateCode != null ? __ID_templateCode : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, columnId, __id2, code, __id3, name, __id4, templateCode);

        String parentId = entity.getParentId();
        int __id5 = parentId != null ? __ID_parentId : 0;
        String parentCode = entity.getParentCode();
        int __id6 = parentCode != null ? __ID_parentCode : 0;
        String sortId = entity.getSortId();
        int __id7 = sortId != null ? __ID_sortId : 0;
        String sortNo = entity.getSortNo();
        int __id8 = sortNo != null ? __ID_sortNo : 0;

        // Middle batches pass flag 0 and object ID 0, because the object ID is given only once, in
        // the completing call.
        collect400000(cursor, 0, 0,
                __id5, parentId, __id6, parentCode, __id7, sortId, __id8, sortNo);

        String columnImageUrl = entity.getColumnImageUrl();
        int __id9 = columnImageUrl != null ? __ID_columnImageUrl : 0;
        String columnUrl = entity.getColumnUrl();
        int __id10 = columnUrl != null ? __ID_columnUrl : 0;
        String columnType = entity.getColumnType();
        int __id11 = columnType != null ? __ID_columnType : 0;
        String synopsis = entity.getSynopsis();
        int __id12 = synopsis != null ? __ID_synopsis : 0;

        collect400000(cursor, 0, 0,
                __id9, columnImageUrl, __id10, columnUrl, __id11, columnType, __id12, synopsis);

        // Booleans go in as long values 1 or 0, and the two trailing 0, 0 pairs are unused long
        // slots. If getId returns 0 the store assigns a new ID; otherwise the object with that ID
        // is overwritten.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_showViewCount, entity.getShowViewCount() ? 1 : 0, __ID_selected, entity.getSelected() ? 1 : 0, 0, 0, 0, 0);
        // Writing the assigned ID back lets a second put of the same object update it instead of
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ColumnEntity> {
        @Override
        public Cursor<ColumnEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ColumnEntityCursor(tx, cursor, boxStore);
        }
    }
}
