/*
 * Analytics event with no fields of its own, picked up by Jackson auto-detection.
 */
package org.valnomex.analytics.error;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

@JsonAutoDetect
public class GoogleAuthenticatorCanceled extends AbstractEvent {
}
