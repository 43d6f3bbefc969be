/*
 * Holds a location-triggered reminder as a Jackson-detected bean: its message, a location name and
 * address, lat/lon coordinates and a toFlag. equals checks the type and then hands off to
 * equalsFields. equalsFields walks all seven fields in a fixed order and stops at the first
 * mismatch. hashCode hashes the same seven fields, so equal events hash alike. toString writes
 * JSON through a mapper shared by all instances.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ReminderLocationTriggeredEvent
{
    public String    eventId;

    public String    reminderMessage;

    public String    locationName;

    public String    locationAddress;

    /**
     * This field is boxed, so an unset coordinate stays null and matches only another null in
     * equalsFields.
     */
    public Double    lat;

    public Double    lon;

    /**
     * This field is boxed, so null, TRUE and FALSE are three separate states, and a null toFlag
     * never equals FALSE.
     */
    public Boolean   toFlag;

    private static final ObjectMapper mapper = new ObjectMapper();

    public ReminderLocationTriggeredEvent()
    {
    }

    public String getEventId()
    {
        return this.eventId;
    }

    public String getReminderMessage()
    {
        return this.reminderMessage;
    }

    public String getLocationName()
    {
        return this.locationName;
    }

    public String getLocationAddress()
    {
        return this.locationAddress;
    }

    public Double getLat()
    {
        return this.lat;
    }

    public Double getLon()
    {
        return this.lon;
    }

    public Boolean getToFlag()
    {
        return this.toFlag;
    }

    public boolean equals(Object obj)
    {
        // instanceof also admits subclasses; null or any other type gives false without reaching
        // equalsFields.
        return obj != null && obj instanceof ReminderLocationTriggeredEvent ? this
            .equalsFields((ReminderLocationTriggeredEvent)obj) : false;
    }

    /**
     * Final, so subclasses cannot change the field-by-field rule. Callers holding a typed instance
     * may call it directly, and a null argument returns false.
     */
    public final boolean equalsFields(ReminderLocationTriggeredEvent reminderLocationTriggeredEvent)
    {
        boolean result = false;
        if (reminderLocationTriggeredEvent != null)
        {
            boolean eventIdSet = (this.eventId != null);
            boolean otherEventIdSet = (reminderLocationTriggeredEvent.eventId != null);

            // Each nested block goes on to the next field only if this one matches, meaning both
            // are null or both are set and equal. For example, the same eventId with a different
            // reminderMessage returns false before any location field is looked at.
            if (eventIdSet == false && otherEventIdSet == false ||
                (eventIdSet && otherEventIdSet && eventId.equals(reminderLocationTriggeredEvent.eventId)))
            {
                boolean reminderMessageSet = (this.reminderMessage != null);
                boolean otherReminderMessageSet = (reminderLocationTriggeredEvent.reminderMessage != null);

                if (reminderMessageSet == false && otherReminderMessageSet == false ||
                    (reminderMessageSet && otherReminderMessageSet && reminderMessage
                        .equals(reminderLocationTriggeredEvent.reminderMessage)))
                {
                    boolean locationNameSet = (this.locationName != null);
                    boolean otherLocationNameSet = (reminderLocationTriggeredEvent.locationName != null);

                    if (locationNameSet == false && otherLocationNameSet == false ||
                        (locationNameSet && otherLocationNameSet && locationName
                            .equals(reminderLocationTriggeredEvent.locationName)))
                    {
                        boolean locationAddressSet = (this.locationAddress != null);
                        boolean otherLocationAddressSet = (reminderLocationTriggeredEvent.locationAddress != null);

                        if (locationAddressSet == false && otherLocationAddressSet == false ||
                            (locationAddressSet && otherLocationAddressSet && locationAddress
                                .equals(reminderLocationTriggeredEvent.locationAddress)))
                        {
                            boolean latSet = (this.lat != null);
                            boolean otherLatSet = (reminderLocationTriggeredEvent.lat != null);

                            // Double.equals compares bit patterns rather than using ==, so 51.5
                            // against 51.5 matches, 0.0 against -0.0 does not, and NaN matches
                            // NaN.
                            if (latSet == false && otherLatSet == false ||
                                (latSet && otherLatSet && lat.equals(reminderLocationTriggeredEvent.lat)))
                            {
                                boolean lonSet = (this.lon != null);
                                boolean otherLonSet = (reminderLocationTriggeredEvent.lon != null);

                                if (lonSet == false && otherLonSet == false ||
                                    (lonSet && otherLonSet && lon.equals(reminderLocationTriggeredEvent.lon)))
                                {
                                    boolean toFlagSet = (this.toFlag != null);
                                    boolean otherToFlagSet = (reminderLocationTriggeredEvent.toFlag != null);

                                    if (toFlagSet == false && otherToFlagSet == false ||
                                        (toFlagSet && otherToFlagSet && toFlag.equals(reminderLocationTriggeredEvent.toFlag)))
                                    {
                                        result = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    public String toString()
    {
        String result = "";

        try
        {
            // Jackson writes what it detects on the object, its public fields and getters. Any
            // failure is caught and leaves the empty string as the result.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        // These are the same seven fields equalsFields compares, so equal events give equal
        // hashes; Arrays.hashCode counts each null element as 0.
        return Arrays.hashCode(new Object[] { this.eventId, this.reminderMessage, this.locationName,
            this.locationAddress, this.lat, this.lon, this.toFlag });
    }
}
