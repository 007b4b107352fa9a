package com.belnenex.api.callback;

/**
 * The receiver's media state: state, position and duration.
 */
public interface MediaStateCallback {
    void onSuccess(int state, int position, int duration);

    void onError(Exception e);
}
