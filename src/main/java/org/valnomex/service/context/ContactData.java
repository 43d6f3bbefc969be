/*
 * Describes one contact: a name, a key, lists of phone numbers, addresses and emails, several
 * free-text strings and attached audit data, as a Jackson-mapped value object whose JSON fields
 * follow the declared property order. The public constructor fills every field but auditData,
 * which callers set by assigning the public field. equals walks the ten fields in order and stops
 * at the first mismatch, comparing lists with List.equals and auditData with its fieldsEqual, and
 * hashCode hashes the same ten fields. clone copies references only, so the lists and the
 * AuditData are shared with the original.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({"name","contactKey","phoneNumbers","addresses","emails","organization","birthday","nickname","relationship","auditData"})
public class ContactData {

	@Override
	public Object clone() {
		// Returns a shallow copy: adding to a list through the copy also changes the original's
		// list, since both hold the same list instance.
		return new ContactData(this);
	}

	/**
	 * Private copy constructor
	 */
	private ContactData(ContactData other) {
		this.name = other.name;
		this.contactKey = other.contactKey;
		this.phoneNumbers = other.phoneNumbers;
		this.addresses = other.addresses;
		this.emails = other.emails;
		this.organization = other.organization;
		this.birthday = other.birthday;
		this.nickname = other.nickname;
		this.relationship = other.relationship;
		this.auditData = other.auditData;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	// Leaves every field null, including the lists, so callers and the equals checks must allow
	// for null lists.
	public ContactData() {
	}

    @JsonIgnore
	public ContactData(String name ,
	 String contactKey  ,
	 List<PhoneNumber> phoneNumbers  ,
	 List<Address> addresses  ,
	 List<Email> emails  ,
	 String organization  ,
	 String birthday  ,
	 String nickname  ,
	 String relationship ) {
		this.name = name;
		this.contactKey = contactKey;
		this.phoneNumbers = phoneNumbers;
		this.addresses = addresses;
		this.emails = emails;
		this.organization = organization;
		this.birthday = birthday;
		this.nickname = nickname;
		this.relationship = relationship;

		// auditData is not a parameter; it is set to null explicitly, the same value the field
		// would hold by default, and stays so until a caller assigns it.
		this.auditData = null;
	}

	/**
	 * The contact name
	 */
    public String name;
	/**
	 * Key identifying the contact
	 */
    public String contactKey;
	/**
	 * The contact's phone numbers
	 */
    public List<PhoneNumber> phoneNumbers;
	/**
	 * The contact's addresses
	 */
    public List<Address> addresses;
	/**
	 * The contact's email addresses
	 */
    public List<Email> emails;
	/**
	 * The contact's organization
	 */
    public String organization;
	/**
	 * The contact's birthday
	 */
    public String birthday;
	/**
	 * A nickname for the contact.
	 */
    public String nickname;
	/**
	 * The contact's relationship
	 */
    public String relationship;
	// Not set by the public constructor; equals compares it through AuditData.fieldsEqual.
	public AuditData auditData;

	public String getName() {
		return this.name;
	}
	public String getContactKey() {
		return this.contactKey;
	}
	// Returns the stored list itself, not a copy, so changes made through it show up in this
	// object.
	public List<PhoneNumber> getPhoneNumbers() {
		return this.phoneNumbers;
	}
	public List<Address> getAddresses() {
		return this.addresses;
	}
	public List<Email> getEmails() {
		return this.emails;
	}
	public String getOrganization() {
		return this.organization;
	}
	public String getBirthday() {
		return this.birthday;
	}
	public String getNickname() {
		return this.nickname;
	}
	public String getRelationship() {
		return this.relationship;
	}
	public AuditData getAuditData() {
		return this.auditData;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof ContactData))
            return false;
        final ContactData other = (ContactData) obj;
		{
            // Each block applies the same null rule: both null passes, exactly one null returns
            // false, and the equals call is reached only when both are non-null; for example a
            // name "x" against a null name returns false before contactKey is looked at.
            if (this.name != null || other.name != null) {
            if ((this.name != null) && (other.name == null))
                return false;
            if ((other.name != null) && (this.name == null))
                return false;
            if (!this.name.equals(other.name))
                return false;
            }
		}
		{
            if (this.contactKey != null || other.contactKey != null) {
            if ((this.contactKey != null) && (other.contactKey == null))
                return false;
            if ((other.contactKey != null) && (this.contactKey == null))
                return false;
            if (!this.contactKey.equals(other.contactKey))
                return false;
            }
		}
		{
            // Lists compare element by element in order through List.equals, so the same two
            // numbers in swapped order make the contacts unequal, while two empty lists are equal
            // and an empty list against null is not.
            if (this.phoneNumbers != null || other.phoneNumbers != null) {
            if ((this.phoneNumbers != null) && (other.phoneNumbers == null))
                return false;
            if ((other.phoneNumbers != null) && (this.phoneNumbers == null))
                return false;
            if (!this.phoneNumbers.equals(other.phoneNumbers))
                return false;
            }
		}
		{
            if (this.addresses != null || other.addresses != null) {
            if ((this.addresses != null) && (other.addresses == null))
                return false;
            if ((other.addresses != null) && (this.addresses == null))
                return false;
            if (!this.addresses.equals(other.addresses))
                return false;
            }
		}
		{
            if (this.emails != null || other.emails != null) {
            if ((this.emails != null) && (other.emails == null))
                return false;
            if ((other.emails != null) && (this.emails == null))
                return false;
            if (!this.emails.equals(other.emails))
                return false;
            }
		}
		{
            if (this.organization != null || other.organization != null) {
            if ((this.organization != null) && (other.organization == null))
                return false;
            if ((other.organization != null) && (this.organization == null))
                return false;
            if (!this.organization.equals(other.organization))
                return false;
            }
		}
		{
            if (this.birthday != null || other.birthday != null) {
            if ((this.birthday != null) && (other.birthday == null))
                return false;
            if ((other.birthday != null) && (this.birthday == null))
                return false;
            if (!this.birthday.equals(other.birthday))
                return false;
            }
		}
		{
            if (this.nickname != null || other.nickname != null) {
            if ((this.nickname != null) && (other.nickname == null))
                return false;
            if ((other.nickname != null) && (this.nickname == null))
                return false;
            if (!this.nickname.equals(other.nickname))
                return false;
            }
		}
		{
            if (this.relationship != null || other.relationship != null) {
            if ((this.relationship != null) && (other.relationship == null))
                return false;
            if ((other.relationship != null) && (this.relationship == null))
                return false;
            if (!this.relationship.equals(other.relationship))
                return false;
            }
		}
		{
            // auditData is compared with AuditData.fieldsEqual rather than equals; the null
            // handling is the same as for the other fields.
            if (this.auditData != null || other.auditData != null) {
            if ((this.auditData != null) && (other.auditData == null))
                return false;
            if ((other.auditData != null) && (this.auditData == null))
                return false;
            if (!this.auditData.fieldsEqual(other.auditData))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        // Each of the ten fields feeds Arrays.hashCode in declared order, with null counted as 0;
        // list fields contribute List.hashCode, which depends on element order, matching how
        // equals compares them.
        return Arrays.hashCode(new Object[] {this.name ,
			 this.contactKey ,
			 this.phoneNumbers ,
			 this.addresses ,
			 this.emails ,
			 this.organization ,
			 this.birthday ,
			 this.nickname ,
			 this.relationship ,
			 this.auditData 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // A serialization failure yields the empty string instead of an exception.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
