package org.valnomex.date;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.valnomex.error.DateRangeException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * this class holds the holidays read from the date configuration file
 */
public final class HolidayList {

    /**
     * This is loaded as a classpath resource from the root.
     */
    private static String configPath = "/dateconfig.xml";
    /**
     * Each name maps to one date for fixed holidays, or to one date per configured year for
     * changing holidays.
     */
    private Map<String, List<CalendarDate>> holidays;
    private Map<String, RelativeHoliday> relativeHolidays;
    private Map<String, Integer> periodLengths;

    public HolidayList()
    {
        holidays = new HashMap<String, List<CalendarDate>>();
        relativeHolidays = new HashMap<String, RelativeHoliday>();
        periodLengths = new TreeMap<String, Integer>();
    }

    /**
     * returns a vector of all the holidays that are in the configuration
     */
    public final Vector<String> holidayNames()
    {
        Vector<String> names = new Vector<String>();
        for( String name : holidays.keySet() )
        {
            names.add( name );
        }
        for( String name : relativeHolidays.keySet() )
        {
            names.add( name );
        }
        return names;
    }

    /**
     * read in the holidays from the xml configuration file
     */
    public final void load() {
        // Each holiday group's type attribute decides how the value attributes of its date
        // children are read.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try
        {
            InputStream configStream = this.getClass().getResourceAsStream( configPath ); // in root dir
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse( configStream );
            Element root = doc.getDocumentElement();
            NodeList dateGroups = root.getElementsByTagName( "holiday" );
            for( int n = 0; n < dateGroups.getLength(); n++ ) {
                Element dateElement = ( Element ) dateGroups.item( n );
                NodeList dateType = dateElement.getElementsByTagName( "date" );
                for( int d = 0; d < dateType.getLength(); d++ ) {
                    Element date = ( Element ) dateType.item( d );
                    if( dateElement.getAttribute( "type" ).equals( "fixed" ) ) {
                        // fixed date holidays are assumed to be not in lists
                        String holiday = date.getAttribute( "name" );
                        String value = date.getAttribute( "value" );
                        String[] params = value.split( "," );

                        // The value is "month,day" with a one-based month, which is stored
                        // zero-based.
                        CalendarDate newDate = new CalendarDate( Integer.parseInt( params[0] ) - 1, Integer.parseInt( params[1] ), 0 );
                        // A later entry with the same name replaces the earlier one.
                        holidays.put( holiday.toLowerCase(), Arrays.asList( newDate ) );
                    } else if( dateElement.getAttribute( "type" ).equals( "rel" ) ) {
                        String holiday = date.getAttribute( "name" );
                        String value = date.getAttribute( "value" );
                        String[] params = value.split( "," );
                        // The value is "week,weekday,month". The week is stored one lower, the
                        // weekday is compared with Calendar.DAY_OF_WEEK (1 is Sunday), and the
                        // month is used as a Calendar.MONTH value without shifting.
                        int week = Integer.parseInt( params[0] );
                        int month = Integer.parseInt( params[2] );
                        int weekday = Integer.parseInt( params[1] );
                        RelativeHoliday h = new RelativeHoliday( week - 1, month, weekday );
                        relativeHolidays.put( holiday.toLowerCase(), h );
                    } else if( dateElement.getAttribute( "type" ).equals( "change" ) ) {
                        // Changing holidays carry their year on the group, and every date in the
                        // group gets that year.
                        int year = Integer.parseInt( dateElement.getAttribute( "year" ) );
                        String holiday = date.getAttribute( "name" );
                        String mdy = date.getAttribute( "value" );
                        String params[] = mdy.split( "," );
                        int m = Integer.parseInt( params[0] );
                        int day = Integer.parseInt( params[1] );

                        // The calendar starts at the current time, so fields that are not set
                        // here, such as the time of day, keep their current values.
                        Calendar cal = Calendar.getInstance();
                        cal.set( Calendar.DATE, day );
                        cal.set( Calendar.MONTH, m - 1 );
                        cal.set( Calendar.YEAR, year );

                        CalendarDate cd = new CalendarDate();
                        cd.setCalendar( cal );
                        
                        // if there's not a holiday list for this, create one
                        if( !holidays.containsKey( holiday.toLowerCase() ) ) {
                            List<CalendarDate> d2 = new ArrayList<CalendarDate>();
                            d2.add( cd );
                            holidays.put( holiday.toLowerCase(), d2 );
                        } else {
                            // otherwise just put the date in
                            List<CalendarDate> d2 = holidays.get( holiday.toLowerCase() );
                            d2.add( cd );
                        }
                    }
                    else if( dateElement.getAttribute( "type" ).equals( "lengths" ) ) {
                        String holiday = date.getAttribute( "name" );
                        String value = date.getAttribute( "value" );
                        int length = Integer.parseInt( value );
                        periodLengths.put( holiday.toLowerCase(), length );
                    }
                }
            }
        } catch( Exception e ) {
			// Any parse, I/O or format failure, or a missing resource, comes out as this one
			// exception.
			throw new DateRangeException( "HolidayList: Could not read config file" );
        }

    }

