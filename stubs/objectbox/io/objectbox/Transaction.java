/*
 * Stand-in for ObjectBox's native store (io.objectbox:objectbox-java 2.9.1) on machines that have
 * no served native library (ObjectBox's objectbox-linux is x86_64 only): the members this app's
 * generated code calls. A write of a Box runs as one transaction on the store's in-memory tables;
 * the transaction carries the store to the entity's Cursor.
 */
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
