/*
 * Holds one phone's reported context as public fields that Jackson reads and writes by name, in
 * the order the property annotation lists. Instances come from the no-argument constructor filled
 * in by the mapper, from the five-argument constructor, or from clone, which copies every field
 * reference through the private copy constructor. equals hands off to fieldsEqual, which walks the
 * ten fields in turn and uses the nested types' own comparison methods for gps, tv_provider and
 * auditData. toString renders the instance as JSON through one lenient mapper shared by the whole
 * class.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Container for various data pertaining to a phone.
 */
@JsonAutoDetect
@JsonPropertyOrder({"gps", "ip_addr", "timezone", "country", "language", "active_song", "active_alarms", "application_info", "tv_provider", "auditData"})
public class PhoneData {

    // Static and final, so it is built once when the class loads and every instance's toString
    // reuses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public GpsData gps;

    public String ip_addr;

    public String timezone;

    public String country;

    public String language;

    public String active_song;

    public List<AlarmData> active_alarms;

    public List<ApplicationData> application_info;

    public TVProvider tv_provider;

    public AuditData auditData;

    // Copies through the private copy constructor instead of super.clone, so the class needs no
    // Cloneable marker; the copy shares the same GpsData, lists, TVProvider and AuditData objects
    // as this instance.
    @Override
    public Object clone() {
        return new PhoneData(this);
    }

    // Leaves every field null, so the mapper can create an empty instance and then assign the
    // public fields from JSON.
    public PhoneData() {
    }

    // Sets the five given values and leaves language, active_song, active_alarms, application_info
    // and auditData null, so callers must assign those fields directly if they need them.
    @JsonIgnore
    public PhoneData(GpsData gps, String ip_addr, String timezone, String country, TVProvider tv_provider) {
        this.gps = gps;
        this.ip_addr = ip_addr;
        this.timezone = timezone;
        this.country = country;
        this.language = null;
        this.active_song = null;
        this.active_alarms = null;
        this.application_info = null;
        this.tv_provider = tv_provider;
        this.auditData = null;
    }

    // Copies references only: adding an alarm to active_alarms through either the copy or the
    // original is visible through both.
    private PhoneData(final PhoneData other) {
        this.gps = other.gps;
        this.ip_addr = other.ip_addr;
        this.timezone = other.timezone;
        this.country = other.country;
        this.language = other.language;
        this.active_song = other.active_song;
        this.active_alarms = other.active_alarms;
        this.application_info = other.application_info;
        this.tv_provider = other.tv_provider;
        this.auditData = other.auditData;
    }

    // The getters return the public fields unchanged; their names map to the same JSON property
    // names as the fields, such as getIp_addr to ip_addr.
    public GpsData getGps() {
        return gps;
    }

    public String getIp_addr() {
        return ip_addr;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getActive_song() {
        return active_song;
    }

    public List<AlarmData> getActive_alarms() {
        return active_alarms;
    }

    public List<ApplicationData> getApplication_info() {
        return application_info;
    }

    public TVProvider getTv_provider() {
        return tv_provider;
    }

    public AuditData getAuditData() {
        return auditData;
    }

    // Identical references match at once; any other PhoneData, subclasses included because the
    // test is instanceof, goes to fieldsEqual.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PhoneData)) {
            return false;
        }
        return fieldsEqual((PhoneData)obj);
    }

    public final boolean fieldsEqual(final PhoneData other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // The two one-sided null checks run first, so the equalFields call below is reached only
        // when both gps values are non-null.
        if (this.gps != null || other.gps != null) {
            if (this.gps != null && other.gps == null){
                return false;
            }
            if (other.gps != null && this.gps == null){
                return false;
            }
            // GpsData is compared with its equalFields method, not with equals.
            if (!this.gps.equalFields(other.gps)) {
                return false;
            }
        }
        // String fields use String.equals, which is case-sensitive, so "UTC" and "utc" count as
        // different timezones, countries or languages.
        if (this.ip_addr != null || other.ip_addr != null) {
            if (this.ip_addr != null && other.ip_addr == null) {
                return false;
            }
            if (other.ip_addr != null && this.ip_addr == null) {
                return false;
            }
            if (!this.ip_addr.equals(other.ip_addr)) {
                return false;
            }
        }
        if (this.timezone != null || other.timezone != null) {
            if (this.timezone != null && other.timezone == null) {
                return false;
            }
            if (other.timezone != null && this.timezone == null) {
                return false;
            }
            if (!this.timezone.equals(other.timezone)) {
                return false;
            }
        }
        if (this.country != null || other.country != null) {
            if (this.country != null && other.country == null) {
                return false;
            }
            if (other.country != null && this.country == null) {
                return false;
            }
            if (!this.country.equals(other.country)) {
                return false;
            }
        }
        if (this.language != null || other.language != null) {
            if (this.language != null && other.language == null) {
                return false;
            }
            if (other.language != null && this.language == null) {
                return false;
            }
            if (!this.language.equals(other.language)) {
                return false;
            }
        }
        if (this.active_song != null || other.active_song != null) {
            if (this.active_song != null && other.active_song == null) {
                return false;
            }
            if (other.active_song != null && this.active_song == null) {
                return false;
            }
            if (!this.active_song.equals(other.active_song)) {
                return false;
            }
        }
        // Lists are compared with List.equals, which compares element by element in order, so the
        // same alarms in a different order do not match.
        if (this.active_alarms != null || other.active_alarms != null) {
            if (this.active_alarms != null && other.active_alarms == null) {
                return false;
            }
            if (other.active_alarms != null && this.active_alarms == null) {
                return false;
            }
            if (!this.active_alarms.equals(other.active_alarms)) {
                return false;
            }
        }
        if (this.application_info != null || other.application_info != null) {
            if (this.application_info != null && other.application_info == null) {
                return false;
            }
            if (other.application_info != null && this.application_info == null) {
                return false;
            }
            if (!this.application_info.equals(other.application_info)) {
                return false;
            }
        }
        if (this.tv_provider != null || other.tv_provider != null) {
            if (this.tv_provider != null && other.tv_provider == null) {
                return false;
            }
            if (other.tv_provider != null && this.tv_provider == null) {
                return false;
            }
            // tv_provider and auditData are compared with each type's own fieldsEqual method.
            if (!this.tv_provider.fieldsEqual(other.tv_provider)) {
                return false;
            }
        }
        if (this.auditData != null || other.auditData != null) {
            if (this.auditData != null && other.auditData == null) {
                return false;
            }
            if (other.auditData != null && this.auditData == null) {
                return false;
            }
            if (!this.auditData.fieldsEqual(other.auditData)) {
                return false;
            }
        }
        return true;
    }

    // Arrays.hashCode combines the ten fields in this order, using 0 for null entries and each
    // object's own hashCode otherwise.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{gps, ip_addr, timezone, country, language, active_song, active_alarms,
                application_info, tv_provider, auditData});
    }

    // The mapper's exception is swallowed, so a failure to serialize yields an empty string rather
    // than an error.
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
