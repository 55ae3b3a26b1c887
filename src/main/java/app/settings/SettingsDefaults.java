/*
 * Holds one shared default, computed at class initialization by v1_2.q from k_2.NONE and
 * AppInfoDto.DEFAULT_FACTORY.
 */
package app.settings;

import Bb.k_2;
import app.datastore.internal.AppInfoDto;

import com.google.android.gms.internal.measurement.v1_2;

public abstract class SettingsDefaults {
    public static final Object DEFAULT_VALUE = v1_2.q(k_2.NONE, AppInfoDto.DEFAULT_FACTORY);
}
