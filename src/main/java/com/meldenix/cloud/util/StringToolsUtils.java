package com.meldenix.cloud.util;

/**
 * Password text rules.
 */
public class StringToolsUtils {

    /** True when the text has both letters and digits and nothing else. */
    public static boolean isLetterDigit(String str) {
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                return false;
            }
        }
        return hasDigit && hasLetter;
    }
}
