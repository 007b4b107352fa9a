// Stands in for the Realm library's internal type of this name: declared only so that the generated
// *RealmProxy files compile. The in-memory replacement (io.realm.Realm) does not route through it.
package io.realm.internal;

import io.realm.exceptions.RealmException;

/**
 * Every lookup, getter and setter here throws UnsupportedOperationException, where the library's
 * Table works on a native table; only throwDuplicatePrimaryKeyException does its job, raising a
 * RealmException that carries the value.
 */
public class Table {
    public static final long NO_MATCH = -1;

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("native Realm tables are not available");
    }

    public String getName() { throw unsupported(); }

    public long getNativePtr() { throw unsupported(); }

    public UncheckedRow getUncheckedRow(long key) { throw unsupported(); }

    public long findFirstNull(long columnKey) { throw unsupported(); }

    public long findFirstString(long columnKey, String value) { throw unsupported(); }

    public long findFirstLong(long columnKey, long value) { throw unsupported(); }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) { throw unsupported(); }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) { throw unsupported(); }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) { throw unsupported(); }

    public void setNull(long columnKey, long rowKey, boolean isDefault) { throw unsupported(); }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long rowKey, String value, boolean isDefault) { throw unsupported(); }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) { throw unsupported(); }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) { throw unsupported(); }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long rowKey, boolean isDefault) { throw unsupported(); }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) { throw unsupported(); }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) { throw unsupported(); }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) { throw unsupported(); }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value);
    }
}
