/*
 * Text checks that count null as empty; isNotEmpty and isBlank build on isEmpty.
 */
package com.meldenix.cloud.util.validator;

/**
 * Null-safe text checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isBlank(CharSequence cs) {
        if (isEmpty(cs)) {
            return true;
        }
        // The first non-whitespace character ends the scan: " \t\n" is blank, " a " is not.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Compares characters only, so a String and a StringBuilder holding the same text are
        // equal.
        return a.toString().contentEquals(b);
    }
}
