/*
 * Eager singleton that creates one AndroidLoggerFactory when the class loads and hands it out
 * through getInstance().getLoggerFactory(), so all callers share one logger cache.
 */
package org.e.android;

import org.e.a_2;

public final class LoggerProvider {

	private static final LoggerProvider INSTANCE = new LoggerProvider();
	private static final String loggerClassName = AndroidLoggerFactory.class
			.getName();
	private final a_2 loggerFactory;

	public static final LoggerProvider getInstance() {
		return INSTANCE;
	}

	private LoggerProvider() {
		loggerFactory = new AndroidLoggerFactory();
	}

	public final a_2 getLoggerFactory() {
		return loggerFactory;
	}

	public static String version = "1.6";

}
