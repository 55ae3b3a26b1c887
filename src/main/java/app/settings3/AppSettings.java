package app.settings3;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.u;

import java.io.InputStream;


public final class AppSettings extends u<AppSettings, AppSettingsBuilder> {
    public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
    public static final int ALTIMETERTYPE_FIELD_NUMBER = 7;
    public static final int AREHIGHERLOWERNOTIFICATIONSON_FIELD_NUMBER = 11;
    public static final int ARELEVELNOTIFICATIONSON_FIELD_NUMBER = 10;
    public static final int AUTOSAVEDIALOGSHOWN_FIELD_NUMBER = 24;
    public static final int AUTOSAVEINTERVAL_FIELD_NUMBER = 9;
    public static final int CURRENTRECORDEDPRESSURE_FIELD_NUMBER = 18;
    public static final int CURRENTUSERID_FIELD_NUMBER = 2;
    public static final int DONTSHOWMAPINFO_FIELD_NUMBER = 22;
    public static final int HIGHERLOWERNOTIFICATIONSLEVELOLD_FIELD_NUMBER = 16;
    public static final int HIGHERLOWERNOTIFICATIONSLEVEL_FIELD_NUMBER = 15;
    public static final int HIGHERLOWERNOTIFICATIONSPRESSURE_FIELD_NUMBER = 13;
    public static final int ISALARMPERMISSIONDENIED_FIELD_NUMBER = 12;
    public static final int ISLEVELNOTIFICATIONRISING_FIELD_NUMBER = 20;
    public static final int ISWIDGETUPDATESCHEDULED_FIELD_NUMBER = 40;
    public static final int LANGUAGESETTING_FIELD_NUMBER = 39;
    public static final int LEVELNOTIFICATIONSBASEPRESSURE_FIELD_NUMBER = 14;
    public static final int LEVELNOTIFICATIONSPRESSURE_FIELD_NUMBER = 19;
    public static final int MANUALBAROMETERALTITUDECALIBRATION_FIELD_NUMBER = 21;
    public static final int MAPDATACOUNTER_FIELD_NUMBER = 23;
    public static final int MEASUREMENTUNIT_FIELD_NUMBER = 4;
    private static final AppSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int PRESSURETRENDTIME_FIELD_NUMBER = 29;
    public static final int PRESSUREUNIT_FIELD_NUMBER = 6;
    public static final int SAVEDALTITUDE_FIELD_NUMBER = 36;
    public static final int SAVEDLATITUDE_FIELD_NUMBER = 32;
    public static final int SAVEDLONGITUDE_FIELD_NUMBER = 33;
    public static final int SECONDPRESSUREUNIT_FIELD_NUMBER = 8;
    public static final int SHOWINTRO_FIELD_NUMBER = 25;
    public static final int SPEEDUNIT_FIELD_NUMBER = 26;
    public static final int TEMPERATUREUNIT_FIELD_NUMBER = 5;
    public static final int USERDEFINEDMSL_FIELD_NUMBER = 17;
    public static final int WASFIRSTTIMESETTINGS_FIELD_NUMBER = 3;
    public static final int WASPRECISELOCATIONSHOWN_FIELD_NUMBER = 28;
    public static final int WASPRESSURETRENDTIMEMIGRATED_FIELD_NUMBER = 30;
    public static final int WASSAVEDALTITUDESET_FIELD_NUMBER = 37;
    public static final int WASSAVEDCOORDINATESFIXED_FIELD_NUMBER = 34;
    public static final int WASSPEEDUNITMIGRATION_FIELD_NUMBER = 27;
    public static final int WASUPDATE1SHOWN_FIELD_NUMBER = 31;
    public static final int WASUPDATE2SHOWN_FIELD_NUMBER = 35;
    public static final int WASUPDATE3SHOWN_FIELD_NUMBER = 41;
    public static final int WASUPDATE4SHOWN_FIELD_NUMBER = 42;
    private int altimeterType_;
    private boolean areHigherLowerNotificationsOn_;
    private boolean areLevelNotificationsOn_;
    private boolean autosaveDialogShown_;
    private long autosaveInterval_;
    private float currentRecordedPressure_;
    private long currentUserId_;
    private boolean dontShowMapInfo_;
    private float higherLowerNotificationsLevelOld_;
    private float higherLowerNotificationsLevel_;
    private float higherLowerNotificationsPressure_;
    private boolean isAlarmPermissionDenied_;
    private boolean isLevelNotificationRising_;
    private boolean isWidgetUpdateScheduled_;
    private int languageSetting_;
    private float levelNotificationsBasePressure_;
    private float levelNotificationsPressure_;
    private float manualBarometerAltitudeCalibration_;
    private long mapDataCounter_;
    private int measurementUnit_;
    private int pressureTrendTime_;
    private int pressureUnit_;
    private float savedAltitude_;
    private double savedLatitude_;
    private double savedLongitude_;
    private int secondPressureUnit_;
    private boolean showIntro_;
    private int speedUnit_;
    private int temperatureUnit_;
    private float userDefinedMsl_;
    private boolean wasFirstTimeSettings_;
    private boolean wasPreciseLocationShown_;
    private boolean wasPressureTrendTimeMigrated_;
    private boolean wasSavedAltitudeSet_;
    private boolean wasSavedCoordinatesFixed_;
    private boolean wasSpeedUnitMigration_;
    private boolean wasUpdate1Shown_;
    private boolean wasUpdate2Shown_;
    private boolean wasUpdate3Shown_;
    private boolean wasUpdate4Shown_;
    private String accessToken_ = "";

