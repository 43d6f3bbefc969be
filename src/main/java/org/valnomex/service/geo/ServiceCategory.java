/*
 * Enumerates four service categories, each holding a private integer code from zero to three.
 */
package org.valnomex.service.geo;

/**
 * Categories of services.
 */
public enum ServiceCategory {

	WEATHER(0),

	TRANSIT(1),

	ENTERTAINMENT(2),

	OTHER(3);

	private final int code;

	ServiceCategory(int code) {
		this.code = code;
	}

}
