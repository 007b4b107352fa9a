// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal.objectstore;

import java.util.Set;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

public class OsObjectBuilder {
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
    }

    public void addString(long columnKey, String value) {
    }

    public void addInteger(long columnKey, Integer value) {
    }

    public void addInteger(long columnKey, Long value) {
    }

    public void addBoolean(long columnKey, Boolean value) {
    }

    public UncheckedRow createNewObject() {
        throw new UnsupportedOperationException("native Realm objects are not available");
    }

    public void updateExistingTopLevelObject() {
        throw new UnsupportedOperationException("native Realm objects are not available");
    }
}
