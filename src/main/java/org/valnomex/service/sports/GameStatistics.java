/*
 * Groups per-sport statistics into three optional slots: hockey, basketball and baseball. equals
 * hands off to the final fieldsEqual, which compares each nested stats object through that
 * object's own field-comparison method rather than its equals. hashCode combines the nested
 * objects' hashCode values. toString writes JSON through the lenient mapper and yields "" on
 * failure.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({
"hockeyStats",
"basketballStats",
"baseballStats"
})
public class GameStatistics {

	@Override
	public Object clone() {
		// A shallow copy: the clone points at the same nested stats objects as the source object.
		return new GameStatistics(this);
	}

	private GameStatistics(GameStatistics from) {
		this.hockeyStats = from.hockeyStats;
		this.basketballStats = from.basketballStats;
		this.baseballStats = from.baseballStats;
	}

	public GameStatistics() {
	}

	public HockeyStats hockeyStats;

	public BasketballStats basketballStats;

	public BaseballStats baseballStats;

	public HockeyStats getHockeyStats() {
		return this.hockeyStats;
	}
	public BasketballStats getBasketballStats() {
		return this.basketballStats;
	}
	public BaseballStats getBaseballStats() {
		return this.baseballStats;
	}

	@Override
	public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || !(o instanceof GameStatistics)) return false;
			return fieldsEqual((GameStatistics) o);
		}

	public final boolean fieldsEqual(GameStatistics other) {
		if (this == other) return true;
		if (other == null) return false;
		// Both null passes, exactly one null returns false, and otherwise the nested object's
		// comparison method decides.
		if ((this.hockeyStats == null) && (other.hockeyStats == null)) {
		}
		else {
			if ((this.hockeyStats != null) && (other.hockeyStats == null)) return false;
			if ((other.hockeyStats != null) && (this.hockeyStats == null)) return false;
			if (!this.hockeyStats.fieldsEqual(other.hockeyStats)) return false;
		}
		if ((this.basketballStats == null) && (other.basketballStats == null)) {
		}
		else {
			if ((this.basketballStats != null) && (other.basketballStats == null)) return false;
			if ((other.basketballStats != null) && (this.basketballStats == null)) return false;
			if (!this.basketballStats.fieldsEqual(other.basketballStats)) return false;
		}
		if ((this.baseballStats == null) && (other.baseballStats == null)) {
		}
		else {
			if ((this.baseballStats != null) && (other.baseballStats == null)) return false;
			if ((other.baseballStats != null) && (this.baseballStats == null)) return false;
			// The baseball stats type offers equalsFields, while the hockey and basketball types
			// offer fieldsEqual, so each call must match its own class.
			if (!this.baseballStats.equalsFields(other.baseballStats)) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each nested object adds its own hashCode; with all three null the result is 31^3 =
		// 29791.
		return Arrays.hashCode(new Object[] {
			hockeyStats,
			basketballStats,
			baseballStats
		});
	}

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