    /**
     * Find the next date for the holiday specified with respect to what's
     * specified in base
     *
     * @param holiday name of holiday wanted
     * @param base    date to relate the value to
     * @return null if the holiday wasn't in the list
     */
    public final CalendarDate findHoliday(String holiday, CalendarDate base) {
        // A name may be both fixed and relative; in that case the relative result replaces the
        // fixed one.
        CalendarDate best = null;
        // go through the fixed date holidays
        if( holidays.containsKey( holiday ) ) {
            // need to check all the dates
            List<CalendarDate> dates = holidays.get( holiday );
            Iterator<CalendarDate> it = dates.iterator();
            long diff = Long.MAX_VALUE;
            while( it.hasNext() )
            {
                CalendarDate d = it.next();
                long newDiff = Long.MAX_VALUE;
                // if this is looking at a single fixed date
                if( d.getYear() == 1 ) {
                    best = d.copy();
                    best.adjustYearTo( base );
                    break;
                } else if( base.isOnOrBefore( d ) ) {
                    newDiff = d.millisBetween( base );
                    if( newDiff < diff ) {
                        best = d;
                        diff = newDiff;
                    }
                }
            }
        }

        // deal with relative holidays here
        if( relativeHolidays.containsKey( holiday ) ) {
            RelativeHoliday rel = relativeHolidays.get( holiday );
            // The first day that can hold the wanted week, such as day 8 for a stored week of 1.
            int day = 1 + rel.week * 7;
            Calendar cal = base.getCalendar();

            // if the month we're searching is behind the one on the current date
            if( rel.month < cal.get( Calendar.MONTH ) )
            {
                // assume that it's next year
                cal.add( Calendar.YEAR, 1 );
            }
            cal.set( Calendar.MONTH, rel.month );
            cal.set( Calendar.DATE, day );
            int oldDay = cal.get( Calendar.DAY_OF_WEEK );
            if( rel.weekday == oldDay ) {
                // the day fell on the same day.
                best = new CalendarDate();
                best.setCalendar( cal );
            } else {
                int day2;
                // This moves forward to the wanted weekday. For a Monday (2) wanted when the day
                // falls on a Wednesday (4), day2 is 2 + 3 = 5, so Monday comes five days later.
                // For a Friday (6) wanted on a Wednesday, day2 is 6 + 3 - 7 = 2.
                if( rel.weekday < oldDay ) {
                    day2 = rel.weekday + ( 7 - oldDay );
                }
                else {
                    day2 = rel.weekday + ( 7 - oldDay ) - 7;
                }
                day += day2;
                cal.set( Calendar.DATE, day );
                best = new CalendarDate();
                best.setCalendar( cal );
            }
        }
        return best;
    }

    /**
     * returns how many days the holiday lasts, falling back to the "default" length
     */
    public final int periodLength( String holiday )
    {
        // Names are lower-cased here, but findHoliday looks names up exactly as they are given.
        Integer length = periodLengths.get( holiday.toLowerCase() );
        return length == null ? periodLengths.get( "default" ) : length;
    }

}
