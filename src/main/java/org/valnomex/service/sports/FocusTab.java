package org.valnomex.service.sports;

/**
 * Tab to focus on in client application
 */
public enum FocusTab {

    /**
     * Each tab carries an integer code, numbered from 0 in declaration order.
     */
    TEAM(0),
    PLAYOFF(1),
    STANDINGS(2),
    SCHEDULE(3);

    private final int code;




    FocusTab(int code) {
        this.code = code;
    }
    
}
