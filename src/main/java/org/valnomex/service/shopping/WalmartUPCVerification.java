/*
 * Returns, as a platform response, the list of UPC strings that passed verification. Jackson
 * serializes it from its public members. equals compares only that list, in order and null-safely,
 * and toString gives JSON or the empty string on failure.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class WalmartUPCVerification extends PlatformResponse {
    private final static ObjectMapper mapper = new ObjectMapper();
    public List<String> verifiedUPCList;
    public List<String> getVerifiedUPCList() {
        return verifiedUPCList;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof WalmartUPCVerification;
        if (!isTypeOf) {
            return false;
        }
        WalmartUPCVerification that = (WalmartUPCVerification)other;

        boolean isVerifiedUPCListEquals = false;        
        if (this == that) {
            isVerifiedUPCListEquals = true;
        } else if (that == null) {        
            isVerifiedUPCListEquals = false;
        } else {

            boolean b1 = verifiedUPCList != null;
            boolean b2 = that.verifiedUPCList != null;
            if (b1 || b2) {
                // Only the list is compared, not any state inherited from PlatformResponse; for
                // example [] vs [] matches, but [] vs null does not.
                if (!(b1 && b2 && verifiedUPCList.equals(that.verifiedUPCList))) {
                    return false;
                }
            } 
            isVerifiedUPCListEquals = true;
        }
        return isVerifiedUPCListEquals;
    }
    
    public String toString() {
        String jsonString = "";
        try {
            // The mapper is static, so every instance shares it for serialization.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ignore) {
        }
        return jsonString;
    }
       
    
    public int hashCode() {                
        // Hashes verifiedUPCList only, the field that equals compares.
        return Arrays.hashCode(new Object[]{verifiedUPCList});
    }
}
