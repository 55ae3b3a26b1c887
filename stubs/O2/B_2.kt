// Replacement for the shrunken name O2.B_2: androidx.room.RoomDatabase.
package O2

typealias B_2 = androidx.room.RoomDatabase
