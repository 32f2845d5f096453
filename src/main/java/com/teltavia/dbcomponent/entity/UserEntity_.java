/*
 * Describes UserEntity to ObjectBox as a singleton with entity id 1, its cursor factory, id getter
 * and one static Property per stored field. Queries use the Property fields, and UserEntityCursor
 * reads their ids to label each value it writes in put.
 */
package com.teltavia.dbcomponent.entity;

import com.teltavia.dbcomponent.entity.converter.GenderConverter;
import com.teltavia.dbcomponent.entity.converter.UserMediaStatusConverter;
import com.teltavia.dbcomponent.entity.converter.UserTypeConverter;
import com.teltavia.dbcomponent.entity.type.Gender;
import com.teltavia.dbcomponent.entity.type.UserMediaStatus;
import com.teltavia.dbcomponent.entity.type.UserType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserEntity_ implements EntityInfo<UserEntity> {

    public static final String __DB_NAME = "UserEntity";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "UserEntity";

    public static final Class<UserEntity> __ENTITY_CLASS = UserEntity.class;

    /**
     * Ties this entity to UserEntityCursor; the store uses it to open cursors for reads and
     * writes.
     */
    public static final CursorFactory<UserEntity> __CURSOR_FACTORY = new UserEntityCursor.Factory();

    static final UserEntityIdGetter __ID_GETTER = new UserEntityIdGetter();

    /**
     * Must stay above the Property fields, which pass it to their constructors; with static fields
     * initialized in textual order, a lower position would give them null.
     */
    public final static UserEntity_ __INSTANCE = new UserEntity_();

    /**
     * The key: ordinal 0, property id 1, id flag true and database name "id".
     */
    public final static Property<UserEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals follow declaration order but property ids do not: userId is ordinal 1 with id 7,
     * nickname ordinal 3 with id 3, ipLocal ordinal 17 with id 16. The cursor writes by id while
     * __ALL_PROPERTIES is indexed by ordinal, so the two must not be mixed up when a field is
     * added.
     */
    public final static Property<UserEntity> userId = new Property<>(__INSTANCE, 1, 7, String.class, "userId");

    public final static Property<UserEntity> unionId = new Property<>(__INSTANCE, 2, 8, String.class, "unionId");

    public final static Property<UserEntity> nickname = new Property<>(__INSTANCE, 3, 3, String.class, "nickname");

    public final static Property<UserEntity> sessionId = new Property<>(__INSTANCE, 4, 5, String.class, "sessionId");

    public final static Property<UserEntity> token = new Property<>(__INSTANCE, 5, 6, String.class, "token");

    /**
     * Declared boolean here; UserEntityCursor stores it as 1 or 0 in an int slot.
     */
    public final static Property<UserEntity> register = new Property<>(__INSTANCE, 6, 9, boolean.class, "register");

    /**
     * Stored as int while the entity holds a Gender; the extra arguments name GenderConverter and
     * Gender so the value is converted on the way in and out. userType and mediaStatus below
     * follow the same pattern with their own converters.
     */
    public final static Property<UserEntity> gender = new Property<>(__INSTANCE, 7, 10, int.class, "gender", false, "gender", GenderConverter.class, Gender.class);

    public final static Property<UserEntity> userType = new Property<>(__INSTANCE, 8, 17, int.class, "userType", false, "userType", UserTypeConverter.class, UserType.class);

    public final static Property<UserEntity> telephone = new Property<>(__INSTANCE, 9, 11, String.class, "telephone");

    public final static Property<UserEntity> email = new Property<>(__INSTANCE, 10, 12, String.class, "email");

    public final static Property<UserEntity> avatar = new Property<>(__INSTANCE, 11, 13, String.class, "avatar");

    public final static Property<UserEntity> authenticated = new Property<>(__INSTANCE, 12, 14, boolean.class, "authenticated");

    public final static Property<UserEntity> authStatus = new Property<>(__INSTANCE, 13, 15, int.class, "authStatus");

    public final static Property<UserEntity> mediaStatus = new Property<>(__INSTANCE, 14, 18, int.class, "mediaStatus", false, "mediaStatus", UserMediaStatusConverter.class, UserMediaStatus.class);

    public final static Property<UserEntity> mediaUrl = new Property<>(__INSTANCE, 15, 19, String.class, "mediaUrl");

    public final static Property<UserEntity> mediaAuthUrl = new Property<>(__INSTANCE, 16, 20, String.class, "mediaAuthUrl");

    public final static Property<UserEntity> ipLocal = new Property<>(__INSTANCE, 17, 16, String.class, "ipLocal");

    public final static Property<UserEntity> hasPwd = new Property<>(__INSTANCE, 18, 21, String.class, "hasPwd");

    /**
     * Listed in ordinal order from 0 to 18, so each index equals the ordinal of its property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            unionId,
            nickname,
            sessionId,
            token,
            register,
            gender,
            userType,
            telephone,
            email,
            avatar,
            authenticated,
            authStatus,
            mediaStatus,
            mediaUrl,
            mediaAuthUrl,
            ipLocal,
            hasPwd
    };

    /**
     * Same object as id; returned by getIdProperty.
     */
    public final static Property<UserEntity> __ID_PROPERTY = id;

    @Override
    public Class<UserEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Used by UserEntityCursor.getId and by the store to read the key; returns the entity's
     * current id unchanged, 0 for an object never put.
     */
    static final class UserEntityIdGetter implements IdGetter<UserEntity> {
        @Override
        public long getId(UserEntity object) {
            return object.getId();
        }
    }

}
