// Stands in for the Realm library's RealmObject, the base of the app's model classes. An object is
// managed once the in-memory replacement (io.realm.Realm) stores it, and stays valid until deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The data that stores this object; null while unmanaged. Transient, so no copy or JSON takes it. */
    transient RealmStore realmStore;

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.checkInTransaction();
        if (!realmStore.remove(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject) {
            RealmStore store = ((RealmObject) object).realmStore;
            return store == null || store.contains(object);
        }
        return object != null;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
