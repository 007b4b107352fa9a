// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal;

public abstract class ColumnInfo {
    private long nextKey;

    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return nextKey++;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
