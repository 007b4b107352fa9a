// Stands in for stetho-realm (com.uphyca.stetho_realm), which Maven Central does not serve: gives Stetho its
// default inspector modules (the Realm database view is not offered).
package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;

public class RealmInspectorModulesProvider {
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InspectorModulesProvider build() {
            return Stetho.defaultInspectorModulesProvider(context);
        }
    }
}
