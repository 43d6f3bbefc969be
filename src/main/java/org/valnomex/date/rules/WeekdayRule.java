/*
 * Resolves a bare weekday name to its next occurrence after the base date, stepping forward one to
 * seven days. resolveWeekday does the work and returns the date object, and resolve turns it into
 * a string.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public final class WeekdayRule extends Rule {

    public WeekdayRule() {
        super("WEEKDAY");
    }

    @Override
    public final int startOf(String date) {
        if (super.matcher(date).matches()) {
            return 1;
        }

        return super.startOf(date);
    }

    @Override
    public final boolean accepts(String date) {
        return super.matcher(date).matches();
    }

    /**
     * Public, so callers can keep the date object instead of a string; returns null when the text
     * does not match.
     */
    public final CalendarDate resolveWeekday(String date, CalendarDate base){
    	Matcher matcher = super.matcher(date);
    	
    	if(matcher.matches()){
    		 int weekdayIndex = DateLookup.weekdayIndex(matcher.group(1));        
             CalendarDate newDate = base.copy();
             Calendar calendar = newDate.getCalendar();
             // Ordinal plus one equals DAY_OF_WEEK, so the difference runs from -6 to 6; from a
             // Thursday (5), "monday" gives 1 - 5 + 1 = -3.
             int day_diff = weekdayIndex - calendar.get(Calendar.DAY_OF_WEEK) + 1;
             if (day_diff > 0) {
                 //  the next day
            	 calendar.add(Calendar.DATE, day_diff);             
             } else {
                 // A zero or negative difference wraps forward a week: Monday from Thursday
                 // becomes 7 - 3 = 4 days ahead, and "thursday" on a Thursday becomes 7.
                 calendar.add(Calendar.DATE, 7 + day_diff);             
             }     
             
             return newDate;
    	}
    	
    	return null;
    }
    
    @Override
    public final String resolve(String date, CalendarDate base) {

        //  weekday (thursday, friday, etc) is resolved into a date that is for the next week after today,
        //  for days in this week which have passed
        
    	CalendarDate newDate = resolveWeekday(date, base);
    	
    	// A null from resolveWeekday means no match and is passed on as null.
    	if(newDate != null)
    	{
    		return newDate.toString();
    	}
    	
        return null;
    }
}
