// Replacement for the shrunken name androidx.compose.runtime.d_2 (world B): ComposerImpl with its
// runtime 1.5/1.6 member names, served as its public type Composer; each member hands on to it.
package androidx.compose.runtime

typealias d_2 = Composer

val Composer.a: Applier<*> get() = applier
val Composer.M: Boolean get() = inserting
fun Composer.C(): Boolean = skipping
fun Composer.W() = skipToGroupEnd()
fun Composer.c0(key: Int) = startReplaceableGroup(key)
/** end(isNode): true closes a node, false a replaceable group. */
fun Composer.u(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.F(): Any? = rememberedValue()
fun Composer.p0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.f0() = startReusableNode()
fun <T> Composer.n(factory: () -> T) = createNode(factory)
fun Composer.r0() = useNode()
fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)
