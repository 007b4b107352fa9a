// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal;

public interface Row {
    String getString(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    void setString(long columnKey, String value);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setNull(long columnKey);

    Table getTable();

    long getObjectKey();
}
