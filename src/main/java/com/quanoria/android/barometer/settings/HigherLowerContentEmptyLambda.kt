/*
 * A shared no-argument callback whose call does nothing and returns Unit.
 */
package com.quanoria.android.barometer.settings

private object HigherLowerContentEmptyLambda : Function0<Unit> {
    override fun invoke() = Unit
}
