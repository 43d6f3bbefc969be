/*
 * Enumerates twenty-one domain constants with no fields or methods, so each value carries only its
 * name and declaration order.
 */
package org.valnomex.service.runtime.common;

public enum Domain {


    ALARM,


    APPLICATION,


    BUSINESSFINDER,


    CALENDAR,


    CALL,


    CONTACT,


    EMAIL,


    ENTERTAINMENT,


    HELP,


    KNOWLEDGE,


    MUSIC,


    REMINDER,


    SEARCH,


    SOCIAL,


    SPORTS,


    TEXT,


    TRANSIT,


    TRAVEL,


    SHOPPING,


    WEATHER,


    DIALOGUE_ACTION


}
