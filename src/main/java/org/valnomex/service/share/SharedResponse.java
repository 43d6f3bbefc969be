package org.valnomex.service.share;

import java.util.Arrays;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Holds a share response
 */
@JsonAutoDetect
public class SharedResponse {

    /**
    * Used for json serialization.
    */
    private final static ObjectMapper mapper = new ObjectMapper();

    /**
     *unique ID of the request
     */
    public String requestId;

    /**
     * the domain of the service
     */
    public String domain;

    /**
     * the subdomain of the service
     */
    public String subdomain;

    /**
     * the response code from the named item that was shared
     */
    public String primaryResponse;

    /**
     * a map of response codes to of the several items included in the share
     */
    public Map<String, String> responses;

    /**
     * Default constructor for jackson
     */
    public SharedResponse() {
        //jackson construct
    }

    /**
     * Gets this object's requestId;
     *
     * @return unique ID of the request
     */
    @JsonProperty("requestId")
    public String getRequestId() {
        return requestId;
    }

    /**
     * Gets this object's domain;
     *
     * @return the domain of the service
     */
    @JsonProperty("domain")
    public String getDomain() {
        return domain;
    }

    /**
     * Gets this object's subdomain;
     *
     * @return the subdomain of the service
     */
    @JsonProperty("subdomain")
    public String getSubdomain() {
        return subdomain;
    }

    /**
     * Gets this object's primaryResponse;
     *
     * @return the response code from the named item that was shared
     */
    @JsonProperty("primaryResponse")
    public String getPrimaryResponse() {
        return primaryResponse;
    }

    /**
     * Gets this object's responses;
     *
     * @return a map of response codes to of the several items included in the share
     */
    @JsonProperty("responses")
    public Map<String, String> getResponses() {
        return responses;
    }


    /**
     * All five fields must match, and null equals only null.
     */
    @Override
    public boolean equals(final Object o) {
        boolean result = false;

        if (this == o) {
            result = true;
        } else if (o == null || !(o instanceof SharedResponse)) {
            //do nothing
        } else {

            final SharedResponse other = (SharedResponse) o;

            if (this == other) {
                result = true;
            } else if (other == null) {
                //do nothing
            } else {
                // Comparison order is requestId, domain, subdomain, primaryResponse, then
                // responses. Each step runs only if the previous fields matched.
                final boolean requestIdSet = requestId != null;
                final boolean otherRequestIdSet = other.requestId != null;

                // Mismatch means exactly one side is null, or both are set with different values.
                if ((!requestIdSet && otherRequestIdSet) || (requestIdSet && !otherRequestIdSet)
                        || (requestIdSet && otherRequestIdSet && !requestId.equals(other.requestId))) {
                    //do nothing
                } else {
                    final boolean domainSet = domain != null;
                    final boolean otherDomainSet = other.domain != null;

                    if ((!domainSet && otherDomainSet) || (domainSet && !otherDomainSet)
                            || (domainSet && otherDomainSet && !domain.equals(other.domain))) {
                        //do nothing
                    } else {
                        final boolean subdomainSet = subdomain != null;
                        final boolean otherSubdomainSet = other.subdomain != null;

                        if ((!subdomainSet && otherSubdomainSet) || (subdomainSet && !otherSubdomainSet)
                                || (subdomainSet && otherSubdomainSet && !subdomain.equals(other.subdomain))) {
                            //do nothing
                        } else {
                            final boolean primaryResponseSet = primaryResponse != null;
                            final boolean otherPrimaryResponseSet = other.primaryResponse != null;

                            if ((!primaryResponseSet && otherPrimaryResponseSet) || (primaryResponseSet && !otherPrimaryResponseSet)
                                    || (primaryResponseSet && otherPrimaryResponseSet && !primaryResponse.equals(other.primaryResponse))) {
                                //do nothing
                            } else {
                                final boolean responsesSet = responses != null;
                                final boolean otherResponsesSet = other.responses != null;

                                // Map.equals compares entries regardless of the map's
                                // implementation or iteration order. For example, {"a":"1"} as a
                                // HashMap equals {"a":"1"} as a TreeMap.
                                if ((!responsesSet && otherResponsesSet) || (responsesSet && !otherResponsesSet)
                                        || (responsesSet && otherResponsesSet && !responses.equals(other.responses))) {
                                    //do nothing
                                } else {
                                    // Reached only when every one of the five fields matched.
                                    result = true;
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
            // The shared static mapper serializes fields and the annotated getters. Any exception
            // leaves the empty string.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ex) {
            //Do nothing
        }

        return json;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares. Map.hashCode is order-independent, in line
        // with Map.equals.
        return Arrays.hashCode(new Object[]{requestId, domain, subdomain, primaryResponse, responses});
    }
}
