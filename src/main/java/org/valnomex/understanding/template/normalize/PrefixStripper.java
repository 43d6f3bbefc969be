/*
 * Removes at most one leading filler phrase, trying PREFIXES in list order and requiring a space
 * after it, so "please stop" becomes "stop" but "pleased" is kept. Longer forms such as "can you
 * please" come before "can you" so they are removed whole; matching is case-sensitive.
 */
package org.valnomex.understanding.template.normalize;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class PrefixStripper implements Normalizer {

    private static final List<String> PREFIXES;

    static {
        List<String> list = new LinkedList<String>();
        list.add("can you please");
        list.add("can you");
        list.add("could you please");
        list.add("could you");
        list.add("please");
        list.add("hey");
        list.add("helpbot");
        list.add("I want to");
        list.add("I wanna");
        list.add("I'd like to");
        list.add("I would like to");
        list.add("I want you to");
        list.add("I need you to");
        list.add("yo");
        PREFIXES = Collections.unmodifiableList(list);
    }

    @Override
    public String normalize(String query) {
        for (String s : PREFIXES) {
            if (query.startsWith(s + " ")) {
                return query.substring(s.length()).trim();
            }
        }
        return query;
    }
}
