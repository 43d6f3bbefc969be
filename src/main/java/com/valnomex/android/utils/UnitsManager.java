/*
 * Holds the app-wide metric choices, one for temperatures and one for distances, saved in the
 * default SharedPreferences, and keeps the text views bound to them current. Binding wraps a view
 * in a TemperatureLabel or DistanceLabel, draws it once in the current unit, and records it in a
 * weak map keyed by the view. Each setter saves the new choice and redraws every recorded label of
 * its kind. The first getInstance call with a context creates the single instance from the
 * application context.
 */
package com.valnomex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.run.LocaleUtils;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class UnitsManager {
    private static UnitsManager instance = null;

    private boolean metric;
    private boolean metricDistance;
    /**
     * Keyed weakly by view, and each label refers to its view only weakly, so an entry can go once
     * its view is discarded; binding a view again replaces its label.
     */
    private Map<TextView, TemperatureLabel> temperatureLabels = new WeakHashMap<TextView, TemperatureLabel>();
    private Map<TextView, DistanceLabel> distanceLabels = new WeakHashMap<TextView, DistanceLabel>();
    private SharedPreferences prefs;
    
    public static UnitsManager getInstance(Context context) {
        // Before an instance exists a null context returns null; afterwards the context is
        // ignored.
        if (UnitsManager.instance == null && context != null)
            UnitsManager.instance = new UnitsManager(context.getApplicationContext());
        return UnitsManager.instance;
    }
    
    private UnitsManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // A default is guessed only when no temperature preference has been saved yet.
        if(!prefs.contains("UnitsManager.METRIC")) {
            boolean defaultToMetric;
            // Guess a default if we have no preference
            if(LocaleUtils.isIndianNetwork(context)) {
                defaultToMetric = true;
            } else {
                Locale locale = Locale.getDefault();
                if(locale == null) {
                    defaultToMetric = false;
                } else {
                    String countryCode = locale.getCountry();
                    if(countryCode == null) {
                        defaultToMetric = false;
                    } else {
                        // E.g. a US or country-less locale picks imperial, while a GB locale picks
                        // metric.
                        if(countryCode.equals("US") || countryCode.isEmpty()) {
                            defaultToMetric = false;
                        } else {
                            // any other country defaults to metric
                            defaultToMetric = true;
                        }
                    }
                }
            }
            // Only a metric guess is saved, setting both keys; an imperial guess writes nothing,
            // so the guess runs again the next time the manager is created.
            if(defaultToMetric) {
                prefs.edit().putBoolean("UnitsManager.METRIC", true).apply();
                prefs.edit().putBoolean("com.valnomex.android.METRIC_DISTANCE", true).apply();
            }
        }

        metric = prefs.getBoolean("UnitsManager.METRIC", false);
        // Distance falls back to the temperature choice when its own key is unset.
        metricDistance = prefs.getBoolean("com.valnomex.android.METRIC_DISTANCE", metric);
    }

    private View.OnClickListener temperatureClickListener = new UnitsNoOpClickListener(this);
    
    private View.OnClickListener distanceClickListener = new UnitsNoOpDistanceClickListener(this);
        
    public boolean isMetric() { 
        return metric;  
    }

    public boolean isMetricDistance() {
        return metricDistance;
    }
    
    public void setMetric(boolean newVal) {
        this.metric = newVal;
        this.prefs.edit()
        .putBoolean("UnitsManager.METRIC", this.metric)
        .apply();
        // Only temperature labels are redrawn here; distance labels follow setMetricDistance.
        for (TemperatureLabel l : this.temperatureLabels.values()) {
            l.updateText(metric);
        }
    }
    
    public void setMetricDistance(boolean metricDistance) {
        this.metricDistance = metricDistance;
        this.prefs.edit().putBoolean("com.valnomex.android.METRIC_DISTANCE", this.metricDistance).apply();
        for (DistanceLabel l : distanceLabels.values()) {
            l.updateText(metricDistance);
        }
    }

    public void bindTemperature(TextView view, String format, Double... temps) {
        TemperatureLabel tempLabel = new TemperatureLabel(view, format, temps);
        this.temperatureLabels.put(view, tempLabel);
        // The label is drawn at once in the current unit, so the caller need not set the text
        // itself.
        tempLabel.updateText(metric);
        view.setClickable(true);//clicking on temps does nothing
        view.setOnClickListener(this.temperatureClickListener);
    }
    
    public void bindDistance(TextView view, String format, Double... distances) {
        DistanceLabel distanceLabel = new DistanceLabel(view, format, distances);
        this.distanceLabels.put(view, distanceLabel);
        // Drawn at once with the distance setting, which can differ from the temperature one.
        distanceLabel.updateText(metricDistance);
        view.setClickable(true);//clicking on distances does nothing
        view.setOnClickListener(this.distanceClickListener);
    }
    
}
