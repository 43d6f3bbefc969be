package org.valnomex.date;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.valnomex.error.DateRangeException;

/**
 * Static lookup tables that map date words to Calendar offsets, field codes and day spans, plus
 * access to the configured holidays.
 */
public final class DateLookup {

	private static org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger("DateUtil.class");

	public static HashMap<String, Integer> relativeOffsets = new HashMap<String, Integer>();

    public static HashMap<String, Integer> unitCodes = new HashMap<String, Integer>();

    private static HolidayList holidays = new HolidayList();

    // number of days one unit of each Calendar field spans; all months count as 31 days
    private static Map<Integer, Integer> fieldLimits = new TreeMap<Integer, Integer>();
    
    static {
	    // The holidays load while the class is first initialised, so every lookup below depends on
	    // the configuration file being readable.
	    try {
	        holidays.load();
        } catch ( DateRangeException ex ) {
            System.err.println( ex.getMessage() );
            ex.printStackTrace();
            LOG.error( "Error setting up holidays.  Getting the date for holidays will not work" );
            // A failed load ends the whole process rather than leaving the holiday lookups empty.
            System.exit( 1 );
        }

        // define all the relative dates
        relativeOffsets.put( "next", 1 ); // synonym for after?
        relativeOffsets.put( "after", 1 );
        relativeOffsets.put( "before", -1 ); // synonym for previous?
        relativeOffsets.put( "this", 0 );
        relativeOffsets.put( "previous", -1 );
        relativeOffsets.put( "later", 1 ); // synonym for after?
        relativeOffsets.put( "now", 0 ); // synonym for today
        relativeOffsets.put( "today", 0 );
        relativeOffsets.put( "yesterday", -1 );
        relativeOffsets.put( "2 days before the day after tomorrow", 0 );
        relativeOffsets.put( "tonight", 0 ); // synonym for today?
        relativeOffsets.put( "tomorrow", 1 );
        relativeOffsets.put( "last", -1 ); // synonym for previous?

        // codes for the various time units Calendar uses
        unitCodes.put( "month", 2 );
        unitCodes.put( "months", 2);
        unitCodes.put( "day", 5 );
        unitCodes.put( "days", 5);
        unitCodes.put( "week", 3 );
        unitCodes.put( "weeks", 3 );
        // Weekend maps to DAY_OF_WEEK; the rules that handle weekends do their own day arithmetic
        // for it.
        unitCodes.put( "weekend", 7 );        
        unitCodes.put( "weekends", 7 );
        unitCodes.put( "year", 1 );
        unitCodes.put( "years", 1 );

        // days spanned by one unit of each Calendar field
        fieldLimits.put( 2, 31 );
        fieldLimits.put( 5, 1 );
        fieldLimits.put( 7, 1 );
        fieldLimits.put( 3, 7 );
        fieldLimits.put( 1, 366 );
    }
	
	/**
	 * Returns a zero-based month, 0 for January through 11 for December, as Calendar.MONTH
	 * expects, or -1 if no name matches. Matching is exact, so the input must already be lower
	 * case.
	 */
	public static int monthIndex( String m ) {
        Month[] months = Month.values();
        for( int i = 0; i < months.length; i++ ) {
            if( m.equals( months[i].toString().toLowerCase() ) ) {
                // The names come in blocks of twelve, so "feb" at ordinal 13 and "febru" at
                // ordinal 25 both give 1.
                return i % 12;
            }
        }
        return -1;
    }

    /**
     * Returns 0 for Sunday through 6 for Saturday, which is one less than Calendar.DAY_OF_WEEK, or
     * -1 if nothing matches.
     */
    public static int weekdayIndex( String w ) {
        Weekday[] days = Weekday.values();
        for( int i = 0; i < days.length; i++ ) {
            if( w.equals( days[i].toString().toLowerCase() ) ) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null word means no modifier was given and counts as 0, the current period.
     */
    public static int relativeOffset( String o ) {
    	return o != null ? relativeOffsets.get( o ) : 0;
    }

    public static int unitCode( String u ) {
        return unitCodes.get( u );
    }

    public static Vector<String> holidayNames()
    {
        return holidays.holidayNames();
    }

    public static CalendarDate findHoliday( String holiday, CalendarDate base ) {
        CalendarDate d = holidays.findHoliday( holiday, base );

        if( d != null ) {
            d = d.copy();
        }
        return d;
    }

    /**
     * returns the number of days a holiday encompasses
     * @param holiday the name of the holiday
     * @return the number of days, remember, first day of the holiday counts
     */
    public static int holidayLength( String holiday )
    {
        return holidays.periodLength( holiday );
    }

    /**
     * Returns the days spanned by one unit of a Calendar field, or 1 for a field that is not in
     * the table.
     */
    public static int monthLength( int calendarConst )
    {
        Integer field = fieldLimits.get( calendarConst );
        return field == null ? 1 : field;
    }

    /**
     * Takes a zero-based month: 1 is February, which always counts 29 days, and 3, 5, 8 and 10 are
     * April, June, September and November.
     */
    public static int daysInMonth( int month )
    {
        int days = 31;
        switch( month )
        {
        case 3:
        case 5:
        case 8:
        case 10:
            days = 30;
            break;
        case 1:
            days = 29;
            break;
        }
        return days;
    }
}
