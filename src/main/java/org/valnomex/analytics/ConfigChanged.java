/*
 * Event carrying a snapshot of device and app settings: app version, brand and model, the pxLen
 * and pxwth values, OS, UI and ASR languages, carrier, units, search engine, ASR language, cable
 * provider, and a map of Boolean calendar-sync flags. It declares no constructor, so Java's
 * implicit no-argument one serves both callers and Jackson. Each field is set one at a time,
 * through its setter or the public field.
 */
package org.valnomex.analytics;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class ConfigChanged extends AbstractEvent {

    public String timezone;
    public String routeId;
    public String appVersionName;
    /**
     * An Integer, so a version code that was never set stays null instead of reading as 0.
     */
    public Integer appVersionCode;
    public String brand;
    public String model;
    /**
     * Boxed Longs, so either value may be left null when it is not reported.
     */
    public Long pxLen;
    public Long pxwth;
    /**
     * The only primitive field in this class. It reads false both when never set and when absent
     * from the JSON, so "off" and "not reported" look the same.
     */
    public boolean soundEnabled;
    public String osFamily;
    public String osVersion;
    public String sysLangUi;
    public String sysLangAsr;
    public String carrier;
    public String temperatureUnit;
    public String distanceUnit;
    public String searchEngine;
    public String asrLang;
    public String cableProvider;
    /**
     * Each key maps to a Boolean, so an entry can be true, false or null, and the map itself can
     * be null.
     */
    public Map<String, Boolean> calendarSynced;

    /**
     * Uses the is-prefix getter form that bean conventions and Jackson accept for a primitive
     * boolean, which exposes the property as soundEnabled.
     */
    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getSearchEngine() {
        return searchEngine;
    }

    public void setSearchEngine(String searchEngine) {
        this.searchEngine = searchEngine;
    }

    public String getAsrLang() {
        return asrLang;
    }

    public void setAsrLang(String asrLang) {
        this.asrLang = asrLang;
    }

    public String getCableProvider() {
        return cableProvider;
    }

    public void setCableProvider(String cableProvider) {
        this.cableProvider = cableProvider;
    }

    public Map<String, Boolean> getCalendarSynced() {
        return calendarSynced;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later changes the caller makes to that map
     * show up in this event.
     */
    public void setCalendarSynced(Map<String, Boolean> calendarSynced) {
        this.calendarSynced = calendarSynced;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Long getPxLen() {
        return pxLen;
    }

    public void setPxLen(Long pxLen) {
        this.pxLen = pxLen;
    }

    /**
     * The getter and setter use the name PxWth, while the field they read and write is spelled
     * pxwth.
     */
    public Long getPxWth() {
        return pxwth;
    }

    public void setPxWth(Long pxwth) {
        this.pxwth = pxwth;
    }

    public String getOsFamily() {
        return osFamily;
    }

    public void setOsFamily(String osFamily) {
        this.osFamily = osFamily;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSysLangUi() {
        return sysLangUi;
    }

    public void setSysLangUi(String sysLangUi) {
        this.sysLangUi = sysLangUi;
    }

    public String getSysLangAsr() {
        return sysLangAsr;
    }

    public void setSysLangAsr(String sysLangAsr) {
        this.sysLangAsr = sysLangAsr;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
}
