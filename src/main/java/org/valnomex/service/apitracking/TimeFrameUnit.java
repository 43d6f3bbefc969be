/*
 * Five time-frame units, MINUTE through NO_LIMIT, each tagged with index 0 to 4.
 */
package org.valnomex.service.apitracking;

public enum TimeFrameUnit {

     MINUTE (0),
     HOUR (1),
     DAY (2),
     MONTH (3),
     NO_LIMIT (4);


    private final int index;
      TimeFrameUnit(int index) {
        this.index = index;
    }

}
