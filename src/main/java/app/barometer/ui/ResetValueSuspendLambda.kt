/*
 * Animates the float state back to 0, suspending until the animation ends.
 */
package app.barometer.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun resetValueSuspendLambda(state: Animatable<Float, AnimationVector1D>) {
    state.animateTo(0f)
}
