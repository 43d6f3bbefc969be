/*
 * Holds one message's sender name and address, subject, text and a numeric sentDate. equals and
 * hashCode cover those five fields, clone makes a copy and toString gives JSON output.
 * EmailDisplayOutput compares its lists of these objects element by element through this equals.
 */
package org.valnomex.service.phone;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * JSON keys are written sender first and sentDate last.
 */
@JsonAutoDetect
@JsonPropertyOrder({ "fromName", "fromEmail", "subject", "message", "sentDate" })
public class Message {

  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  public String fromName;

  public String fromEmail;

  public String subject;

  public String message;

  // A boxed Long, so the value can be absent; equals compares it by numeric value through
  // Long.equals, not by reference.
  public Long sentDate;

  @Override
  public Object clone() {
    return new Message(this);
  }

  public Message() {
  }

  // Copies all five references; since String and Long are immutable, the clone cannot be changed
  // through the original.
  private Message(final Message orig) {
    this.fromName = orig.fromName;
    this.fromEmail = orig.fromEmail;
    this.subject = orig.subject;
    this.message = orig.message;
    this.sentDate = orig.sentDate;
  }

  public String getFromName() {
    return this.fromName;
  }

  public String getFromEmail() {
    return this.fromEmail;
  }

  public String getSubject() {
    return this.subject;
  }

  public String getMessage() {
    return this.message;
  }

  public Long getSentDate() {
    return this.sentDate;
  }

  // Equal when all five fields match, with null matching only null. For example, sentDate 1000 on
  // both sides matches even when the two Long objects are distinct instances.
  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (!(that instanceof Message)) {
      return false;
    }
    Message other = (Message)that;
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if ((this.fromName != null) || (other.fromName != null)) {
      if ((this.fromName != null) && (other.fromName == null)) {
        return false;
      }
      if ((other.fromName != null) && (this.fromName == null)) {
        return false;
      }
      if (!this.fromName.equals(other.fromName)) {
        return false;
      }
    }
    if ((this.fromEmail != null) || (other.fromEmail != null)) {
      if ((this.fromEmail != null) && (other.fromEmail == null)) {
        return false;
      }
      if ((other.fromEmail != null) && (this.fromEmail == null)) {
        return false;
      }
      if (!this.fromEmail.equals(other.fromEmail)) {
        return false;
      }
    }
    if ((this.subject != null) || (other.subject != null)) {
      if ((this.subject != null) && (other.subject == null)) {
        return false;
      }
      if ((other.subject != null) && (this.subject == null)) {
        return false;
      }
      if (!this.subject.equals(other.subject)) {
        return false;
      }
    }
    if ((this.message != null) || (other.message != null)) {
      if ((this.message != null) && (other.message == null)) {
        return false;
      }
      if ((other.message != null) && (this.message == null)) {
        return false;
      }
      if (!this.message.equals(other.message)) {
        return false;
      }
    }
    if ((this.sentDate != null) || (other.sentDate != null)) {
      if ((this.sentDate != null) && (other.sentDate == null)) {
        return false;
      }
      if ((other.sentDate != null) && (this.sentDate == null)) {
        return false;
      }
      if (!this.sentDate.equals(other.sentDate)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the five field hashes in order, counting 0 for each null. With every field null the
    // result is 31 to the fifth power, 28629151.
    return Arrays.hashCode(new Object[] { this.fromName, this.fromEmail, this.subject, this.message, this.sentDate });
  }

  @Override
  public String toString() {
    String result = "";
    // If the mapper throws, the exception is swallowed and an empty string is returned.
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception e) {
    }
    return result;
  }
}
