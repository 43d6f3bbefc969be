/*
 * Holds one eagerly created instance that owns a single b_2 factory, built as org.e.a.b_2 and
 * returned by getFactory.
 */
package org.e.android;

import org.e.b_2;

public final class LoggerFactoryProvider {

	public static final LoggerFactoryProvider INSTANCE = new LoggerFactoryProvider();
	private final b_2 factory;

	public final b_2 getFactory() {
		return factory;
	}

	private LoggerFactoryProvider() {
		factory = new org.e.a.b_2();
	}
}
