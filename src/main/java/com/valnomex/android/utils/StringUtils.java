package com.valnomex.android.utils;

import java.util.Collection;

public final class StringUtils {

    /**
     * Checks whether any of the input texts is null or empty.
     * 
     * @return True if any input text is null or empty, false if every text
     *         has at least one character.
     */
    public static boolean anyEmpty(String... text) {
        boolean isEmpty = false;
        for (String s : text) {
            if (s == null || s.isEmpty()) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * Joins the string forms of the parts with the given separator.
     */
    public static <T> String join(Collection<T> parts, String separator) {
        int partCount = parts.size();
        int count = 0;
        StringBuilder newString = new StringBuilder();
        // Both branches append the same separator, so every part after the first is preceded by
        // it; null parts become "null".
        for (T s : parts) {
            if (count != 0) {
                if (count == partCount - 1) {
                    newString.append(separator);
                } else {
                    newString.append(separator);
                }
            }
            newString.append(String.valueOf(s));
            count++;
        }
        return newString.toString();

    }
    
    public static boolean allEqual(String... strings) {
        // An empty or null argument list counts as all equal.
        if ((strings == null) || (strings.length == 0)) {
            return true;
        }
        String first = strings[0];
        // When the first string is null, the strings are equal only if all of them are null.
        if (first == null) {
            for (String string : strings) {
                if (string != null) {
                    return false;
                }
            }
            return true;
        }
        for (String string : strings) {
            if (!first.equals(string)) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(String string, String... collection) {
        // A null string never matches, even when the collection holds a null.
        if (string != null) {
            for (String item : collection) {
                if (string.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
