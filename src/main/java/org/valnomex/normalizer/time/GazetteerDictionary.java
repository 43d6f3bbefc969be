/*
 * Reads tab-separated gazetteer lines from a fixed list of classpath resources into a sorted map
 * from surface text to a set of (token type, value) pairs. The dictionary is built once in the
 * static initializer and shared through getInstance. If loading throws, the error is logged and
 * getInstance returns null. lookup returns the stored set for an exact text, or null when the text
 * never appeared.
 */
package org.valnomex.normalizer.time;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.valnomex.time.ParseFallback;
import org.valnomex.time.TimeParseException;
import org.valnomex.temporal.token.TokenType;

public class GazetteerDictionary {

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(
            GazetteerDictionary.class);
    
    /**
     * Read in this order from /normalizer/time/gazetteer/; a name that appears in several files
     * gets all its pairs merged into one set.
     */
    private static final String[] resourceFiles = {
        "general.txt",
        "preposition.txt",
        "timeunit.txt",
        "modifier.txt",
        "dayperiod.txt",
    };

    private static GazetteerDictionary instance;

    /**
     * Keys are the first column after the line is trimmed, so lookups need an exact,
     * case-sensitive match.
     */
    Map<String, Set<Pair<TokenType, String>>> entries = new TreeMap<String, Set<Pair<TokenType, String>>>();

    // Ensures a singleton
    static {
        try {
            instance = new GazetteerDictionary();
        } catch (TimeParseException e1) {
            logger.error(e1);
        }
    }

    private GazetteerDictionary() throws TimeParseException {
        load();
    }

    private void load() throws TimeParseException {
        try {
            for (final String resourceFile : resourceFiles) {
                final String resourcePath = "/normalizer/time/gazetteer/"
                        + resourceFile;
                // A missing resource yields null, which makes building the reader throw; the outer
                // catch turns that into a TimeParseException, and no further files are read.
                final InputStream inStream = ParseFallback.class.getResourceAsStream(resourcePath);
                final BufferedReader in = new BufferedReader(new InputStreamReader(
                        inStream));
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    // Blank lines and lines starting with # carry no entry.
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // Columns are name, TokenType constant name and an optional value; a
                    // three-column line stores (type, value), while a two-column line stores
                    // (type, null).
                    String[] parts = line.split("\t");
                    if (parts.length >= 2) {
                        String name = parts[0];
                        String type = parts[1];
                        String value = parts.length >= 3 ? parts[2] : null;
                        // The set is created before the type is checked, so a line whose type
                        // fails to resolve still leaves an empty set under its name.
                        Set<Pair<TokenType, String>> set = entries.get(name);
                        if (set == null) {
                            set = new HashSet<Pair<TokenType, String>>();
                            entries.put(name, set);
                        }
                        try {
                            // valueOf throws for an unknown name; the inner catch prints that name
                            // and the load goes on with the next line.
                            TokenType tokenType = TokenType.valueOf(type);
                            if (tokenType == null) {
                                System.err.println(type);
                            }
                            if (tokenType != null) {
                                // Pairs live in a HashSet and compare by both parts, so a repeated
                                // (type, value) line for the same name adds nothing.
                                set.add(new MutablePair<TokenType, String>(tokenType, value));
                            }
                        } catch (Exception e) {
                            System.err.println(type);
                        }
                    } else {
                        System.err.println("not enough parts in \"" + line
                                + "\" in file:" + resourcePath
                                + ". Make sure that the parts are separated by tabs");
                        // A line with fewer than two tab-separated columns ends the whole JVM
                        // rather than raising an exception.
                        System.exit(1);
                    }
                }
            }

        } catch (Exception e) {
            // Any other failure, including an I/O error, is wrapped so the static initializer can
            // log it.
            throw new TimeParseException("Failed to load enum dictionary data.",
                                         e);
        }
    }

    public final Set<Pair<TokenType, String>> lookup(String query) {
        return entries.get(query);
    }

    public static GazetteerDictionary getInstance() {
        return instance;
    }
}
