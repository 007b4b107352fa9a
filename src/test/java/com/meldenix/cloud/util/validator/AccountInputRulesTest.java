/*
 * Plain JUnit tests with no Android runtime that pin down the account screens' input helpers from
 * three classes by sample inputs, each expected to be accepted or rejected.
 */
package com.meldenix.cloud.util.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldenix.cloud.util.StringToolsUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The input rules of the account screens: the e-mail check, the password rule (letters and
 * digits), and what counts as empty.
 */
public class AccountInputRulesTest {

    @Test
    public void emailAddressesAreCheckedAsTheAccountScreensExpect() {
        // One address is accepted, then three are rejected: two dots in a row, no at sign, and
        // nothing before the at sign.
        assertTrue(StringUtilsKt.isValidEmail("ann.lee@example.com"));
        assertFalse(StringUtilsKt.isValidEmail("ann..lee@example.com"));
        assertFalse(StringUtilsKt.isValidEmail("ann.example.com"));
        assertFalse(StringUtilsKt.isValidEmail("@example.com"));
    }

    @Test
    public void aPasswordNeedsLettersAndDigitsOnly() {
        assertTrue(StringToolsUtils.isLetterDigit("abc12345"));
        // Both kinds must be present: letters only and digits only both fail, and a space fails
        // even with both.
        assertFalse(StringToolsUtils.isLetterDigit("abcdefgh"));
        assertFalse(StringToolsUtils.isLetterDigit("12345678"));
        assertFalse(StringToolsUtils.isLetterDigit("abc 1234"));
    }

    @Test
    public void emptyMeansNullOrNoContent() {
        assertTrue(Validator.isEmpty(null));
        assertTrue(Validator.isEmpty(""));
        assertTrue(Validator.isEmpty(new ArrayList<String>()));
        // A lone space is content for Validator.isEmpty, unlike StringUtils.isBlank below, and
        // Boolean.FALSE also counts as content.
        assertFalse(Validator.isEmpty(" "));
        assertFalse(Validator.isEmpty(Collections.singletonList("a")));
        assertFalse(Validator.isEmpty(Boolean.FALSE));
        assertTrue(StringUtils.isBlank("  "));
    }
}
