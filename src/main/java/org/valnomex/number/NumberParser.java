/*
 * Converts English number words, digit strings and ordinals into long values, and merges runs of
 * such tokens into single numbers. normalizeNumbers walks a token list and decides where each
 * number begins and ends, valuing tokens through phraseToNumber. Both call wordsToNumber, which
 * reduces each word with normalizeOrdinal and parseValue and folds the values on a stack. An
 * unknown word anywhere yields -1.
 */
package org.valnomex.number;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.valnomex.core.Extractor;

public final class NumberParser extends Extractor<Long> {

  /**
   * Several words share a value: "one" and "a" are 1; "thousand", "k" and "grand" are 1000.
   */
  private HashMap<String, Integer> wordToValue;
  private HashMap<Integer, String> valueToWord;

  public NumberParser() {

    wordToValue = new HashMap<String, Integer>();
    valueToWord = new HashMap<Integer, String>();

    wordToValue.put("million", 1000000);
    wordToValue.put("thousand", 1000);
    wordToValue.put("hundred", 100);
    wordToValue.put("ninety", 90);
    wordToValue.put("eighty", 80);
    wordToValue.put("seventy", 70);
    wordToValue.put("sixty", 60);
    wordToValue.put("fifty", 50);
    wordToValue.put("forty", 40);
    wordToValue.put("thirty", 30);
    wordToValue.put("twenty", 20);
    wordToValue.put("nineteen", 19);
    wordToValue.put("eighteen", 18);
    wordToValue.put("seventeen", 17);
    wordToValue.put("sixteen", 16);
    wordToValue.put("fifteen", 15);
    wordToValue.put("fourteen", 14);
    wordToValue.put("thirteen", 13);
    wordToValue.put("twelve", 12);
    wordToValue.put("eleven", 11);
    wordToValue.put("ten", 10);
    wordToValue.put("nine", 9);
    wordToValue.put("eight", 8);
    wordToValue.put("seven", 7);
    wordToValue.put("six", 6);
    wordToValue.put("five", 5);
    wordToValue.put("four", 4);
    wordToValue.put("three", 3);
    wordToValue.put("two", 2);
    wordToValue.put("one", 1);
    wordToValue.put("zero", 0);
    wordToValue.put("a", 1);
    wordToValue.put("k", 1000);
    wordToValue.put("grand", 1000);

    buildReverseIndex();
  }

  /**
   * Keeps the first word seen for each value, in HashMap iteration order rather than insertion
   * order, so which synonym is kept is not fixed by the puts above.
   */
  private void buildReverseIndex() {
    Iterator<?> iter;
    String key;

    iter = wordToValue.keySet().iterator();

    while (iter.hasNext()) {
      key = (String) iter.next();

      if (!valueToWord.containsKey(wordToValue.get(key)))
        valueToWord.put(wordToValue.get(key), key);
    }
  }

  /**
   * Digit strings parse directly; otherwise the word table applies, e.g. "grand" gives 1000;
   * anything else gives -1, the marker callers test for.
   */
  private long parseValue(String v) {

    long q;

    try {
      q = Long.parseLong(v);
    } catch (NumberFormatException e) {
      if (!wordToValue.containsKey(v)) {
        q = -1; // NAN
      } else {
        q = wordToValue.get(v);
      }
    }

    return q;
  }

  /**
   * 999 gives floor(2.9996)+1 = 3 and 1000 gives 4; for 0 the log is negative infinity, so the
   * count comes out hugely negative.
   */
  private static int digitCount(long n) {
    return ((int) Math.floor(Math.log10(n))) + 1;
  }

  /**
   * True only for 100, 1000 and 1000000, the table values of 100 or more.
   */
  private boolean isMultiplier(long n) {
    return n >= 100 && n <= Integer.MAX_VALUE && wordToValue.containsValue((int) n);
  }

  /**
   * Returns the digits before a trailing ordinal suffix ("21st" gives "21") or null when they are
   * not a whole number, as for "first" or "thirteenth".
   */
  private static String stripOrdinalSuffix(String n) {
    String result;
    int thIndex, stIndex, ndIndex, rdIndex, i;

    result = null;
    thIndex = n.lastIndexOf("th");
    stIndex = n.lastIndexOf("st");
    ndIndex = n.lastIndexOf("nd");
    rdIndex = n.lastIndexOf("rd");

    if (stIndex > 0)
      i = stIndex;
    else if (ndIndex > 0)
      i = ndIndex;
    else if (rdIndex > 0)
      i = rdIndex;
    else
      i = thIndex;

    if (i >= 0) {
      result = n.substring(0, i);

      try {
        Long.parseLong(result);
      } catch (NumberFormatException e) {
        result = null;
      }
    }

    return result;
  }

  /**
   * An empty stack gives 0; popping stops at the first entry with more than maxDigits digits.
   */
  private static long sumPoppedUpTo(Stack<Long> stack, int maxDigits) {

    long sum;

    sum = 0;

    while (stack.size() != 0 && digitCount(stack.peek()) <= maxDigits) {
      sum += stack.peek();
      stack.pop();
    }

    return sum;
  }

