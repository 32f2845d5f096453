/*
 * Writes SignEntity objects into ObjectBox. put passes userId, updateTime and the closed flag with
 * their property ids to one collect call marked both first and complete, then sets the returned id
 * on the entity. The Factory gives the store a new cursor bound to a transaction.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SignEntityCursor extends Cursor<SignEntity> {

    private static final SignEntity_.SignEntityIdGetter ID_GETTER = SignEntity_.__ID_GETTER;

    private static final int __ID_userId = SignEntity_.userId.id;
    private static final int __ID_closed = SignEntity_.closed.id;
    private static final int __ID_updateTime = SignEntity_.updateTime.id;

    public SignEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SignEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SignEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SignEntity entity) {
        String userId = entity.getUserId();
        // A null userId gets slot id 0, which makes the call skip that string.
        int __id2 = userId != null ? __ID_userId : 0;

        // closed is written as a number, 1 for true and 0 for false. Unused slots are passed as 0
        // with null or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, userId, 0, null, 0, null,
                0, null, __ID_updateTime, entity.getUpdateTime(),
                __ID_closed, entity.getClosed() ? 1 : 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SignEntity> {
        @Override
        public Cursor<SignEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SignEntityCursor(tx, cursor, boxStore);
        }
    }
}
