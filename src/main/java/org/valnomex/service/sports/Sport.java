/*
 * Lists six sports plus NOT_SUPPORTED, each paired with a fixed integer code from 0 to 6.
 */
package org.valnomex.service.sports;

/**
 * Sport
 */
public enum Sport {

    BASKETBALL(0),
    HOCKEY(1),
    BASEBALL(2),
    FOOTBALL(3),
    AMERICAN_FOOTBALL(4),
    TENNIS(5),
    NOT_SUPPORTED(6);

    private final int code;




    Sport(int code) {
        this.code = code;
    }
    
}
