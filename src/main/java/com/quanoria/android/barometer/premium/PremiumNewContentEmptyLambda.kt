package com.quanoria.android.barometer.premium

// Click callback that does nothing.
internal object PremiumNewContentEmptyLambda : () -> Unit {
    /**
     * It has no side effects, so one shared instance serves every caller.
     */
    override fun invoke() {
    }
}
