/*
 * Shows stored Fahrenheit temperatures in a TextView through a format string, converting to
 * Celsius when the metric flag is set. UnitsManager calls updateText when that setting changes.
 */
package com.valnomex.android.utils;

import android.widget.TextView;

import java.lang.ref.WeakReference;

final class TemperatureLabel {

    private WeakReference<TextView> viewRef;
    private String format;
    private Double[] values;

    public TemperatureLabel(TextView view, String format, Double... temps) {
        viewRef = new WeakReference<TextView>(view);
        this.format = format;
        this.values = temps;
    }

    public void updateText(boolean metric) { 

        final TextView view = viewRef.get();
        if (view != null) {
            // Only the metric path rewrites entries, so only it clones; the stored Fahrenheit
            // values stay unchanged.
            Double[] actualTemps = metric ? values.clone() : values;
            if (metric) {
                for (int i = 0; i < actualTemps.length; i++) {
                    if(actualTemps[i] == null) actualTemps[i] = null;
                    else actualTemps[i] = (actualTemps[i] - 32) * 5.0 / 9.0;
                }
            }

            String[] formattedTemps = new String[actualTemps.length];
            for (int i = 0; i < actualTemps.length; i++) {
                if (actualTemps[i] == null) {
                    formattedTemps[i] = "unknown";
                } else {
                    // Rounds to whole degrees, e.g. 50°F with metric gives (50-32)*5/9 = 10, shown
                    // as "10°C", and 71.6°F without it gives "72°F".
                    formattedTemps[i] = Math.round(actualTemps[i]) + "°" + (metric ? "C" : "F");
                }
            }

            view.setText(String.format(format, (Object[]) formattedTemps));
        }
    }
}
