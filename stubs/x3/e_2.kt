// Replacement for the shrunken name x3.e_2: WorkManager's NetworkRequestCompat (a NetworkRequest and the log tag b), which work-runtime 2.9.1 lacks.
package x3

import android.net.NetworkRequest
import androidx.work.Logger

class e_2(val request: NetworkRequest) {
    companion object {
        @JvmField
        val b: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
