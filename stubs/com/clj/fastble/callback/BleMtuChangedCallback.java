// Stands in for FastBle (com.clj.fastble), which Maven Central does not serve: a plain stand-in with no BLE link.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
