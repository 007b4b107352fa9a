/*
 * Reads a little-endian 32-bit int from a byte array.
 */
package com.belnenex.api.utils;

public final class AppListHelper {
    private AppListHelper() {
    }
    /**
     * Bytes {0x01, 0x02, 0x00, 0x00} at index give 0x0201 = 513; index+3 must be in bounds.
     */
    public static int getInt(byte[] buffer, int index) {
        int res = ((buffer[index + 3] & 0xFF) << 24) | ((buffer[index + 2] & 0xFF) << 16)
                | ((buffer[index + 1] & 0xFF) << 8) | ((buffer[index] & 0xFF) << 0);
        return res;
    }
}
