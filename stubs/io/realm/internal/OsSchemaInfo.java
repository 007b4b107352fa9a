// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal;

public class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return null;
    }
}
