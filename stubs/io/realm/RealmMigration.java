// Stands in for the Realm library's type of this name (its native part cannot load on this JVM).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
