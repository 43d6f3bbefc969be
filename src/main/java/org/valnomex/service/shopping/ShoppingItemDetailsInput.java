/*
 * Names one product by provider and product id, for JSON binding through Jackson's auto-detection
 * of public fields and getters. equals compares both fields null-safely and hashCode combines the
 * same two fields, so instances agree as map keys or set members. toString renders JSON with one
 * mapper shared by every instance.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ShoppingItemDetailsInput {
    /**
     * Created once at class load and shared by all instances, since an ObjectMapper can be reused
     * across calls and is never reconfigured here.
     */
    private final static ObjectMapper mapper = new ObjectMapper();
    public org.valnomex.service.shopping.Provider provider;
    public org.valnomex.service.shopping.Provider getProvider() {
        return provider;
    }
    public String productId;
    /**
     * @return the item_id of the item within the given provider
     */
    public String getProductId() {
        return productId;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof ShoppingItemDetailsInput;
        if (!isTypeOf) {
            return false;
        }
        ShoppingItemDetailsInput that = (ShoppingItemDetailsInput)other;

        boolean isProviderEquals = false;        
        if (this == that) {
            isProviderEquals = true;
        } else if (that == null) {        
            isProviderEquals = false;
        } else {

            // A field matches when both sides are null, or both are non-null and equal; one null
            // side returns false at once. Provider is an enum, so WALMART vs WALMART passes and
            // WALMART vs null fails.
            boolean b1 = provider != null;
            boolean b2 = that.provider != null;
            if (b1 || b2) {
                if (!(b1 && b2 && provider.equals(that.provider))) {
                    return false;
                }
            } 
            isProviderEquals = true;
        }
        
        boolean isProductIdEquals = false;        
        if (this == that) {
            isProductIdEquals = true;
        } else if (that == null) {        
            isProductIdEquals = false;
        } else {

            // Same rule as provider: productId "42" on both sides passes, while "42" vs "042"
            // fails under String.equals.
            boolean b1 = productId != null;
            boolean b2 = that.productId != null;
            if (b1 || b2) {
                if (!(b1 && b2 && productId.equals(that.productId))) {
                    return false;
                }
            } 
            isProductIdEquals = true;
        }
        return isProviderEquals && isProductIdEquals;
    }
    
    /**
     * Serialization errors are swallowed, leaving the empty string set above as the result.
     */
    public String toString() {
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ignore) {
        }
        return jsonString;
    }
       
    
    /**
     * A null field contributes 0 inside Arrays.hashCode, so an input with both fields null still
     * hashes.
     */
    public int hashCode() {                
        return Arrays.hashCode(new Object[]{provider, productId});
    }
}
