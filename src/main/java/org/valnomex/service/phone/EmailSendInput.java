/*
 * Holds twelve optional public fields with getters: name and alias lists for the primary, cc and
 * bcc roles, one address string per role, plus body, subject and an encrypt string. equals and
 * hashCode compare and hash all twelve fields. clone returns a shallow copy made by the private
 * constructor, and toString writes JSON through a lenient mapper that every instance shares.
 * Nothing here checks that names, aliases and addresses agree, or that any field is set.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the JSON key order written by toString: the primary recipient fields, then body and
 * subject, then the cc group, the bcc group and encrypt.
 */
@JsonAutoDetect
@JsonPropertyOrder({ "contactName", "aliasName", "email", "body", "subject", "ccName", "ccAlias", "ccEmail",
    "bccName", "bccAlias", "bccEmail", "encrypt" })
public class EmailSendInput {

  // Shared by every instance and used only in toString.
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  public List<String> contactName;

  public List<String> aliasName;

  // Unlike the name and alias lists, each address field holds a single String. equals compares it
  // case-sensitively, so two values differing only in letter case are unequal.
  public String email;

  public String body;

  public String subject;

  public List<String> ccName;

  public List<String> ccAlias;

  public String ccEmail;

  public List<String> bccName;

  public List<String> bccAlias;

  public String bccEmail;

  // Kept as free text; equals compares it exactly, and no method here interprets it.
  public String encrypt;

  // Uses the private constructor instead of Object.clone, so no CloneNotSupportedException can
  // arise.
  @Override
  public Object clone() {
    return new EmailSendInput(this);
  }

  public EmailSendInput() {
  }

  // Copies references: the six name and alias lists are shared, so changing one list's contents
  // shows through both objects. The String fields are immutable and cannot change through either
  // object.
  private EmailSendInput(final EmailSendInput orig) {
    this.contactName = orig.contactName;
    this.aliasName = orig.aliasName;
    this.email = orig.email;
    this.body = orig.body;
    this.subject = orig.subject;
    this.ccName = orig.ccName;
    this.ccAlias = orig.ccAlias;
    this.ccEmail = orig.ccEmail;
    this.bccName = orig.bccName;
    this.bccAlias = orig.bccAlias;
    this.bccEmail = orig.bccEmail;
    this.encrypt = orig.encrypt;
  }

  public List<String> getContactName() {
    return this.contactName;
  }

  public List<String> getAliasName() {
    return this.aliasName;
  }

  public String getEmail() {
    return this.email;
  }

  public String getBody() {
    return this.body;
  }

  public String getSubject() {
    return this.subject;
  }

  public List<String> getCcName() {
    return this.ccName;
  }

  public List<String> getCcAlias() {
    return this.ccAlias;
  }

  public String getCcEmail() {
    return this.ccEmail;
  }

  public List<String> getBccName() {
    return this.bccName;
  }

  public List<String> getBccAlias() {
    return this.bccAlias;
  }

  public String getBccEmail() {
    return this.bccEmail;
  }

  public String getEncrypt() {
    return this.encrypt;
  }

  // Equal when every field is null on both sides or equal on both sides. A null list differs from
  // an empty list, and a null String differs from an empty String. Lists compare in order, so the
  // same names listed in a different order make two inputs unequal.
  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (!(that instanceof EmailSendInput)) {
      return false;
    }
    EmailSendInput other = (EmailSendInput)that;
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if ((this.contactName != null) || (other.contactName != null)) {
      if ((this.contactName != null) && (other.contactName == null)) {
        return false;
      }
      if ((other.contactName != null) && (this.contactName == null)) {
        return false;
      }
      if (!this.contactName.equals(other.contactName)) {
        return false;
      }
    }
    if ((this.aliasName != null) || (other.aliasName != null)) {
      if ((this.aliasName != null) && (other.aliasName == null)) {
        return false;
      }
      if ((other.aliasName != null) && (this.aliasName == null)) {
        return false;
      }
      if (!this.aliasName.equals(other.aliasName)) {
        return false;
      }
    }
    if ((this.email != null) || (other.email != null)) {
      if ((this.email != null) && (other.email == null)) {
        return false;
      }
      if ((other.email != null) && (this.email == null)) {
        return false;
      }
      if (!this.email.equals(other.email)) {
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
      // Bodies are compared in full, so bodies that differ only in trailing whitespace are
      // unequal.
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
    if ((this.ccName != null) || (other.ccName != null)) {
      if ((this.ccName != null) && (other.ccName == null)) {
        return false;
      }
      if ((other.ccName != null) && (this.ccName == null)) {
        return false;
      }
      if (!this.ccName.equals(other.ccName)) {
        return false;
      }
    }
    if ((this.ccAlias != null) || (other.ccAlias != null)) {
      if ((this.ccAlias != null) && (other.ccAlias == null)) {
        return false;
      }
      if ((other.ccAlias != null) && (this.ccAlias == null)) {
        return false;
      }
      if (!this.ccAlias.equals(other.ccAlias)) {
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
    if ((this.bccName != null) || (other.bccName != null)) {
      if ((this.bccName != null) && (other.bccName == null)) {
        return false;
      }
      if ((other.bccName != null) && (this.bccName == null)) {
        return false;
      }
      if (!this.bccName.equals(other.bccName)) {
        return false;
      }
    }
    if ((this.bccAlias != null) || (other.bccAlias != null)) {
      if ((this.bccAlias != null) && (other.bccAlias == null)) {
        return false;
      }
      if ((other.bccAlias != null) && (this.bccAlias == null)) {
        return false;
      }
      if (!this.bccAlias.equals(other.bccAlias)) {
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

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the twelve field hashes in declaration order, counting 0 for each null. Because
    // position matters, swapping the values of email and subject changes the hash even though the
    // same strings are present.
    return Arrays.hashCode(new Object[] { this.contactName, this.aliasName, this.email, this.body, this.subject,
        this.ccName, this.ccAlias, this.ccEmail, this.bccName, this.bccAlias, this.bccEmail, this.encrypt });
  }

  @Override
  public String toString() {
    // Returns an empty string if the mapper throws; the exception is neither rethrown nor logged.
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception e) {
    }
    return result;
  }
}
