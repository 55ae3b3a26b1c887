/*
 * Wraps a no-argument callback and runs it each time it is invoked.
 */
package com.quanoria.android.barometer.barometer

class WeatherItemOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
