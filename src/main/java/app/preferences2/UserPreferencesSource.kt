package app.preferences2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.barometer.flow.MappingFlow

/**
 * Only reads preferences; this class never writes to the DataStore.
 */
class UserPreferencesSource(private val userPreferences: DataStore<Preferences>) {

    // 14 selects the mapping that MappingFlow applies to the stored data
    fun preferencesFlow() = MappingFlow(14, userPreferences.data)
}
