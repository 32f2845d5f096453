/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app's
 * generated code calls. Reads the id of an entity object.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
