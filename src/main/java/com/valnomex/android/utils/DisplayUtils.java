/*
 * Reads a display's size as a Point and tests it against two fixed resolutions.
 */
package com.valnomex.android.utils;

import android.graphics.Point;
import android.view.Display;

public final class DisplayUtils {

    public static Point getScreenSize(Display display) {
        return new Point(display.getWidth(), display.getHeight());
    }

    /**
     * Matches exactly, so 320x480 passes while the rotated 480x320 does not.
     */
    public static boolean isHvga(Point size) {
        return size.x == 320 && size.y == 480;
    }

    public static boolean isWvga(Point size) {
        return size.x == 480 && size.y == 800;
    }

}
