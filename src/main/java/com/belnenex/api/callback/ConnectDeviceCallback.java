package com.belnenex.api.callback;

import com.belnenex.api.bean.Device;
import com.belnenex.api.utils.BelneNexException;

/**
 * Result of a connection attempt; called on the thread that made the attempt.
 */
public interface ConnectDeviceCallback {
    void onSuccess(Device device);

    void onError(BelneNexException e);
}
