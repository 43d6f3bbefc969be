/*
 * Wraps a list of SocialData entries as the payload of a social-data sync request. Jackson binds
 * the single public field through the no-argument constructor, and equals, hashCode and clone all
 * act on that list reference.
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
@JsonPropertyOrder({"socialData"})
public class SyncSocialDataInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // May be null. A null list and an empty list are treated as different by equals and hashCode.
    public List<SocialData> socialData;

    @Override
    public Object clone() {
        // Shallow copy: both objects share one List, so changes to entries or membership are
        // visible through each.
        return new SyncSocialDataInput(this);
    }

    public SyncSocialDataInput() {
    }

    @JsonIgnore
    public SyncSocialDataInput(List<SocialData> socialData) {
        this.socialData = socialData;
    }

    private SyncSocialDataInput(SyncSocialDataInput syncSocialDataInput) {
        this.socialData = syncSocialDataInput.socialData;
    }

    public List<SocialData> getSocialData() {
        return socialData;
    }
     
    @Override
    public boolean equals(Object o) {
        if (this == o)
                return true;

        if (o == null)
                return false;

        if (!(o instanceof SyncSocialDataInput))
                return false;

        SyncSocialDataInput other = (SyncSocialDataInput) o;

        if (this == other)
                return true;

        if (other == null)
                return false;

        if ((socialData != null) || (other.socialData != null)) {
                if (socialData != null && other.socialData == null)
                        return false;
                if (other.socialData != null && socialData == null)
                        return false;
                // Order-sensitive, element-by-element comparison through SocialData.equals. Two
                // lists holding the same entries in a different order are unequal.
                if (!socialData.equals(other.socialData))
                        return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // By the Arrays.hashCode formula, null yields 31, and an empty list yields 31 + 1 = 32.
        Object[] fields = { socialData };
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
