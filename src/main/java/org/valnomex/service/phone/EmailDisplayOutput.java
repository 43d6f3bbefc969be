/*
 * Carries a list of Message objects plus the action value inherited from PlatformResponse. equals
 * and hashCode cover both fields, clone makes a shallow copy and toString renders JSON.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The JSON puts emails before the inherited action property.
 */
@JsonAutoDetect
@JsonPropertyOrder({ "emails", "action" })
public class EmailDisplayOutput extends PlatformResponse {

  // One lenient mapper shared by all instances, used only by toString.
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  public List<Message> emails;

  @Override
  public Object clone() {
    return new EmailDisplayOutput(this);
  }

  public EmailDisplayOutput() {
  }

  // Copies the emails reference and the inherited action, so the clone and the original share one
  // list.
  private EmailDisplayOutput(final EmailDisplayOutput orig) {
    this.emails = orig.emails;
    this.action = orig.action;
  }

  public List<Message> getEmails() {
    return this.emails;
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (!(that instanceof EmailDisplayOutput)) {
      return false;
    }
    EmailDisplayOutput other = (EmailDisplayOutput)that;
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    // Message lists compare element by element in order through Message.equals, so the same
    // messages in a different order make two outputs unequal. A null list and an empty one also
    // differ.
    if ((this.emails != null) || (other.emails != null)) {
      if ((this.emails != null) && (other.emails == null)) {
        return false;
      }
      if ((other.emails != null) && (this.emails == null)) {
        return false;
      }
      if (!this.emails.equals(other.emails)) {
        return false;
      }
    }
    if ((this.action != null) || (other.action != null)) {
      if ((this.action != null) && (other.action == null)) {
        return false;
      }
      if ((other.action != null) && (this.action == null)) {
        return false;
      }
      if (!this.action.equals(other.action)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes emails and then action; a null field contributes 0.
    return Arrays.hashCode(new Object[] { this.emails, this.action });
  }

  @Override
  public String toString() {
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception e) {
    }
    return result;
  }
}
