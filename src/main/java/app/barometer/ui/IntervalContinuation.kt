/*
 * Moves an animated Dp value toward targetValue, snapping when animate is false and otherwise
 * delegating to animateCamera with an interaction derived from where the value was heading.
 */
package app.barometer.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.barometer.internal.animateCamera
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.intervalContinuation(
    state: Animatable<Dp, AnimationVector1D>,
    targetValue: Dp,
    animate: Boolean,
    config: IntervalConfig,
    cameraUpdate: Interaction?,
) {
    // Returning when the target is unchanged keeps a running animation from being restarted.
    if (state.targetValue == targetValue) return
    if (!animate) {
        state.snapTo(targetValue)
        return
    }
    // Interaction matching the value the animation currently heads to
    val mode = when (state.targetValue) {
        // state.targetValue is read before animateCamera replaces it; if config values coincide,
        // the earlier branch wins.
        config.first -> PressInteraction.Press(Offset.Zero)
        config.second -> HoverInteraction.Enter()
        config.third -> FocusInteraction.Focus()
        else -> null
    }
    animateCamera(
        state = state,
        target = targetValue,
        mode = mode,
        config = cameraUpdate,
    )
}
