/*
 * Checks the AppUtils mapping between one reading and its server items. A reading is split into
 * nine key/value items that share its time as additionalKey. groupBarometerRecords joins them back
 * into one reading, whatever their order. Nulls survive the round trip, and item ids stay the same
 * when a rebuilt reading is split again. The last test builds API items and filters them by
 * application name, keeping only the barometer's and marking them synced.
 */
package app.util

import app.model.BarometricData
import app.model.MeasurementSource
import com.quanoria.android.barometer.networkstorage.model.StorageItemApi
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sync item mapping: each reading to key/value items for the server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncItemMappingTest {
    /**
     * One fixed reading: local id 7, time 1,700,000,000,000 ms, 1013.25 hPa; only well-being,
     * notes and server ids vary.
     */
    private fun reading(wellBeing: MeasurementSource?, notes: String?, serverIds: String? = null) = BarometricData(
        7L, Date(1_700_000_000_000L), 1013.25f, "Oslo", 59.9, 10.7, 23.5f, 18.0f, serverIds, false, null, null, wellBeing, notes
    )

    @Test
    fun aReadingBecomesNineItemsAndComesBack() {
        val items = AppUtils.toStorageItems(reading(MeasurementSource.GOOD, "windy"), 42L)
        assertEquals(listOf("address", "latitude", "longitude", "time", "elevation", "temperature", "pressure", "well_being", "notes"), items.map { it.key })
        // All nine items share the reading's time in milliseconds as text, which is how they are
        // grouped back into one reading.
        assertTrue(items.all { it.additionalKey == "1700000000000" && it.userId == 42L && it.applicationName == "barometer" })
        assertEquals("1013.25", items.single { it.key == "pressure" }.value)
        // Well-being is stored as a number in text: GOOD becomes "4".
        assertEquals("4", items.single { it.key == "well_being" }.value)

        // Shuffling shows that grouping does not rely on item order.
        val back = AppUtils.groupBarometerRecords(items.shuffled()).single()
        assertEquals(Date(1_700_000_000_000L), back.date)
        assertEquals(listOf<Any?>(1013.25f, "Oslo", 59.9, 10.7, 23.5f, 18.0f, MeasurementSource.GOOD, "windy"),
            listOf(back.value, back.address, back.latitude, back.longitude, back.elevation, back.temperature, back.wellBeing, back.notes))
        // Split again, every key keeps the id the server knows it by.
        val again = AppUtils.toStorageItems(back, 42L)
        // Equal id maps mean a second upload would update the same server items rather than add
        // new ones.
        assertEquals(items.associate { it.key to it.id }, again.associate { it.key to it.id })
    }

    @Test
    fun noWellBeingOrNotesComeBackAsNull() {
        val items = AppUtils.toStorageItems(reading(null, null), null)
        // A missing well-being is stored as "-1" and read back as null.
        assertEquals("-1", items.single { it.key == "well_being" }.value)
        val back = AppUtils.groupBarometerRecords(items).single()
        assertNull(back.wellBeing)
        assertNull(back.notes)
    }

    @Test
    fun serverItemsOfOtherAppsAreDroppedAndTheRestMarkedSynced() {
        // Nine barometer items for user 5 plus one item under another application name, ten in
        // all.
        val apiItems = AppUtils.toStorageItemApis(AppUtils.mapRecordsToItems(listOf(reading(null, "a")), 5L)) +
            StorageItemApi(UUID.randomUUID(), "altimeter", "pressure", "1", "900")
        val kept = AppUtils.filterBarometerItems(apiItems, 5L)
        // Only the foreign item is dropped: 10 in, 9 kept.
        assertEquals(9, kept.size)
        assertTrue(kept.all { it.synced && it.userId == 5L })
        // Since every part is synced, the reading rebuilt from them is synced too.
        assertTrue(AppUtils.groupBarometerRecords(kept).single().isSynced)
    }
}
