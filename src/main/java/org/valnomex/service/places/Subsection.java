/*
 * Models a named menu subsection that holds an ordered list of MenuContent entries, with
 * value-style clone, equals and hashCode over both fields, and a JSON toString through one static
 * mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class Subsection {

  public String subsection_name;
  public List<MenuContent> contents;

  @Override
  public Object clone() {
    return new Subsection(this);
  }

  public Subsection() {}

  private Subsection(Subsection from) {
    this.subsection_name = from.subsection_name;
    // Only the list reference is copied, so the clone and the original share one list, and adding
    // or removing entries through either shows in both.
    this.contents = from.contents;
  }

  public String getSubsection_name() {
    return subsection_name;
  }

  public List<MenuContent> getContents() {
    return contents;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof Subsection)) return false;
    Subsection other = (Subsection) o;
    if (this == other) return true;
    if (other == null) return false;

    if (subsection_name != null || other.subsection_name != null) {
      if (subsection_name != null && other.subsection_name == null) return false;
      if (other.subsection_name != null && subsection_name == null) return false;
      if (!subsection_name.equals(other.subsection_name)) return false;
    }

    if (contents != null || other.contents != null) {
      if (contents != null && other.contents == null) return false;
      if (other.contents != null && contents == null) return false;
      // List equality compares elements pairwise in order, so the same entries in a different
      // order make two subsections unequal; a null list equals only another null list.
      if (!contents.equals(other.contents)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes name and list together, matching equals, so subsections that compare equal give the
    // same hash.
    return Arrays.hashCode(new Object[] {subsection_name, contents});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // On any serialization error the exception is dropped and the empty string is returned.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
