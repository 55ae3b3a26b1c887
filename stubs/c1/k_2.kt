// Replacement for the shrunken name c1.k_2: androidx.compose.ui.semantics.SemanticsConfiguration (c = isMergingSemanticsOfDescendants, d = isClearingSemantics, c() = copy, g = mergeChild, i = set); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c1

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias k_2 = SemanticsConfiguration

var SemanticsConfiguration.c: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) { isMergingSemanticsOfDescendants = value }

var SemanticsConfiguration.d: Boolean
    get() = isClearingSemantics
    set(value) { isClearingSemantics = value }

fun SemanticsConfiguration.c(): SemanticsConfiguration = copy()

fun SemanticsConfiguration.g(child: SemanticsConfiguration) = mergeChild(child)

fun <T> SemanticsConfiguration.i(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
