/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members the generated
 * MyObjectBox calls. The model is written as text, one line per entity ("Entity id") and per
 * property ("Entity.property id"); BoxStore checks the entities' EntityInfo against it.
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private final StringBuilder properties = new StringBuilder();
        private PropertyBuilder property;
        private int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            finishProperty();
            property = new PropertyBuilder(name);
            return property;
        }

        private void finishProperty() {
            if (property != null) {
                properties.append(name).append('.').append(property.name).append(' ').append(property.id).append('\n');
                property = null;
            }
        }

        public ModelBuilder entityDone() {
            finishProperty();
            model.append(name).append(' ').append(id).append('\n').append(properties);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String name;
        private int id;

        PropertyBuilder(String name) {
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
