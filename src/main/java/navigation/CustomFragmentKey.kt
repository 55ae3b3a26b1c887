/*
 * A key wrapping a class reference. Data-class equality compares fragmentClass, and toString
 * prints it with a Custom prefix.
 */
package navigation

import kotlin.reflect.KClass

data class CustomFragmentKey(val fragmentClass: KClass<*>) {
    override fun toString(): String = "Custom(fragmentClass=$fragmentClass)"
}
