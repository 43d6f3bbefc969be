package org.valnomex.analytics.social;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Marker event with no fields; the class itself records a login to a social network.
 */
@JsonAutoDetect
public class SocialLogin extends AbstractEvent {
}
