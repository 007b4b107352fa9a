// Stands in for the Realm library's Realm (its native part cannot load on this JVM): an in-memory
// database per configuration name that keeps the app's model objects themselves. Queries filter and
// sort them by field, a @PrimaryKey field makes copyToRealmOrUpdate/insertOrUpdate replace the stored
// row, and deletes remove them. Writes take the configuration's write lock between beginTransaction and
// commitTransaction; cancelTransaction (or a failing executeTransaction) restores the rows and values.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

public class Realm extends BaseRealm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != application) {
            // another Application is another process: the in-memory data starts empty, as after a restart
            // of a database that is never written to disk
            applicationContext = application;
            defaultConfiguration = null;
            RealmStore.clear();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                if (applicationContext == null) {
                    throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
                }
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Each call makes a new Realm over the shared store, unlike Realm, which hands back a
        // reference-counted instance cached per thread.
        return new Realm(configuration, RealmStore.open(configuration));
    }

    /** Nothing to compact in memory. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // ---- transactions

    public interface Transaction {
        void execute(Realm realm);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        inTransaction = true;
        store.saveForRollback();
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        store.commit();
        inTransaction = false;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        store.rollback();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            if (inTransaction) {
                commitTransaction();
            }
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Exception in transaction: " + e);
        }
    }

    // ---- writes

    private void checkWrite() {
        checkIfValid();
        store.checkInTransaction();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        // A class with a @PrimaryKey is made here without a key, unlike Realm, which throws and
        // asks for createObject(Class, Object).
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        java.lang.reflect.Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' does not have a primary key.");
        }
        if (store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new RealmException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        E object = RealmStore.newInstance(clazz);
        RealmStore.set(object, key, primaryKeyValue);
        store.add(object);
        return object;
    }

    /** Stores a copy of object; a second row with the same primary key is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Stores a copy of object, or with a @PrimaryKey, writes its values over the stored row of that key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (store.contains(object)) {
            return object;
        }
        java.lang.reflect.Field key = RealmStore.primaryKey(object.getClass());
        if (key != null) {
            Object stored = store.findByPrimaryKey(object.getClass(), RealmStore.get(object, key));
            if (stored != null) {
                if (!update) {
                    Table.throwDuplicatePrimaryKeyException(RealmStore.get(object, key));
                }
                RealmStore.copyFields(object, stored);
                store.touch();
                return (E) stored;
            }
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /** Unmanaged copies of the given managed objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        if (objects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            // Any object is copied, managed or not, unlike Realm, which refuses objects that are
            // not valid managed ones.
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    /** All instances share the stored objects, so there is nothing to fetch. */
    public void refresh() {
        checkIfValid();
    }

    public void addChangeListener(final RealmChangeListener<Realm> listener) {
        checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.listeners.add(new RealmStore.Listener(this, this, listener, new Runnable() {
            @Override
            public void run() {
                listener.onChange(Realm.this);
            }
        }));
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        // A null listener or a closed instance is not refused here, unlike Realm, which throws for
        // both.
        store.removeListener(this, listener);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        store.removeListeners(this);
        super.close();
    }

    @Override
    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    // ---- named by the generated *RealmProxy files only

    Table getTable(Class<? extends RealmModel> clazz) {
        // Realm gives the class's table here; this stub has none, so any generated proxy code that
        // asks for it fails.
        throw new UnsupportedOperationException("native Realm tables are not available");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        // acceptDefaultValue and excludeFields are ignored here, unlike Realm, which hands them to
        // the proxy it builds.
        return createObject(clazz, primaryKeyValue);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz);
    }
}
