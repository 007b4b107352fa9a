/*
 * Callback pair reporting whether a message send succeeded or failed.
 */
package com.meldenix.cloud.netty.callback;

public interface OnMessgeSendListener {
    public void onSuccess();
    public void onFail();
}
