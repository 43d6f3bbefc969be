/*
 * Holds ContactInfo lists for the to, cc and bcc roles, one address String per role, and body,
 * subject and encrypt strings, plus the action inherited from PlatformResponse. equals and
 * hashCode cover all ten values, including action. clone makes a shallow copy through the private
 * constructor, and toString renders JSON via a shared lenient mapper.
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
 * action is listed last, so the inherited property follows the nine declared here in the JSON.
 */
@JsonAutoDetect
@JsonPropertyOrder({ "toContacts", "toEmail", "body", "subject", "ccContacts", "ccEmail", "bccContacts", "bccEmail",
    "encrypt", "action" })
public class EmailSendOutput extends PlatformResponse {

  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  // Compared with List.equals, so the result depends on ContactInfo.equals for each element and on
  // element order; ccContacts and bccContacts behave the same way.
  public List<ContactInfo> toContacts;

  public String toEmail;

  public String body;

  public String subject;

  public List<ContactInfo> ccContacts;

  public String ccEmail;

  public List<ContactInfo> bccContacts;

  public String bccEmail;

  public String encrypt;

  @Override
  public Object clone() {
    return new EmailSendOutput(this);
  }

  public EmailSendOutput() {
  }

  // Copies ten references, including the inherited action; the three ContactInfo lists end up
  // shared by the clone and the original.
  private EmailSendOutput(final EmailSendOutput orig) {
    this.toContacts = orig.toContacts;
    this.toEmail = orig.toEmail;
    this.body = orig.body;
    this.subject = orig.subject;
    this.ccContacts = orig.ccContacts;
    this.ccEmail = orig.ccEmail;
    this.bccContacts = orig.bccContacts;
    this.bccEmail = orig.bccEmail;
    this.encrypt = orig.encrypt;
    this.action = orig.action;
  }

  public List<ContactInfo> getToContacts() {
    return this.toContacts;
  }

  public String getToEmail() {
    return this.toEmail;
  }

  public String getBody() {
    return this.body;
  }

  public String getSubject() {
    return this.subject;
  }

  public List<ContactInfo> getCcContacts() {
    return this.ccContacts;
  }

  public String getCcEmail() {
    return this.ccEmail;
  }

  public List<ContactInfo> getBccContacts() {
    return this.bccContacts;
  }

  public String getBccEmail() {
    return this.bccEmail;
  }

  public String getEncrypt() {
    return this.encrypt;
  }

  // Every field, including the inherited action, must be null on both sides or equal. An empty
  // contact list and a null one differ, as do an empty String and null.
  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (!(that instanceof EmailSendOutput)) {
      return false;
    }
    EmailSendOutput other = (EmailSendOutput)that;
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if ((this.toContacts != null) || (other.toContacts != null)) {
      if ((this.toContacts != null) && (other.toContacts == null)) {
        return false;
      }
      if ((other.toContacts != null) && (this.toContacts == null)) {
        return false;
      }
      if (!this.toContacts.equals(other.toContacts)) {
        return false;
      }
    }
    if ((this.toEmail != null) || (other.toEmail != null)) {
      if ((this.toEmail != null) && (other.toEmail == null)) {
        return false;
      }
      if ((other.toEmail != null) && (this.toEmail == null)) {
        return false;
      }
      if (!this.toEmail.equals(other.toEmail)) {
        return false;
      }
    }
    if ((this.body != null) || (other.body != null)) {
      if ((this.body != null) && (other.body == null)) {
        return false;
      }
      if ((other.body != null) && (this.body == null)) {
        return false;
      }
      if (!this.body.equals(other.body)) {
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
    if ((this.ccContacts != null) || (other.ccContacts != null)) {
      if ((this.ccContacts != null) && (other.ccContacts == null)) {
        return false;
      }
      if ((other.ccContacts != null) && (this.ccContacts == null)) {
        return false;
      }
      if (!this.ccContacts.equals(other.ccContacts)) {
        return false;
      }
    }
    if ((this.ccEmail != null) || (other.ccEmail != null)) {
      if ((this.ccEmail != null) && (other.ccEmail == null)) {
        return false;
      }
      if ((other.ccEmail != null) && (this.ccEmail == null)) {
        return false;
      }
      if (!this.ccEmail.equals(other.ccEmail)) {
        return false;
      }
    }
    if ((this.bccContacts != null) || (other.bccContacts != null)) {
      if ((this.bccContacts != null) && (other.bccContacts == null)) {
        return false;
      }
      if ((other.bccContacts != null) && (this.bccContacts == null)) {
        return false;
      }
      if (!this.bccContacts.equals(other.bccContacts)) {
        return false;
      }
    }
    if ((this.bccEmail != null) || (other.bccEmail != null)) {
      if ((this.bccEmail != null) && (other.bccEmail == null)) {
        return false;
      }
      if ((other.bccEmail != null) && (this.bccEmail == null)) {
        return false;
      }
      if (!this.bccEmail.equals(other.bccEmail)) {
        return false;
      }
    }
    if ((this.encrypt != null) || (other.encrypt != null)) {
      if ((this.encrypt != null) && (other.encrypt == null)) {
        return false;
      }
      if ((other.encrypt != null) && (this.encrypt == null)) {
        return false;
      }
      if (!this.encrypt.equals(other.encrypt)) {
        return false;
      }
    }
    // The inherited action is checked last, after all nine declared fields have matched.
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
    // Hashes the ten values in order from toContacts to action, counting 0 for each null. With
    // every field null the result is 31 to the tenth power, wrapped to 32 bits.
    return Arrays.hashCode(
        new Object[] { this.toContacts, this.toEmail, this.body, this.subject, this.ccContacts, this.ccEmail,
            this.bccContacts, this.bccEmail, this.encrypt, this.action });
  }

  @Override
  public String toString() {
    // Empty unless serialization succeeds; a mapper exception is caught and dropped.
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception e) {
    }
    return result;
  }
}
