/*
 * Writes PopDataInfoEntity objects into the store within a single transaction. The nested Factory
 * lets ObjectBox create this cursor for a given transaction. put sends the eight String fields to
 * the native cursor in two batches of four, then stores the returned id back on the object.
 * Property ids are read once from PopDataInfoEntity_ into static constants.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for PopDataInfoEntity. Applies to a single (current) database transaction.
 * Can be used as a more efficient {@link io.objectbox.Box} to perform standard database operations.
 */
@SuppressWarnings("unused")
public final class PopDataInfoEntityCursor extends Cursor<PopDataInfoEntity> {

	/**
	 * Taken from PopDataInfoEntity_ so that getId reads an object's id the same way the entity's
	 * EntityInfo does.
	 */
	private static final PopDataInfoEntity_.PopDataInfoEntityIdGetter ID_GETTER = PopDataInfoEntity_.__ID_GETTER;

	static final class Factory implements CursorFactory<PopDataInfoEntity> {

		@Override
		public Cursor<PopDataInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new PopDataInfoEntityCursor(tx, cursor, boxStore);
		}
	}

	private final static int __ID_isAllowShare = PopDataInfoEntity_.isAllowShare.id;
	private final static int __ID_popImgUrl = PopDataInfoEntity_.popImgUrl.id;
	private final static int __ID_popLinkUrl = PopDataInfoEntity_.popLinkUrl.id;
	private final static int __ID_popShareImageUrl = PopDataInfoEntity_.popShareImageUrl.id;
	private final static int __ID_popShareSynopsis = PopDataInfoEntity_.popShareSynopsis.id;
	private final static int __ID_popShareTitle = PopDataInfoEntity_.popShareTitle.id;
	private final static int __ID_popShareUrl = PopDataInfoEntity_.popShareUrl.id;
	private final static int __ID_popSlide = PopDataInfoEntity_.popSlide.id;

	public PopDataInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, PopDataInfoEntity_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(PopDataInfoEntity entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(PopDataInfoEntity entity) {
        String isAllowShare = entity.isAllowShare();
		// A null String gets property id 0 for its slot, which tells collect400000 to skip that
		// slot, so the null field is left out of the written data.
		int __id1 = isAllowShare != null ? __ID_isAllowShare: 0;
        String popImgUrl = entity.getPopImgUrl();
		int __id2 = popImgUrl != null ? __ID_popImgUrl: 0;
        String popLinkUrl = entity.getPopLinkUrl();
		int __id3 = popLinkUrl != null ? __ID_popLinkUrl: 0;
        String popShareImageUrl = entity.getPopShareImageUrl();
		int __id4 = popShareImageUrl != null ? __ID_popShareImageUrl: 0;
        // The first call opens the record with PUT_FLAG_FIRST and id 0. collect400000 takes at
        // most four String slots, so eight strings need two calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, isAllowShare, __id2, popImgUrl, __id3, popLinkUrl, __id4, popShareImageUrl);
        String popShareSynopsis = entity.getPopShareSynopsis();
		int __id5 = popShareSynopsis != null ? __ID_popShareSynopsis: 0;
        String popShareTitle = entity.getPopShareTitle();
		int __id6 = popShareTitle != null ? __ID_popShareTitle: 0;
        String popShareUrl = entity.getPopShareUrl();
		int __id7 = popShareUrl != null ? __ID_popShareUrl: 0;
        String popSlide = entity.getPopSlide();
		int __id8 = popSlide != null ? __ID_popSlide: 0;
        // The closing call carries the entity's current id and PUT_FLAG_COMPLETE and returns the
        // id the record was stored under. An id of 0 means a new object, which receives a fresh id
        // from the store.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, popShareSynopsis, __id6, popShareTitle, __id7, popShareUrl, __id8, popSlide);
        // Writing the id back means a later put of the same object updates this record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
