/*
 * Wraps one AliasData value, which SetAliasDataParams carries as its input and Jackson serializes
 * under the single key aliasData. clone shares the wrapped reference. equals compares it with
 * AliasData.fieldsEqual, hashCode hashes it, and toString renders JSON through the shared lenient
 * mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder("aliasData")
public class SetAliasDataInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public AliasData aliasData;

    /**
     * The copy holds the same AliasData object, so changes made through either copy show in both.
     */
    @Override
    public Object clone() {
        return new SetAliasDataInput(this);
    }

    /**
     * Leaves aliasData null so the mapper can set it from JSON.
     */
    public SetAliasDataInput() {
    }

    @JsonIgnore
    public SetAliasDataInput(AliasData aliasData) {
        this.aliasData = aliasData;
    }

    private SetAliasDataInput(final SetAliasDataInput other) {
        this.aliasData = other.aliasData;
    }

    public AliasData getAliasData() {
        return aliasData;
    }

    /**
     * Two null aliasData values are equal, a null against a value is not, and two values are
     * compared with AliasData.fieldsEqual, not equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetAliasDataInput)) {
            return false;
        }
        SetAliasDataInput other = (SetAliasDataInput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.aliasData != null || other.aliasData != null) {
            if (this.aliasData != null && other.aliasData == null) {
                return false;
            }
            if (other.aliasData != null && this.aliasData == null) {
                return false;
            }
            if (!this.aliasData.fieldsEqual(other.aliasData)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arrays.hashCode over the single field yields a fixed hash when aliasData is null and
     * otherwise derives it from AliasData.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{aliasData});
    }

    /**
     * A serialization failure yields an empty string, not an exception.
     */
    @Override
    public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        }catch (Exception e) {
            // do nothing
        }
        return json;
    }

}
