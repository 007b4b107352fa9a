/*
 * Sensor view of the SDK that keeps the context and owning BelneNexImpl it was built with.
 */
package com.belnenex.api;

import android.content.Context;

class SensorImpl implements ISensor {
    private final Context context;
    private final BelneNexImpl belneNex;

    SensorImpl(Context context, BelneNexImpl belneNex) {
        this.context = context;
        this.belneNex = belneNex;
    }
}
