/*
 * Records which of several offered GPS fixes was chosen, adding the chosen GpsData and its index
 * to the common event fields.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class AlternateGpsSelectedEvent extends AbstractEvent {

    public GpsData selectedGps;
    /**
     * A primitive int, so a payload without it reads as 0, which looks the same as choosing the
     * first entry.
     */
    public int selectedIndex;

    public AlternateGpsSelectedEvent(int selectedIndex, GpsData selectedGps) {
        this.selectedIndex = selectedIndex;
        this.selectedGps = selectedGps;
    }

    /**
     * Jackson needs this to build the event from JSON, because the two-argument constructor
     * removes Java's implicit no-argument one.
     */
    public AlternateGpsSelectedEvent() {
    }

    public GpsData getSelectedGps() {
        return selectedGps;
    }

    public void setSelectedGps(GpsData selectedGps) {
        this.selectedGps = selectedGps;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
