/*
 * Eight constants each carry a fixed private integer code: 1873 through 1879 in order, and 0 for
 * WEATHER.
 */
package org.valnomex.service.entertain;

public enum ProgramCategory {
    CHILDREN(1873),
    LIFESTYLE(1874),
    MOVIE(1875),
    MUSIC(1876),
    NEWS(1877),
    OTHER(1878),
    SPORTS(1879),
    WEATHER(0),
    ;


    private ProgramCategory(int code) {
        this.code = code;
    }

    private final int code;
}
