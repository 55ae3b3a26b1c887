package app.settingsfile

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** The file of the app settings store (AppSettings). */
class SettingsFileProducer(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("user_preferences_bar.pb")
}
