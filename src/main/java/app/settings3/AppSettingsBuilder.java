/*
 * Mutators for AppSettings records. Each mutator first calls the inherited c(), then passes the
 * object held in the inherited instance field, cast to AppSettings, to the matching static setter
 * on AppSettings, which assigns one field. Every method returns void, so calls cannot be chained.
 * AppSettings.d(5) builds this builder around AppSettings' default instance. The mark methods only
 * set flags to true, while the set methods store the given value unchanged.
 */
package app.settings3;

import com.google.protobuf.s_2;
import com.google.protobuf.u;

public final class AppSettingsBuilder extends s_2<AppSettings, AppSettingsBuilder> {
    /**
     * AppSettings.d(5) passes DEFAULT_INSTANCE here, a fresh AppSettings whose numeric fields are
     * 0 and whose flags are false.
     */
    public AppSettingsBuilder(u defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The mark methods only ever set their flag to true; none of the methods here clears
     * dontShowMapInfo or the other six mark flags once they are set.
     */
    public final void markDontShowMapInfo() {
        c();
        AppSettings.markDontShowMapInfo((AppSettings) this.instance);
    }

    public final void markWasFirstTimeSettings() {
        c();
        AppSettings.markWasFirstTimeSettings((AppSettings) this.instance);
    }

    public final void markWasPreciseLocationShown() {
        c();
        AppSettings.markWasPreciseLocationShown((AppSettings) this.instance);
    }

    public final void markWasPressureTrendTimeMigrated() {
        c();
        AppSettings.markWasPressureTrendTimeMigrated((AppSettings) this.instance);
    }

    public final void markWasSavedAltitudeSet() {
        c();
        AppSettings.markWasSavedAltitudeSet((AppSettings) this.instance);
    }

    public final void markWasSavedCoordinatesFixed() {
        c();
        AppSettings.markWasSavedCoordinatesFixed((AppSettings) this.instance);
    }

    public final void markWasSpeedUnitMigration() {
        c();
        AppSettings.markWasSpeedUnitMigration((AppSettings) this.instance);
    }

    /**
     * AppSettings.setAccessToken calls str.getClass(), so a null token throws NullPointerException
     * before the field changes, although c() has already run by then.
     */
    public final void setAccessToken(String str) {
        c();
        AppSettings.setAccessToken((AppSettings) this.instance, str);
    }

    /**
     * Unlike the mark methods, this setter accepts false, so isAlarmPermissionDenied_ can be
     * cleared again.
     */
    public final void setAlarmPermissionDenied(boolean value) {
        c();
        AppSettings.setAlarmPermissionDenied((AppSettings) this.instance, value);
    }

    /**
     * Integer choices such as the altimeter type and the unit settings are stored with no range
     * check; setAltimeterType(-1) leaves -1 in altimeterType_.
     */
    public final void setAltimeterType(int i) {
        c();
        AppSettings.setAltimeterType((AppSettings) this.instance, i);
    }

    public final void setAreHigherLowerNotificationsOn(boolean value) {
        c();
        AppSettings.setAreHigherLowerNotificationsOn((AppSettings) this.instance, value);
    }

    public final void setAreLevelNotificationsOn(boolean value) {
        c();
        AppSettings.setAreLevelNotificationsOn((AppSettings) this.instance, value);
    }

    /**
     * The interval is a long stored unchecked, so zero or negative values pass through unchanged.
     */
    public final void setAutosaveInterval(long value) {
        c();
        AppSettings.setAutosaveInterval((AppSettings) this.instance, value);
    }

    public final void setCurrentRecordedPressure(float value) {
        c();
        AppSettings.setCurrentRecordedPressure((AppSettings) this.instance, value);
    }

    public final void setCurrentUserId(long value) {
        c();
        AppSettings.setCurrentUserId((AppSettings) this.instance, value);
    }

    /**
     * Pressure and level values are floats assigned directly, so NaN or infinity is kept exactly
     * as passed.
     */
    public final void setHigherLowerNotificationsLevel(float value) {
        c();
        AppSettings.setHigherLowerNotificationsLevel((AppSettings) this.instance, value);
    }

    public final void setHigherLowerNotificationsPressure(float value) {
        c();
        AppSettings.setHigherLowerNotificationsPressure((AppSettings) this.instance, value);
    }

    public final void setLevelNotificationRising(boolean value) {
        c();
        AppSettings.setLevelNotificationRising((AppSettings) this.instance, value);
    }

    public final void setLevelNotificationsBasePressure(float value) {
        c();
        AppSettings.setLevelNotificationsBasePressure((AppSettings) this.instance, value);
    }

    public final void setLevelNotificationsPressure(float value) {
        c();
        AppSettings.setLevelNotificationsPressure((AppSettings) this.instance, value);
    }

    public final void setManualBarometerAltitudeCalibration(float value) {
        c();
        AppSettings.setManualBarometerAltitudeCalibration((AppSettings) this.instance, value);
    }

    public final void setMeasurementUnit(int i) {
        c();
        AppSettings.setMeasurementUnit((AppSettings) this.instance, i);
    }

    public final void setPressureTrendTime(int i) {
        c();
        AppSettings.setPressureTrendTime((AppSettings) this.instance, i);
    }

    public final void setPressureUnit(int i) {
        c();
        AppSettings.setPressureUnit((AppSettings) this.instance, i);
    }

    public final void setSavedAltitude(float value) {
        c();
        AppSettings.setSavedAltitude((AppSettings) this.instance, value);
    }

    /**
     * Latitude and longitude are doubles set by separate calls with no bounds check. A caller that
     * sets only one of them leaves the other at its previous value.
     */
    public final void setSavedLatitude(double value) {
        c();
        AppSettings.setSavedLatitude((AppSettings) this.instance, value);
    }

    public final void setSavedLongitude(double value) {
        c();
        AppSettings.setSavedLongitude((AppSettings) this.instance, value);
    }

    public final void setSecondPressureUnit(int i) {
        c();
        AppSettings.setSecondPressureUnit((AppSettings) this.instance, i);
    }

    public final void setShowIntro(boolean value) {
        c();
        AppSettings.setShowIntro((AppSettings) this.instance, value);
    }

    public final void setSpeedUnit(int i) {
        c();
        AppSettings.setSpeedUnit((AppSettings) this.instance, i);
    }

    public final void setTemperatureUnit(int i) {
        c();
        AppSettings.setTemperatureUnit((AppSettings) this.instance, i);
    }

    /**
     * This is the only update-notice flag with a builder method; wasUpdate1Shown, wasUpdate2Shown
     * and wasUpdate3Shown have none here. It takes a boolean, so the flag can also be reset.
     */
    public final void setWasUpdate4Shown(boolean value) {
        c();
        AppSettings.setWasUpdate4Shown((AppSettings) this.instance, value);
    }

    /**
     * Writes isWidgetUpdateScheduled_, field 40, which AppSettings reads back through
     * getWidgetUpdateScheduled.
     */
    public final void setWidgetUpdateScheduled(boolean value) {
        c();
        AppSettings.setWidgetUpdateScheduled((AppSettings) this.instance, value);
    }
}
