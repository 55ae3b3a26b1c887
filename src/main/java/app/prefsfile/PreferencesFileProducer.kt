/*
 * Gives the calibration DataStore its file, user_preferences.pb in the app's datastore directory.
 */
package app.prefsfile

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** The file of the barometer-calibration store. */
class PreferencesFileProducer(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("user_preferences.pb")
}
