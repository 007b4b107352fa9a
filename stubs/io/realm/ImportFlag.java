// Stands in for the Realm library's type of this name (its native part cannot load on this JVM).
// Named by the generated *RealmProxy files only.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
