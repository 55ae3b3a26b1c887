/*
 * Turns an error from a flow into a replacement emission so the collector still receives a value.
 * Kind 0 logs the error and emits empty preferences. Every other kind wraps the throwable in an
 * ErrorEvent, and kinds 2 and 3 also print it to standard output first.
 */
package firebase.sessions

import android.util.Log

import androidx.datastore.preferences.core.emptyPreferences

import app.error.ErrorResult as ErrorEvent

import kotlinx.coroutines.flow.FlowCollector

class ErrorRecoveryHandler(
    val kind: Int
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when(kind)
        {
            // The collector receives an empty preferences set in place of the failed read, so the
            // throwable itself is not passed on.
            0 ->{
                Log.e(
                    "FirebaseSessionsRepo", "Error reading stored session data.", error
                )
               val  preferences = emptyPreferences()
                collector.emit(preferences)

            }

            1 -> {
                collector.emit(ErrorEvent(error))
            }

            2 -> {
                println("=============== STORAGE_REPO google err ${error.localizedMessage}")
                collector.emit(ErrorEvent(error))
            }

            3 -> {
                println("========= error ${error}")
                collector.emit(ErrorEvent(error))
            }

            4 -> {
                collector.emit(ErrorEvent(error))
            }

            else -> {
                collector.emit(ErrorEvent(error))
            }
        }
    }
}
