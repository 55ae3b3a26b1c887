/*
 * Stores the whole file as one big-endian float written by DataOutputStream. A file too short to
 * hold four bytes reads as the default PressureSensor instead of failing the DataStore.
 */
package app.prefsstore

import androidx.datastore.core.Serializer
import app.barometer.data.PressureSensor
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream

/** Stores the barometer calibration as one float; an empty file reads as no calibration. */
class UserPreferencesSerializer(@Suppress("UNUSED_PARAMETER") kind: Int) : Serializer<PressureSensor> {
    override val defaultValue = PressureSensor()

    override suspend fun readFrom(input: InputStream): PressureSensor =
        try {
            PressureSensor(DataInputStream(input).readFloat())
        } catch (e: EOFException) {
            // An empty or truncated file makes readFloat throw EOFException, so a fresh install
            // starts from defaultValue.
            defaultValue
        }

    override suspend fun writeTo(t: PressureSensor, output: OutputStream) {
        DataOutputStream(output).writeFloat(t.pressure)
    }
}