  private static String normalizeOrdinal(String s) {
    // watch out for thirteenth.
    String r;
    int i, j;

    // Irregular ordinals are mapped by hand because th-stripping would turn "sixth" into "sy" and
    // "eighth" into "eigh".
    r = stripOrdinalSuffix(s);

    if (r != null) // has obvious ordinal suffix (30th, 3rd, etc)
      s = r;
    else if (s.equals("first"))
      s = "one";
    else if (s.equals("second"))
      s = "two";
    else if (s.equals("third"))
      s = "three";
    else if (s.equals("sixth"))
      s = "six";
    else if (s.equals("fifth"))
      s = "five";
    else if (s.equals("eighth"))
      s = "eight";
    else if (s.equals("ninth"))
      s = "nine";
    else if (s.equals("twelfth"))
      s = "twelve";
    else {
      // Regular ordinals lose th ("fourth" gives "four"); an i two places before it marks ieth, so
      // "twentieth" gives "twent" + "y". Needing th past index 1 spares "three" and "thousand".
      i = s.lastIndexOf("th");
      if (i > 1) {
        j = i - 2;
        if (s.charAt(j) == 'i')
          i = j;
        s = s.substring(0, i);

        if (i == j) // ends in ieth; replace with y
          s = s + "y";
      }
    }

    return s;
  }

  /**
   * Values of 100 or more multiply the popped smaller entries ("two hundred" is 200). A smaller
   * value with at least the top's digit count is appended, so "nineteen eighty" turns 19 into 1900
   * and then adds 80. Any other value is pushed to be added.
   */
  private Long wordsToNumber(Vector<String> v) {

    Stack<Long> stack = new Stack<Long>();
    Long result;
    String s;
    long value, total;
    int topDigitCount;

    for (int i = 0; i < v.size(); i++) {
      s = normalizeOrdinal(v.get(i).toLowerCase());
      value = parseValue(s);
      topDigitCount = digitCount(value);

      if (value == -1) {
        result = new Long(-1);
        return result;
      } else {
        if (stack.size() == 0) {
          stack.push(value);
        } else {

          if (value >= 100) {

            // Popping stops at larger entries, so in "one thousand two hundred" only the 2 is
            // multiplied, and 1000 + 200 = 1200.
            total = sumPoppedUpTo(stack, topDigitCount);
            stack.push(value * total);

          } else if (topDigitCount >= digitCount(stack.peek())) {

            total = (long) Math.pow(10, topDigitCount);
            stack.push(sumPoppedUpTo(stack, topDigitCount) * total);
            stack.push(value);

          } else {
            stack.push(value);
          }
        }
      }
    }

    // 20 digits exceeds the 19 a long can have, so the whole stack is summed.
    result = new Long(sumPoppedUpTo(stack, 20));

    return result;
  }

  /**
   * Each run of number tokens becomes one decimal string, and other tokens pass through in order;
   * an ordinal closes its run, so "twenty first" gives "21".
   */
  public final Vector<String> normalizeNumbers(Vector<String> s) {
    Vector<String> currentWords = new Vector<String>();
    Vector<String> result = new Vector<String>();
    int i = -1;

    while (++i < s.size()) {
      String word = s.get(i);
      long val = phraseToNumber(word);
      if (val == -1) {
        // Not a recognizable number
        if (!currentWords.isEmpty()) {
          result.add("" + wordsToNumber(currentWords));
        }
        result.add(word);
        currentWords.removeAllElements();
      } else if (normalizeOrdinal(word).compareTo(word) != 0) {
        // Ordinal
        if (currentWords.isEmpty())
          result.add( val + "");
        else {
          currentWords.add(word);
          result.add( wordsToNumber(currentWords) + "");
          currentWords.removeAllElements();
        }
      } else {
        if (currentWords.isEmpty()) {
          // Start a new run of number words.
          currentWords.add(word);
        }
        else {
          // "twenty" then "five" keeps the run going because 20 is round; "two" then "hundred"
          // does because 100 is a multiplier.
          long previous = phraseToNumber(currentWords.lastElement());
          long current = phraseToNumber(word);
          // A non-round number followed by one with no more digits starts a new number
          // ("25 5" stays two numbers).
          // A value of 100 or more that is not a multiplier word also starts a new number.
          if ((digitCount(previous) >= digitCount(current) && previous % 10 != 0)
              || (current >= 100 && !isMultiplier(current))) {
            result.add( wordsToNumber(currentWords) + "");
            currentWords.removeAllElements();
          }
          currentWords.add(word);
        }
      }
    }

    if (!currentWords.isEmpty()) {
      result.add( wordsToNumber(currentWords) + "");
    }

    return result;
  }

  /**
   * A token may hold several space-separated words: "two hundred" gives 200.
   */
  private Long phraseToNumber(String s) {

    Vector<String> words;
    String tokens[];
    long n;

    words = new Vector<String>();
    tokens = s.split(" ");

    for (int i = 0; i < tokens.length; i++)
      words.addElement(tokens[i]);

    n = wordsToNumber(words);

    return new Long(n);
  }
}
