package com.quanoria.android.barometer.premium

import android.view.View
import state.StateFactory

internal object ContainerIdGenerator : () -> Any {
    override fun invoke(): Any {
        // Each call yields a fresh view id, wrapped in mutable state.
        return StateFactory.mutableStateOf(View.generateViewId())
    }
}
