package com.valnomex.android.domains.share;

/**
 * Given text, return a sanitized version of that text to screen out undesired results in the
 * share text.
 */
public final class ShareTextSanitizer {
    /**
     * A regex character class made from the listed code points plus the backslash-escaped '[' and
     * the closing ']'.
     */
    private static final String FILTER_PATTERN;

    static {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        appendRange(builder, 0, 31);
        appendRange(builder, 34, 37);
        appendRange(builder, 39, 39);
        appendRange(builder, 43, 44);
        appendRange(builder, 47, 47);
        appendRange(builder, 58, 62);
        appendRange(builder, 92, 94);
        appendRange(builder, 96, 96);
        // Covers everything from '{' up to code point 255, so all characters at or above 123 in
        // that range are removed.
        appendRange(builder, 123, 255);
        builder.append("\\[]");
        FILTER_PATTERN = builder.toString();
    }

    private static void appendRange(StringBuilder builder, int startInclusive, int endInclusive) {
        for (int i = startInclusive; i <= endInclusive; i++) {
            builder.append(Character.toChars(i));
        }
    }

    /**
     * Perform all sanitization of the given share field text.
     *
     * @param input
     *        The input text.
     * @return The sanitized text.
     */
    public static String sanitize(String input) {
        // Order matters: filtering runs first, but the class already removes 38 '&'? No, 38 is
        // kept, so '&' survives to become "and"; spaces (32) also survive and become hyphens.
        return input.replaceAll(FILTER_PATTERN, "").replaceAll(" ", "-").replaceAll("&", "and");
    }


}
