package com.ixberio.klikinapp.utils;

import java.util.regex.Pattern;

/**
 * Form checks; every check treats null as empty or invalid.
 */
public class ValidationUtils {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    /** Optional leading "+" and 7 to 15 digits, once spaces, dashes, dots and brackets are removed. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");
    /** Letters with spaces, dots, apostrophes or hyphens between them. */
    private static final Pattern NAME = Pattern.compile("\\p{L}+([ .'-]+\\p{L}+)*\\.?");
    /** 3 to 10 letters or digits, with inner spaces or hyphens allowed ("28001", "SW1A 1AA"). */
    private static final Pattern ZIP = Pattern.compile("[A-Za-z0-9][A-Za-z0-9 -]{1,8}[A-Za-z0-9]");

    /**
     * Null, empty or blank.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.replaceAll("[\\s().-]", "")).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    public static boolean isValidZip(String zip) {
        return zip != null && ZIP.matcher(zip.trim()).matches();
    }
}
