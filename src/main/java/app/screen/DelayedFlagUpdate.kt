package app.screen

import graphics.path.BarometerFallbackBlock
import kotlinx.coroutines.delay

// Sets the flag only after the configured delay has passed
internal suspend fun DelayedFlagUpdate(config: BarometerFallbackBlock, value: Boolean) {
    // If the caller is cancelled during this delay, the flag is never written.
    delay(config.delayDuration)
    config.flagState.value = value
}
