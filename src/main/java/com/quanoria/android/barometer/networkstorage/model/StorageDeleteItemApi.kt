/*
 * Identifies one stored item to delete by its UUID alone.
 */
package com.quanoria.android.barometer.networkstorage.model

import Ha.b_2
import androidx.annotation.Keep
import java.util.UUID

@Keep
data class StorageDeleteItemApi (
    @b_2("uuid")
    val id: UUID
)
