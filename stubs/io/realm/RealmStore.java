// Part of the in-memory stand-in for the Realm library (its native part cannot load on this JVM):
// the data of one configuration name. It keeps the app's model objects themselves, one list per
// model class in insertion order, and reads and writes their fields by name through reflection.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

/**
 * Keeps each configuration's data only in this JVM's memory, found by file name in a static map,
 * so nothing outlives the process or the static clear(), unlike Realm, which keeps the data in a
 * file on disk.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    volatile long version;
    private volatile long schemaVersion;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;

    static void clear() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    /** Opens the data of a configuration, creating it or bringing it up to the configured schema version. */
    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore();
                store.schemaVersion = configuration.getSchemaVersion();
                STORES.put(configuration.getRealmFileName(), store);
                return store;
            }
        }
        if (store.schemaVersion == configuration.getSchemaVersion()) {
            return store;
        }
        store.writeLock.lock();
        try {
            long old = store.schemaVersion, wanted = configuration.getSchemaVersion();
            if (wanted < old) {
                throw new IllegalArgumentException("Provided schema version " + wanted + " is less than last set version " + old + ".");
            }
            if (wanted > old) {
                // With neither a migration nor the delete flag, the version is raised and the data
                // kept as it is, unlike Realm, which throws RealmMigrationNeededException when the
                // version rises and no migration is given.
                if (configuration.deleteRealmIfMigrationNeeded || configuration.migration == null) {
                    if (configuration.deleteRealmIfMigrationNeeded) {
                        store.clear(null);
                    }
                } else {
                    configuration.migration.migrate(new DynamicRealm(configuration, store), old, wanted);
                }
                store.schemaVersion = wanted;
            }
        } finally {
            store.writeLock.unlock();
        }
        return store;
    }

    // ---- rows

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized boolean contains(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            for (Object row : rows) {
                if (row == object) {
                    return true;
                }
            }
        }
        return false;
    }

    synchronized boolean isEmpty() {
        for (List<Object> rows : tables.values()) {
            if (!rows.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    synchronized void add(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(object.getClass(), rows);
            schema(object.getClass().getSimpleName(), true);
        }
        // Added rows and changed field values are seen by every thread at once, before commit,
        // unlike Realm, where other threads see a transaction's changes only after it commits.
        rows.add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
        version++;
    }

    synchronized boolean remove(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    version++;
                    return true;
                }
            }
        }
        return false;
    }

    synchronized void touch() {
        version++;
    }

    /** Removes every row of a class, or of all classes when clazz is null. */
    synchronized void clear(Class<?> clazz) {
        if (clazz == null) {
            tables.clear();
        } else {
            tables.remove(clazz);
        }
        version++;
    }

    /** The stored row of clazz whose primary key equals value, or null. */
    synchronized Object findByPrimaryKey(Class<?> clazz, Object value) {
        Field key = primaryKey(clazz);
        for (Object row : rows(clazz)) {
            if (RealmQuery.same(get(row, key), value)) {
                return row;
            }
        }
        return null;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- transactions: the rows and their values are kept at the start so that a cancel can restore them

    synchronized void saveForRollback() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            List<Field> fields = fields(table.getKey());
            for (Object row : table.getValue()) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(row, fields.get(i));
                }
                savedValues.put(row, values);
            }
        }
    }

    synchronized void commit() {
        savedTables = null;
        savedValues = null;
        version++;
    }

    synchronized void rollback() {
        if (savedTables == null) {
            return;
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<Object, Object[]> saved : savedValues.entrySet()) {
            List<Field> fields = fields(saved.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                set(saved.getKey(), fields.get(i), saved.getValue()[i]);
            }
        }
        savedTables = null;
        savedValues = null;
        version++;
    }

    // ---- dynamic schema, as the migration sees it

    synchronized RealmObjectSchema schema(String className, boolean create) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema == null && create) {
            schema = new RealmObjectSchema(this, className);
            schemas.put(className, schema);
        }
        return schema;
    }

    synchronized void removeSchema(String className) {
        schemas.remove(className);
    }

    synchronized List<Object> rowsOf(String className) {
        for (Class<?> clazz : tables.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return rows(clazz);
            }
        }
        return new ArrayList<>();
    }

    // ---- change listeners, delivered on the thread (looper) that added them

    static final class Listener {
        final BaseRealm realm;
        final Object owner;
        final RealmChangeListener<?> listener;
        final Looper looper = Looper.myLooper();
        final Runnable action;

        Listener(BaseRealm realm, Object owner, RealmChangeListener<?> listener, Runnable action) {
            this.realm = realm;
            this.owner = owner;
            this.listener = listener;
            this.action = action;
        }

        void deliver() {
            if (looper == null || looper == Looper.myLooper()) {
                action.run();
            } else {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!realm.isClosed()) {
                            action.run();
                        }
                    }
                });
            }
        }
    }

    void removeListener(Object owner, RealmChangeListener<?> listener) {
        for (Listener l : listeners) {
            if (l.owner == owner && (listener == null || l.listener == listener)) {
                listeners.remove(l);
            }
        }
    }

    void removeListeners(BaseRealm realm) {
        for (Listener l : listeners) {
            if (l.realm == realm) {
                listeners.remove(l);
            }
        }
    }

    void notifyListeners() {
        for (Listener l : listeners) {
            if (!l.realm.isClosed()) {
                l.deliver();
            }
        }
    }

    // ---- fields by name

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            fields.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    static void copyFields(Object from, Object to) {
        for (Field f : fields(from.getClass())) {
            set(to, f, get(from, f));
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        E copy = (E) newInstance(object.getClass());
        copyFields(object, copy);
        return copy;
    }
}
