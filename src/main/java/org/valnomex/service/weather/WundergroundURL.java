package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Contains URLs for displaying the Wunderground response.
 *
 */
@JsonAutoDetect
public class WundergroundURL {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * URL to Wunderground logo.
     */
    public String logoURL;
    
    /**
     * URL to the provider.
     */
    public String providerURL;
    
    /**
     * URL to weather condition icon.
     */
    public String iconURL;
    
    /**
     * URL to reading on forecast page.
     */
    public String forecastURL;
    
    /**
     * URL to reading on history page.
     */
    public String historyURL;

    /**
     * Empty constructor.
     */
    public WundergroundURL() {
    }

    /**
     * Assigned Constructor.
     */
    private WundergroundURL( WundergroundURL obj ) {
        // All five URL fields are copied. A field added without a line here would be null in
        // clones.
        this.logoURL      = obj.logoURL     ;
        this.providerURL  = obj.providerURL ;
        this.iconURL      = obj.iconURL     ;
        this.forecastURL  = obj.forecastURL ;
        this.historyURL   = obj.historyURL  ;
    }

    /**
     * This is a shallow copy of Strings, so the clone shares nothing mutable.
     */
    @Override
    public Object clone() {
        return new WundergroundURL(this);
    }
    
    /**
     * Return the URL to the wunderground logo image.
     */
    public String getLogoURL() {
        return logoURL;
    }  
    
    /**
     * Return the URL to the provider.
     */
    public String getProviderURL() {
        return providerURL;
    }

    /**
     * Return the URL to the weather condition icon.
     */
    public String getIconURL() {
        return iconURL;
    }

    /**
     * Return the URL to the wunderground forecast page.
     */
    public String getForecastURL() {
        return forecastURL;
    }

    /**
     * Return the URL to the wunderground history page.
     */
    public String getHistoryURL() {
        return historyURL;
    }

    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        // Only the paths below set true, and anything else stays false.
        boolean result = false;
        
        if (this == obj) {
            result = true;
        }else if ((obj != null) && (obj instanceof WundergroundURL) ) {
            result = matchesFields((WundergroundURL)obj);
        }
        
        return result;
    }

    /**
     * @return <b>true</b> if the two objects have identical properties, <b>false</b> otherwise
     */
    public final boolean matchesFields(WundergroundURL m) {
        // result starts true and can only be turned false. Once it is false, each later guard
        // skips the remaining fields.
        boolean result = true;
        
        if (this == m) {
            result = true;
        } else if (m == null) {
            result = false;
        } else {

            // Both null counts as a match and leaves result true.
            if ((this.logoURL == null) && (m.logoURL == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.logoURL != null) && (m.logoURL == null)) {
                    result = false;
                } else if ((m.logoURL != null) && (this.logoURL == null)) {
                    result = false;
                } else {

                    if (!this.logoURL.equals(m.logoURL)) {
                        result = false;
                    }
                }
            }
            
            // Fields after a mismatch are not compared at all.
            if (result) {
                if ((this.providerURL == null) && (m.providerURL == null)) {
                    // Field values match, continue to compare
                } else {
                    if ((this.providerURL != null) && (m.providerURL == null)) {
                        result = false;
                    } else if ((m.providerURL != null) && (this.providerURL == null)) {
                        result = false;
                    } else {
                        if (!this.providerURL.equals(m.providerURL)) {
                            result = false;
                        }
                    }
                }
            }
            
            if (result) {
                if ((this.iconURL == null) && (m.iconURL == null)) {
                    // Field values match, continue to compare
                } else {
                    if ((this.iconURL != null) && (m.iconURL == null)) {
                        result = false;
                    } else if ((m.iconURL != null) && (this.iconURL == null)) {
                        result = false;
                    } else {
                        if (!this.iconURL.equals(m.iconURL)) {
                            result = false;
                        }
                    }
                }
            }
            
            if (result) {
                if ((this.forecastURL == null) && (m.forecastURL == null)) {
                    // Field values match, continue to compare
                } else {
                    if ((this.forecastURL != null) && (m.forecastURL == null)) {
                        result = false;
                    } else if ((m.forecastURL != null) && (this.forecastURL == null)) {
                        result = false;
                    } else {
                        if (!this.forecastURL.equals(m.forecastURL)) {
                            result = false;
                        }
                    }
                }
            }
            
            if (result) {
                if ((this.historyURL == null) && (m.historyURL == null)) {
                    // Field values match, continue to compare
                } else {
                    if ((this.historyURL != null) && (m.historyURL == null)) {
                        result = false;
                    } else if ((m.historyURL != null) && (this.historyURL == null)) {
                        result = false;
                    } else {
                        if (!this.historyURL.equals(m.historyURL)) {
                            result = false;
                        }
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Return a hash code for the object
     */
    @Override
    public int hashCode() {
       // The hash covers the five URLs compared in matchesFields.
       return Arrays.hashCode(new Object[] { logoURL, providerURL, iconURL, forecastURL, historyURL });
    }
    
    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        String str = "";

        try {
            // Serialization exceptions are dropped, and "" is returned.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return str;
    }

}
