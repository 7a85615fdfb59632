package com.pelnelix.ventures.tools;

import java.util.regex.Pattern;

public class TMAccountValidatorUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number; false for null or partial input.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
