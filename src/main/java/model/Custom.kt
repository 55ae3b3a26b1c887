/*
 * Wraps one class reference, of any kind, as a comparable value.
 */
package model

import kotlin.reflect.KClass

data class Custom(
    val fragmentClass: KClass<*>
)
