// Stands in for the Realm library's DynamicRealm: handed to a RealmMigration by the in-memory
// replacement (io.realm.Realm) when a configuration asks for a higher schema version.
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    @Override
    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
