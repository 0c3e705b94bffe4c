/*
 * Null-or-empty check; text of spaces only counts as not empty.
 */
package com.evtevia.shopassistant.utils;

public class MyStringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
