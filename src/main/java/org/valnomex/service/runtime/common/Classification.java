/*
 * Pairs a Domain with an IntentType subdomain. Equality compares both fields with null-aware
 * checks, and hashCode covers the same two fields. toString uses the shared lenient mapper from
 * JsonMappers and returns an empty string if serialization fails.
 */
package org.valnomex.service.runtime.common;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class Classification {

    /**
     * The domain of the classification.
     */
    public Domain domain;

    /**
     * The subdomain of the classification.
     */
    public IntentType subdomain;

    public Classification() {}

    /**
     * Calls the no-arg constructor first, then stores both values as given, and either may be
     * null.
     */
    public Classification(Domain domain, IntentType subdomain) {
        this();
        this.domain = domain;
        this.subdomain = subdomain;
    }

    public Domain getDomain() {
        return domain;
    }

    public IntentType getSubdomain() {
        return subdomain;
    }


    @Override
    public boolean equals(final Object o) {
        // Rejects null and non-Classification objects before the cast, so equalFields is only
        // reached with a Classification.
        if ((o == null) || (!(o instanceof Classification))) {
            return false;
        }
        return equalFields((Classification)o);
    }

    /**
     * Public and final, so enclosing requests and responses can compare classifications without
     * the type check. Two nulls in the same field match, and a null argument gives false.
     */
    public final boolean equalFields(final Classification o) {
        if (o == null)
            return false;

        final boolean thisHasDomain = (domain != null);
        final boolean otherHasDomain = (o.domain != null);
        if ((thisHasDomain || otherHasDomain)
            && (!thisHasDomain || !otherHasDomain || !domain.equals(o.domain)))
            return false;
        final boolean thisHasSubdomain = (subdomain != null);
        final boolean otherHasSubdomain = (o.subdomain != null);
        if ((thisHasSubdomain || otherHasSubdomain)
            && (!thisHasSubdomain || !otherHasSubdomain || !subdomain.equals(o.subdomain)))
            return false;
        return true;
    }

    @Override
    public String toString() {
        String ret = "";
        try{ ret = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);}catch(Exception e){}
        return ret;
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {domain, subdomain});
    }
}
