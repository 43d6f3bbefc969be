/*
 * Holds five nullable values (two String ids, two Boolean flags and a Long) as a
 * Jackson-detectable bean with value semantics. clone builds a field-by-field copy through the
 * private constructor. equals and hashCode both work over the same five fields, and equals treats
 * a null on both sides as a match. toString renders the object as JSON through one shared lenient
 * mapper and falls back to an empty string.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class PlaceDetailsCache {
    /**
     * Created once when the class loads and shared by every instance's toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    public String yelpId;
    public String locuId;
    public Boolean menuAvailable;
    public Boolean hoursAvailable;
    public Long lastUpdated;
 	
    @Override
    public Object clone() {
	// Builds the copy through the private constructor instead of Object.clone, so the class needs
	// no Cloneable. Every field is a String or boxed value that cannot be changed, so the copy is
	// independent of the original.
	return new PlaceDetailsCache(this);
    }
    
    public PlaceDetailsCache() {
    }
    
    private PlaceDetailsCache(PlaceDetailsCache that) {
	this.yelpId = that.yelpId;
	this.locuId = that.locuId;
	this.menuAvailable = that.menuAvailable;
	this.hoursAvailable = that.hoursAvailable;
	this.lastUpdated = that.lastUpdated;
    }

    
    
    public String getYelpId() {
		return yelpId;
	}

	public String getLocuId() {
		return locuId;
	}

	public Boolean getMenuAvailable() {
		return menuAvailable;
	}

	public Boolean getHoursAvailable() {
		return hoursAvailable;
	}

	public Long getLastUpdated() {
		return lastUpdated;
	}

    //--------------------------------------------------------------------------
    // equality
    //--------------------------------------------------------------------------
    
    @Override
    public boolean equals(Object other) {
	if (this == other) return true;
	if (other == null) return false;
	if (!(other instanceof PlaceDetailsCache)) return false;
	PlaceDetailsCache that = (PlaceDetailsCache) other;
	if (this == that) return true;
	if (that == null) return false;

	// Each field block counts two nulls as a match and one null as a mismatch, and calls equals
	// only once both sides are non-null; for example, a null yelpId here against "a1" there
	// returns false at the second check, before equals could throw.
	if (this.yelpId != null || that.yelpId != null) {
	    if (this.yelpId != null && that.yelpId == null) return false;
	    if (that.yelpId != null && this.yelpId == null) return false;
	    if (!this.yelpId.equals(that.yelpId)) return false;
	}
	if (this.locuId != null || that.locuId != null) {
	    if (this.locuId != null && that.locuId == null) return false;
	    if (that.locuId != null && this.locuId == null) return false;
	    if (!this.locuId.equals(that.locuId)) return false;
	}
	if (this.menuAvailable != null || that.menuAvailable != null) {
	    if (this.menuAvailable != null && that.menuAvailable == null) return false;
	    if (that.menuAvailable != null && this.menuAvailable == null) return false;
	    if (!this.menuAvailable.equals(that.menuAvailable)) return false;
	}
	
	if (this.hoursAvailable != null || that.hoursAvailable != null) {
	    if (this.hoursAvailable != null && that.hoursAvailable == null) return false;
	    if (that.hoursAvailable != null && this.hoursAvailable == null) return false;
	    if (!this.hoursAvailable.equals(that.hoursAvailable)) return false;
	}
	if (this.lastUpdated != null || that.lastUpdated != null) {
	    if (this.lastUpdated != null && that.lastUpdated == null) return false;
	    else if (that.lastUpdated != null && this.lastUpdated == null) return false;
	    else if (!this.lastUpdated.equals(that.lastUpdated)) return false;
	}
	
	return true;
    }

    @Override
    public int hashCode() {
	// Hashes the same five fields that equals compares, so equal objects get equal hashes;
	// Arrays.hashCode maps a null element to 0.
	return Arrays.hashCode(new Object[] {yelpId, locuId, menuAvailable, hoursAvailable, lastUpdated});
    }

    @Override
    public String toString() {
	// Starts empty, so a serialization failure (swallowed below) returns "" rather than null.
	String json = "";
	try {
	    json = mapper.writeValueAsString(this);
	}
	catch (Exception exc) {
	    //ignore
	}
	return json;
    }

}
