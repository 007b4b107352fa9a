// Stands in for the Realm library's RealmObjectSchema: one model class of the in-memory data as a
// migration sees it. The stored objects are the app's own classes, so fields added or removed here are
// recorded only; transform runs over the stored objects of the class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object row : store.rowsOf(className)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }
}
