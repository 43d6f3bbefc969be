/*
 * Keeps one TextView's distance text in the chosen unit system. It stores a format string and
 * distances in metres, and updateText turns them into labels such as "1.2km" or "350ft" and fills
 * the format. UnitsManager keeps one per view and calls updateText when the distance setting
 * changes.
 */
package com.valnomex.android.utils;

import android.widget.TextView;

import java.lang.ref.WeakReference;

final class DistanceLabel {

    /**
     * Held weakly so a kept label does not keep a discarded view alive; updateText does nothing
     * once the reference is cleared.
     */
    private WeakReference<TextView> viewRef;
    private String format;
    private Double[] values;

    public DistanceLabel(TextView view, String format, Double... distances) {
        viewRef = new WeakReference<TextView>(view);
        this.format = format;
        this.values = distances;
    }

    public void updateText(boolean metric) {

        final TextView view = viewRef.get();
        if (view != null) {
            Double[] vals = null;
            if(metric) {
                vals = values;
            } else {
                // Convert to imperial
                vals = values.clone();
                for(int i = 0; i < vals.length; ++i) {
                    if(vals[i] == null) vals[i] = null;
                    else vals[i] = vals[i] * 3.2808399; // meter to ft
                }
            }

            String[] formattedUnits = new String[vals.length];
            for (int i = 0; i < vals.length; i++) {
                if(vals[i] == null) {
                    formattedUnits[i] = "unknown";
                } else if(metric) {
                    formattedUnits[i] = formatMetric(vals[i]);
                } else {
                    formattedUnits[i] = formatImperial(vals[i]);
                }
            }

            // Each value fills one %s in order, and null values show as "unknown".
            view.setText(String.format(format, (Object[]) formattedUnits));
        }
    }

    private String formatImperial(Double feet) {
        if(feet == null) return "unknown";

        // E.g. 1000 m is 3280.8 ft, at least 500, so it prints 3280.8/5280 as "0.6mi".
        if(feet < 500) {
            return String.format("%.0fft", feet);
        } else {
            return String.format("%.1fmi", feet/5280.0);
        }
    }

    private String formatMetric(Double meters) {
        if(meters == null) return "unknown";

        // E.g. 499 m prints "499m" and 1500 m prints "1.5km".
        if(meters >= 500) {
            return String.format("%.1fkm", meters/1000);
        } else {
            return String.format("%.0fm", meters);
        }
    }
}
