/*
 * Builds a signed token: appSign formats its parameters with the current time in seconds and an
 * expiry, signs that text with HMAC-SHA1 keyed by secret, and Base64-encodes the signature
 * followed by the text.
 */
package com.meldenix.cloud.util;

import com.blankj.utilcode.util.EncodeUtils;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {
    public static String appSign (long appId, String key, String secret, String ident, long ttl) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        int rdm = Math.abs(new Random().nextInt());
        // t is the issue time and e the expiry, both in seconds; with now 1000 and ttl 3600, e is
        // 4600.
        String plain = String.format("a=%d&b=%s&k=%s&t=%d&e=%d&r=%d", appId, ident, key, now, now + ttl, rdm);
        byte[] hmac = HmacSha1(plain, secret);

        // signature bytes followed by the plain text, Base64 encoded
        byte[] all = new byte[hmac.length + plain.getBytes().length];
        // The 20-byte HMAC-SHA1 output comes first, so a reader can split it off before the text.
        System.arraycopy(hmac, 0, all, 0, hmac.length);
        System.arraycopy(plain.getBytes(), 0, all, hmac.length, plain.getBytes().length);
        return EncodeUtils.base64Encode2String(all);
    }

    public static byte[] HmacSha1(byte[] data, String key) throws Exception {
        final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
        Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
        mac.init(signingKey);
        return mac.doFinal(data);
    }

    public static byte[] HmacSha1(String data, String key) throws Exception {
        return HmacSha1(data.getBytes(), key);
    }
}
