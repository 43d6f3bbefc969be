/*
 * Analytics event summarizing a displayed weather carousel: location as city, state and country
 * strings, the current condition, and current, high and low temperatures in Fahrenheit.
 */
package org.valnomex.analytics.uidisplayed;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when a weather carousel is displayed in the UI,
 * with a brief summary of what was displayed.
 */

@JsonAutoDetect
public class WeatherDisplayed extends AbstractEvent {

  public String weatherCity;
  public String weatherState;
  public String weatherCountry;
  /**
   * Temperatures are boxed Doubles, so a missing reading can stay null instead of defaulting to
   * 0.0 as a primitive double would.
   */
  public Double tempFahrenheit;
  public Double highTempFahrenheit;
  public Double lowTempFahrenheit;
  public String currentCondition;

  /**
   * The no-argument constructor leaves every field null, including the three temperatures.
   */
  public WeatherDisplayed() {}

  public String getCurrentCondition() {
    return currentCondition;
  }

  public void setCurrentCondition(String s) {
    currentCondition = s;
  }

  public String getWeatherCity() {
    return weatherCity;
  }

  public void setWeatherCity(String weatherCity) {
    this.weatherCity = weatherCity;
  }

  public String getWeatherState() {
    return weatherState;
  }

  public void setWeatherState(String s) {
    this.weatherState = s;
  }

  public String getWeatherCountry() {
    return weatherCountry;
  }

  public void setWeatherCountry(String s) {
    this.weatherCountry = s;
  }

  public Double getTempFahrenheit() {
    return tempFahrenheit;
  }

  /**
   * Accepts null, which clears the current temperature rather than setting it to zero.
   */
  public void setTempFahrenheit(Double d) {
    tempFahrenheit = d;
  }

  public Double getHighTempFahrenheit() {
    return highTempFahrenheit;
  }

  public void setHighTempFahrenheit(Double d) {
    highTempFahrenheit = d;
  }

  public Double getLowTempFahrenheit() {
    return lowTempFahrenheit;
  }

  public void setLowTempFahrenheit(Double d) {
    lowTempFahrenheit = d;
  }
}
