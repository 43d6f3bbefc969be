/*
 * Wraps a list of ContactData entries as the payload of a contact-sync request. Jackson reads and
 * writes the single public field, and equals, hashCode and clone all act on that list reference.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"contactData"})
public class SyncContactDataInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // May be null. A null list and an empty list are treated as different by equals and hashCode.
    public List<ContactData> contactData;

    @Override
    public Object clone() {
        // The copy shares the same List instance, so adding or removing entries through either
        // object affects both.
        return new SyncContactDataInput(this);
    }

    public SyncContactDataInput() {
    }

    @JsonIgnore
    public SyncContactDataInput(List<ContactData> contactData) {
        this.contactData = contactData;
    }

    private SyncContactDataInput(SyncContactDataInput syncContactDataInput) {
        this.contactData = syncContactDataInput.contactData;
    }

    public List<ContactData> getContactData() {
        return contactData;
    }
     
    @Override
    public boolean equals(Object o) {
        if (this == o)
                return true;

        if (o == null)
                return false;

        if (!(o instanceof SyncContactDataInput))
                return false;

        SyncContactDataInput other = (SyncContactDataInput) o;

        if (this == other)
                return true;

        if (other == null)
                return false;

        if ((contactData != null) || (other.contactData != null)) {
                if (contactData != null && other.contactData == null)
                        return false;
                if (other.contactData != null && contactData == null)
                        return false;
                // List.equals compares element by element in order using ContactData.equals, so
                // the same contacts in a different order count as unequal.
                if (!contactData.equals(other.contactData))
                        return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Per the Arrays.hashCode formula, a null list gives 31 and an empty list gives 31 + 1 =
        // 32.
        Object[] fields = { contactData };
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        String out = "";
        try {
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }

}
