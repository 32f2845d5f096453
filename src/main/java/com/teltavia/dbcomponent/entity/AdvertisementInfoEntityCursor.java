/*
 * Writes AdvertisementInfoEntity objects to ObjectBox. put gathers fourteen string properties and
 * the int showTime, then streams them in four native calls. The first three calls carry four
 * strings each; the last carries the remaining two strings, showTime and the entity id, and
 * returns the stored id. The calls must stay in this order on the same cursor, because only the
 * first opens the record and only the last completes it.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AdvertisementInfoEntityCursor extends Cursor<AdvertisementInfoEntity> {
    private final static AdvertisementInfoEntity_.AdvertisementInfoEntityIdGetter ID_GETTER = AdvertisementInfoEntity_.__ID_GETTER;


    /**
     * Cached model property ids. Each is sent alongside its value so the native side knows which
     * property that value fills.
     */
    private final static int __ID_fullImageUrl = AdvertisementInfoEntity_.fullImageUrl.id;
    private final static int __ID_halfImageUrl = AdvertisementInfoEntity_.halfImageUrl.id;
    private final static int __ID_imageUrl = AdvertisementInfoEntity_.imageUrl.id;
    private final static int __ID_isAllowShare = AdvertisementInfoEntity_.isAllowShare.id;
    private final static int __ID_linkUrl = AdvertisementInfoEntity_.linkUrl.id;
    private final static int __ID_shareDescription = AdvertisementInfoEntity_.shareDescription.id;
    private final static int __ID_shareImgUrl = AdvertisementInfoEntity_.shareImgUrl.id;
    private final static int __ID_shareTitle = AdvertisementInfoEntity_.shareTitle.id;
    private final static int __ID_shareUrlQQ = AdvertisementInfoEntity_.shareUrlQQ.id;
    private final static int __ID_shareUrlQzone = AdvertisementInfoEntity_.shareUrlQzone.id;
    private final static int __ID_shareUrlWeibo = AdvertisementInfoEntity_.shareUrlWeibo.id;
    private final static int __ID_shareUrlWx = AdvertisementInfoEntity_.shareUrlWx.id;
    private final static int __ID_shareUrlWxMoments = AdvertisementInfoEntity_.shareUrlWxMoments.id;
    private final static int __ID_showTime = AdvertisementInfoEntity_.showTime.id;
    private final static int __ID_sourceId = AdvertisementInfoEntity_.sourceId.id;

    public AdvertisementInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvertisementInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdvertisementInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AdvertisementInfoEntity entity) {
        String fullImageUrl = entity.getFullImageUrl();
        // For every string, a null value gets property id 0, so the slot is skipped and the
        // property is left unset.
        int __id1 = fullImageUrl != null ? __ID_fullImageUrl : 0;
        String halfImageUrl = entity.getHalfImageUrl();
        int __id2 = halfImageUrl != null ? __ID_halfImageUrl : 0;
        String imageUrl = entity.getImageUrl();
        int __id3 = imageUrl != null ? __ID_imageUrl : 0;
        String isAllowShare = entity.isAllowShare();
        int __id4 = isAllowShare != null ? __ID_isAllowShare : 0;
        String linkUrl = entity.getLinkUrl();
        int __id5 = linkUrl != null ? __ID_linkUrl : 0;
        String shareDescription = entity.getShareDescription();
        int __id6 = shareDescription != null ? __ID_shareDescription : 0;
        String shareImgUrl = entity.getShareImgUrl();
        int __id7 = shareImgUrl != null ? __ID_shareImgUrl : 0;
        String shareTitle = entity.getShareTitle();
        int __id8 = shareTitle != null ? __ID_shareTitle : 0;
        String shareUrlQQ = entity.getShareUrlQQ();
        int __id9 = shareUrlQQ != null ? __ID_shareUrlQQ : 0;
        String shareUrlQzone = entity.getShareUrlQzone();
        int __id10 = shareUrlQzone != null ? __ID_shareUrlQzone : 0;
        String shareUrlWeibo = entity.getShareUrlWeibo();
        int __id11 = shareUrlWeibo != null ? __ID_shareUrlWeibo : 0;
        String shareUrlWx = entity.getShareUrlWx();
        int __id12 = shareUrlWx != null ? __ID_shareUrlWx : 0;
        String shareUrlWxMoments = entity.getShareUrlWxMoments();
        int __id13 = shareUrlWxMoments != null ? __ID_shareUrlWxMoments : 0;
        String sourceId = entity.getSourceId();
        int __id14 = sourceId != null ? __ID_sourceId : 0;

        // Flag 1 marks the first chunk of a new record. The key argument is 0 here because the
        // entity id is only given in the final call.
        collect400000(cursor, 0, 1, __id1, fullImageUrl, __id2, halfImageUrl, __id3, imageUrl, __id4, isAllowShare);
        // The middle chunks pass flag 0: they add properties to the record begun above without
        // starting or finishing it.
        collect400000(cursor, 0, 0, __id5, linkUrl, __id6, shareDescription, __id7, shareImgUrl, __id8, shareTitle);
        collect400000(cursor, 0, 0, __id9, shareUrlQQ, __id10, shareUrlQzone, __id11, shareUrlWeibo, __id12, shareUrlWx);

        // Flag 2 closes the record. Two string slots are used, and the third string pair and the
        // byte-array pair are passed as 0, null. showTime is sent with its id unconditionally
        // because an int cannot be null, so a value of 0 is stored as a real value.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id13, shareUrlWxMoments, __id14, sourceId, 0, null, 0, null, __ID_showTime, entity.getShowTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing back the assigned id makes a later put of this object target the same row
        // instead of a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AdvertisementInfoEntity> {
        @Override
        public Cursor<AdvertisementInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdvertisementInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
