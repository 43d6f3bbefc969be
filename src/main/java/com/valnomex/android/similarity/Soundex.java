/*
 * Encodes words with a Soundex-like scheme and joins the codes with no separator. Each word keeps
 * its first char as it is, then appends digit codes for lowercase consonants, skipping h and w and
 * adjacent repeats. Codes are neither padded nor cut to four chars.
 */
package com.valnomex.android.similarity;

public abstract class Soundex {
    public static String encode(Iterable<String> words) {
        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            appendEncoded(w, sb);
        }
        return sb.toString();
    }

    private static void appendEncoded(String w, StringBuilder sb) {
        int i = 0;
        // A leading apostrophe is skipped
        if (w.length() == 0 || w.charAt(0) == '\'') {
            // An empty word also lands here, and since 1 is not below length 0, it adds nothing.
            i = 1;
        }
        if (i < w.length()) {
            char lastEncoded;
            char first = w.charAt(i);
            // The first char's code seeds lastEncoded, so pfister gives p236: the f repeats p's
            // code 1 and is dropped.
            lastEncoded = encodeChar(first);
            sb.append(first);
            for (i++; i < w.length(); i++) {
                char cur = w.charAt(i);
                // h and w neither add a code nor reset the last one, so consonants with the same
                // code joined by them collapse into one.
                if (!(cur == 'h' || cur == 'w')) {
                    char encoded = encodeChar(cur);
                    if (encoded == cur) {
                        // Chars outside the table, such as vowels, y or uppercase letters, reset
                        // the last code, so the same digit after a vowel is added again; robert
                        // gives r163.
                        lastEncoded = 0;
                    } else if (lastEncoded != encoded) {
                        sb.append(encoded);
                        lastEncoded = encoded;
                    }
                }
            }
        }
    }

    private static char encodeChar(char c) {
        switch (c) {
            case 'b':
            case 'f':
            case 'p':
            case 'v':
                return '1';
            case 'c':
            case 'g':
            case 'j':
            case 'k':
            case 'q':
            case 's':
            case 'x':
            case 'z':
                return '2';
            case 'd':
            case 't':
                return '3';
            case 'l':
                return '4';
            case 'm':
            case 'n':
                return '5';
            case 'r':
                return '6';
            default:
                return c;
        }
    }
}
