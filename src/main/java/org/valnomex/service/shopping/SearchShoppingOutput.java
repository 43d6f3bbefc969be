/*
 * Carries the outcome of a shopping search on top of what PlatformResponse holds: data per
 * provider, an ordering of providers, and a search state. equals hands the comparison to
 * isContentEqual, which looks only at these three fields. toString renders the object as JSON
 * through one shared mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SearchShoppingOutput extends PlatformResponse
{
    /**
     * Map.equals compares entries regardless of insertion order.
     */
    public Map<Provider, ProviderData> resultMap;
    /**
     * List.equals is order-sensitive, so the same providers ranked differently make two outputs
     * unequal.
     */
    public List<Provider> providerRanking;
    public SearchState searchState;

    /**
     * Shared by all instances and created at class load.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public Map<Provider, ProviderData> getResultMap()
    {
        return resultMap;
    }

    public List<Provider> getProviderRanking()
    {
        return providerRanking;
    }

    public SearchState getSearchState()
    {
        return searchState;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Stays false unless the identity check or isContentEqual sets it to true.
        boolean equal = false;

        if (this == obj) {
            equal = true;
        } else {
            if ((obj != null) && (obj instanceof SearchShoppingOutput)) {
                equal = isContentEqual((SearchShoppingOutput) obj);
            }
        }

        return equal;
    }

    /**
     * Final, so subclasses cannot change how content is compared. Each field must be null on both
     * sides, or non-null and equal on both; searchState is compared with fieldsEqual. Because the
     * tests are nested, contentEqual becomes true only when all three pass, and a null other gives
     * false.
     */
    public final boolean isContentEqual(SearchShoppingOutput other)
    {
        boolean contentEqual = false;

        if (this == other) {
            contentEqual = true;
        } else {
            if (other != null) {
                boolean thisResultMapExists = (this.resultMap != null);
                boolean otherResultMapExists = (other.resultMap != null);

                if ((!thisResultMapExists && !otherResultMapExists)
                    || (thisResultMapExists && otherResultMapExists && (this.resultMap.equals(other.resultMap)))) {
                    boolean thisProviderRankingExists = (this.providerRanking != null);
                    boolean otherProviderRankingExists = (other.providerRanking != null);

                    if ((!thisProviderRankingExists && !otherProviderRankingExists)
                        || (thisProviderRankingExists && otherProviderRankingExists && (this.providerRanking.equals(other.providerRanking)))) {
                        boolean thisSearchStateExists = (this.searchState != null);
                        boolean otherSearchStateExists = (other.searchState != null);

                        if ((!thisSearchStateExists && !otherSearchStateExists)
                            || (thisSearchStateExists && otherSearchStateExists && (this.searchState.fieldsEqual(other.searchState)))) {
                            contentEqual = true;
                        }
                    }
                }
            }
        }

        return contentEqual;
    }

    @Override
    public String toString()
    {
        // Returns "" when Jackson throws.
        String jsonData = "";
        try {
            jsonData = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            // serialization failure yields an empty string
        }

        return jsonData;
    }

    @Override
    public int hashCode()
    {
        // Leaves out the inherited action, as isContentEqual never compares it.
        return Arrays.hashCode(new Object[]{resultMap, providerRanking, searchState});
    }
}
