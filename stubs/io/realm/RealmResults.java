// Stands in for the Realm library's RealmResults: the objects a query matches, kept live (the query runs
// again after any write to the data); iteration runs over a snapshot, so deleting while iterating is safe.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Caches the evaluated list against the store's version counter and evaluates the query again only
 * when that counter has moved since the last evaluation.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private boolean asyncFirstDelivery;
    private List<E> data;
    private long seenVersion = -1;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        this.asyncFirstDelivery = async;
        data();
    }

    private List<E> data() {
        long version = query.getRealm().store.version;
        if (data == null || version != seenVersion) {
            data = query.evaluate();
            seenVersion = version;
        }
        return data;
    }

    @Override
    public E get(int location) {
        return data().get(location);
    }

    @Override
    public int size() {
        return data().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(data()).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ArrayList<>(data()).listIterator(index);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query.copy().sort(fieldName, sortOrder), false);
    }

    public boolean deleteAllFromRealm() {
        Realm realm = query.getRealm();
        realm.checkIfValid();
        realm.store.checkInTransaction();
        List<E> rows = new ArrayList<>(data());
        for (E row : rows) {
            realm.store.remove(row);
        }
        return !rows.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        Realm realm = query.getRealm();
        realm.checkIfValid();
        realm.store.checkInTransaction();
        List<E> rows = data();
        return !rows.isEmpty() && realm.store.remove(rows.get(0));
    }

    public void addChangeListener(final RealmChangeListener<RealmResults<E>> listener) {
        Realm realm = query.getRealm();
        realm.checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                listener.onChange(RealmResults.this);
            }
        };
        realm.store.listeners.add(new RealmStore.Listener(realm, this, listener, action));
        if (asyncFirstDelivery) {
            asyncFirstDelivery = false;
            // On a thread without a looper the action runs at once here, unlike Realm, which
            // refuses change listeners on such a thread.
            Looper looper = Looper.myLooper();
            if (looper != null) {
                new Handler(looper).post(action);
            } else {
                action.run();
            }
        }
    }
}
