// Stands in for Firebase Cloud Messaging (com.google.firebase), which Maven Central does not serve: a plain stand-in, no push service.
// The service the push messages and new tokens would be delivered to; nothing delivers any here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
