/*
 * Separates the regular season from the playoffs, each holding an integer code.
 */
package org.valnomex.service.sports;

/**
 * Season Type
 */
public enum SeasonType {

    REGULAR(0),
    PLAYOFFS(1);

    private final int code;




    SeasonType(int code) {
        this.code = code;
    }
    
}
