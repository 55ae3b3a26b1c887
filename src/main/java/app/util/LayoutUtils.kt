package app.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Runs the app's database work; performSuspending hands on to Room's DBUtil. */
object LayoutUtils {
    /** Runs [sql] on a connection of [roomDatabase], in a transaction when [inTransaction]. */
    suspend fun <R> performSuspending(
        roomDatabase: RoomDatabase,
        sql: (SQLiteConnection) -> R,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): R = androidx.room.util.performSuspending(roomDatabase, isReadOnly, inTransaction, sql)
}
