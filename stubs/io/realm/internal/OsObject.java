// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        throw new UnsupportedOperationException("native Realm objects are not available");
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        throw new UnsupportedOperationException("native Realm objects are not available");
    }
}
