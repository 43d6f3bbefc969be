/*
 * Response payload, picked up by Jackson auto-detection, that adds public action, name and message
 * strings to the platform response it extends.
 */
package com.valnomex.android.domains.social;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SocialMessage extends PlatformResponse {
	public String action;
	
	public String name;
	
	public String message;
}
