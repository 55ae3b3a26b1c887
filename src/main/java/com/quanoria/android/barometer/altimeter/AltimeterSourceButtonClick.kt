/*
 * Wraps onClick as a plain no-argument function and calls it once per invocation, adding nothing
 * of its own.
 */
package com.quanoria.android.barometer.altimeter

internal class AltimeterSourceButtonClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
