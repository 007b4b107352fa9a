// Stands in for the Realm library's DynamicRealmObject: a stored object of the in-memory data read and
// written by field name, as a migration's transform sees it.
package io.realm;

public class DynamicRealmObject {
    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public String getString(String fieldName) {
        Object value = RealmStore.get(object, RealmStore.field(object.getClass(), fieldName));
        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String.");
        }
        return (String) value;
    }

    public void setLong(String fieldName, long value) {
        try {
            RealmStore.field(object.getClass(), fieldName).setLong(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
