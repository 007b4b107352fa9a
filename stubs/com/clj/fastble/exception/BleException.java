// Stands in for FastBle (com.clj.fastble), which Maven Central does not serve: a plain stand-in with no BLE link.
// Why a BLE operation failed.
package com.clj.fastble.exception;

public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
