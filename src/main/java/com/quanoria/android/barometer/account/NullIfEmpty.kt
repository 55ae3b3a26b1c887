/*
 * Maps an empty string to null before forwarding it, so "" reaches onValueChange as null.
 */
package com.quanoria.android.barometer.account

internal class NullIfEmpty(
  private val onValueChange: (String?) -> Unit
) : (String) -> Unit {
  override fun invoke(value: String) = onValueChange(value.ifEmpty { null })
}
