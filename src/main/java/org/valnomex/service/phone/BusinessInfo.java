/*
 * Holds a business's name, number and address as public string fields that Jackson reads and
 * writes directly, and gives the object value equality over those three fields. equals and
 * hashCode look at the same fields, and toString renders the object as JSON.
 */
package org.valnomex.service.phone;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class BusinessInfo {
    /**
     * Any of the three fields may be null; equals treats two nulls as a match and a null against a
     * non-null as a mismatch.
     */
    public String address;
    public String name;
    public String number;

    public BusinessInfo() {
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Compares name, then number, then address, stopping at the first mismatch. For each field, z2
     * records whether this side has a value and z3 whether the other side does. If both are null
     * the field is skipped, if only one is set the result is false, and otherwise String.equals
     * decides, so case and spaces count. Example: name "Cafe" on both sides, number null on both,
     * and address "1 Main" against "1 main" returns false at the address step.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BusinessInfo)) {
            return false;
        }
        boolean z2;
        boolean z3;
        BusinessInfo other = (BusinessInfo) o;
        if (other == null) {
            return false;
        }
        if (this.name != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (other.name != null) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (z2 || z3) {
            if (!(z2 && z3)) {
                return false;
            }
            if (!this.name.equals(other.name)) {
                return false;
            }
        }
        if (this.number != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (other.number != null) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (z2 || z3) {
            if (!(z2 && z3)) {
                return false;
            }
            if (!this.number.equals(other.number)) {
                return false;
            }
        }
        if (this.address != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (other.address != null) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (z2 || z3) {
            if (!(z2 && z3)) {
                return false;
            }
            if (!this.address.equals(other.address)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Serializes with a new ObjectMapper on each call; any exception during serialization yields
     * an empty string instead of propagating.
     */
    @Override
    public String toString() {
        try {
            return new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hashes name, number and address, the same fields equals compares, so equal objects get the
     * same hash; Arrays.hashCode counts a null entry as 0.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.number, this.address});
    }
}
