package app.model

import java.util.UUID

/** The server ids of the synced items to delete. */
data class DeleteItems(val ids: List<UUID>)
