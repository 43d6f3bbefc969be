/*
 * Analytics event summarizing the knowledge carousels shown in the UI: a status and an input
 * interpretation from the Wolfram result, and a Wikipedia summary, all plain strings.
 */
package org.valnomex.analytics.uidisplayed;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when knowledge wolfram/wikipedia carousels are displayed in the UI,
 * with some results information.
 */

@JsonAutoDetect
public class KnowledgeDisplayed extends AbstractEvent {

  public String wolframStatus;
  public String wolframInputInterpretation;
  public String wikipediaSummary;

  /**
   * Leaves all three strings null until a setter or a direct field assignment fills them.
   */
  public KnowledgeDisplayed() {}

  public String getWolframStatus() {
    return wolframStatus;
  }

  public void setWolframStatus(String s) {
    wolframStatus = s;
  }

  public String getWolframInputInterpretation() {
    return wolframInputInterpretation;
  }

  public void setWolframInputInterpretation(String s) {
    wolframInputInterpretation = s;
  }

  public String getWikipediaSummary() {
    return wikipediaSummary;
  }

  public void setWikipediaSummary(String s) {
    wikipediaSummary = s;
  }
}
