// Replacement for the shrunken name y0.f_2 (world B): androidx.compose.runtime.Composer.
package y0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias f_2 = Composer

/**
 * Runs [content] in [this] composer's composition: the way the replacement layer hands on a call
 * that the shrunk code made with an explicit composer to the real composable.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer?.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this!!, 0)
}

/** A composable lambda that the decompiled code holds as a plain Function2 (ComposableLambda). */
@Suppress("UNCHECKED_CAST")
internal fun composable(lambda: Any): @Composable () -> Unit = lambda as @Composable () -> Unit

/**
 * The same for a composable lambda with one parameter (a scope). A ComposableLambda is every
 * FunctionN at once, and Kotlin's cast to a function type checks the first arity it finds (2), so
 * it is called through its 3-argument invoke.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> composable1(lambda: Any): @Composable S.() -> Unit =
    if (lambda is androidx.compose.runtime.internal.ComposableLambda) {
        { lambda.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    } else {
        lambda as @Composable S.() -> Unit
    }

/** The same for a composable lambda with a scope and one argument, called through its 4-argument invoke. */
@Suppress("UNCHECKED_CAST")
internal fun <S, A> composable2(lambda: Any): @Composable S.(A) -> Unit =
    if (lambda is androidx.compose.runtime.internal.ComposableLambda) {
        { argument -> lambda.invoke(this, argument, androidx.compose.runtime.currentComposer, 0) }
    } else {
        lambda as @Composable S.(A) -> Unit
    }

/** Reads the value of a composable expression in [this] composer's composition. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer?.read(value: @Composable () -> T): T = (value as (Composer, Int) -> T)(this!!, 0)

/**
 * A composable lambda held as Any, seen as the FunctionN it is called with. A ComposableLambda is
 * every FunctionN at once, and Kotlin's checked cast to a function type looks only at the first
 * arity it finds (2), so this cast is left unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asFunction(): T = this as T
