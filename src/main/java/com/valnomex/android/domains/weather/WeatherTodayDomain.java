/*
 * Routes a weather response to WeatherActivity opened at tab 0, the today tab, when TileSettings
 * has weather enabled; if not, it shows an error message about weather not being supported.
 */
package com.valnomex.android.domains.weather;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class WeatherTodayDomain extends ActivityDomainHandler {

    public WeatherTodayDomain() {
        // Tab index 0 maps to WeatherTodayTab in WeatherActivity.createDomain.
        super(WeatherActivity.class, 0, new WeatherResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(
            Context context, ValnomexResponse response, Template template) {
        TileSettings tileSettings = TileSettings.getInstance(context);
        if (tileSettings.isWeatherEnabled()) {
            super.handleActionWithTemplate(context, response, template);
        } else {
            showAsrError(context, "We currently don't support Weather in your country", false);
        }
    }
}
