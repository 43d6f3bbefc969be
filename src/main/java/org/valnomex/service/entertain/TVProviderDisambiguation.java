/*
 * Groups a list of TVProvider candidates with an EntertainmentInput and a postal code string,
 * written as JSON in the order tvProviders, input, postalcode. It follows the same pattern as
 * TVOutput: public fields with getters, a shallow clone, a null-aware field comparison, a hash
 * over the same three fields, and a JSON toString.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder( { "tvProviders", "input", "postalcode" })
public class TVProviderDisambiguation 
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Compared with List.equals, so each TVProvider element's own equals decides the result and
    // the order of the list matters.
    public List<TVProvider> tvProviders;
    // Compared through EntertainmentInput.equalsFields rather than through equals.
    public EntertainmentInput input;
    public String postalcode;

    @Override
    public Object clone() 
    {
        return new TVProviderDisambiguation(this);
    }

    public TVProviderDisambiguation() {}

    // The copy shares the same provider list and input object with the source; only the references
    // are copied.
    private TVProviderDisambiguation(TVProviderDisambiguation that) 
    {
        this.tvProviders = that.tvProviders;
        this.input = that.input;
        this.postalcode = that.postalcode;
    }

    public List<TVProvider> getTvProviders() 
    {
        return tvProviders;
    }

    public EntertainmentInput getInput() 
    {
        return input;
    }

    public String getPostalcode() 
    {
        return postalcode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVProviderDisambiguation)) {
            return false;
        }
        return equalsFields((TVProviderDisambiguation) obj);
    }

    // TVOutput.equalsFields calls this for its possibleProviders field. A null argument gives
    // false, and each of the three blocks passes when both sides are null, so two newly
    // constructed instances are equal.
    public final boolean equalsFields(final TVProviderDisambiguation that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }

        if (this.tvProviders != null || that.tvProviders != null) {
            if (this.tvProviders != null && that.tvProviders == null) {
                return false;
            }
            if (that.tvProviders != null && this.tvProviders == null) {
                return false;
            }
            if (!this.tvProviders.equals(that.tvProviders)) {
                return false;
            }
        }
        if (this.input != null || that.input != null) {
            if (this.input != null && that.input == null) {
                return false;
            }
            if (that.input != null && this.input == null) {
                return false;
            }
            if (!this.input.equalsFields( that.input )) {
                return false;
            }
        }
        if (this.postalcode != null || that.postalcode != null) {
            if (this.postalcode != null && that.postalcode == null) {
                return false;
            }
            if (that.postalcode != null && this.postalcode == null) {
                return false;
            }
            if (!this.postalcode.equals(that.postalcode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equalsFields compares, in declaration order.
        return Arrays.hashCode(new Object[] {tvProviders, input, postalcode});
    }

    @Override
    public String toString() {
        try {
            // Returns an empty string instead of throwing when serialization fails.
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
