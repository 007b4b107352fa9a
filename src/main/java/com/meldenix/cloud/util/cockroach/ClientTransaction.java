/*
 * Exposes an activity token accessor that always returns null.
 */
package com.meldenix.cloud.util.cockroach;

import android.os.IBinder;

public class ClientTransaction {
    public IBinder getActivityToken() {
        return null;
    }
}
