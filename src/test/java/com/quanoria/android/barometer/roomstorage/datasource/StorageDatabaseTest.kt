/*
 * Checks that a database file left at schema version 1 opens through the program's builder with
 * MIGRATION_1 to MIGRATION_10 and keeps its rows. The test writes the old file itself with
 * SQLiteDatabase and sets its version, then open() builds the database under the same name, so the
 * builder finds that file. Rows are read back through BarometricDataQuery, and the notification
 * repository writes to tables the old file lacked. The @After closes whatever open() stored.
 */
package com.quanoria.android.barometer.roomstorage.datasource

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.barometer.data.BarometricDataQuery
import app.barometer.data.TimeBasedNotificationRepository
import app.model.TimeBasedNotificationData
import app.storage.StorageMigrations
import app.util.LayoutUtils
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set only by open(); it stays null if a test fails before opening, which close() allows.
     */
    private var database: StorageDatabase? = null

    @After
    fun close() {
        database?.close()
    }

    /** The database as SwitchingProvider case 3 builds it. */
    private fun open(): StorageDatabase {
        // The name must match the file the test creates; another name would give a new empty
        // database and no old rows.
        val builder = M0.c_2.j(context, StorageDatabase::class.java, "barometer_db")
        builder.a(StorageMigrations.MIGRATION_1)
        builder.a(StorageMigrations.MIGRATION_2)
        builder.a(StorageMigrations.MIGRATION_3)
        builder.a(StorageMigrations.MIGRATION_4)
        builder.a(StorageMigrations.MIGRATION_5)
        builder.a(StorageMigrations.MIGRATION_6)
        builder.a(StorageMigrations.MIGRATION_7)
        builder.a(StorageMigrations.MIGRATION_8)
        builder.a(StorageMigrations.MIGRATION_9)
        builder.a(StorageMigrations.MIGRATION_10)
        // Stored in the field before returning, so close() releases it even when an assertion
        // fails.
        return builder.b().also { database = it }
    }

    @Test
    fun aVersionOneDatabaseOpensWithItsRowsKept() = runBlocking {
        // The databases directory may not exist yet in a fresh context; use closes the handle
        // before the builder opens the same file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("barometer_db").apply { parentFile?.mkdirs() }, null).use {
            // Only the version-1 columns; the columns read below such as latitude and wellBeing
            // are not created here.
            it.execSQL("CREATE TABLE `barometric_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `value` REAL NOT NULL)")
            it.execSQL("INSERT INTO barometric_data (time, value) VALUES (?, ?)", arrayOf<Any>(1_700_000_000_000L, 1013.25))
            // Without this the file would carry version 0 instead of 1.
            it.version = 1
        }

        val db = open()
        // Read-only and outside a transaction, since the query only reads.
        val rows = LayoutUtils.performSuspending(db, BarometricDataQuery(null, 0), isReadOnly = true, inTransaction = false)
        assertEquals(1, rows.size)
        assertEquals(1_700_000_000_000L, rows[0].time)
        // 1013.25 is exactly representable as a float, so exact equality holds after the REAL
        // round trip.
        assertEquals(1013.25f, rows[0].value)
        // The old row gets defaults in columns the file did not have: 0.0 latitude and a null
        // wellBeing.
        assertEquals(0.0, rows[0].latitude, 0.0)
        assertEquals(null, rows[0].wellBeing)

        // The tables the later versions added are there and take their rows.
        val notifications = TimeBasedNotificationRepository(db.storageBundle())
        notifications.addNotification(TimeBasedNotificationData("n1", 3, 7, 30, listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), false))
        // Locking after the insert checks that an update works on the new table too, not just an
        // insert.
        notifications.lockNotification("n1")
        val stored = notifications.getAllNotifications().single()
        // The days list comes back with the same entries, in the same order.
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), stored.days)
        assertEquals(true, stored.isLocked)
    }
}
