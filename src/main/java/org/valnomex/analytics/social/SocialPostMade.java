/*
 * Analytics event that records a social network name. It declares no constructor, so it has only
 * the implicit no-argument one, and the field is set through the setter or Jackson.
 */
package org.valnomex.analytics.social;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

@JsonAutoDetect
public class SocialPostMade extends AbstractEvent {
    public String socialNetwork;

    public String getSocialNetwork() { return socialNetwork; }

    public void setSocialNetwork(String socialNetwork) { this.socialNetwork = socialNetwork; }
}
