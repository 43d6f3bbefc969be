/*
 * Bundles up to four independent results into one platform response: a shopping search output, a
 * business list from the places service, a website link and a shopping command output, any of
 * which may be null. equals walks them in that order, using each nested type's own comparison
 * method, and stops at the first difference. toString turns the whole bundle into JSON with one
 * mapper shared by all instances.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class UmbrellaOutput extends PlatformResponse {
    private final static ObjectMapper mapper = new ObjectMapper();
    public org.valnomex.service.shopping.SearchShoppingOutput shoppingOutput;
    public org.valnomex.service.shopping.SearchShoppingOutput getShoppingOutput() {
        return shoppingOutput;
    }
    public GetBusinessListOutput placesOutput;
    public GetBusinessListOutput getPlacesOutput() {
        return placesOutput;
    }
    public String websiteLink;
    public String getWebsiteLink() {
        return websiteLink;
    }
    public org.valnomex.service.shopping.ShoppingCommandOutput shoppingCommandOutput;
    public org.valnomex.service.shopping.ShoppingCommandOutput getShoppingCommandOutput() {
        return shoppingCommandOutput;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof UmbrellaOutput;
        if (!isTypeOf) {
            return false;
        }
        UmbrellaOutput that = (UmbrellaOutput)other;

        boolean isShoppingOutputEquals = false;        
        if (this == that) {
            isShoppingOutputEquals = true;
        } else if (that == null) {        
            isShoppingOutputEquals = false;
        } else {

            // Shopping results compare with isContentEqual, not equals; both null counts as a
            // match and one null as a mismatch.
            boolean b1 = shoppingOutput != null;
            boolean b2 = that.shoppingOutput != null;
            if (b1 || b2) {
                if (!(b1 && b2 && shoppingOutput.isContentEqual(that.shoppingOutput))) {
                    return false;
                }
            } 
            isShoppingOutputEquals = true;
        }
        
        boolean isPlacesOutputEquals = false;        
        if (this == that) {
            isPlacesOutputEquals = true;
        } else if (that == null) {        
            isPlacesOutputEquals = false;
        } else {

            // Places and command outputs compare through fieldsEqual. Because each check returns
            // early, these calls happen only if the earlier fields already matched.
            boolean b1 = placesOutput != null;
            boolean b2 = that.placesOutput != null;
            if (b1 || b2) {
                if (!(b1 && b2 && placesOutput.fieldsEqual(that.placesOutput))) {
                    return false;
                }
            } 
            isPlacesOutputEquals = true;
        }
        
        boolean isWebsiteLinkEquals = false;        
        if (this == that) {
            isWebsiteLinkEquals = true;
        } else if (that == null) {        
            isWebsiteLinkEquals = false;
        } else {

            // The link is a plain string. Example: with both shoppingOutputs null, matching
            // placesOutputs, and links "x" vs "y", equals returns false here and the command
            // outputs are never compared.
            boolean b1 = websiteLink != null;
            boolean b2 = that.websiteLink != null;
            if (b1 || b2) {
                if (!(b1 && b2 && websiteLink.equals(that.websiteLink))) {
                    return false;
                }
            } 
            isWebsiteLinkEquals = true;
        }
        
        boolean isShoppingCommandOutputEquals = false;        
        if (this == that) {
            isShoppingCommandOutputEquals = true;
        } else if (that == null) {        
            isShoppingCommandOutputEquals = false;
        } else {

            // Last check; reaching the final return means all four fields matched, so every
            // combined flag is true.
            boolean b1 = shoppingCommandOutput != null;
            boolean b2 = that.shoppingCommandOutput != null;
            if (b1 || b2) {
                if (!(b1 && b2 && shoppingCommandOutput.fieldsEqual(that.shoppingCommandOutput))) {
                    return false;
                }
            } 
            isShoppingCommandOutputEquals = true;
        }
        return isShoppingOutputEquals && isPlacesOutputEquals && isWebsiteLinkEquals && isShoppingCommandOutputEquals;
    }
    
    public String toString() {
        String jsonString = "";
        try {
            // A serialization failure in any nested part leaves the empty string as the result.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ignore) {
        }
        return jsonString;
    }
       
    
    public int hashCode() {                
        // Hashes only websiteLink: the nested outputs are compared in equals with custom
        // equality methods whose hash counterparts are not known here, and action is not compared.
        return Arrays.hashCode(new Object[]{websiteLink});
    }
}
