/*
 * Cleans up a raw time phrase with regular expressions, splits it on spaces into Tokens and hands
 * them to NormalizerPipeline. The rewrites run in order: am/pm markers are detached from their
 * digit, split hour and minute digits are joined, a leading 12 is dropped before noon or midnight,
 * and o'clock is removed. Trimming and lowercasing come last.
 */
package org.valnomex.time;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.valnomex.temporal.token.Token;
import org.valnomex.normalizer.time.NormalizerPipeline;

public final class TimeTokenizer {

  /**
   * Any case, spacing or dots: "7P.M." becomes "7 pm".
   */
  private final static Pattern pmPattern = Pattern.compile("([0-9])\\s*[Pp]\\s*\\.?[Mm]\\.?");
  private final static Pattern amPattern = Pattern.compile("([0-9])\\s*[Aa]\\s*\\.?[Mm]\\.?");
  /**
   * Runs after the am/pm rewrite, so "7 30pm" becomes "7 30 pm" and then "730 pm".
   */
  private final static Pattern spacedTimePattern = Pattern.compile("([0-9])\\s+([0-5][0-9])");
  private final static Pattern noonMidnightPattern = Pattern.compile("12\\s+(midnight|noon)");
  /**
   * Removed with or without the apostrophe, so "7 o'clock" leaves just "7" after trimming.
   */
  private final static Pattern oclockPattern = Pattern.compile("o\\s*'?\\s*clock");

  public static List<Token> tokenize(final String input) {
    String cleanedup;

    cleanedup = input;

    cleanedup = pmPattern.matcher(cleanedup).replaceAll("$1 pm");
    cleanedup = amPattern.matcher(cleanedup).replaceAll("$1 am");
    cleanedup = spacedTimePattern.matcher(cleanedup).replaceAll("$1$2");

    // normalizations for difficult time references
    cleanedup = noonMidnightPattern.matcher(cleanedup).replaceAll("$1");
    cleanedup = oclockPattern.matcher(cleanedup).replaceAll("");
    cleanedup = cleanedup.trim().toLowerCase();

    // Splitting on runs of spaces keeps repeated spaces from making empty tokens.
    String tokens[] = cleanedup.split(" +");

    List<Token> result = new LinkedList<Token>();

    for (String token : tokens) {
      result.add(new Token(token));
    }

    return NormalizerPipeline.normalize(result);
  }
}
