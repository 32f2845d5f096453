/*
 * Builds the ObjectBox model for the eleven entities of this package and hands it to a
 * BoxStoreBuilder, together with each entity's EntityInfo singleton. getModel calls one build
 * method per entity on a shared ModelBuilder and serializes the result to bytes. builder() passes
 * those bytes to the BoxStoreBuilder and then registers the matching Entity_ instances. Every
 * entity and property carries a numeric id plus a long uid. These must stay in step with the
 * Entity_ classes, as ColumnInfoEntity_ shows by repeating entity id 9 and property ids such as 35
 * and 16, because the store matches stored data to fields by these ids.
 */
package com.teltavia.dbcomponent.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Starting point for ObjectBox; e.g. holds the {@link #builder()}.
 */
public class MyObjectBox {
    /**
     * Every build method runs before build(), since build() serializes only what has been added to
     * modelBuilder so far. The call order here sets the order in which the entities appear in the
     * model.
     */
    private static byte [] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id in use is 11, paired with UpgradeInfoEntity's uid. A new entity
        // would take id 12 and update this line with its own uid.
        modelBuilder.lastEntityId(11, 4942021709120124120L);
        // No entity below declares an index or a relation, so both of these counters stay at 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAdvertisementConfigEntity(modelBuilder);
        buildEntityAdvertisementInfoEntity(modelBuilder);
        buildEntityAppEntity(modelBuilder);
        buildEntityColumnEntity(modelBuilder);
        buildEntityColumnInfoEntity(modelBuilder);
        buildEntityPopDataInfoEntity(modelBuilder);
        buildEntitySearchEntity(modelBuilder);
        buildEntitySettingEntity(modelBuilder);
        buildEntitySignEntity(modelBuilder);
        buildEntityUpgradeInfoEntity(modelBuilder);
        buildEntityUserEntity(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * Each build method follows the same sequence: entity(name) opens the entity, id sets its
     * model id and uid, lastPropertyId names the highest property id with its uid, and
     * property(name, type) adds each field. The method then closes the entity with entityDone
     * before the next build method opens another.
     */
    private static void buildEntityAdvertisementConfigEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvertisementConfigEntity");
        // lastPropertyId 4 is the id and uid of isShowAdver below. A new property here would take
        // id 5 and raise this value together with its uid.
        entityBuilder.id(7, 4511014790425636844L).lastPropertyId(4, 1738002329852805330L);
        entityBuilder.flags(1);
        // Type 6 is the long type, as indexId shows, which is long.class in ColumnInfoEntity_ and
        // type 6 here. Flags 129 is 1 plus 128: 1 marks the id property, and 128 in ObjectBox lets
        // the application assign the id itself.
        entityBuilder.property("id", 6).id(1, 4862746511433450218L)
                .flags(129);
        entityBuilder.property("imgVersion", 9).id(2, 3861664491922224336L);
        entityBuilder.property("isExpired", 9).id(3, 7160414092848129978L);
        entityBuilder.property("isShowAdver", 9).id(4, 1738002329852805330L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAdvertisementInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvertisementInfoEntity");
        entityBuilder.id(8, 5817789704497355248L).lastPropertyId(16, 6317148033103487694L);
        entityBuilder.flags(1);
        // This id uses plain flag 1, the same as ColumnEntity, SearchEntity and SignEntity,
        // without the 128 bit that the ids flagged 129 carry.
        entityBuilder.property("id", 6).id(1, 2211771357224096786L)
                .flags(1);
        entityBuilder.property("fullImageUrl", 9).id(2, 4762871076421851324L);
        entityBuilder.property("halfImageUrl", 9).id(3, 7854223942977691203L);
        entityBuilder.property("imageUrl", 9).id(4, 6895836275575775688L);
        entityBuilder.property("isAllowShare", 9).id(5, 7291232950406713607L);
        entityBuilder.property("linkUrl", 9).id(6, 9002572962927502895L);
        entityBuilder.property("shareDescription", 9).id(7, 6324752125211302725L);
        entityBuilder.property("shareImgUrl", 9).id(8, 3635565219083038993L);
        entityBuilder.property("shareTitle", 9).id(9, 3972538893351057777L);
        entityBuilder.property("shareUrlQQ", 9).id(10, 904272379683892187L);
        entityBuilder.property("shareUrlQzone", 9).id(11, 1872154382384906490L);
        entityBuilder.property("shareUrlWeibo", 9).id(12, 2265475580812384700L);
        entityBuilder.property("shareUrlWx", 9).id(13, 8202795848193520010L);
        entityBuilder.property("shareUrlWxMoments", 9).id(14, 3991450998956228015L);
        // Type 5 is ObjectBox's int type. It has no flag 2 here, unlike webFontSize, gender or
        // searchType, so it is not marked non-null.
        entityBuilder.property("showTime", 5).id(15, 5880213797440692625L);
        entityBuilder.property("sourceId", 9).id(16, 6317148033103487694L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppEntity");
        // Property ids go up to 15. The calls below need not follow id order, since loadTime with
        // id 10 comes after ids 11 and 12; each field is identified by its id, not by its
        // position.
        entityBuilder.id(3, 7649661223597623735L).lastPropertyId(15, 6783770617775788135L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8047143949043210772L)
                .flags(129);
        entityBuilder.property("versionCode", 9).id(2, 2880985435410732072L);
        entityBuilder.property("versionName", 9).id(3, 8200647803776006828L);
        entityBuilder.property("minVersionCode", 9).id(4, 267600221703718248L);
        entityBuilder.property("updateContext", 9).id(5, 4471266152170967612L);
        entityBuilder.property("updateTitle", 9).id(6, 876154494858302550L);
        entityBuilder.property("apkUrl", 9).id(7, 1337605428995693743L);
        entityBuilder.property("columnVersion", 9).id(8, 8618563393945858123L);
        entityBuilder.property("imageVersion", 9).id(9, 6466153967813634124L);
        entityBuilder.property("loadImageUrl", 9).id(11, 3313442751558169716L);
        entityBuilder.property("loadLinkUrl", 9).id(12, 7195128294418146585L);
        entityBuilder.property("loadTime", 5).id(10, 6210745340554108065L);
        // The string lists are stored as JSON text (type 9, StringListConverter).
        entityBuilder.property("loadImageUrlList", 9).id(13, 2184773335575694567L);
        entityBuilder.property("loadLinkUrlList", 9).id(14, 169031541958474005L);
        entityBuilder.property("loadTimeList", 9).id(15, 6783770617775788135L);
        entityBuilder.entityDone();
    }

    private static void buildEntityColumnEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ColumnEntity");
        entityBuilder.id(4, 2405492432172088971L).lastPropertyId(15, 2857558567334250637L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6535674756451338925L)
                .flags(1);
        entityBuilder.property("columnId", 9).id(2, 250121551179845803L);
        entityBuilder.property("code", 9).id(3, 6031138833174603238L);
        entityBuilder.property("name", 9).id(4, 6117299763295383285L);
        entityBuilder.property("templateCode", 9).id(5, 7709866979422662504L);
        entityBuilder.property("parentId", 9).id(6, 8856195258870814190L);
        entityBuilder.property("parentCode", 9).id(7, 4836243722017870773L);
        entityBuilder.property("sortId", 9).id(8, 2916888295853708042L);
        entityBuilder.property("sortNo", 9).id(9, 4344222566022210715L);
        entityBuilder.property("columnImageUrl", 9).id(10, 3355626626447947847L);
        entityBuilder.property("columnUrl", 9).id(11, 7697525208450912049L);
        entityBuilder.property("columnType", 9).id(12, 8817743999868780086L);
        // showViewCount has id 14 yet comes before selected, which has id 13. The model keys each
        // field by its id, so the order of the calls does not change which stored data a field
        // gets.
        entityBuilder.property("showViewCount", 1).id(14, 423554533354758633L);
        entityBuilder.property("selected", 1).id(13, 4795697495844516864L);
        entityBuilder.property("synopsis", 9).id(15, 2857558567334250637L);
        entityBuilder.entityDone();
    }

    private static void buildEntityColumnInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ColumnInfoEntity");
        // ColumnInfoEntity's ids are sparse: the highest, 35, belongs to indexId, and values such
        // as 2 to 6 belong to no property. A new property would take 36, not one of the unused
        // lower values.
        entityBuilder.id(9, 6274522233979976929L).lastPropertyId(35, 7767226870464771591L);
        entityBuilder.flags(1);
        // indexId is the store key, with type 6 and flag 1, and comes first to match its ordinal 0
        // in ColumnInfoEntity_. The property order in this method matches the ordinals 0 to 21 of
        // that class.
        entityBuilder.property("indexId", 6).id(35, 7767226870464771591L)
                .flags(1);
        entityBuilder.property("id", 9).id(1, 803651413459600840L);
        entityBuilder.property("configJson", 9).id(7, 8020163681913347335L);
        entityBuilder.property("name", 9).id(16, 6928010466383206256L);
        entityBuilder.property("parentId", 9).id(21, 7368193442585024169L);
        entityBuilder.property("relateColumnId", 9).id(24, 8829242715931439396L);
        entityBuilder.property("relateColumnName", 9).id(25, 3760522246061333477L);
        entityBuilder.property("outLink", 9).id(19, 104774246852743099L);
        entityBuilder.property("templateCode", 9).id(30, 8609285942753874669L);
        entityBuilder.property("openType", 9).id(18, 275390123520817012L);
        entityBuilder.property("targetColumnId", 9).id(28, 4313082111832819429L);
        entityBuilder.property("imageUrl2", 9).id(11, 3156108509957612498L);
        entityBuilder.property("imageUrl20", 9).id(12, 264858022527206189L);
        entityBuilder.property("imageUrl3", 9).id(13, 5807782150447822517L);
        entityBuilder.property("imageUrl30", 9).id(14, 4684731275123855810L);
        entityBuilder.property("gifUrl", 9).id(8, 8093430894308171864L);
        entityBuilder.property("gifUrl3x", 9).id(9, 8517087696579684182L);
        entityBuilder.property("publishTime", 9).id(23, 7498118070315889238L);
        entityBuilder.property("offlineTime", 9).id(17, 9017727226772614052L);
        entityBuilder.property("sortNo", 9).id(33, 2755496945675595121L);
        // Type 1 corresponds to boolean.class in ColumnInfoEntity_, as the selected and isEdit
        // properties show.
        entityBuilder.property("selected", 1).id(31, 4327233307520838661L);
        entityBuilder.property("isEdit", 1).id(32, 6903419349989208733L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPopDataInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PopDataInfoEntity");
        // The eight String properties after the id, isAllowShare through popSlide, are the ones
        // PopDataInfoEntityCursor.put writes, reading their ids through PopDataInfoEntity_.
        entityBuilder.id(10, 8784125443697554404L).lastPropertyId(9, 9128916326155596336L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4356613913737541702L)
                .flags(129);
        entityBuilder.property("isAllowShare", 9).id(2, 8377698027214282342L);
        entityBuilder.property("popImgUrl", 9).id(3, 8268297351952017245L);
        entityBuilder.property("popLinkUrl", 9).id(4, 7448376547789068489L);
        entityBuilder.property("popShareImageUrl", 9).id(5, 1839339212982928714L);
        entityBuilder.property("popShareSynopsis", 9).id(6, 4545110177235545147L);
        entityBuilder.property("popShareTitle", 9).id(7, 4666641761663426557L);
        entityBuilder.property("popShareUrl", 9).id(8, 7917127463413541252L);
        entityBuilder.property("popSlide", 9).id(9, 9128916326155596336L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySearchEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchEntity");
        entityBuilder.id(5, 2066591126174287036L).lastPropertyId(4, 4379004025729482521L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3730471109910779453L)
                .flags(1);
        entityBuilder.property("keyword", 9).id(2, 2614304317260227339L);
        // Flag 2 marks searchType as non-null in ObjectBox. Integer properties without it, such as
        // versionCode in SettingEntity or authStatus in UserEntity, carry no such mark.
        entityBuilder.property("searchType", 5).id(3, 201485969022586458L)
                .flags(2);
        entityBuilder.property("updateTime", 6).id(4, 4379004025729482521L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySettingEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SettingEntity");
        entityBuilder.id(2, 8752808565916319281L).lastPropertyId(9, 3318802625806274127L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3443167960858373367L)
                .flags(129);
        // standardModeOn has the highest id, 9, even though it is declared first, which is why
        // lastPropertyId points to it.
        entityBuilder.property("standardModeOn", 1).id(9, 3318802625806274127L);
        entityBuilder.property("pushOn", 1).id(2, 4826756325105274867L);
        entityBuilder.property("locateOn", 1).id(7, 7378817241182948425L);
        entityBuilder.property("shareOn", 1).id(8, 4584846370340999081L);
        entityBuilder.property("nightModeOn", 1).id(3, 545347383769689223L);
        entityBuilder.property("noImageModeOn", 1).id(4, 4767984092420668338L);
        entityBuilder.property("webFontSize", 5).id(5, 1597091723802574532L)
                .flags(2);
        entityBuilder.property("versionCode", 5).id(6, 9122725746313949567L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySignEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SignEntity");
        entityBuilder.id(6, 6805308564772878086L).lastPropertyId(4, 3039956712901342795L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1425793204184333101L)
                .flags(1);
        entityBuilder.property("userId", 9).id(2, 7003385249206171205L);
        // closed has id 4 and updateTime has id 3, so the call order is swapped against the ids.
        // lastPropertyId follows closed as the highest id.
        entityBuilder.property("closed", 1).id(4, 3039956712901342795L);
        entityBuilder.property("updateTime", 6).id(3, 6333456353564689235L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUpgradeInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UpgradeInfoEntity");
        // The id 11 and uid pair here are the same ones repeated in lastEntityId at the top of
        // getModel, so adding an entity means updating both places.
        entityBuilder.id(11, 4942021709120124120L).lastPropertyId(9, 6328101778126486651L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4480784367336153494L)
                .flags(129);
        entityBuilder.property("minVersion", 9).id(2, 1543918138890894282L);
        entityBuilder.property("name", 9).id(3, 5484143864350559738L);
        entityBuilder.property("publishTime", 9).id(4, 9096334516743548217L);
        entityBuilder.property("updateContext", 9).id(5, 7366158044114285788L);
        entityBuilder.property("url", 9).id(6, 426065845158899147L);
        entityBuilder.property("versionType", 9).id(7, 143457877188686757L);
        entityBuilder.property("vesionNo", 9).id(8, 353135582240184867L);
        entityBuilder.property("viewVersion", 9).id(9, 6328101778126486651L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserEntity");
        // UserEntity has entity id 1 and property ids up to 21. Ids 2 and 4 appear on no property,
        // and the calls again depart from id order, with userId (7) coming before nickname (3).
        entityBuilder.id(1, 6914032270347336797L).lastPropertyId(21, 4636735156562509571L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4639999205922054341L)
                .flags(129);
        entityBuilder.property("userId", 9).id(7, 3122837012456944004L);
        entityBuilder.property("unionId", 9).id(8, 5753404259770628540L);
        entityBuilder.property("nickname", 9).id(3, 1999827962986334339L);
        entityBuilder.property("sessionId", 9).id(5, 7931281085370041974L);
        entityBuilder.property("token", 9).id(6, 7132114634813847706L);
        entityBuilder.property("register", 1).id(9, 3469505863780348138L);
        entityBuilder.property("gender", 5).id(10, 9059432907906205801L)
                .flags(2);
        entityBuilder.property("userType", 5).id(17, 7044238762598891775L)
                .flags(2);
        entityBuilder.property("telephone", 9).id(11, 6212536294228896873L);
        entityBuilder.property("email", 9).id(12, 1611751352888670017L);
        entityBuilder.property("avatar", 9).id(13, 332007611083684920L);
        entityBuilder.property("authenticated", 1).id(14, 4229983198980502537L);
        entityBuilder.property("authStatus", 5).id(15, 1566579647277230270L);
        entityBuilder.property("mediaStatus", 5).id(18, 5128175694233006069L)
                .flags(2);
        entityBuilder.property("mediaUrl", 9).id(19, 4659027750890993941L);
        entityBuilder.property("mediaAuthUrl", 9).id(20, 546231607250842381L);
        entityBuilder.property("ipLocal", 9).id(16, 1496344102581780638L);
        entityBuilder.property("hasPwd", 9).id(21, 4636735156562509571L);
        entityBuilder.entityDone();
    }

    /**
     * Returns a builder, not an opened store, so the caller still configures and builds the store.
     * The model bytes come first, then one EntityInfo per entity, the same eleven entities that
     * getModel builds.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AdvertisementConfigEntity_.__INSTANCE);
        builder.entity(AdvertisementInfoEntity_.__INSTANCE);
        builder.entity(AppEntity_.__INSTANCE);
        builder.entity(ColumnEntity_.__INSTANCE);
        builder.entity(ColumnInfoEntity_.__INSTANCE);
        builder.entity(PopDataInfoEntity_.__INSTANCE);
        builder.entity(SearchEntity_.__INSTANCE);
        builder.entity(SettingEntity_.__INSTANCE);
        builder.entity(SignEntity_.__INSTANCE);
        builder.entity(UpgradeInfoEntity_.__INSTANCE);
        builder.entity(UserEntity_.__INSTANCE);
        return builder;
    }
}
