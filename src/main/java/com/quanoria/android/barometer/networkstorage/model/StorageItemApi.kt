/*
 * Describes one stored item: a UUID, three string keys and a string value.
 */
package com.quanoria.android.barometer.networkstorage.model

import Ha.b_2
import androidx.annotation.Keep
import java.util.UUID

/**
 * Every field is non-null.
 */
@Keep
data class StorageItemApi (
    @b_2("uuid")
    val id: UUID,
    @b_2("key1")
    val applicationName: String,
    @b_2("key2")
    val key: String,
    @b_2("key3")
    val additionalKey: String,
    @b_2("value")
    val value: String
)
