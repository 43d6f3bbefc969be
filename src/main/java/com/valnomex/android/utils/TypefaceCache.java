package com.valnomex.android.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces are keyed by asset path and kept for the process lifetime, so each font file is read
 * once.
 */
public final class TypefaceCache {
	private static final Map<String, Typeface> typefaceCache =
			new HashMap<String, Typeface>();

	/**
	 * Loads the given font from Asset.
	 * <br><br>
	 * Typeface instances are cached in static memory so the same font can be used
	 * efficiently by multiple widgets.
	 */
	public static Typeface loadTypeface(Context c, String fontFile) {
		Typeface typeface = typefaceCache.get(fontFile);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(c.getAssets(), fontFile);
			// A null result isn't stored, so the next call retries the load.
			if (typeface != null) {
				typefaceCache.put(fontFile, typeface);
			}
		}
		return typeface;
	}
}
