// Replacement for the shrunken name app.barometer.ui.a2_2: androidx.compose.material3.DrawerState (a = animateTo, b = close, c = isOpen, d = its animation spec); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.barometer.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

typealias a2_2 = DrawerState

/** DrawerState(initialValue, confirmStateChange): the saver's restore hands its callback on as confirmStateChange. */
@Suppress("UNCHECKED_CAST")
fun a2_2(initialValue: DrawerValue, confirmStateChange: (Any?) -> Unit): DrawerState =
    DrawerState(initialValue, confirmStateChange as (DrawerValue) -> Boolean)

val DrawerState.d: AnimationSpec<Float> get() = anchoredDraggableState.animationSpec

fun DrawerState.c(): Boolean = isOpen

suspend fun DrawerState.b() = close()

suspend fun DrawerState.Companion.a(state: DrawerState, targetValue: DrawerValue, anim: AnimationSpec<Float>) =
    state.animateTo(targetValue, anim)
