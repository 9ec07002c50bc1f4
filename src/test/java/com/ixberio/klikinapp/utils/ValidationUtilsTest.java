/*
 * Checks ValidationUtils on typical contact inputs, with null rejected by the email, phone and zip
 * checks and null or whitespace-only text counted as empty.
 */
package com.ixberio.klikinapp.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidationUtilsTest {

    @Test
    public void nullAndBlankAreEmpty() {
        assertTrue(ValidationUtils.isEmpty(null));
        assertTrue(ValidationUtils.isEmpty("  "));
        assertFalse(ValidationUtils.isEmpty("a"));
    }

    @Test
    public void contactFields() {
        assertTrue(ValidationUtils.isValidEmail("ana.perez+orders@mail.example.com"));
        // A domain without a dot is rejected.
        assertFalse(ValidationUtils.isValidEmail("ana@mail"));
        assertFalse(ValidationUtils.isValidEmail(null));

        // Phones are typed with spaces by the phone watcher.
        assertTrue(ValidationUtils.isValidPhone("+34 600 123 456"));
        // Too few digits fail, and so do letters; spaces and a leading plus are allowed.
        assertFalse(ValidationUtils.isValidPhone("600 12"));
        assertFalse(ValidationUtils.isValidPhone("600-abc-456"));
        assertFalse(ValidationUtils.isValidPhone(null));
    }

    @Test
    public void namesAndZips() {
        assertTrue(ValidationUtils.isValidName("Mary-Ann O'Neil"));
        assertFalse(ValidationUtils.isValidName(" "));
        // Apostrophes and hyphens pass, a blank name fails, and digits make this name invalid.
        assertFalse(ValidationUtils.isValidName("R2D2"));

        assertTrue(ValidationUtils.isValidZip("28001"));
        assertTrue(ValidationUtils.isValidZip("SW1A 1AA"));
        // Letters and a space pass, so zips are not limited to digits; a single character is too
        // short.
        assertFalse(ValidationUtils.isValidZip("2"));
        assertFalse(ValidationUtils.isValidZip(null));
    }
}
