/*
 * Enumerates search backends, each carrying a fixed integer index equal to its ordinal.
 */
package org.valnomex.service.websearch;

public enum SearchProvider {
  AMAZON(0), BING(1), GOOGLE(2), WIKIPEDIA(3), RECIPE(4), EBAY(5), YOUTUBE(6), IMAGE(7); 

  private SearchProvider(int v) { 
    index = v;
  }

  private final int index;
}
