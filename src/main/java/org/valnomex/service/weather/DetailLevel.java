/*
 * Two detail levels, DETAILS tagged 0 and GENERAL tagged 1.
 */
package org.valnomex.service.weather;

public enum DetailLevel {
    DETAILS(0),
    GENERAL(1);

    private final int level;

    private DetailLevel(int level) {
        this.level = level;
    }
}
