/*
 * Describes the ColumnInfoEntity type to ObjectBox through static descriptors: the entity's name
 * and model id, one Property per stored field, a factory that creates ColumnInfoEntityCursor
 * instances, and an id getter. MyObjectBox.builder registers the shared __INSTANCE with the store
 * builder. ObjectBox then reads these values through the EntityInfo methods, each of which returns
 * one of the static fields or a literal equal to one. The Property constants also serve as handles
 * when building queries. The numeric ids here must agree with the ones given in
 * MyObjectBox.buildEntityColumnInfoEntity.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ColumnInfoEntity_ implements EntityInfo<ColumnInfoEntity> {

  public static final String __DB_NAME = "ColumnInfoEntity";
  /**
   * Model entity id. It equals the 9 passed to entityBuilder.id in MyObjectBox and the literal
   * that getEntityId returns, so all three must change together.
   */
  public static final int __ENTITY_ID = 9;
  public static final String __ENTITY_NAME = "ColumnInfoEntity";
  @SuppressWarnings("unchecked")
  public static final Class<ColumnInfoEntity> __ENTITY_CLASS = ColumnInfoEntity.class;
  public static final CursorFactory<ColumnInfoEntity> __CURSOR_FACTORY = new ColumnInfoEntityCursor.Factory();
  static final ColumnInfoEntityIdGetter __ID_GETTER = new ColumnInfoEntityIdGetter();
  /**
   * Created before the Property fields because each of them passes __INSTANCE to its constructor.
   * Static fields initialize in text order, so moving this line below them would hand null to
   * those constructors.
   */
  public static final ColumnInfoEntity_ __INSTANCE = new ColumnInfoEntity_();

  // Property descriptors used for queries on this entity.
  public static final Property<ColumnInfoEntity> indexId = new Property<>(__INSTANCE, 0, 35, long.class, "indexId", true, "indexId");

  /**
   * The String id is an ordinary stored property with model id 1, not the store key. Its third
   * argument, like every other one here, repeats the id from MyObjectBox, for example name is 16
   * in both places.
   */
  public static final Property<ColumnInfoEntity> id = new Property<>(__INSTANCE, 1, 1, String.class, "id");

  public static final Property<ColumnInfoEntity> configJson = new Property<>(__INSTANCE, 2, 7, String.class, "configJson");

  public static final Property<ColumnInfoEntity> name = new Property<>(__INSTANCE, 3, 16, String.class, "name");

  public static final Property<ColumnInfoEntity> parentId = new Property<>(__INSTANCE, 4, 21, String.class, "parentId");

  public static final Property<ColumnInfoEntity> relateColumnId = new Property<>(__INSTANCE, 5, 24, String.class, "relateColumnId");

  public static final Property<ColumnInfoEntity> relateColumnName = new Property<>(__INSTANCE, 6, 25, String.class, "relateColumnName");

  public static final Property<ColumnInfoEntity> outLink = new Property<>(__INSTANCE, 7, 19, String.class, "outLink");

  public static final Property<ColumnInfoEntity> templateCode = new Property<>(__INSTANCE, 8, 30, String.class, "templateCode");

  public static final Property<ColumnInfoEntity> openType = new Property<>(__INSTANCE, 9, 18, String.class, "openType");

  public static final Property<ColumnInfoEntity> targetColumnId = new Property<>(__INSTANCE, 10, 28, String.class, "targetColumnId");

  public static final Property<ColumnInfoEntity> imageUrl2 = new Property<>(__INSTANCE, 11, 11, String.class, "imageUrl2");

  public static final Property<ColumnInfoEntity> imageUrl20 = new Property<>(__INSTANCE, 12, 12, String.class, "imageUrl20");

  public static final Property<ColumnInfoEntity> imageUrl3 = new Property<>(__INSTANCE, 13, 13, String.class, "imageUrl3");

  public static final Property<ColumnInfoEntity> imageUrl30 = new Property<>(__INSTANCE, 14, 14, String.class, "imageUrl30");

  public static final Property<ColumnInfoEntity> gifUrl = new Property<>(__INSTANCE, 15, 8, String.class, "gifUrl");

  public static final Property<ColumnInfoEntity> gifUrl3x = new Property<>(__INSTANCE, 16, 9, String.class, "gifUrl3x");

  public static final Property<ColumnInfoEntity> publishTime = new Property<>(__INSTANCE, 17, 23, String.class, "publishTime");

  public static final Property<ColumnInfoEntity> offlineTime = new Property<>(__INSTANCE, 18, 17, String.class, "offlineTime");

  public static final Property<ColumnInfoEntity> sortNo = new Property<>(__INSTANCE, 19, 33, String.class, "sortNo");

  /**
   * The two boolean properties are declared with type 1 in MyObjectBox, while every String
   * property there uses type 9.
   */
  public static final Property<ColumnInfoEntity> selected = new Property<>(__INSTANCE, 20, 31, boolean.class, "selected");

  public static final Property<ColumnInfoEntity> isEdit = new Property<>(__INSTANCE, 21, 32, boolean.class, "isEdit");

  /**
   * Entries follow the ordinals 0 to 21 given above, which is also the order of the property calls
   * in MyObjectBox. A new field would be appended with the next ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ColumnInfoEntity>[] __ALL_PROPERTIES = new Property[]{
      indexId,
      id,
      configJson,
      name,
      parentId,
      relateColumnId,
      relateColumnName,
      outLink,
      templateCode,
      openType,
      targetColumnId,
      imageUrl2,
      imageUrl20,
      imageUrl3,
      imageUrl30,
      gifUrl,
      gifUrl3x,
      publishTime,
      offlineTime,
      sortNo,
      selected,
      isEdit
  };

  /**
   * Index 0 is indexId. This relies on __ALL_PROPERTIES being initialized first, which text order
   * ensures.
   */
  public static final Property<ColumnInfoEntity> __ID_PROPERTY = __ALL_PROPERTIES[0];

  public ColumnInfoEntity_() {
  }

  @Override
  public Class<ColumnInfoEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<ColumnInfoEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ColumnInfoEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ColumnInfoEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ColumnInfoEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return "ColumnInfoEntity";
  }

  @Override
  public String getEntityName() {
    return "ColumnInfoEntity";
  }

  @Override
  public int getEntityId() {
    return 9;
  }

  /**
   * Supplies the store key that ObjectBox reads for an object, taken from indexId and reached
   * through getIdGetter.
   */
  static final class ColumnInfoEntityIdGetter implements IdGetter<ColumnInfoEntity> {
    @Override
    public long getId(ColumnInfoEntity object) {
      return object.getIndexId();
    }
  }
}
