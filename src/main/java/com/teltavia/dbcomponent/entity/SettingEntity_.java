/*
 * Holds the ObjectBox metadata for SettingEntity: an id, six boolean switches, a font size stored
 * as an int through WebFontSizeConverter, and an int versionCode. It also holds the names, entity
 * id 2, the id getter and the cursor factory. Every value sits in a static field, and
 * SettingEntityCursor copies the property ids from those fields when it writes.
 */
package com.teltavia.dbcomponent.entity;

import com.teltavia.dbcomponent.entity.converter.WebFontSizeConverter;
import com.teltavia.dbcomponent.entity.type.WebFontSize;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 设置
 */
public final class SettingEntity_ implements EntityInfo<SettingEntity> {

    /**
     * Static fields initialize in order, so this instance has to exist before the properties that
     * reference it.
     */
    public static final SettingEntity_ __INSTANCE = new SettingEntity_();
    public static final Property<SettingEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Here the ordinal and the property id differ: standardModeOn is ordinal 1 but id 9, and the
     * cursor writes it under 9. Ordinals set the order in __ALL_PROPERTIES, while ids identify the
     * property in the model, so the two numbers must not be swapped when editing.
     */
    public static final Property<SettingEntity> standardModeOn = new Property<>(__INSTANCE, 1, 9, boolean.class, "standardModeOn");

    public static final Property<SettingEntity> pushOn = new Property<>(__INSTANCE, 2, 2, boolean.class, "pushOn");

    public static final Property<SettingEntity> locateOn = new Property<>(__INSTANCE, 3, 7, boolean.class, "locateOn");

    public static final Property<SettingEntity> shareOn = new Property<>(__INSTANCE, 4, 8, boolean.class, "shareOn");

    public static final Property<SettingEntity> nightModeOn = new Property<>(__INSTANCE, 5, 3, boolean.class, "nightModeOn");

    public static final Property<SettingEntity> noImageModeOn = new Property<>(__INSTANCE, 6, 4, boolean.class, "noImageModeOn");

    /**
     * This is an int property with the converter and WebFontSize as its Java-side type.
     * SettingEntityCursor converts the value with its own WebFontSizeConverter before writing.
     */
    public static final Property<SettingEntity> webFontSize = new Property<>(__INSTANCE, 7, 5, int.class, "webFontSize", false, "webFontSize", WebFontSizeConverter.class, WebFontSize.class);

    public static final Property<SettingEntity> versionCode = new Property<>(__INSTANCE, 8, 6, int.class, "versionCode");
    /**
     * The array follows ordinals 0 to 8, not property ids, which run 1, 9, 2, 7, 8, 3, 4, 5, 6 in
     * this order.
     */
    public static final Property<SettingEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        standardModeOn,
        pushOn,
        locateOn,
        shareOn,
        nightModeOn,
        noImageModeOn,
        webFontSize,
        versionCode
    };
    public static final Property<SettingEntity> __ID_PROPERTY = id;
    public static final String __DB_NAME = "SettingEntity";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "SettingEntity";
    public static final Class<SettingEntity> __ENTITY_CLASS = SettingEntity.class;
    public static final CursorFactory<SettingEntity> __CURSOR_FACTORY = new SettingEntityCursor.Factory();
    static final SettingEntityIdGetter __ID_GETTER = new SettingEntityIdGetter();

    @Override
    public Class<SettingEntity> getEntityClass() {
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
    public Property<SettingEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SettingEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SettingEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SettingEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * SettingEntityCursor delegates getId to this getter through its ID_GETTER field.
     */
    static final class SettingEntityIdGetter implements IdGetter<SettingEntity> {
        @Override
        public long getId(SettingEntity object) {
            return object.getId();
        }
    }
}
