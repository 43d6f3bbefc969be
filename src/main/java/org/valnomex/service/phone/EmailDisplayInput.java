/*
 * Holds twelve optional criteria as public fields with getters: name, alias and address lists for
 * the primary, cc and bcc roles, a keyword list, a list of EmailStatus values and one Range.
 * equals and hashCode give value semantics over all twelve fields. clone makes a shallow copy
 * through the private copy constructor, and toString renders the object as JSON. No method here
 * validates or normalises a value, so any field may be null or empty when read.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the key order of the JSON that toString writes, so equal objects serialize to the same
 * text; a property left out of this list is written after the listed ones.
 */
@JsonAutoDetect
@JsonPropertyOrder({ "contactName", "aliasName", "email", "ccContactName", "ccAliasName", "ccEmail",
    "bccContactName", "bccAliasName", "bccEmail", "keyWord", "status", "dateRange" })
public class EmailDisplayInput {

  // One mapper shared by every instance, used only by toString. The LENIENT settings come from
  // JsonMappers.
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  public List<String> contactName;

  public List<String> aliasName;

  public List<String> email;

  public List<String> ccContactName;

  public List<String> ccAliasName;

  public List<String> ccEmail;

  public List<String> bccContactName;

  public List<String> bccAliasName;

  public List<String> bccEmail;

  public List<String> keyWord;

  // Compared with List.equals, so the result depends on EmailStatus equality for each element and
  // on element order.
  public List<EmailStatus> status;

  // The only criterion that is not a list; equals matches it through Range.fieldsEqual rather than
  // Range.equals.
  public Range dateRange;

  // Builds the copy with the private constructor instead of Object.clone, so no
  // CloneNotSupportedException can arise.
  @Override
  public Object clone() {
    return new EmailDisplayInput(this);
  }

  // Leaves every field null until a caller or a JSON reader fills the public fields.
  public EmailDisplayInput() {
  }

  // Copies references only, so the clone shares every list and the Range with the original: adding
  // to contactName through either object changes both, while assigning a new list to a field on
  // one leaves the other alone.
  private EmailDisplayInput(final EmailDisplayInput orig) {
    this.contactName = orig.contactName;
    this.aliasName = orig.aliasName;
    this.email = orig.email;
    this.ccContactName = orig.ccContactName;
    this.ccAliasName = orig.ccAliasName;
    this.ccEmail = orig.ccEmail;
    this.bccContactName = orig.bccContactName;
    this.bccAliasName = orig.bccAliasName;
    this.bccEmail = orig.bccEmail;
    this.keyWord = orig.keyWord;
    this.status = orig.status;
    this.dateRange = orig.dateRange;
  }

  public List<String> getContactName() {
    return this.contactName;
  }

  public List<String> getAliasName() {
    return this.aliasName;
  }

  public List<String> getEmail() {
    return this.email;
  }

  public List<String> getCcContactName() {
    return this.ccContactName;
  }

  public List<String> getCcAliasName() {
    return this.ccAliasName;
  }

  public List<String> getCcEmail() {
    return this.ccEmail;
  }

  public List<String> getBccContactName() {
    return this.bccContactName;
  }

  public List<String> getBccAliasName() {
    return this.bccAliasName;
  }

  public List<String> getBccEmail() {
    return this.bccEmail;
  }

  public List<String> getKeyWord() {
    return this.keyWord;
  }

  public List<EmailStatus> getStatus() {
    return this.status;
  }

  public Range getDateRange() {
    return this.dateRange;
  }

  // Two instances are equal when each of the twelve fields is null on both sides or equal on both
  // sides. A null field and an empty list count as different. Lists compare element by element in
  // order, so [a, b] and [b, a] differ, and String elements compare case-sensitively.
  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (!(that instanceof EmailDisplayInput)) {
      return false;
    }
    EmailDisplayInput other = (EmailDisplayInput)that;
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    // Each block skips the field when both sides are null and returns false when exactly one is
    // null. Only after that does it call the field's own equals, by which point both sides are
    // non-null.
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
    if ((this.ccContactName != null) || (other.ccContactName != null)) {
      if ((this.ccContactName != null) && (other.ccContactName == null)) {
        return false;
      }
      if ((other.ccContactName != null) && (this.ccContactName == null)) {
        return false;
      }
      if (!this.ccContactName.equals(other.ccContactName)) {
        return false;
      }
    }
    if ((this.ccAliasName != null) || (other.ccAliasName != null)) {
      if ((this.ccAliasName != null) && (other.ccAliasName == null)) {
        return false;
      }
      if ((other.ccAliasName != null) && (this.ccAliasName == null)) {
        return false;
      }
      if (!this.ccAliasName.equals(other.ccAliasName)) {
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
    if ((this.bccContactName != null) || (other.bccContactName != null)) {
      if ((this.bccContactName != null) && (other.bccContactName == null)) {
        return false;
      }
      if ((other.bccContactName != null) && (this.bccContactName == null)) {
        return false;
      }
      if (!this.bccContactName.equals(other.bccContactName)) {
        return false;
      }
    }
    if ((this.bccAliasName != null) || (other.bccAliasName != null)) {
      if ((this.bccAliasName != null) && (other.bccAliasName == null)) {
        return false;
      }
      if ((other.bccAliasName != null) && (this.bccAliasName == null)) {
        return false;
      }
      if (!this.bccAliasName.equals(other.bccAliasName)) {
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
    if ((this.keyWord != null) || (other.keyWord != null)) {
      if ((this.keyWord != null) && (other.keyWord == null)) {
        return false;
      }
      if ((other.keyWord != null) && (this.keyWord == null)) {
        return false;
      }
      if (!this.keyWord.equals(other.keyWord)) {
        return false;
      }
    }
    if ((this.status != null) || (other.status != null)) {
      if ((this.status != null) && (other.status == null)) {
        return false;
      }
      if ((other.status != null) && (this.status == null)) {
        return false;
      }
      if (!this.status.equals(other.status)) {
        return false;
      }
    }
    if ((this.dateRange != null) || (other.dateRange != null)) {
      if ((this.dateRange != null) && (other.dateRange == null)) {
        return false;
      }
      if ((other.dateRange != null) && (this.dateRange == null)) {
        return false;
      }
      // Whatever fieldsEqual accepts as a match makes the two dateRange values count as equal
      // here.
      if (!this.dateRange.fieldsEqual(other.dateRange)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode folds the field hashes in declaration order, counting 0 for each null. An
    // instance with every field null hashes to 31 to the twelfth power, wrapped to 32 bits.
    return Arrays.hashCode(new Object[] { this.contactName, this.aliasName, this.email, this.ccContactName,
        this.ccAliasName, this.ccEmail, this.bccContactName, this.bccAliasName, this.bccEmail, this.keyWord,
        this.status, this.dateRange });
  }

  @Override
  public String toString() {
    // Starts empty, so if serialization fails the method returns an empty string instead of
    // propagating the exception.
    String result = "";
    try {
      // Writes the properties in the JsonPropertyOrder sequence using the lenient mapper shared by
      // all instances.
      result = mapper.writeValueAsString(this);
    } catch (Exception e) {
    }
    return result;
  }
}
