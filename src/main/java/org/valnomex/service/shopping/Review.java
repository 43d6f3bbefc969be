/*
 * Holds one review's rating, date, title, comment text and reviewer name as a public-field value
 * object for Jackson. equals walks the five fields in declaration order and returns false at the
 * first mismatch. hashCode covers the same five fields, and toString renders the object as JSON
 * through a shared static mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class Review {
  private static final ObjectMapper mapper = new ObjectMapper();

  public Double overallRating;

  public Long reviewDate;

  public String title;

  public String comments;

  public String reviewerName;

  public Double getOverallRating() {
    return overallRating;
  }

  public Long getReviewDate() {
    return reviewDate;
  }

  public String getTitle() {
    return title;
  }

  public String getComments() {
    return comments;
  }

  public String getReviewerName() {
    return reviewerName;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof Review)) {
      Review rhs = (Review) obj;
      if (this != rhs) {
        if (rhs == null)
          return result;
        // A field pair fails when exactly one side is null, or when both are set and unequal; two
        // nulls pass. Double.equals treats NaN as equal to NaN but 0.0 as different from -0.0, so
        // a rating of 0.0 against -0.0 returns false here.
        boolean overallRatingSet = overallRating != null;
        boolean otheroverallRatingSet = rhs.overallRating != null;
        if ((overallRatingSet || otheroverallRatingSet)
            && (!overallRatingSet || !otheroverallRatingSet || !overallRating.equals(rhs.overallRating))) {
          return result;
        }
        boolean reviewDateSet = reviewDate != null;
        boolean otherreviewDateSet = rhs.reviewDate != null;
        if ((reviewDateSet || otherreviewDateSet)
            && (!reviewDateSet || !otherreviewDateSet || !reviewDate.equals(rhs.reviewDate))) {
          return result;
        }
        boolean titleSet = title != null;
        boolean othertitleSet = rhs.title != null;
        // String.equals is case-sensitive, so titles "Great" and "great" make the objects unequal.
        if ((titleSet || othertitleSet) && (!titleSet || !othertitleSet || !title.equals(rhs.title))) {
          return result;
        }
        boolean commentsSet = comments != null;
        boolean othercommentsSet = rhs.comments != null;
        if ((commentsSet || othercommentsSet)
            && (!commentsSet || !othercommentsSet || !comments.equals(rhs.comments))) {
          return result;
        }
        boolean reviewerNameSet = reviewerName != null;
        boolean otherreviewerNameSet = rhs.reviewerName != null;
        if ((reviewerNameSet || otherreviewerNameSet)
            && (!reviewerNameSet || !otherreviewerNameSet || !reviewerName.equals(rhs.reviewerName))) {
          return result;
        }
      }
      // Reached only when no field check returned early, or when obj is this same instance.
      result = true;
    }

    return result;
  }

  @Override
  public String toString() {
    String result = "";
    try {
      // If serialization throws, the empty string is returned.
      result = mapper.writeValueAsString(this);
    } catch (Exception ex) {
      // do nothing
    }
    return result;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {overallRating, reviewDate, title, comments, reviewerName});
  }
}
