// Stands in for Firebase Cloud Messaging (com.google.firebase), which Maven Central does not serve: a plain stand-in, no push service.
// Asking for the push token fails (there is no push service), so the app's fallback id is used.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setException(new IOException("No push service in this build"));
        return source.getTask();
    }
}
