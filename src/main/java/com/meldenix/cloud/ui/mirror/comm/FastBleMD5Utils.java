package com.meldenix.cloud.ui.mirror.comm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as the device sends and expects it: 32 lower-case hex characters.
 */
public class FastBleMD5Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the bytes as a 32-character hex string.
     */
    public static String getMD5String(byte[] bytes) {
        return toHex(newDigest().digest(bytes));
    }

    /**
     * MD5 of the file's content as its 32 hex characters in bytes, appended after the firmware.
     */
    public static byte[] getFileMd5Buffer(File file) throws IOException {
        MessageDigest digest = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
        }
        return toHex(digest.digest()).getBytes(StandardCharsets.US_ASCII);
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
