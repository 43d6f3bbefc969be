package org.valnomex.core;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public final class Words {

    // Splits the utterance into words on single spaces.
    public static Vector<String> split(String utterance) {
        // A split on single spaces gives empty tokens for double spaces. Trailing empty tokens are
        // dropped by String.split.
        List<String> strings = Arrays.asList(utterance.split(" "));
        Vector<String> toReturn = new Vector<String>();
        toReturn.addAll(strings);
        return toReturn;

    }

    // Joins the words with single spaces, the inverse of split.
    public static String join(Vector<String> words) {
        Object[] arr = words.toArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length - 1; i++) {
            sb.append((String) arr[i]);
            sb.append(" ");
        }
        // An empty vector makes arr[-1] throw ArrayIndexOutOfBoundsException.
        sb.append(arr[arr.length - 1]);
        return sb.toString();
    }

}
