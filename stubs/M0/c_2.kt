// Replacement for the shrunken name M0.c_2: androidx.room.Room (databaseBuilder) with its RoomDatabase.Builder; hands on to them.
package M0

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

object c_2 {
    /** Room.databaseBuilder */
    @JvmStatic
    fun <T : RoomDatabase> j(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(Room.databaseBuilder(context, klass, name))

    class Builder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
        /** addMigrations */
        fun a(vararg migrations: Migration) {
            builder.addMigrations(*migrations)
        }

        /** build */
        fun b(): T = builder.build()
    }
}
