/*
 * Turns a user id, name, picture URL and an MM/dd birthday string into a birthday entry fixed in a
 * given year as epoch milliseconds. The static factory parses the date, places it in the year and
 * fills the fields. It returns null instead of an object whenever the birthday is missing or
 * either step fails, so callers must check the result.
 */
package com.valnomex.android.domains.social.facebook;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.joda.time.MonthDay;

@JsonAutoDetect
public class BirthdayModelObject {
	private String fullName;
	private String imageUrl;
	private String userId;
	private long time;

	
	/**
	 * Keeps only the first five characters, so "12/25/1990" parses as 12/25. A null input, or any
	 * parse failure, which is swallowed, yields null.
	 */
	private static MonthDay parseDate (String birthdayMMDD) {
		MonthDay birthday = null;
		
		if (birthdayMMDD != null) {
			try {
				if(birthdayMMDD.length() > 5)
					birthdayMMDD = birthdayMMDD.substring(0, 5);
				
				birthday = MonthDay.parse(birthdayMMDD, org.joda.time.format.DateTimeFormat.forPattern("MM/dd"));
			} catch (Exception e) {}
		}
		
		return birthday;
	}
	
	/**
	 * Throws IllegalArgumentException for a null user id. Returns null when the birthday is
	 * missing or unparseable, or when that month and day cannot be placed in currentYear.
	 */
	public static BirthdayModelObject create (String _userid, String _fullName, String _imageUrl, String _birthdayMMDD, int currentYear) {
		BirthdayModelObject obj = null;
		
		if (_userid == null) {
			throw new IllegalArgumentException("_userid must be non-null");
		}
		
		MonthDay birthday = parseDate(_birthdayMMDD);
		
		if (birthday != null) {
			long time;
			
			try {
				// Midnight at the start of that day in the default time zone, as milliseconds
				// since the epoch.
				time = birthday.toLocalDate(currentYear).toDateTimeAtStartOfDay().getMillis();
			}
			catch (Exception e) {
				return obj;
			}
			
			obj = new BirthdayModelObject();
			
			obj.userId = _userid;
			obj.fullName = _fullName;
			obj.imageUrl = _imageUrl;
			obj.time = time;
		}
		
		return obj;
	}
	
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Joins a fixed prefix, the user id and the birthday millis, so one user's birthday in one
	 * year always yields the same id.
	 */
	public String getEventId() {
		return "3e6d70fa-0346-4c35-b7cc-e604d8fb8bee." + this.userId + "." + this.time;
	}

	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	
}
