// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal;

public class UncheckedRow implements Row {
    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("native Realm rows are not available");
    }

    public String getString(long columnKey) { throw unsupported(); }

    public long getLong(long columnKey) { throw unsupported(); }

    public boolean getBoolean(long columnKey) { throw unsupported(); }

    public void setString(long columnKey, String value) { throw unsupported(); }

    public void setLong(long columnKey, long value) { throw unsupported(); }

    public void setBoolean(long columnKey, boolean value) { throw unsupported(); }

    public void setNull(long columnKey) { throw unsupported(); }

    public Table getTable() { throw unsupported(); }

    public long getObjectKey() { throw unsupported(); }
}
