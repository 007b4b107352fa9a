// Stands in for Firebase Cloud Messaging (com.google.firebase), which Maven Central does not serve: a plain stand-in, no push service.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
