/*
 * Describes a TV provider head-end record with twelve String attributes that Jackson reads and
 * writes through public fields. The property order annotation fixes the JSON key order produced by
 * toString. Equality is split in two: equals handles identity, null and type checks, then hands
 * off to the public final fieldsEqual, which callers holding a typed TVProvider can use directly.
 * hashCode, fieldsEqual and the private copy constructor each list all twelve fields, so a new
 * field must be added to all three to keep copies, equality and hashing consistent.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"headendId", "systemName", "headendCity", "headendState", "headendTimezone", "observesDST", "msoId", "deviceType", "country", "roviServiceId", "headendName", "imageUrl"})
public class TVProvider {
    // Shared by all instances and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String headendId;

    public String systemName;

    public String headendCity;

    public String headendState;

    public String headendTimezone;

    public String observesDST;

    public String msoId;

    public String deviceType;

    public String country;

    public String roviServiceId;

    public String headendName;

    public String imageUrl;


    @Override
    public Object clone() {
        // Copies all twelve String references through the private constructor. Strings are
        // immutable, so the copy can be changed independently.
        return new TVProvider(this);
    }

    // The only public constructor, so Jackson always creates instances through it and then fills
    // the public fields.
    public TVProvider() {
    }

    private TVProvider(TVProvider tvProvider) {
        this.headendId = tvProvider.headendId;
        this.systemName = tvProvider.systemName;
        this.headendCity = tvProvider.headendCity;
        this.headendState = tvProvider.headendState;
        this.headendTimezone = tvProvider.headendTimezone;
        this.observesDST = tvProvider.observesDST;
        this.msoId = tvProvider.msoId;
        this.deviceType = tvProvider.deviceType;
        this.country = tvProvider.country;
        this.roviServiceId = tvProvider.roviServiceId;
        this.headendName = tvProvider.headendName;
        this.imageUrl = tvProvider.imageUrl;
    }

    public String getHeadendId() {
        return headendId;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getHeadendCity() {
        return headendCity;
    }

    public String getHeadendState() {
        return headendState;
    }

    public String getHeadendTimezone() {
        return headendTimezone;
    }

    public String getObservesDST() {
        return observesDST;
    }

    public String getMsoId() {
        return msoId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getCountry() {
        return country;
    }

    public String getRoviServiceId() {
        return roviServiceId;
    }

    public String getHeadendName() {
        return headendName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
     

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The instanceof test already rejects null. Once the type matches, the comparison is left
        // entirely to fieldsEqual.
        return o != null && o instanceof TVProvider && fieldsEqual((TVProvider) o);
    }

    // Final, so subclasses cannot change the field-by-field rule that equals relies on. It returns
    // false at the first differing field, checking fields in declaration order.
    public final boolean fieldsEqual(TVProvider other) {
        if (this == other)
                return true;

        if (other == null)
                return false;

        // Every field uses the same three-way rule: both null is a match, exactly one null is a
        // mismatch, and otherwise String.equals decides. For example, headendId "H1" against "H1"
        // passes, while "H1" against null fails at the first inner check.
        if ((headendId != null) || (other.headendId != null)) {
                if (headendId != null && other.headendId == null)
                        return false;
                if (other.headendId != null && headendId == null)
                        return false;
                if (!headendId.equals(other.headendId))
                        return false;
        }

        if ((systemName != null) || (other.systemName != null)) {
                if (systemName != null && other.systemName == null)
                        return false;
                if (other.systemName != null && systemName == null)
                        return false;
                if (!systemName.equals(other.systemName))
                        return false;
        }

        if ((headendCity != null) || (other.headendCity != null)) {
                if (headendCity != null && other.headendCity == null)
                        return false;
                if (other.headendCity != null && headendCity == null)
                        return false;
                if (!headendCity.equals(other.headendCity))
                        return false;
        }

        if ((headendState != null) || (other.headendState != null)) {
                if (headendState != null && other.headendState == null)
                        return false;
                if (other.headendState != null && headendState == null)
                        return false;
                if (!headendState.equals(other.headendState))
                        return false;
        }

        if ((headendTimezone != null) || (other.headendTimezone != null)) {
                if (headendTimezone != null && other.headendTimezone == null)
                        return false;
                if (other.headendTimezone != null && headendTimezone == null)
                        return false;
                if (!headendTimezone.equals(other.headendTimezone))
                        return false;
        }

        // observesDST is plain text compared exactly and case-sensitively, so "true" and "TRUE" do
        // not match.
        if ((observesDST != null) || (other.observesDST != null)) {
                if (observesDST != null && other.observesDST == null)
                        return false;
                if (other.observesDST != null && observesDST == null)
                        return false;
                if (!observesDST.equals(other.observesDST))
                        return false;
        }

        if ((msoId != null) || (other.msoId != null)) {
                if (msoId != null && other.msoId == null)
                        return false;
                if (other.msoId != null && msoId == null)
                        return false;
                if (!msoId.equals(other.msoId))
                        return false;
        }

        if ((deviceType != null) || (other.deviceType != null)) {
                if (deviceType != null && other.deviceType == null)
                        return false;
                if (other.deviceType != null && deviceType == null)
                        return false;
                if (!deviceType.equals(other.deviceType))
                        return false;
        }

        if ((country != null) || (other.country != null)) {
                if (country != null && other.country == null)
                        return false;
                if (other.country != null && country == null)
                        return false;
                if (!country.equals(other.country))
                        return false;
        }

        if ((roviServiceId != null) || (other.roviServiceId != null)) {
                if (roviServiceId != null && other.roviServiceId == null)
                        return false;
                if (other.roviServiceId != null && roviServiceId == null)
                        return false;
                if (!roviServiceId.equals(other.roviServiceId))
                        return false;
        }

        if ((headendName != null) || (other.headendName != null)) {
                if (headendName != null && other.headendName == null)
                        return false;
                if (other.headendName != null && headendName == null)
                        return false;
                if (!headendName.equals(other.headendName))
                        return false;
        }

        if ((imageUrl != null) || (other.imageUrl != null)) {
                if (imageUrl != null && other.imageUrl == null)
                        return false;
                if (other.imageUrl != null && imageUrl == null)
                        return false;
                if (!imageUrl.equals(other.imageUrl))
                        return false;
        }

        // Reached only after all twelve fields have matched.
        return true;
    }

    @Override
    public int hashCode() {
        // The array must list the same fields that fieldsEqual compares, so equal providers
        // produce equal hashes. Arrays.hashCode weights each position by a power of 31, so
        // swapping values between two fields usually changes the result.
        Object[] fields = { headendId, systemName, headendCity, headendState, headendTimezone, observesDST, msoId, deviceType, country, roviServiceId, headendName, imageUrl };
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        String out = "";
        try {
            // Serialization errors are swallowed and the empty string is returned instead.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }

}
