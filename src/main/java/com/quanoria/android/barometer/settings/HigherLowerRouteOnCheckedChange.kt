/*
 * Forwards each switch change straight to the view model's setOn, passing the new checked value.
 */
package com.quanoria.android.barometer.settings

private class HigherLowerRouteOnCheckedChange(
    private val model: HigherLowerViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        model.setOn(checked)
    }
}
