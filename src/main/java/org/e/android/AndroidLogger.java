package org.e.android;

import android.util.Log;

import java.util.HashMap;

import org.e.a.c;
import org.e.a.d;
import org.e.a.e;

/**
 * Logger that writes warnings and errors to Android LogCat under its tag.
 * The enabled checks ask {@link Log#isLoggable(String, int)} for the tag.
 */
public final class AndroidLogger extends d {
	/**
	 * The name is the LogCat tag that every level check and every write below uses.
	 */
	AndroidLogger(String name) {
		b = name;
	}

	@Override
	public boolean a() {
		// Level 2 is Log.VERBOSE; e() asks for the same level.
		return Log.isLoggable(b, 2);
	}

	@Override
	public void b() {
		// No output at this level.
	}

	@Override
	public void c() {
		// No output at this level.
	}

	@Override
	public boolean e() {
		return Log.isLoggable(b, 2);
	}

	@Override
	public void f() {
		// No output at this level.
	}

	@Override
	public void a(String format, Object args[]) {
		// The message is formatted but not written.
		formatMessage(format, args);
	}

	@Override
	public boolean h() {
		// Level 3 is Log.DEBUG.
		return Log.isLoggable(b, 3);
	}

	@Override
	public void i() {
		// No output at this level.
	}

	@Override
	public void b(String format, Object args[]) {
		// The message is formatted but not written.
		formatMessage(format, args);
	}

	@Override
	public void j() {
		// No output at this level.
	}

	@Override
	public boolean l() {
		// Level 5 is Log.WARN; only this level and ERROR reach LogCat.
		return Log.isLoggable(b, 5);
	}

	@Override
	public void a(String message) {
		Log.w(b, message);
	}

	@Override
	public boolean m() {
		return Log.isLoggable(b, 6);
	}

	@Override
	public void c(String message) {
		Log.e(b, message);
	}

	@Override
	public void a(String message, Throwable t) {
		Log.e(b, message, t);
	}

	/**
	 * Fills each "{}" in order with the next argument and takes a trailing Throwable argument as
	 * the throwable.
	 */
	private static String formatMessage(String format, Object args[]) {
		Throwable throwable;
		if (args != null && args.length != 0
				&& (args[args.length - 1] instanceof Throwable))
			throwable = (Throwable) args[args.length - 1];
		else
			throwable = null;
		c formatted;
		if (format == null) {
			formatted = new c(null, args, throwable);
		} else if (args != null) {
			StringBuffer buffer = new StringBuffer(format.length() + 50);
			int position = 0;
			int argIndex = 0;
			for (; argIndex < args.length;) {
				int placeholder = format.indexOf("{}", position);
				if (placeholder == -1) {
					// The format has no placeholder at all, so it is passed on unchanged.
					if (position == 0) {
						formatted = new c(format, args, throwable);
						return formatted.a();
					}
					buffer.append(format.substring(position, format.length()));

					formatted = new c(buffer.toString(), args, throwable);
					return formatted.a();
				}
				// A single backslash escapes the placeholder; a double
				// backslash stands for a literal backslash.
				boolean escaped;
				if (placeholder == 0)
					escaped = false;
				else if (format.charAt(placeholder - 1) == '\\')
					escaped = true;
				else
					escaped = false;
				if (escaped) {
					boolean doubleEscaped;
					if (placeholder >= 2 && format.charAt(placeholder - 2) == '\\')
						doubleEscaped = true;
					else
						doubleEscaped = false;
					if (!doubleEscaped) {
						// The escaped placeholder uses no argument; the increment below cancels
						// this decrement.
						argIndex--;
						buffer.append(format.substring(position, placeholder - 1));
						buffer.append('{');
						// The backslash is dropped and the "}" is copied with the following text,
						// so "a \{} b" gives "a {} b".
						position = placeholder + 1;
					} else {
						// Of the two backslashes only one is kept, and the argument follows it.
						buffer.append(format.substring(position, placeholder - 1));
						HashMap visited = new HashMap();
						e.a(buffer, args[argIndex], visited);
						position = placeholder + 2;
					}
				} else {
					buffer.append(format.substring(position, placeholder));
					HashMap visited = new HashMap();
					e.a(buffer, args[argIndex], visited);
					position = placeholder + 2;
				}
				argIndex++;
			}

			buffer.append(format.substring(position, format.length()));
			if (argIndex < args.length - 1)
				formatted = new c(buffer.toString(), args, throwable);
			else
				formatted = new c(buffer.toString(), args, null);
		} else {
			// With no arguments, the format is used as it stands.
			formatted = new c(format);
		}
		return formatted.a();
	}
}
