package com.meldenix.cloud.ui.books.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Common base of the app's started services (sync, netty, time-out check). None of them is bound.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
