/*
 * Carries the two inputs of a recipe search, an optional food type and the query, with value
 * semantics. equals and hashCode both take foodType first and then searchQuery, and toString emits
 * the fields in that order. An input with no food type therefore still compares and prints
 * consistently.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * input object for recipe search.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "foodType",
    "searchQuery"
})
public class RecipeSearchInput {

    // A static mapper shared across all instances and used only to render the toString output.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Type of food.
     * Can be null.
     */
    public String foodType;
    /**
     * The search query.
     */
    public String searchQuery;

    // Returns a field-for-field copy made by the private constructor; both String references are
    // shared, and Strings cannot be changed in place.
    @Override
    public Object clone() {
        return new RecipeSearchInput(this);
    }

    public RecipeSearchInput() {}

    private RecipeSearchInput(RecipeSearchInput other) {
        super();
        this.foodType = other.foodType;
        this.searchQuery = other.searchQuery;
    }

    public String getFoodType() {
        return foodType;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    // A null foodType matches only a null foodType, so a search with no type differs from one with
    // a type. The same null rule applies to searchQuery, and String.equals decides otherwise.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof RecipeSearchInput) {
            RecipeSearchInput other = (RecipeSearchInput) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.foodType == null) && (other.foodType == null)) {

            } else {
                if ((this.foodType != null) && (other.foodType == null)) {
                    return false;
                }
                if ((other.foodType != null) && (this.foodType == null)) {
                    return false;
                }
                if (!this.foodType.equals(other.foodType)) {
                    return false;
                }
            }
            if ((this.searchQuery == null) && (other.searchQuery == null)) {

            } else {
                if ((this.searchQuery != null) && (other.searchQuery == null)) {
                    return false;
                }
                if ((other.searchQuery != null) && (this.searchQuery == null)) {
                    return false;
                }
                if (!this.searchQuery.equals(other.searchQuery)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // With both fields null the hash is 961. With only foodType null it is 31 * 31 +
    // searchQuery.hashCode(), so the order of the array matters.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.foodType,
            this.searchQuery
        });
    }

    // Emits JSON with foodType before searchQuery; a serialization failure returns an empty
    // string.
    @Override
    public String toString() {
        String mystring = "";
        try {
            mystring = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return mystring;
    }

}
