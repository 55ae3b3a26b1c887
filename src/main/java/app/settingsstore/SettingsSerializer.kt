package app.settingsstore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.settings3.AppSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the app settings as their protobuf message; an empty file (a new install) reads as the defaults, with the intro to show. */
class SettingsSerializer(@Suppress("UNUSED_PARAMETER") kind: Int) : Serializer<AppSettings> {
    override val defaultValue: AppSettings = AppSettings.getDefaultInstance().toBuilder().apply { setShowIntro(true) }.build()

    override suspend fun readFrom(input: InputStream): AppSettings =
        try {
            AppSettings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the settings.", e)
        }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        t.writeTo(output)
    }
}
