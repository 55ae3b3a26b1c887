// Replacement for the shrunken name z8.b_2: androidx.room.util.DBUtil (z = performSuspending); hands on to it.
package z8

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object b_2 {
    @JvmStatic
    suspend fun <R> z(db: RoomDatabase, block: (SQLiteConnection) -> R, isReadOnly: Boolean, inTransaction: Boolean): R =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}
