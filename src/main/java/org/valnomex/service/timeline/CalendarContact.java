/*
 * Models a calendar participant with an id, name, email, contact and phone keys, a social id, a
 * phone number, and tri-state accepted and deleted flags, mapped to JSON by Jackson through its
 * public fields and getters. Four of the properties have chainable setters that return the same
 * object, while the rest are set directly through the public fields. equals checks all nine fields
 * in declaration order and hashCode folds the same nine, so objects that compare equal hash alike.
 * toString renders the object as JSON with a plain ObjectMapper owned by the class.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class CalendarContact {

    /**
     * A default-configured mapper, separate from the JsonMappers instances used by the
     * templatation classes.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    public String contactId;
    public String name;
    public String email;
    public String contactKey;
    public String phoneKey;
    public String fbId;
    public String phonenumber;
    /**
     * Boxed Boolean gives three states, and null is kept distinct from FALSE in both equals and
     * hashCode.
     */
    public Boolean accepted;
    public Boolean deleted;


    public CalendarContact() {
    }

    /**
     * Only name, email and deleted come from the arguments; the other six fields are set to null
     * explicitly, the same state the no-argument constructor leaves.
     */
    public CalendarContact(String name, String email, Boolean deleted) {
        this.contactId = null;
        this.name = name;
        this.email = email;
        this.contactKey = null;
        this.phoneKey = null;
        this.fbId = null;
        this.phonenumber = null;
        this.accepted = null;
        this.deleted = deleted;
    }

    public String getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    /**
     * Final and returning this so calls chain, for example new
     * CalendarContact().setName(n).setEmail(e); subclasses cannot override these setters.
     */
    public final CalendarContact setName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public final CalendarContact setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getContactKey() {
        return contactKey;
    }

    public final CalendarContact setContactKey(String contactKey) {
        this.contactKey = contactKey;
        return this;
    }

    public String getPhoneKey() {
        return phoneKey;
    }

    public final CalendarContact setPhoneKey(String phoneKey) {
        this.phoneKey = phoneKey;
        return this;
    }

    public String getFbId() {
        return fbId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other != null && other instanceof CalendarContact) {
            CalendarContact that = (CalendarContact) other;
            if (that != null) {
                // Despite the name, each of these flags is true when the field is non-null.
                boolean isThisContactIdNull = this.contactId != null;
                boolean isThatContactIdNull = that.contactId != null;
                // && binds tighter than ||, so the test reads: both fields null, or both set and
                // equal by equals; only then is the next field checked.
                if (isThisContactIdNull == false && isThatContactIdNull == false || isThisContactIdNull &&
                        isThatContactIdNull && this.contactId.equals(that.contactId)) {
                    boolean isThisNameNull = this.name != null;
                    boolean isThatNameNull = that.name != null;
                    if (isThisNameNull == false && isThatNameNull == false || isThisNameNull &&
                            isThatNameNull && this.name.equals(that.name)) {
                        boolean isThisEmailNull = this.email != null;
                        boolean isThatEmailNull = that.email != null;
                        if (isThisEmailNull == false && isThatEmailNull == false || isThisEmailNull &&
                                isThatEmailNull && this.email.equals(that.email)) {
                            boolean isThisContactKeyNull = this.contactKey != null;
                            boolean isThatContactKeyNull = that.contactKey != null;
                            if (isThisContactKeyNull == false && isThatContactKeyNull == false || isThisContactKeyNull &&
                                    isThatContactKeyNull && this.contactKey.equals(that.contactKey)) {
                                boolean isThisPhoneKeyNull = this.phoneKey != null;
                                boolean isThatPhoneKeyNull = that.phoneKey != null;
                                if (isThisPhoneKeyNull == false && isThatPhoneKeyNull == false || isThisPhoneKeyNull &&
                                        isThatPhoneKeyNull && this.phoneKey.equals(that.phoneKey)) {
                                    boolean isThisFbIdNull = this.fbId != null;
                                    boolean isThatFbIdNull = that.fbId != null;
                                    if (isThisFbIdNull == false && isThatFbIdNull == false || isThisFbIdNull &&
                                            isThatFbIdNull && this.fbId.equals(that.fbId)) {
                                        boolean isThisPhonenumberNull = this.phonenumber != null;
                                        boolean isThatPhonenumberNull = that.phonenumber != null;
                                        if (isThisPhonenumberNull == false && isThatPhonenumberNull == false || isThisPhonenumberNull &&
                                                isThatPhonenumberNull && this.phonenumber.equals(that.phonenumber)) {
                                            boolean isThisAcceptedNull = this.accepted != null;
                                            boolean isThatAcceptedNull = that.accepted != null;
                                            // Boolean.equals compares the wrapped value, so TRUE
                                            // matches TRUE, while null against FALSE fails both
                                            // clauses, since exactly one side is set.
                                            if (isThisAcceptedNull == false && isThatAcceptedNull == false || isThisAcceptedNull &&
                                                    isThatAcceptedNull && this.accepted.equals(that.accepted)) {
                                                boolean isThisDeletedNull = this.deleted != null;
                                                boolean isThatDeletedNull = that.deleted != null;
                                                if (isThisDeletedNull == false && isThatDeletedNull == false || isThisDeletedNull &&
                                                        isThatDeletedNull && this.deleted.equals(that.deleted)) {
                                                    // Reached only when all nine fields matched; any
                                                    // earlier mismatch leaves result false.
                                                    result = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Serialization failures are swallowed, and the empty string set before the try is
            // returned.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, and Boolean values add 1231 for TRUE or 1237 for FALSE, so accepted
        // null and accepted FALSE give different hashes, in line with equals.
        return Arrays.hashCode(new Object[]{
                contactId, name, email, contactKey, phoneKey, fbId, phonenumber, accepted, deleted
        });
    }

}
