/*
 * Callback that does nothing, for places needing a no-argument action.
 */
package com.quanoria.android.barometer.altimeter

internal object SourceContentNoop : Function0<Unit> {
    override operator fun invoke() {
        return
    }
}
