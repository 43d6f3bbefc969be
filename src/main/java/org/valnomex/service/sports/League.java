/*
 * Lists three leagues plus NOT_SUPPORTED, each with a fixed integer code.
 */
package org.valnomex.service.sports;

/**
 * League
 */
public enum League {

    NBA(0),
    NHL(1),
    MLB(2),
    NOT_SUPPORTED(3);

    private final int code;




    League(int code) {
        this.code = code;
    }
    
}
