/*
 * Wraps one nullable string for JSON mapping, with null-safe equality, a hash that agrees with it,
 * a shallow clone and a JSON-based toString.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Holds a single string field, tbd. It takes its mapper from JsonMappers.
 * It has no property order annotation.
 */
@JsonAutoDetect
public class NBAStatistics {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper(); 
	public String tbd;

	@Override
	public Object clone() {
		return new NBAStatistics(this);
	}

	public NBAStatistics() {
		// empty
	}

	private NBAStatistics(NBAStatistics other) {
		// String is immutable, so sharing the reference is enough for an independent copy.
		this.tbd = other.tbd;
	}

	/**
	 * Returns the tbd.
	 */
	public String getTbd() {
		return tbd;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof NBAStatistics))
			return false;
		NBAStatistics other = (NBAStatistics) o;
		if (this == other)
			return true;
		if (other == null)
			return false;
		// Null on both sides counts as equal; null against any non-null string does not.
		if ((this.tbd != null) || (other.tbd != null)) {
			if ((this.tbd != null) && (other.tbd == null)) {
				return false;
			}
			if ((other.tbd != null) && (this.tbd == null)) {
				return false;
			}
			if (!this.tbd.equals(other.tbd)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A null tbd hashes to 31 * 1 + 0 = 31.
		return Arrays.hashCode(new Object[] {
					tbd});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// If the mapper throws, the empty starting value is returned.
			json = mapper.writeValueAsString(this);
		} catch (Exception ex) {
			// ignore
		}
		return json;
	}
}
