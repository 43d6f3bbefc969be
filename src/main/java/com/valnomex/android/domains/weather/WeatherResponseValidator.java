/*
 * Rejects a weather response that lacks what the weather screens read. It throws
 * IllegalArgumentException with a message naming the first check that fails, and returns normally
 * when all checks pass. The checks run in order, so a later check can dereference what an earlier
 * one proved non-null. It does not examine the current condition's inner sections or the hourly
 * list.
 */
package com.valnomex.android.domains.weather;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import java.util.List;

import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.weather.WeatherTotalResponse;

public final class WeatherResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {
        if (response == null) {
            throw new IllegalArgumentException("ValnomexResponse is null");
        }
        if (response.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null");
        }
        // A null result from the conversion is treated as a parse failure.
        WeatherTotalResponse weatherResponse = JsonUtils.extractPlatformResponse(response, WeatherTotalResponse.class);
        if (weatherResponse == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to WeatherTotalResponse");
        }
        if (weatherResponse.getCurrCondition() == null) {
            throw new IllegalArgumentException("CurrentCondition is null");
        }
        if (weatherResponse.getForecast() == null) {
            throw new IllegalArgumentException("Forecast is null");
        }
        // The weekly tab iterates this list, so a null entry is refused here.
        if (weatherResponse.getForecast().contains(null)) {
            throw new IllegalArgumentException("Forecast has null element");
        }
        if (weatherResponse.getSunriseTime() == null) {
            throw new IllegalArgumentException("SunriseTime is null");
        }
        if (weatherResponse.getSunsetTime() == null) {
            throw new IllegalArgumentException("SunsetTime is null");
        }
        List<ResultInfo> gpsResults = weatherResponse.getGpsSuggestions();
        if (gpsResults == null) {
            throw new IllegalArgumentException("GpsSugestions are null");
        }
        // WeatherActivity.getGpsSuggestions returns this list, so its first entry must exist.
        if (gpsResults.size() == 0) {
            throw new IllegalArgumentException("GpsSugestions are empty");
        }
        if (gpsResults.get(0) == null) {
            throw new IllegalArgumentException("GpsSugestions[0] is null");
        }
        // The first suggestion passes if it has at least an address or a name.
        if (gpsResults.get(0).getAddress() == null && gpsResults.get(0).getName() == null) {
            throw new IllegalArgumentException("GpsSugestions[0] has null data");
        }
    }
}
