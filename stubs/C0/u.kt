// Replacement for the shrunken name C0.u: androidx.compose.ui.graphics.Color (a = the packed value; b, e, f, g, j, k = Black, White, Red, Green, Transparent, Unspecified; b(c, alpha) = copy(alpha); c = equals); hands on to it.
// Kotlin reaches it through the alias; Java lines reach the same members as statics of this file's class C0.u.
@file:JvmName("u")
package C0

import androidx.compose.ui.graphics.Color

typealias u = Color

fun u(value: Long): Color = Color(value.toULong())

val Color.a: Long get() = value.toLong()

val Color.Companion.b: Long get() = Black.value.toLong()
val Color.Companion.e: Long get() = White.value.toLong()
val Color.Companion.f: Long get() = Red.value.toLong()
val Color.Companion.g: Long get() = Green.value.toLong()
val Color.Companion.j: Long get() = Transparent.value.toLong()
val Color.Companion.k: Long get() = Unspecified.value.toLong()

fun Color.Companion.b(color: Long, alpha: Float): Long = u(color).copy(alpha = alpha).a
fun Color.Companion.c(first: Long, second: Long): Boolean = first == second

// The same members for Java lines (C0.u.e, C0.u.b(color, alpha), C0.u.c(first, second)), and the boxed Color that Java's `new C0.u(value)` stood for.
@JvmField val b: Long = Color.b
@JvmField val e: Long = Color.e
@JvmField val j: Long = Color.j
@JvmField val k: Long = Color.k
fun b(color: Long, alpha: Float): Long = Color.b(color, alpha)
fun c(first: Long, second: Long): Boolean = Color.c(first, second)
fun box(value: Long): Any = u(value)
