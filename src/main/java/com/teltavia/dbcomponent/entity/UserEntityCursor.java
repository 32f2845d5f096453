/*
 * Writes a UserEntity into its ObjectBox table through the native collect calls inherited from
 * Cursor. put reads every field from the entity, sends the twelve strings in three batches of
 * four, then sends the enums, int and booleans in a final batch that carries the entity's id and
 * returns the assigned one, which is set back on the entity. Property ids come from UserEntity_,
 * and the three converters turn enum values into stored numbers.
 */
package com.teltavia.dbcomponent.entity;

import com.teltavia.dbcomponent.entity.converter.GenderConverter;
import com.teltavia.dbcomponent.entity.converter.UserMediaStatusConverter;
import com.teltavia.dbcomponent.entity.converter.UserTypeConverter;
import com.teltavia.dbcomponent.entity.type.Gender;
import com.teltavia.dbcomponent.entity.type.UserMediaStatus;
import com.teltavia.dbcomponent.entity.type.UserType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "UserEntity".
 */
public final class UserEntityCursor extends Cursor<UserEntity> {

    /**
     * Instance fields, so each cursor owns its own converters; put calls them only for non-null
     * values.
     */
    private final GenderConverter genderConverter = new GenderConverter();

    private final UserTypeConverter userTypeConverter = new UserTypeConverter();

    private final UserMediaStatusConverter mediaStatusConverter = new UserMediaStatusConverter();

    /**
     * Referenced by UserEntity_.__CURSOR_FACTORY; the store calls it to wrap a native cursor
     * handle opened in a transaction.
     */
    static final class Factory implements CursorFactory<UserEntity> {
        @Override
        public Cursor<UserEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final UserEntity_.UserEntityIdGetter ID_GETTER = UserEntity_.__ID_GETTER;


    /**
     * Cached property ids, not ordinals, taken from UserEntity_: userId resolves to 7 and nickname
     * to 3; they tell the native layer which column each value fills.
     */
    private static final int __ID_userId = UserEntity_.userId.id;
    private static final int __ID_unionId = UserEntity_.unionId.id;
    private static final int __ID_nickname = UserEntity_.nickname.id;
    private static final int __ID_sessionId = UserEntity_.sessionId.id;
    private static final int __ID_token = UserEntity_.token.id;
    private static final int __ID_register = UserEntity_.register.id;
    private static final int __ID_gender = UserEntity_.gender.id;
    private static final int __ID_userType = UserEntity_.userType.id;
    private static final int __ID_telephone = UserEntity_.telephone.id;
    private static final int __ID_email = UserEntity_.email.id;
    private static final int __ID_avatar = UserEntity_.avatar.id;
    private static final int __ID_authenticated = UserEntity_.authenticated.id;
    private static final int __ID_authStatus = UserEntity_.authStatus.id;
    private static final int __ID_mediaStatus = UserEntity_.mediaStatus.id;
    private static final int __ID_mediaUrl = UserEntity_.mediaUrl.id;
    private static final int __ID_mediaAuthUrl = UserEntity_.mediaAuthUrl.id;
    private static final int __ID_ipLocal = UserEntity_.ipLocal.id;
    private static final int __ID_hasPwd = UserEntity_.hasPwd.id;


    public UserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and sets its ID.
     *
     * @return The ID of the object within its database table.
     */
    @Override
    public final long put(UserEntity entity) {
        String userId = entity.getUserId();
        // A property id of 0 makes the native side skip that slot, so a null string is left absent
        // instead of written; e.g. a null nickname gives __id_nickname 0. Every nullable field
        // below follows this pattern.
        int __id_userId = userId != null ? __ID_userId : 0;
        String unionId = entity.getUnionId();
        int __id_unionId = unionId != null ? __ID_unionId : 0;
        String nickname = entity.getNickname();
        int __id_nickname = nickname != null ? __ID_nickname : 0;
        String sessionId = entity.getSessionId();
        int __id_sessionId = sessionId != null ? __ID_sessionId : 0;
        // The first batch carries PUT_FLAG_FIRST and key 0; the native side keeps the partial row
        // open until a call with PUT_FLAG_COMPLETE, so the flags and batch order must stay as they
        // are.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_userId, userId,
                __id_unionId, unionId,
                __id_nickname, nickname,
                __id_sessionId, sessionId);

        String token = entity.getToken();
        int __id_token = token != null ? __ID_token : 0;
        String telephone = entity.getTelephone();
        int __id_telephone = telephone != null ? __ID_telephone : 0;
        String email = entity.getEmail();
        int __id_email = email != null ? __ID_email : 0;
        String avatar = entity.getAvatar();
        int __id_avatar = avatar != null ? __ID_avatar : 0;
        // Middle batches pass flag 0, adding four more strings to the same pending row.
        collect400000(cursor, 0, 0,
                __id_token, token,
                __id_telephone, telephone,
                __id_email, email,
                __id_avatar, avatar);

        String mediaUrl = entity.getMediaUrl();
        int __id_mediaUrl = mediaUrl != null ? __ID_mediaUrl : 0;
        String mediaAuthUrl = entity.getMediaAuthUrl();
        int __id_mediaAuthUrl = mediaAuthUrl != null ? __ID_mediaAuthUrl : 0;
        String ipLocal = entity.getIpLocal();
        int __id_ipLocal = ipLocal != null ? __ID_ipLocal : 0;
        String hasPwd = entity.getHasPwd();
        int __id_hasPwd = hasPwd != null ? __ID_hasPwd : 0;
        collect400000(cursor, 0, 0,
                __id_mediaUrl, mediaUrl,
                __id_mediaAuthUrl, mediaAuthUrl,
                __id_ipLocal, ipLocal,
                __id_hasPwd, hasPwd);

        // Enums take the same null check; when one is null both its id and value below are 0, so
        // no converter is ever called with null.
        Gender gender = entity.getGender();
        int __id_gender = gender != null ? __ID_gender : 0;
        UserType userType = entity.getUserType();
        int __id_userType = userType != null ? __ID_userType : 0;
        UserMediaStatus mediaStatus = entity.getMediaStatus();
        int __id_mediaStatus = mediaStatus != null ? __ID_mediaStatus : 0;

        // The slots are three strings, one byte array, three longs, three ints, a float and a
        // double; strings and bytes are unused, the longs carry gender, userType and authStatus,
        // the ints mediaStatus, register and authenticated as 1 or 0. authStatus and the booleans
        // are primitives, so they are always written. With PUT_FLAG_COMPLETE and key
        // entity.getId() the row is finished; key 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id_gender, __id_gender != 0 ? genderConverter.convertToDatabaseValue(gender) : 0,
                __id_userType, __id_userType != 0 ? userTypeConverter.convertToDatabaseValue(userType) : 0,
                __ID_authStatus, entity.getAuthStatus(),
                __id_mediaStatus, __id_mediaStatus != 0 ? mediaStatusConverter.convertToDatabaseValue(mediaStatus) : 0,
                __ID_register, entity.getRegister() ? 1 : 0,
                __ID_authenticated, entity.getAuthenticated() ? 1 : 0,
                0, 0.0f,
                0, 0.0d);

        // Storing the id back means a later put of the same object updates this row instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
