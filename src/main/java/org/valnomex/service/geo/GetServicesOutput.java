/*
 * Lists, for one country, each service with whether it is supported, plus the country name and an
 * application URL, as a JSON-mapped object. equals compares the list through List.equals, which
 * applies ServiceSupportedPair's equals to each pair in order, then compares the two strings.
 * clone shares the original's list, and hashCode combines the list's hash with the hashes of the
 * two strings.
 */
package org.valnomex.service.geo;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The services supported for a country.
 */
@JsonAutoDetect
@SuppressWarnings("unused")
public class GetServicesOutput
{

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new GetServicesOutput(this);
    }

    public GetServicesOutput() {
    }

    private GetServicesOutput(GetServicesOutput original) {
        // Shallow copy: both objects hold the same pairs list afterwards.
        this.pairs = original.pairs;
        this.countryName = original.countryName;
        this.appUrl = original.appUrl;

    }

    /**
     * The list of services and whether each is supported.
     */
    public List<ServiceSupportedPair> pairs;

    public List<ServiceSupportedPair> getPairs() {
        return this.pairs;
    }


    /**
     * Name of the country.
     */
    public String countryName;

    public String getCountryName() {
        return this.countryName;
    }


    /**
     * URL for the application services
     */
    public String appUrl;

    public String getAppUrl() {
        return this.appUrl;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) return false;

        if (!(other instanceof GetServicesOutput)) return false;

        GetServicesOutput o = (GetServicesOutput)other;
        if (this == o)
            return true;

        if (o == null) return false;


        // Order matters: the same pairs in a different order make the lists, and so the outputs,
        // unequal.
        if (this.pairs != null || o.pairs != null) {
            if (this.pairs != null && o.pairs == null) return false;
            if (o.pairs != null && this.pairs == null) return false;
            // Two empty lists are equal here, but an empty list against null is not, because the
            // one-sided null checks run first.
            if (!this.pairs.equals(o.pairs))
                return false;
        }


        if (this.countryName != null || o.countryName != null) {
            if (this.countryName != null && o.countryName == null) return false;
            if (o.countryName != null && this.countryName == null) return false;
            if (!this.countryName.equals(o.countryName))
                return false;
        }


        if (this.appUrl != null || o.appUrl != null) {
            if (this.appUrl != null && o.appUrl == null) return false;
            if (o.appUrl != null && this.appUrl == null) return false;
            if (!this.appUrl.equals(o.appUrl))
                return false;
        }

        return true;
    }


    @Override
    public int hashCode() {

        // Arrays.hashCode gives 31 * (31 * (31 + hash of pairs) + hash of countryName) + hash of
        // appUrl, with null counting as 0.
        Object[] toHash = {
                pairs,
                countryName,
                appUrl
        };
        return Arrays.hashCode(toHash);
    }

    @Override
    public String toString() {
        String returnString = "";
        try {
            returnString = mapper.writeValueAsString(this);
        } catch (final Exception ex) {

        }
        return returnString;
    }

}
