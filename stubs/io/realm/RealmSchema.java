// Stands in for the Realm library's RealmSchema: the model classes of the in-memory data by name, as a
// migration sees them. A class is known once created here or once the data stores an object of it.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema create(String className) {
        if (store.schema(className, false) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return store.schema(className, true);
    }

    public RealmObjectSchema get(String className) {
        return store.schema(className, false);
    }

    /** Named by the generated *RealmProxy files only. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("native Realm column info is not available");
    }
}
