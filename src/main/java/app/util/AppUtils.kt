/*
 * Holds static helpers, reached through AppUtils' companion object, for scroll-delta clamping,
 * local-time period starts, width limits, Bundle building and argument checks, plus the conversion
 * of barometer records to and from flat key/value storage items. On the way out, toStorageItems
 * splits one BarometricData into nine items joined by the record's epoch millis in additionalKey,
 * and toStorageItemApis copies items into the API type without user id or sync flag. On the way
 * back, filterBarometerItems keeps only barometer items and marks them synced, then
 * groupBarometerRecords rebuilds one record per additionalKey. The id order that
 * groupBarometerRecords writes into serverIds is the order toStorageItems reads it back in, so the
 * two must stay aligned.
 */
package app.util

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import app.model.BarometricData
import app.model.MeasurementSource
import app.model.RecordType
import app.model.StorageItemImpl
import com.quanoria.android.barometer.networkstorage.model.StorageItemApi
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Abstract, so it cannot be instantiated; every helper lives in the companion object and is called
 * as AppUtils.name.
 */
abstract class AppUtils {

    companion object {
        const val defaultMode = 0
        const val defaultOrientation = 0

        /**
         * With range = maxOffset - minOffset, forward returns maxDelta if range exceeds it, else
         * range if minOffset exceeds maxDelta, else maxDelta - minOffset; e.g. maxDelta 10, min 2,
         * max 20 gives 10, and maxDelta 30 gives 28. Backward returns maxDelta - minOffset if
         * minOffset is at most maxDelta, else 0 if range is at most maxDelta, else maxDelta; e.g.
         * maxDelta 10, min 4, max 20 gives 6, and maxDelta 3, min 4, max 6 gives 0.
         */
        fun clampScrollDelta(
            maxDelta: Int,
            minOffset: Int,
            maxOffset: Int,
            forward: Boolean
        ): Int {
            // An empty or inverted window: forward yields 0 and backward yields a range that is
            // zero or negative, e.g. min 5, max 3 gives -2.
            if (minOffset >= maxOffset) {
                return if (forward) 0 else maxOffset - minOffset
            }
            if (if (!forward) minOffset <= maxDelta else maxOffset - minOffset > maxDelta) {
                if (!forward) return maxDelta - minOffset
            } else {
                if (if (forward) minOffset > maxDelta else maxOffset - minOffset <= maxDelta) {
                    return if (forward) maxOffset - minOffset else 0
                }
                if (forward) return maxDelta - minOffset
            }
            return maxDelta
        }

        /**
         * Turns the instant into a calendar date in the device's default zone, moves to day 1 and
         * returns local midnight of that day, so any moment mid-month maps to the same value as
         * the first instant of its month.
         */
        fun startOfMonthMillis(currentDateTime: Date): Long {
            val localDate =
                currentDateTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

            return localDate.withDayOfMonth(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

        fun startOfWeekMillis(currentDateTime: Date): Long {
            val localDate =
                currentDateTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // ISO day-of-week 1 is Monday, so this is MONDAY whatever today is; today's date only
            // carries the field.
            val startOfWeek = LocalDate.now().with(
                ChronoField.DAY_OF_WEEK, 1
            ).dayOfWeek
            // previousOrSame leaves a Monday unchanged and otherwise steps back to the preceding
            // Monday; a Wednesday gives the Monday two days earlier, then local midnight of that
            // day.
            val previousOrSame = TemporalAdjusters.previousOrSame(
                startOfWeek
            )

            return localDate.with(previousOrSame)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

        /**
         * Only the codes 1 and 2 have a width limit; any other value returns 0f.
         */
        fun getMaxWidthDp(windowWidthSizeClass: Int): Float {
            return when (windowWidthSizeClass) {
                2 -> 900f
                1 -> 480f
                else -> 0f
            }
        }

        /**
         * The first matching branch decides the put call, so branch order matters: a String lands
         * in putCharSequence, and a value matching no listed type throws IllegalArgumentException
         * naming its class and key. The Bundle is presized to the pair count, and a repeated key
         * keeps its last value because a later put overwrites an earlier one.
         */
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle =
            Bundle(pairs.size).apply {
                pairs.forEach { (key, value) ->
                    when (value) {
                        null -> putString(key, null) // Any nullable type will suffice.

                        // Scalars
                        is Boolean -> putBoolean(key, value)
                        is Byte -> putByte(key, value)
                        is Char -> putChar(key, value)
                        is Double -> putDouble(key, value)
                        is Float -> putFloat(key, value)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Short -> putShort(key, value)

                        // References
                        is Bundle -> putBundle(key, value)
                        is CharSequence -> putCharSequence(key, value)
                        is Parcelable -> putParcelable(key, value)

                        // Scalar arrays
                        is BooleanArray -> putBooleanArray(key, value)
                        is ByteArray -> putByteArray(key, value)
                        is CharArray -> putCharArray(key, value)
                        is DoubleArray -> putDoubleArray(key, value)
                        is FloatArray -> putFloatArray(key, value)
                        is IntArray -> putIntArray(key, value)
                        is LongArray -> putLongArray(key, value)
                        is ShortArray -> putShortArray(key, value)

                        // Reference arrays
                        is Array<*> -> {
                            // A runtime array class always has a component type, so the !! cannot
                            // fail here. The checks below test the declared element type, not the
                            // elements, so an Array<Any> holding only strings still reaches the
                            // else branch and throws.
                            val componentType = value::class.java.componentType!!
                            @Suppress("UNCHECKED_CAST") // Checked by reflection.
                            when {
                                Parcelable::class.java.isAssignableFrom(componentType) -> {
                                    putParcelableArray(key, value as Array<Parcelable>)
                                }

                                // String is tested before CharSequence and Serializable, both of
                                // which String implements, so an Array<String> becomes a string
                                // array.
                                String::class.java.isAssignableFrom(componentType) -> {
                                    putStringArray(key, value as Array<String>)
                                }

                                CharSequence::class.java.isAssignableFrom(componentType) -> {
                                    putCharSequenceArray(key, value as Array<CharSequence>)
                                }

                                // Catches arrays of other Serializable element types, e.g.
                                // Array<Int> whose component type is Integer, stored whole as one
                                // Serializable value.
                                Serializable::class.java.isAssignableFrom(componentType) -> {
                                    putSerializable(key, value as Array<Serializable>)
                                }

                                else -> {
                                    val valueType = componentType.canonicalName
                                    throw IllegalArgumentException(
                                        "Illegal value array type $valueType for key \"$key\""
                                    )
                                }
                            }
                        }

                        // We must check this after Array<*> as all arrays are serializable.
                        is Serializable -> putSerializable(key, value)

                        is IBinder -> putBinder(key, value)
                        is Size -> putSize(key, value)
                        is SizeF -> putSizeF(key, value)

                        else -> {
                            // canonicalName is null for anonymous and local classes, in which case
                            // the message reads null for the type.
                            val valueType = value::class.java.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value type $valueType for key \"$key\""
                            )
                        }
                    }
                }
            }

        /**
         * The message comes before the condition; nothing happens when b is true.
         */
        fun checkArgument(errorMessage: String?, b: Boolean) {
            if (!b) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        /**
         * Both bounds are inclusive: with lower 0 and upper 10, both 0 and 10 pass, -1 throws as
         * too low and 11 as too high. Locale.US fixes how the numbers in the message are
         * formatted.
         */
        fun checkInRange(value: Int, lower: Int, upper: Int, valueName: String?) {
            if (value < lower) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too low)",
                        valueName,
                        lower,
                        upper
                    )
                )
            } else if (value > upper) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too high)",
                        valueName,
                        lower,
                        upper
                    )
                )
            }
        }

        /**
         * Zero passes; only a negative length throws, and the exception carries no message.
         */
        fun checkNonNegative(length: Int) {
            if (length < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Valid element indexes run from 0 until size: for size 3, index 2 passes and 3 throws,
         * and size 0 rejects every index.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * The name becomes the exception message; the function returns nothing, so callers get no
         * smart cast to non-null from it.
         */
        fun checkNotNull(obj: Any?, name: String?) {
            if (obj == null) {
                throw NullPointerException(name)
            }
        }

        /**
         * A position index may equal size, e.g. a point just past the last element: for size 3,
         * index 3 passes and 4 throws.
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are tested before order, so start -1 with end -2 reports
         * IndexOutOfBoundsException rather than the ordering error; start equal to end is an
         * allowed empty range.
         */
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        /**
         * Splits one record into nine items that share additionalKey, the record's epoch millis,
         * which is how groupBarometerRecords regroups them. When serverIds is set it must hold at
         * least seven UUIDs separated by ';', since indices 0 to 6 are read directly and
         * UUID.fromString throws on malformed text. well_being and notes get a fresh UUID if the
         * list is too short. Without serverIds every item gets a fresh UUID.
         */
        fun toStorageItems(barometricData: BarometricData, appUse: Long?): ArrayList<StorageItemImpl> {
            // All ids are parsed up front, so a malformed entry throws before any item is built.
            val ids = barometricData.serverIds
                ?.split(";")
                ?.map { UUID.fromString(it) }
                ?: emptyList()

            // Writes the parsed id list to standard output on every call.
            println("STORAGE server ids $ids")

            return ArrayList<StorageItemImpl>().apply {
                // Ids are taken by position in the order address, latitude, longitude, time,
                // elevation, temperature, pressure, well_being, notes, and every item carries the
                // record's sync flag and the given user id.
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[0],
                    applicationName = "barometer",
                    key = "address",
                    additionalKey = (barometricData.date).time.toString(),
                    value = barometricData.address ?: "",
                    userId = appUse,
                    synced = barometricData.isSynced))
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[1],
                    applicationName = "barometer",
                    key = "latitude",
                    additionalKey = barometricData.date.time.toString(),
                    value = barometricData.latitude.toString(),
                    userId = appUse,
                    synced = barometricData.isSynced))
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[2],
                    applicationName = "barometer",
                    key = "longitude",
                    additionalKey = barometricData.date.time.toString(),
                    value = barometricData.longitude.toString(),
                    userId =appUse,
                    synced = barometricData.isSynced))
                // The time item repeats the epoch millis already held in additionalKey;
                // groupBarometerRecords builds the date from this value, not from the key.
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[3],
                    applicationName = "barometer",
                    key = "time",
                    additionalKey = barometricData.date.time.toString(),
                    value = barometricData.date.time.toString(),
                    userId = appUse,
                    synced = barometricData.isSynced))
                // A null elevation or temperature is sent as "0.0", and groupBarometerRecords reads
                // that back as 0, so the null does not survive a round trip.
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[4],
                    applicationName = "barometer",
                    key = "elevation",
                    additionalKey = barometricData.date.time.toString(),
                    value = (barometricData.elevation ?: 0.0F).toString(),
                    userId = appUse,
                    synced = barometricData.isSynced))
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[5],
                    applicationName = "barometer",
                    key = "temperature",
                    additionalKey = barometricData.date.time.toString(),
                    value = (barometricData.temperature ?: 0.0F).toString(),
                    userId = appUse,
                    synced = barometricData.isSynced))
                // Pressure is stored from the record's value field and read back into that same
                // field.
                add(StorageItemImpl(
                    id = if (ids.isEmpty()) UUID.randomUUID() else ids[6],
                    applicationName = "barometer",
                    key = "pressure",
                    additionalKey = barometricData.date.time.toString(),
                    value = barometricData.value.toString(),
                    userId = appUse,
                    synced = barometricData.isSynced))
                // A missing wellBeing is sent as -1, which groupBarometerRecords turns back into null.
                add(StorageItemImpl(
                    id = if (ids.isEmpty() || ids.size <= 7) UUID.randomUUID() else ids[7],
                    applicationName = "barometer",
                    key = "well_being",
                    additionalKey = barometricData.date.time.toString(),
                    value = (barometricData.wellBeing?.id ?: -1).toString(),
                    userId = appUse,
                    synced = barometricData.isSynced))
                // Null notes are sent as an empty string, which groupBarometerRecords maps back to
                // null.
                add(StorageItemImpl(
                    id = if (ids.isEmpty() || ids.size <= 8) UUID.randomUUID() else ids[8],
                    applicationName = "barometer",
                    key = "notes",
                    additionalKey = barometricData.date.time.toString(),
                    value = barometricData.notes ?: "",
                    userId = appUse,
                    synced = barometricData.isSynced))
            }
        }

        /**
         * The cast requires the list returned by flatten to be an ArrayList at runtime, otherwise
         * it throws ClassCastException; items come out record by record in input order.
         */
        fun mapRecordsToItems(records: List<BarometricData>, appUse: Long?): ArrayList<StorageItemImpl> {
            return records.map {
                toStorageItems(it, appUse)
            }.flatten() as ArrayList<StorageItemImpl>
        }

        /**
         * Keeps only items whose applicationName is barometer, in input order, copying id, keys
         * and value but replacing the user id with appUse and setting synced to true on each.
         */
        fun filterBarometerItems(list: List<StorageItemApi>, appUse: Long): ArrayList<StorageItemImpl> {
            val items = ArrayList<StorageItemImpl>()
            list.forEach {
                val item = if (it.applicationName == "barometer") {
                    StorageItemImpl(
                        it.id,
                        it.applicationName,
                        it.key,
                        it.additionalKey,
                        it.value,
                        appUse, synced = true
                    )
                } else null
                item?.let { items.add(it) }
            }
            return items
        }

        /**
         * Copies the five shared fields into the API type, leaving out userId and synced; the
         * result list is presized to the input size.
         */
        fun toStorageItemApis(list: ArrayList<StorageItemImpl>): ArrayList<StorageItemApi> {
            return list.mapTo(ArrayList(list.size)) {
                StorageItemApi(
                    id = it.id,
                    applicationName = it.applicationName,
                    key = it.key,
                    additionalKey = it.additionalKey,
                    value = it.value
                )
            }
        }

        /**
         * Rebuilds records from items of possibly many records mixed together, using additionalKey
         * to tell which items belong to the same record.
         */
        fun groupBarometerRecords(list: List<StorageItemImpl>): ArrayList<BarometricData> {
            // groupBy keeps keys in first-seen order, so records come out in the order their first
            // item appears, and every group holds at least one item.
            val groupedData = list.groupBy { it.additionalKey }

            val records = ArrayList<BarometricData>()

            groupedData.forEach { (_, values) ->
                var value = 0F
                var elevation = 0F
                var temperature = 0F
                var time = 0L
                var address = ""
                var latitude = 0.0
                var longitude = 0.0
                var wellBeing: MeasurementSource? = null
                var notes: String? = null
                var serverIds: String? = null
                val ids = mutableListOf<String>()
                var synced = false

                // Sorting by RecordType puts the ids in serverIds in the order toStorageItems reads
                // them back. It also leaves synced holding the flag of the last item (notes).
                values.sortedBy { item -> RecordType.entries.indexOfFirst { it.key == item.key } }
                    .forEach { item ->
                        synced = item.synced
                        // Every item's id is kept, including items whose key matches no
                        // RecordType; indexOfFirst gives those -1, so they sort to the front and
                        // their ids come first in serverIds.
                        ids.add(item.id.toString())
                        val type = RecordType.entries.find { it.key == item.key }
                        when (type) {
                            // These numeric conversions throw NumberFormatException on text that
                            // is not a number, which aborts the whole grouping rather than
                            // skipping one record.
                            RecordType.TIME -> time = item.value.toLong()
                            RecordType.ADDRESS -> address = item.value
                            RecordType.LATITUDE -> latitude = item.value.toDouble()
                            RecordType.LONGITUDE -> longitude = item.value.toDouble()
                            RecordType.ELEVATION -> elevation = item.value.toFloat()
                            RecordType.TEMPERATURE -> temperature = item.value.toFloat()
                            RecordType.PRESSURE -> value = item.value.toFloat()
                            RecordType.WELL_BEING -> {
                                // -1 marks no value; text that is not a number, or a number
                                // matching no MeasurementSource id, also ends as null.
                                if (item.value.toIntOrNull() == -1) {
                                    wellBeing = null
                                } else {
                                    wellBeing = item.value.toIntOrNull()?.let { index ->
                                        MeasurementSource.entries.find { it.id == index }
                                    }
                                }
                            }
                            RecordType.NOTES -> notes = item.value.ifEmpty { null }
                            else -> {}
                        }
                    }

                // Groups are never empty, so serverIds is always set; the ';' separator is the one
                // toStorageItems splits on.
                if (ids.isNotEmpty()) {
                    serverIds = ids.joinToString(separator = ";")
                }

                // The leading 0L and the two nulls after synced are fixed here and are not read
                // from any storage item.
                records.add(
                    BarometricData(
                        0L,
                        Date(time),
                        value,
                        address,
                        latitude,
                        longitude,
                        elevation,
                        temperature,
                        serverIds,
                        synced,
                        null,
                        null,
                        wellBeing,
                        notes
                    )
                )
            }

            // One BarometricData per distinct additionalKey, in first-seen order.
            return records
        }
    }
}

/** The items of one record (BarometerRepository's call form of AppUtils.toStorageItems). */
fun BarometricData.toStorageItems(userId: Long?): ArrayList<StorageItemImpl> = AppUtils.toStorageItems(this, userId)

/** The items of every record, in record order (the call form of AppUtils.mapRecordsToItems). */
fun List<BarometricData>.allToStorageItems(userId: Long?): ArrayList<StorageItemImpl> = AppUtils.mapRecordsToItems(this, userId)
