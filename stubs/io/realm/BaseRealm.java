// Stands in for the Realm library's type of this name (its native part cannot load on this JVM).
// The common base of Realm and DynamicRealm. objectContext, threadId, sharedRealm, getPath and isFrozen
// are named by the generated *RealmProxy files only.
package io.realm;

import java.io.Closeable;
import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

public abstract class BaseRealm implements Closeable {
    static final ThreadLocalRealmObjectContext objectContext = new ThreadLocalRealmObjectContext();

    final long threadId = Thread.currentThread().getId();
    final OsSharedRealm sharedRealm = new OsSharedRealm();
    final RealmStore store;
    final RealmConfiguration configuration;
    boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public void checkIfValid() {
        // Only closing is checked in this stub, unlike Realm, which also throws when a Realm made
        // on another thread is used.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public String getPath() {
        return configuration.getRealmFileName();
    }

    public boolean isFrozen() {
        // Always false here, as this stub has no frozen Realms.
        return false;
    }

    public abstract RealmSchema getSchema();

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkIfValid();
        return store.isEmpty();
    }

    public void close() {
        // Closing only marks this instance closed here, whatever the thread, unlike Realm, which
        // refuses a close from another thread.
        closed = true;
    }

    static final class ThreadLocalRealmObjectContext extends ThreadLocal<RealmObjectContext> {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
