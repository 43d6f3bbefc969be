/*
 * Marks an app launch and carries only the inherited common fields.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class AppLaunched extends AbstractEvent {

}
