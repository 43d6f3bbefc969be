package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * A tile on the home screen was tapped; tileName is the resource entry name of its label.
 */
@JsonAutoDetect
public class DomainTileTapped extends AbstractEvent {
    public String tileName;

    /**
     * The entry name does not change with the device language, unlike the label's text.
     */
    public DomainTileTapped(String tileName) {
        this.tileName = tileName;
    }
}