    static {
        AppSettings appSettings = new AppSettings();
        DEFAULT_INSTANCE = appSettings;
        u.l(AppSettings.class, appSettings);
    }

    public static void markDontShowMapInfo(AppSettings appSettings) {
        appSettings.dontShowMapInfo_ = true;
    }

    public static void markWasFirstTimeSettings(AppSettings appSettings) {
        appSettings.wasFirstTimeSettings_ = true;
    }

    public static void markWasPreciseLocationShown(AppSettings appSettings) {
        appSettings.wasPreciseLocationShown_ = true;
    }

    public static void markWasPressureTrendTimeMigrated(AppSettings appSettings) {
        appSettings.wasPressureTrendTimeMigrated_ = true;
    }

    public static void markWasSavedAltitudeSet(AppSettings appSettings) {
        appSettings.wasSavedAltitudeSet_ = true;
    }

    public static void markWasSavedCoordinatesFixed(AppSettings appSettings) {
        appSettings.wasSavedCoordinatesFixed_ = true;
    }

    public static void markWasSpeedUnitMigration(AppSettings appSettings) {
        appSettings.wasSpeedUnitMigration_ = true;
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppSettings parseFrom(InputStream inputStream) {
        return (AppSettings) u.k(DEFAULT_INSTANCE, inputStream);
    }

    public static void setAccessToken(AppSettings appSettings, String str) {
        appSettings.getClass();
        str.getClass();
        appSettings.accessToken_ = str;
    }

    public static void setAlarmPermissionDenied(AppSettings appSettings, boolean value) {
        appSettings.isAlarmPermissionDenied_ = value;
    }

    public static void setAltimeterType(AppSettings appSettings, int i) {
        appSettings.altimeterType_ = i;
    }

    public static void setAreHigherLowerNotificationsOn(AppSettings appSettings, boolean value) {
        appSettings.areHigherLowerNotificationsOn_ = value;
    }

    public static void setAreLevelNotificationsOn(AppSettings appSettings, boolean value) {
        appSettings.areLevelNotificationsOn_ = value;
    }

    public static void setAutosaveInterval(AppSettings appSettings, long value) {
        appSettings.autosaveInterval_ = value;
    }

    public static void setCurrentRecordedPressure(AppSettings appSettings, float value) {
        appSettings.currentRecordedPressure_ = value;
    }

    public static void setCurrentUserId(AppSettings appSettings, long value) {
        appSettings.currentUserId_ = value;
    }

    public static void setHigherLowerNotificationsLevel(AppSettings appSettings, float value) {
        appSettings.higherLowerNotificationsLevel_ = value;
    }

    public static void setHigherLowerNotificationsPressure(AppSettings appSettings, float value) {
        appSettings.higherLowerNotificationsPressure_ = value;
    }

    public static void setLevelNotificationRising(AppSettings appSettings, boolean value) {
        appSettings.isLevelNotificationRising_ = value;
    }

    public static void setLevelNotificationsBasePressure(AppSettings appSettings, float value) {
        appSettings.levelNotificationsBasePressure_ = value;
    }

    public static void setLevelNotificationsPressure(AppSettings appSettings, float value) {
        appSettings.levelNotificationsPressure_ = value;
    }

    public static void setManualBarometerAltitudeCalibration(AppSettings appSettings, float value) {
        appSettings.manualBarometerAltitudeCalibration_ = value;
    }

    public static void setMeasurementUnit(AppSettings appSettings, int i) {
        appSettings.measurementUnit_ = i;
    }

    public static void setPressureTrendTime(AppSettings appSettings, int i) {
        appSettings.pressureTrendTime_ = i;
    }

    public static void setPressureUnit(AppSettings appSettings, int i) {
        appSettings.pressureUnit_ = i;
    }

    public static void setSavedAltitude(AppSettings appSettings, float value) {
        appSettings.savedAltitude_ = value;
    }

    public static void setSavedLatitude(AppSettings appSettings, double value) {
        appSettings.savedLatitude_ = value;
    }

    public static void setSavedLongitude(AppSettings appSettings, double value) {
        appSettings.savedLongitude_ = value;
    }

    public static void setSecondPressureUnit(AppSettings appSettings, int i) {
        appSettings.secondPressureUnit_ = i;
    }

    public static void setShowIntro(AppSettings appSettings, boolean value) {
        appSettings.showIntro_ = value;
    }

    public static void setSpeedUnit(AppSettings appSettings, int i) {
        appSettings.speedUnit_ = i;
    }

    public static void setTemperatureUnit(AppSettings appSettings, int i) {
        appSettings.temperatureUnit_ = i;
    }

    public static void setWasUpdate4Shown(AppSettings appSettings, boolean value) {
        appSettings.wasUpdate4Shown_ = value;
    }

    public static void setWidgetUpdateScheduled(AppSettings appSettings, boolean value) {
        appSettings.isWidgetUpdateScheduled_ = value;
    }

    @Override // com.google.protobuf.u
    public final Object d(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[41];
                objArr[0] = "accessToken_";
                objArr[1] = "currentUserId_";
                objArr[2] = "wasFirstTimeSettings_";
                objArr[3] = "measurementUnit_";
                objArr[4] = "temperatureUnit_";
                objArr[5] = "pressureUnit_";
                objArr[6] = "altimeterType_";
                objArr[7] = "secondPressureUnit_";
                objArr[8] = "autosaveInterval_";
                objArr[9] = "areLevelNotificationsOn_";
                objArr[10] = "areHigherLowerNotificationsOn_";
                objArr[11] = "isAlarmPermissionDenied_";
                objArr[12] = "higherLowerNotificationsPressure_";
                objArr[13] = "levelNotificationsBasePressure_";
                objArr[14] = "higherLowerNotificationsLevel_";
                objArr[15] = "higherLowerNotificationsLevelOld_";
                objArr[16] = "userDefinedMsl_";
                objArr[17] = "currentRecordedPressure_";
                objArr[18] = "levelNotificationsPressure_";
                objArr[19] = "isLevelNotificationRising_";
                objArr[20] = "manualBarometerAltitudeCalibration_";
                objArr[21] = "dontShowMapInfo_";
                objArr[22] = "mapDataCounter_";
                objArr[23] = "autosaveDialogShown_";
                objArr[24] = "showIntro_";
                objArr[25] = "speedUnit_";
                objArr[26] = "wasSpeedUnitMigration_";
                objArr[27] = "wasPreciseLocationShown_";
                objArr[28] = "pressureTrendTime_";
                objArr[29] = "wasPressureTrendTimeMigrated_";
                objArr[30] = "wasUpdate1Shown_";
                objArr[31] = "savedLatitude_";
                objArr[32] = "savedLongitude_";
                objArr[33] = "wasSavedCoordinatesFixed_";
                objArr[34] = "wasUpdate2Shown_";
                objArr[35] = "savedAltitude_";
                objArr[36] = "wasSavedAltitudeSet_";
                objArr[37] = "languageSetting_";
                objArr[38] = "isWidgetUpdateScheduled_";
                objArr[39] = "wasUpdate3Shown_";
                objArr[40] = "wasUpdate4Shown_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0029\u0000\u0000\u0001\u002a\u0029\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0007\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004\u0009\u0002\n\u0007\u000b\u0007\u000c\u0007\r\u0001\u000e\u0001\u000f\u0001\u0010\u0001\u0011\u0001\u0012\u0001\u0013\u0001\u0014\u0007\u0015\u0001\u0016\u0007\u0017\u0002\u0018\u0007\u0019\u0007\u001a\u0004\u001b\u0007\u001c\u0007\u001d\u0004\u001e\u0007\u001f\u0007\u0020\u0000\u0021\u0000\"\u0007\u0023\u0007\u0024\u0001\u0025\u0007\'\u0004\u0028\u0007\u0029\u0007\u002a\u0007", objArr);
            case 3:
                return new AppSettings();
            case 4:
                return new AppSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public final boolean getAreHigherLowerNotificationsOn() {
        return this.areHigherLowerNotificationsOn_;
    }

    public final boolean getAreLevelNotificationsOn() {
        return this.areLevelNotificationsOn_;
    }

    public final int getAltimeterType() {
        return this.altimeterType_;
    }

    public final long getAutosaveInterval() {
        return this.autosaveInterval_;
    }

    public final float getCurrentRecordedPressure() {
        return this.currentRecordedPressure_;
    }

    public final long getCurrentUserId() {
        return this.currentUserId_;
    }

    public final boolean getDontShowMapInfo() {
        return this.dontShowMapInfo_;
    }

    public final float getHigherLowerNotificationsLevel() {
        return this.higherLowerNotificationsLevel_;
    }

    public final float getHigherLowerNotificationsPressure() {
        return this.higherLowerNotificationsPressure_;
    }

    public final boolean getLevelNotificationRising() {
        return this.isLevelNotificationRising_;
    }

    public final boolean getWidgetUpdateScheduled() {
        return this.isWidgetUpdateScheduled_;
    }

    public final float getLevelNotificationsBasePressure() {
        return this.levelNotificationsBasePressure_;
    }

    public final float getLevelNotificationsPressure() {
        return this.levelNotificationsPressure_;
    }

    public final float getManualBarometerAltitudeCalibration() {
        return this.manualBarometerAltitudeCalibration_;
    }

    public final int getMeasurementUnit() {
        return this.measurementUnit_;
    }

    public final int getPressureTrendTime() {
        return this.pressureTrendTime_;
    }

    public final int getPressureUnit() {
        return this.pressureUnit_;
    }

    public final float getSavedAltitude() {
        return this.savedAltitude_;
    }

    public final double getSavedLatitude() {
        return this.savedLatitude_;
    }

    public final double getSavedLongitude() {
        return this.savedLongitude_;
    }

    public final int getSecondPressureUnit() {
        return this.secondPressureUnit_;
    }

    public final boolean getShowIntro() {
        return this.showIntro_;
    }

    public final int getSpeedUnit() {
        return this.speedUnit_;
    }

    public final int getTemperatureUnit() {
        return this.temperatureUnit_;
    }

    public final boolean getWasFirstTimeSettings() {
        return this.wasFirstTimeSettings_;
    }

    public final boolean getWasPreciseLocationShown() {
        return this.wasPreciseLocationShown_;
    }

    public final boolean getWasPressureTrendTimeMigrated() {
        return this.wasPressureTrendTimeMigrated_;
    }

    public final boolean getWasSavedAltitudeSet() {
        return this.wasSavedAltitudeSet_;
    }

    public final boolean getWasSavedCoordinatesFixed() {
        return this.wasSavedCoordinatesFixed_;
    }

    public final boolean getWasSpeedUnitMigration() {
        return this.wasSpeedUnitMigration_;
    }

    public final boolean getWasUpdate4Shown() {
        return this.wasUpdate4Shown_;
    }
}
