/*
 * Holds one keyed string value for an application, with optional user id and sync flag.
 */
package app.model

import java.util.UUID

data class StorageItemImpl(
    val id: UUID,
    val applicationName: String,
    val key: String,
    val additionalKey: String,
    val value:String,
    val userId: Long?,
    val synced: Boolean
)
