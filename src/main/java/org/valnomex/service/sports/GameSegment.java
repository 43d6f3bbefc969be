/*
 * Holds one named game segment: a list of PointInfo entries plus home and away shots-on-goal
 * counts, as public fields that Jackson writes in the listed order. clone makes a shallow copy
 * through the private copy constructor. equals and hashCode both use the same four fields, and
 * toString renders the segment as JSON with the shared lenient mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({
"name",
"points",
"shotsOnGoalHometeam",
"shotsOnGoalAwayteam"
})
public class GameSegment {

	@Override
	public Object clone() {
		// Builds the copy directly instead of calling super.clone, so no Cloneable is needed. The
		// copy shares the source object's points list, so a change to that list shows in both.
		return new GameSegment(this);
	}

	private GameSegment(GameSegment from) {
		this.name = from.name;
		this.points = from.points;
		this.shotsOnGoalHometeam = from.shotsOnGoalHometeam;
		this.shotsOnGoalAwayteam = from.shotsOnGoalAwayteam;
	}

	public GameSegment() {
	}

	public String name;

	public List<PointInfo> points;

	// Integer rather than int, so a count can be absent; equals treats null as matching only null,
	// never 0.
	public Integer shotsOnGoalHometeam;

	public Integer shotsOnGoalAwayteam;

	public String getName() {
		return this.name;
	}
	public List<PointInfo> getPoints() {
		return this.points;
	}
	public Integer getShotsOnGoalHometeam() {
		return this.shotsOnGoalHometeam;
	}
	public Integer getShotsOnGoalAwayteam() {
		return this.shotsOnGoalAwayteam;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof GameSegment)) return false;
		GameSegment other = (GameSegment) o;
		if (this == other) return true;
		if (other == null) return false;
		// Every field follows one rule: both null matches, exactly one null returns false, and
		// otherwise the values' equals decides. For example, name "Q1" against null returns false
		// before name.equals is reached.
		if ((this.name == null) && (other.name == null)) {
		}
		else {
			if ((this.name != null) && (other.name == null)) return false;
			if ((other.name != null) && (this.name == null)) return false;
			if (!this.name.equals(other.name)) return false;
		}
		if ((this.points == null) && (other.points == null)) {
		}
		else {
			if ((this.points != null) && (other.points == null)) return false;
			if ((other.points != null) && (this.points == null)) return false;
			// List equality is positional, so the same points in another order make two segments
			// unequal.
			if (!this.points.equals(other.points)) return false;
		}
		if ((this.shotsOnGoalHometeam == null) && (other.shotsOnGoalHometeam == null)) {
		}
		else {
			if ((this.shotsOnGoalHometeam != null) && (other.shotsOnGoalHometeam == null)) return false;
			if ((other.shotsOnGoalHometeam != null) && (this.shotsOnGoalHometeam == null)) return false;
			if (!this.shotsOnGoalHometeam.equals(other.shotsOnGoalHometeam)) return false;
		}
		if ((this.shotsOnGoalAwayteam == null) && (other.shotsOnGoalAwayteam == null)) {
		}
		else {
			if ((this.shotsOnGoalAwayteam != null) && (other.shotsOnGoalAwayteam == null)) return false;
			if ((other.shotsOnGoalAwayteam != null) && (this.shotsOnGoalAwayteam == null)) return false;
			if (!this.shotsOnGoalAwayteam.equals(other.shotsOnGoalAwayteam)) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null elements add 0, so a segment with all fields null hashes to 31^4 = 923521.
		return Arrays.hashCode(new Object[] {
			name,
			points,
			shotsOnGoalHometeam,
			shotsOnGoalAwayteam
		});
	}

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// Any exception from serialisation is swallowed, and the method then returns the empty
			// string.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
