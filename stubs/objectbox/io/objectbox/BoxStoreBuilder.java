/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app
 * calls. The store's directory is, as ObjectBox's, "objectbox/objectbox" in the app's files
 * folder; the stand-in keeps the store's data in memory under that directory.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    private final byte[] model;
    private final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        directory = androidDbDir(context, null);
        return this;
    }

    static File androidDbDir(Object context, String name) {
        return new File(new File(((Context) context).getFilesDir(), "objectbox"), name != null ? name : DEFAULT_NAME);
    }

    public BoxStore build() {
        return new BoxStore(directory != null ? directory : new File(DEFAULT_NAME), model, entityInfoList);
    }
}
