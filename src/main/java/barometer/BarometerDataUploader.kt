/*
 * Converts parcelable barometer readings into BarometricData, saves them in one repository call,
 * then sends each reading's date as a message through RemoteLog on the main thread. Only the
 * logging step is moved to Dispatchers.Main, and it starts after saveItems returns. An empty list
 * still leads to one saveItems call.
 */
package barometer

import callbacks.CompletionCallback
import com.tallelix.coreui.model.BarometricDataParcelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.CompleteListenerAdapter
import model.BarometricData
import app.model.MeasurementSource
import remote.RemoteLog
import store.BarometerStore
import tasks.TaskClient

class BarometerDataUploader(
    private val store: BarometerStore,
    private val readings: ArrayList<BarometricDataParcelable>
) {
    suspend fun upload() {
        val repository = store.repository
        // The list is sized to the input. Cloudiness and conditionsResId, which the parcelable
        // does not carry, are stored as null.
        val items = ArrayList<BarometricData>(readings.size)
        for (parcelable in readings) {
            val id = parcelable.id
            val date = parcelable.date
            val date1 = java.util.Date(date)
            val value = parcelable.value
            val address = parcelable.address
            val latitude = parcelable.latitude
            val longitude = parcelable.longitude
            val elevation = parcelable.elevation
            val temperature = parcelable.temperature
            val serverIds = parcelable.serverIds
            val isSynced = parcelable.isSynced
            // The numeric wellBeing is matched to the MeasurementSource whose value equals it. A
            // null wellBeing, or a value that no entry has, gives a null measurementSource.
            val wellBeing = parcelable.wellBeing?.toInt()?.let { wellBeingValue ->
                MeasurementSource.entries.firstOrNull { it.value == wellBeingValue }
            }
            val notes = parcelable.notes
            items.add(
                BarometricData(
                    id = id,
                    date = date1,
                    value = value,
                    address = address,
                    latitude = latitude,
                    longitude = longitude,
                    elevation = elevation,
                    temperature = temperature,
                    cloudiness = null,
                    conditionsResId = null,
                    serverIds = serverIds,
                    isSynced = isSynced,
                    measurementSource = wellBeing,
                    notes = notes,
                )
            )
        }
        repository.saveItems(items)
        withContext(Dispatchers.Main) {
            readings.forEach {
                it.date
                    .let {
                        // Any exception here is swallowed, including a null RemoteLog instance or
                        // a client that is not a TaskClient. One failed log therefore never stops
                        // the remaining readings or fails upload.
                        try {
                            val remoteLog = requireNotNull(RemoteLog.instance)
                            val message = it.toString()
                            (remoteLog.client as TaskClient).fetch()
                                .addOnCompleteListener(CompleteListenerAdapter(CompletionCallback(20, remoteLog, message)))
                        } catch (e: Exception) {
                        }
                    }
            }
        }
    }
}
