// Replacement for the shrunken name j0.o_2: androidx.compose.runtime.Composer; its shrunken members hand on to it.
package j0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias o_2 = Composer

fun Composer.B(): Boolean = skipping

fun Composer.R() = skipToGroupEnd()

/** end(isNode): p(true) closes a node, p(false) a replace group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.L(): Any? = rememberedValue()

fun Composer.j0(value: Any?) = updateRememberedValue(value)

fun Composer.Y(key: Int) = startReplaceGroup(key)

fun Composer.Z(key: Int) = startReplaceableGroup(key)

fun Composer.a0(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

fun Composer.T() = startDefaults()

fun Composer.q() = endDefaults()

fun Composer.z(): Boolean = defaultsInvalid

fun Composer.g(value: Any?): Boolean = changed(value)

fun Composer.i(value: Any?): Boolean = changedInstance(value)

fun Composer.f(value: Long): Boolean = changed(value)

fun Composer.e(value: Int): Boolean = changed(value)

fun Composer.h(value: Boolean): Boolean = changed(value)

fun Composer.d(value: Float): Boolean = changed(value)

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

val Composer.P: Int get() = compoundKeyHash

val Composer.O: Boolean get() = inserting

/**
 * shouldExecute(parametersChanged, flags) of runtime 1.8; 1.7 has no paused composition, so the
 * body runs when its parameters changed or the composer can't skip (what 1.7's compiler emits).
 */
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

val Composer.a: Applier<*> get() = applier

fun Composer.c0() = startReusableNode()

fun Composer.W() = startNode()

fun Composer.l(factory: () -> Any?) = createNode(factory)

fun Composer.m0() = useNode()
