/*
 * Describes a merchant by name, logo URL, home page URL and a trusted flag, held as public fields
 * that Jackson can map to and from JSON. equals narrows to Merchant and hands off to the public
 * equalsByFields, which other code can call with a typed argument. hashCode hashes the same four
 * fields, and toString writes the object as JSON.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The name, URL, and logo of a merchant.
 */
@JsonAutoDetect
public class Merchant
{
    private static final ObjectMapper mapper = new ObjectMapper();

    public String name;
    public String logoUrl;
    public String merchantUrl;
    /**
     * A Boolean rather than a boolean, so it can be absent; in equals, null counts as a value
     * distinct from FALSE.
     */
    public Boolean trusted;

    public Merchant()
    {
    }

    /**
     * Gets the name of the merchant.
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the URL of the merchant's logo.
     * @return Returns the logoUrl.
     */
    public String getLogoUrl()
    {
        return logoUrl;
    }

    /**
     * Gets the URL of the merchant's home page.
     * @return Returns the merchantUrl.
     */
    public String getMerchantUrl()
    {
        return merchantUrl;
    }

    /**
     * Gets whether the merchant is trusted.
     * @return Returns the trusted.
     */
    public Boolean getTrusted()
    {
        return trusted;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof Merchant)
        {
            match = equalsByFields((Merchant)o);
        }
        
        return match;
    }

    /**
     * Walks the fields in declaration order and returns false at the first mismatch; a field
     * matches when both sides are null, or both are set and equal. For example, trusted TRUE here
     * and null there gives false, while null on both sides passes. A null argument yields false.
     */
    public final boolean equalsByFields(final Merchant obj)
    {
        boolean match = false;
        
        if (this == obj)
        {
            match = true;
        }
        else if (obj != null)
        {
            {
                boolean nameHasValue       = this.name != null;
                boolean objNameHasValue    = obj.name != null;

                if ((nameHasValue || objNameHasValue) &&
                    !(nameHasValue && objNameHasValue && (this.name.equals(obj.name))))
                {
                    return false;
                }
            }
            {
                boolean logoUrlHasValue    = this.logoUrl != null;
                boolean objLogoUrlHasValue = obj.logoUrl != null;

                if ((logoUrlHasValue || objLogoUrlHasValue) &&
                    !(logoUrlHasValue && objLogoUrlHasValue && (this.logoUrl.equals(obj.logoUrl))))
                {
                    return false;
                }
            }
            {
                boolean merchantUrlHasValue    = this.merchantUrl != null;
                boolean objMerchantUrlHasValue = obj.merchantUrl != null;

                if ((merchantUrlHasValue || objMerchantUrlHasValue) &&
                    !(merchantUrlHasValue && objMerchantUrlHasValue && (this.merchantUrl.equals(obj.merchantUrl))))
                {
                    return false;
                }
            }
            {
                boolean trustedHasValue    = this.trusted != null;
                boolean objTrustedHasValue = obj.trusted != null;

                // Boolean.equals compares the wrapped values, so two separate TRUE objects still
                // match.
                if ((trustedHasValue || objTrustedHasValue) &&
                    !(trustedHasValue && objTrustedHasValue && (this.trusted.equals(obj.trusted))))
                {
                    return false;
                }
            }
           
            match = true;
        }
        
        return match;
    }

    @Override
    public String toString()
    {
        String json = "";
        
        try 
        {
            // Written through the shared static mapper; a failure leaves the empty string as the
            // result.
            json = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // quash exception
        }
        
        return json;
    }

    @Override
    public int hashCode()
    {
        // Every field here is a String or a Boolean, whose equals and hashCode agree, so merchants
        // that are equal by equalsByFields get equal hashes.
        return Arrays.hashCode(new Object[]
        {    
            name,
            logoUrl,
            merchantUrl,
            trusted
        });
    }
}
