/*
 * Analytics event describing the entertainment carousels shown in the UI, holding separate lists
 * of names and of ids for each content category, plus movie ratings. Every field is public with a
 * plain getter and setter pair, and each setter stores the given list by reference rather than
 * copying it.
 */
package org.valnomex.analytics.uidisplayed;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when entertainment carousels are displayed in the UI,
 * with ids of listed objects.
 */

@JsonAutoDetect
public class EntertainmentUmbrellaDisplayed extends AbstractEvent {

  public List<String> episodeShowNames;
  public List<String> episodeShowIds;
  public List<String> showNames;
  public List<String> showIds;
  public List<String> movieNames;
  public List<String> movieIds;
  /**
   * Ratings are boxed Doubles, so the list may hold null entries alongside numbers.
   */
  public List<Double> movieRatings;
  public List<String> localEntertainmentNames;
  public List<String> localEntertainmentIds;
  /**
   * Expanded entertainment entries keep their own name and id lists, apart from the local
   * entertainment ones above.
   */
  public List<String> expandedEntertainmentNames;
  public List<String> expandedEntertainmentIds;

  /**
   * The no-argument constructor leaves every list null until a setter or a direct field assignment
   * fills it.
   */
  public EntertainmentUmbrellaDisplayed() {}

  public List<String> getEpisodeShowNames() {
    return episodeShowNames;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up in this event.
   */
  public void setEpisodeShowNames(List<String> e) {
    episodeShowNames = e;
  }

  public List<String> getEpisodeShowIds() {
    return episodeShowIds;
  }

  public void setEpisodeShowIds(List<String> e) {
    episodeShowIds = e;
  }

  public List<String> getShowNames() {
    return showNames;
  }

  public void setShowNames(List<String> e) {
    showNames = e;
  }

  public List<String> getShowIds() {
    return showIds;
  }

  public void setShowIds(List<String> e) {
    showIds = e;
  }

  public List<String> getMovieNames() {
    return movieNames;
  }

  public void setMovieNames(List<String> e) {
    movieNames = e;
  }

  public List<String> getMovieIds() {
    return movieIds;
  }

  public void setMovieIds(List<String> e) {
    movieIds = e;
  }

  public List<Double> getMovieRatings() {
    return movieRatings;
  }

  public void setMovieRatings(List<Double> e) {
    movieRatings = e;
  }

  public List<String> getLocalEntertainmentNames() {
    return localEntertainmentNames;
  }

  public void setLocalEntertainmentNames(List<String> e) {
    localEntertainmentNames = e;
  }

  public List<String> getLocalEntertainmentIds() {
    return localEntertainmentIds;
  }

  public void setLocalEntertainmentIds(List<String> e) {
    localEntertainmentIds = e;
  }

  public List<String> getExpandedEntertainmentNames() {
    return expandedEntertainmentNames;
  }

  public void setExpandedEntertainmentNames(List<String> e) {
    expandedEntertainmentNames = e;
  }

  public List<String> getExpandedEntertainmentIds() {
    return expandedEntertainmentIds;
  }

  public void setExpandedEntertainmentIds(List<String> e) {
    expandedEntertainmentIds = e;
  }
}
