/*
 * Bundles the query for a faceted search: a search state, the price, brand and category facets,
 * and a provider. The five fields can be set by the full constructor or filled by Jackson through
 * the no-argument one. equals compares them field by field, letting two nulls match; it delegates
 * non-null facets and the search state to their fieldsEqual and the provider to equals. hashCode
 * hashes the same five fields in the same order, and toString writes the object as JSON, or
 * returns an empty string if that fails.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The input object for the faceted search query.
 */
@JsonAutoDetect
public class FacetedSearchInput
{
    private static final ObjectMapper mapper = new ObjectMapper();
    public SearchState searchState;
    public ShoppingFacet priceFacet;
    public ShoppingFacet brandFacet;
    public ShoppingFacet categoryFacet;
    public Provider provider;

    /**
     * The no-argument constructor leaves every field null, the state Jackson needs when it builds
     * the object from JSON.
     */
    public FacetedSearchInput()
    {
    }

    /**
     * Stores the arguments as given, without checks; any may be null, and in equals a null matches
     * only another null.
     */
    public FacetedSearchInput(SearchState searchState, ShoppingFacet priceFacet, ShoppingFacet brandFacet, ShoppingFacet categoryFacet, Provider provider)
    {
        super();
        this.searchState = searchState;
        this.priceFacet = priceFacet;
        this.brandFacet = brandFacet;
        this.categoryFacet = categoryFacet;
        this.provider = provider;
    }

    public SearchState getSearchState()
    {
        return searchState;
    }

    public ShoppingFacet getPriceFacet()
    {
        return priceFacet;
    }

    public ShoppingFacet getBrandFacet()
    {
        return brandFacet;
    }

    public ShoppingFacet getCategoryFacet()
    {
        return categoryFacet;
    }

    public Provider getProvider()
    {
        return provider;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof FacetedSearchInput)
        {
            FacetedSearchInput obj = (FacetedSearchInput)o;
            if (this != obj)
            {
                if (obj == null)
                {
                    return false;
                }

                {
                    boolean searchStateHasValue    = this.searchState != null;
                    boolean objSearchStateHasValue = obj.searchState != null;

                    // Returns false when exactly one side is null, or when both are set but
                    // fieldsEqual says they differ; two nulls pass on to the next field. The
                    // blocks that follow repeat this for each facet.
                    if ((searchStateHasValue || objSearchStateHasValue) &&
                            (!(searchStateHasValue && objSearchStateHasValue && this.searchState.fieldsEqual(obj.searchState))))
                    {
                        return false;
                    }
                }

                {
                    boolean priceFacetHasValue    = this.priceFacet != null;
                    boolean objPriceFacetHasValue = obj.priceFacet != null;

                    if ((priceFacetHasValue || objPriceFacetHasValue) &&
                            (!(priceFacetHasValue && objPriceFacetHasValue && this.priceFacet.fieldsEqual(obj.priceFacet))))
                    {
                        return false;
                    }
                }

                {
                    boolean brandFacetHasValue    = this.brandFacet != null;
                    boolean objBrandFacetHasValue = obj.brandFacet != null;

                    if ((brandFacetHasValue || objBrandFacetHasValue) &&
                            (!(brandFacetHasValue && objBrandFacetHasValue && this.brandFacet.fieldsEqual(obj.brandFacet))))
                    {
                        return false;
                    }
                }

                {
                    boolean categoryFacetHasValue    = this.categoryFacet != null;
                    boolean objCategoryFacetHasValue = obj.categoryFacet != null;

                    if ((categoryFacetHasValue || objCategoryFacetHasValue) &&
                            (!(categoryFacetHasValue && objCategoryFacetHasValue && this.categoryFacet.fieldsEqual(obj.categoryFacet))))
                    {
                        return false;
                    }
                }

                {
                    boolean providerHasValue    = this.provider != null;
                    boolean objProviderHasValue = obj.provider != null;

                    // Provider, unlike the other four fields, is compared with equals rather than
                    // fieldsEqual.
                    if ((providerHasValue || objProviderHasValue) &&
                            (!(providerHasValue && objProviderHasValue && this.provider.equals(obj.provider))))
                    {
                        return false;
                    }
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
            // Serialization goes through the shared static mapper; on failure the empty string set
            // above is returned.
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
        // Hashes the five fields in the order equals checks them; changing the array order changes
        // every hash value.
        return Arrays.hashCode(new Object[]
        {    
            searchState,
            priceFacet,
            brandFacet,
            categoryFacet,
            provider
        });
    }
}
