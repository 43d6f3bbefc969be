/*
 * Creates and caches one AndroidLogger per tag. getOrCreateLogger shortens names over 23
 * characters with abbreviate, then looks up the logger or inserts a new one while holding the
 * factory's lock.
 */
package org.e.android;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.e.a_2;
import org.e.c_2;

public class AndroidLoggerFactory implements a_2 {
	private AndroidLogger getOrCreateLogger(String name) {
		// Null names and names of up to 23 characters are used unchanged as the key.
		String key = (name == null || name.length() <= 23) ? name
				: abbreviate(name);
		AndroidLogger logger;
		// Lookup and insert share one lock, so concurrent callers asking for the same key get the
		// same instance. Two long names that shorten to the same key also share one logger.
		synchronized (this) {
			logger = (AndroidLogger) loggers.get(key);
			if (logger == null) {
				if (!key.equals(name)) {
					AndroidLoggerFactory.class.getSimpleName();
					(new StringBuilder())
							.append("Logger name '")
							.append(name)
							.append("' exceeds maximum length of 23 characters, using '")
							.append(key).append("' instead.").toString();
				}
				logger = new AndroidLogger(key);
				loggers.put(key, logger);
			}
		}
		return logger;
	}

	// Shortens every dotted segment but the last to its first letter and
	// cuts the result to 23 characters.
	private static String abbreviate(String name) {
		String key;
		StringTokenizer tokenizer = new StringTokenizer(name, ".");
		if (tokenizer.hasMoreTokens()) {
			StringBuilder builder = new StringBuilder();
			do {
				String token = tokenizer.nextToken();
				if (token.length() == 1) {
					builder.append(token);
					builder.append('.');
				} else if (tokenizer.hasMoreTokens()) {
					builder.append(token.charAt(0));
					builder.append("*.");
				} else {
					builder.append(token);
				}
			} while (tokenizer.hasMoreTokens());
			key = builder.toString();
		} else {
			// A name made only of dots yields no tokens, so it is kept as is and then cut below if
			// it is too long.
			key = name;
		}
		// For example, org.e.android.AndroidLoggerFactory becomes o*.e.a*.AndroidLoggerFactory,
		// which is 28 characters, so it is cut to o*.e.a*.AndroidLoggerF*, exactly 23.
		if (key.length() > 23) {
			key = key.substring(0, 22) + "*";
		}
		return key;
	}

	@Override
	public final c_2 a(String name) {
		return getOrCreateLogger(name);
	}

	private final Map loggers = new HashMap();

}
