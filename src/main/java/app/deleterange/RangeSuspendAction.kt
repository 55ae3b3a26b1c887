package app.deleterange

import app.barometer.ui.C4_2

/**
 * Suspends on [delegate] first, then calls [onStart] and passes
 * [startTime] and [endTime] to [onRange].
 */
suspend fun rangeSuspendAction(
    delegate: C4_2,
    onStart: () -> Unit,
    onRange: (Long?, Long?) -> Unit,
    startTime: Long?,
    endTime: Long?
) {
    // onStart and onRange run only after delegate.c() returns; if it throws, neither runs.
    delegate.c()
    onStart()
    onRange(startTime, endTime)
}
