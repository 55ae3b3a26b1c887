package com.quanoria.android.apps.ads.lib.android.helpers

import y7.h_2

// Default request configuration: leaves the builder unchanged.
internal object AdRequestBuilderAction : (h_2) -> Unit {
    /**
     * Shared stateless instance; adds no settings to the request.
     */
    override fun invoke(p1: h_2) {}
}
