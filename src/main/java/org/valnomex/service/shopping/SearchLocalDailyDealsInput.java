/*
 * Holds the inputs for a local daily-deals search as a public-field object Jackson can bind and
 * render: a category, a keyword and the user's GPS position. equals compares the three fields in
 * order, with two nulls counting as a match, and hands the position to GpsData.equalFields.
 * hashCode covers the same fields, and toString writes JSON through a shared static mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class SearchLocalDailyDealsInput {
  private static final ObjectMapper mapper = new ObjectMapper();

  public String category;

  public String keyword;

  public GpsData userGps;

  public String getCategory() {
    return category;
  }

  public String getKeyword() {
    return keyword;
  }

  public GpsData getUserGps() {
    return userGps;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof SearchLocalDailyDealsInput)) {
      SearchLocalDailyDealsInput rhs = (SearchLocalDailyDealsInput) obj;
      if (this != rhs) {
        if (rhs == null)
          return result;
        boolean categorySet = category != null;
        boolean othercategorySet = rhs.category != null;
        if ((categorySet || othercategorySet)
            && (!categorySet || !othercategorySet || !category.equals(rhs.category))) {
          return result;
        }
        boolean keywordSet = keyword != null;
        boolean otherkeywordSet = rhs.keyword != null;
        if ((keywordSet || otherkeywordSet)
            && (!keywordSet || !otherkeywordSet || !keyword.equals(rhs.keyword))) {
          return result;
        }
        boolean userGpsSet = userGps != null;
        boolean otheruserGpsSet = rhs.userGps != null;
        // An instance with userGps set never equals one without it, whatever category and keyword
        // hold; equalFields is called only when both positions are present.
        if ((userGpsSet || otheruserGpsSet)
            && (!userGpsSet || !otheruserGpsSet || !userGps.equalFields(rhs.userGps))) {
          return result;
        }
      }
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
    // userGps is hashed through GpsData.hashCode, not through equalFields.
    return Arrays.hashCode(new Object[] {category, keyword, userGps});
  }
}
