package graphics.path

import app.screen.DelayedFlagUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * The screen view model's delayed busy flag: [count] is the number of tasks running; [flagState]
 * turns true [delayDuration] after the first starts and false [delayDuration] after the last ends.
 */
class BarometerFallbackBlock(
    val scope: CoroutineScope,
    val delayDuration: Duration,
    val flagState: MutableStateFlow<Boolean>,
) {
    var count = 0
    private var job: Job? = null

    fun update(running: Boolean) {
        val before = count
        count = if (running) before + 1 else before - 1
        if ((before == 0 && count == 1) || (before == 1 && count == 0)) {
            job?.cancel()
            job = scope.launch { DelayedFlagUpdate(this@BarometerFallbackBlock, running) }
        }
    }
}
