/*
 * Coordinates barometric measurements between a local store (cacheSource) and a remote sync
 * service (networkSource), reading the current settings from preferences for each storage call.
 * Saving and synchronizing upload only while an account token is stored, and they then store the
 * list the server returns. On error or exception they store the given items locally instead.
 * Deletions go to the server first and then to local storage, whatever the remote result. Reads
 * come from local storage, except getBarometricData, which asks the network at most once per
 * ten-minute window. Two in-memory timestamps throttle fetching and synchronizing, and they start
 * at zero for each new instance.
 */
package app.preferences

import app.barometer.data.BarometricDataRepository
import app.error.DataResult
import app.error.ErrorResult
import app.error.TokenResult
import app.model.BarometricData
import app.barometer.flow.SettingsRepository
import app.model.CurrentBarometricData
import app.model.DeleteItems
import app.util.allToStorageItems
import app.util.startOfMonth
import app.util.startOfWeek
import app.util.toStorageItems
import barometer.sync.BarometerSyncRepository
import com.quanoria.android.barometer.roomstorage.model.CurrentDataForecastItemJSON
import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData
import com.google.gson.Gson
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BarometerRepository(
    @JvmField val cacheSource: BarometricDataRepository,
    private val networkSource: BarometerSyncRepository,
    val preferences: SettingsRepository,
    ioDispatcher: CoroutineDispatcher,
){
    /**
     * The upstream is collected only while dataState has subscribers, and the value is null until
     * the first user id arrives. The empty handler swallows exceptions from the sharing coroutine
     * instead of letting them crash.
     */
    val dataState: StateFlow<Long?> = preferences.observeUserId()
        .stateIn(
            CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }),
            SharingStarted.WhileSubscribed(),
            null
        )

    /**
     * Time of the last successful network fetch in getBarometricData; starting at 0 sends the
     * first call to the network.
     */
    private var lastNetworkFetchTime = 0L
    /**
     * 600,000 ms is ten minutes.
     */
    private val cacheValidityMs = 600_000L

    /**
     * Time of the last synchronize attempt. It is set before the upload, so a failed attempt also
     * waits a full interval.
     */
    private var lastSyncTime = 0L
    /**
     * 3,600,000 ms is one hour.
     */
    private val syncIntervalMs = 3_600_000L


    /**
     * Without a token, the item is only stored locally. With a token, it is uploaded and the list
     * the server returns is stored in place of the item. An ErrorResult, any other result type or
     * an exception ends in storing the original item.
     */
    suspend fun saveItem(item: BarometricData){
        if(!hasCachedData()){
            cacheSource.insert(item, preferences.getSettingsSnapshot())
            return
        }
        try {
            when(val response = networkSource.uploadBarometricData(item)){
                is TokenResult<*> -> {
                    cacheSource.insertAll(response.value as List<BarometricData>, preferences.getSettingsSnapshot())
                    return
                }
                is ErrorResult -> {
                    cacheSource.insert(item, preferences.getSettingsSnapshot())
                    return
                }
            }
        }
        catch (exc: Exception){
            // falls back to storing the item locally
        }
        cacheSource.insert(item, preferences.getSettingsSnapshot())
    }

    /**
     * Same flow as saveItem for a list, using the list upload; each fallback stores the whole
     * given list.
     */
    suspend fun saveItems(items: ArrayList<BarometricData>){
        if(!hasCachedData()){
            cacheSource.insertAll(items, preferences.getSettingsSnapshot())
            return
        }
        try {
            when(val response = networkSource.uploadBarometricList(items)){
                is TokenResult<*> -> {
                    cacheSource.insertAll(response.value as List<BarometricData>, preferences.getSettingsSnapshot())
                    return
                }
                is ErrorResult -> {
                    cacheSource.insertAll(items, preferences.getSettingsSnapshot())
                    return
                }
            }
        }
        catch (exc: Exception){
            // falls back to storing the items locally
        }
        cacheSource.insertAll(items, preferences.getSettingsSnapshot())
    }

    /**
     * Looks up the stored measurement for this time and returns if there is none. Otherwise it
     * converts the measurement to storage rows, asks the server to delete those row ids, and then
     * removes the local entry.
     */
    suspend fun refreshForecastsSince(time: Long){
        val item = cacheSource.getByTime(time) ?: return
        val forecastsToDelete = item.toStorageItems(preferences.getSettingsSnapshot())
        try {
            networkSource.deleteItems(
                DeleteItems(forecastsToDelete.map { it.id })
            )
        }
        catch (exc: Exception){
            // the local copy is removed even if the remote delete fails
        }
        cacheSource.deleteByTimes(
            listOf(item),
            preferences.getSettingsSnapshot()
        )
    }

    /**
     * List form of refreshForecastsSince without the lookup: the items' rows are deleted remotely
     * by id, then locally by their times.
     */
    suspend fun refreshForecastList(items: List<BarometricData>){
        val forecastsToDelete = items.allToStorageItems(preferences.getSettingsSnapshot())
        try {
            networkSource.deleteItems(
                DeleteItems(forecastsToDelete.map { it.id })
            )
        }
        catch (exc: Exception){
            // the local copies are removed even if the remote delete fails
        }
        cacheSource.deleteByTimes(
            items,
            preferences.getSettingsSnapshot()
        )
    }

    /**
     * The stored measurements from one date to the other, both inclusive, again on every change.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun entriesBetween(from: Date, to: Date): Flow<List<BarometricData>> =
        preferences.observeUserId().flatMapLatest { userId -> cacheSource.observeAll(userId) }.map { list -> list.filter { it.date.time >= from.time && it.date.time <= to.time } }

    /** All stored measurements of the user, again on every change; the history groups them into weeks. */
    fun previousWeekTotal(userId: Long?): Flow<List<BarometricData>> = cacheSource.observeAll(userId)

    /** All stored measurements of the user, again on every change; the history groups them into months. */
    fun previousMonthTotal(userId: Long?): Flow<List<BarometricData>> = cacheSource.observeAll(userId)

    /**
     * Filters the store's result again so only items from `from` to `to`, both inclusive, remain.
     * With `to` at 18:00, an item at 18:00 stays and one at 18:01 is dropped.
     */
    suspend fun getItemsInRange(from: Date, to: Date): List<BarometricData>{
        return cacheSource.getBetweenDates(from, to).filter {
            it.date.time >= from.time && it.date.time <= to.time
        }
    }

    /**
     * Returns local data in a DataResult while within ten minutes of the last successful fetch.
     * Otherwise it fetches everything from the server, writes it locally and records the time. An
     * error result or exception returns local data and leaves the timestamp alone, so the next
     * call tries the network again.
     */
    suspend fun getBarometricData(): Any {
        println("=============== STORAGE_REPO get")
        val currentTime = System.currentTimeMillis()
        // Example: last fetch at 1,000,000 and now 1,500,000 gives 500,000 ms, under 600,000, so
        // the cache counts as valid.
        val isCacheValid = (currentTime - lastNetworkFetchTime) < cacheValidityMs


        if (isCacheValid) {
            return DataResult(cacheSource.getAllData())
        }

        println("=============== STORAGE_REPO get from network")
        try {
            when (val networkResponse = networkSource.fetchAllItems()) {
                is TokenResult<*> -> {
                    val items = networkResponse.value as List<BarometricData>
                    println("=============== STORAGE_REPO get from network success ${items.size}")
                    // replaces the local copies with the items from the network
                    cacheSource.deleteByTimes(items, preferences.getSettingsSnapshot())
                    cacheSource.insertAll(items, preferences.getSettingsSnapshot())
                    // Set only after both writes succeed; if either throws, the catch returns
                    // local data and the next call fetches again.
                    lastNetworkFetchTime = currentTime
                    return DataResult(items)
                }
                is ErrorResult -> {
                    println("=============== STORAGE_REPO get from network error ${networkResponse.exception?.localizedMessage}")
                    return DataResult(cacheSource.getAllData())
                }
            }

        } catch (e: Exception) {
            println("=============== STORAGE_REPO get from network exception ${e.localizedMessage}")
        }
        return DataResult(cacheSource.getAllData())
    }

    /**
     * True only while an account token is stored; without one, both save methods store locally
     * and skip the upload, and synchronize does nothing.
     */
    suspend fun hasCachedData(): Boolean{
        return preferences.getAccountToken() != null
    }

    /**
     * Lists each distinct month holding stored items as months before the current one. An item
     * from March read in May gives 2, and the current month gives 0. Sorted descending, so the
     * oldest month comes first.
     */
    suspend fun getMonthsSinceItems(): List<Int>{
        val currentDateStart = Date().startOfMonth
        // associateBy keeps one entry per month start, so its keys are the distinct months.
        return cacheSource.getListSince(preferences.getSettingsSnapshot())
            .associateBy { it.date.startOfMonth }
            .keys
            .map { dateStart ->
                ChronoUnit.MONTHS.between(
                    YearMonth.from(Date(dateStart).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()),
                    YearMonth.from(Date(currentDateStart).toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
                ).toInt()
            }.sortedWith(compareByDescending { it })
    }

    /**
     * Works like getMonthsSinceItems, but by week start, with one value per distinct week.
     */
    suspend fun getWeeksSinceItems(): List<Int> {
        val currentDateStart = Date().startOfWeek
        // Past weeks come out negative: two weeks ago gives -2. Rounded to whole weeks, so the
        // hour a daylight saving change adds or takes does not move a week. Sorted ascending.
        return cacheSource.getListSince(preferences.getSettingsSnapshot())
            .associateBy { it.date.startOfWeek }
            .keys
            .map { dateStart ->
                TimeUnit.DAYS.toMillis(7).let { oneWeek ->
                    Math.round((dateStart - currentDateStart).toDouble() / oneWeek)
                }.toInt()
            }.sortedWith(compareBy { it })
    }

    /**
     * Does nothing without a token. Unless forced, it also does nothing within an hour of the last
     * attempt.
     */
    suspend fun synchronize(force: Boolean){
        if(!hasCachedData()) return
        val currentTime = System.currentTimeMillis()
        if((currentTime - lastSyncTime) < syncIntervalMs && !force) return
        lastSyncTime = currentTime
        println("=============== STORAGE_REPO synchronize")
        // Uploads the items the store returns for synchronizing. On success, their local copies
        // are replaced by the list the server returns.
        val items = cacheSource.getItemsToSynchronize()
        println("=============== STORAGE_REPO synchronize items ${items.size} ${items.map { it.date }}")
        try {
            val response = networkSource.uploadBarometricList(items)
            if (response is TokenResult<*>) {
                cacheSource.deleteByTimes(items, preferences.getSettingsSnapshot())
                cacheSource.insertAll(response.value as List<BarometricData>, preferences.getSettingsSnapshot())
                // Counts what the server returned, which may differ from the number uploaded.
                val addedCount = (response.value as List<*>).size
                println("=============== STORAGE_REPO synchronize add $addedCount ${preferences.getSettingsSnapshot()}")
            } else {
                println("=============== STORAGE_REPO synchronize add fail")
            }
            // Runs after every upload that does not throw, successful or not. Its result is
            // discarded, and it reaches the network only when the ten-minute window has passed.
            getBarometricData()
        }
        catch (exc: Exception){
            println("=============== STORAGE_REPO synchronize exc ${exc.localizedMessage}")
        }
    }

    /**
     * Stores the current reading as a RoomCurrentBarometricData row for the widget. The forecast
     * is serialized as a JSON array holding value, alternate and time per point, or as an empty
     * string when there is no forecast.
     */
    suspend fun saveWidgetData(currentBarometricData: CurrentBarometricData) {
        val forecast = currentBarometricData.pressureForecast
        println("===== WIDGET repo UPDATE DATA ${forecast.size}")
        val pressureForecastJson = if (forecast.isEmpty()) {
            ""
        } else {
            Gson().toJson(
                forecast.map { item ->
                    (item as app.forecast.ForecastPoint).let { CurrentDataForecastItemJSON(it.value, it.alternate, it.time) }
                }
            )
        }
        cacheSource.insertCurrentData(
            RoomCurrentBarometricData(
                time = currentBarometricData.date.time,
                pressureAtSeaLevel = currentBarometricData.pressureAtSeaLevel,
                pressureAtGroundLevel = currentBarometricData.pressureAtGroundLevel,
                address = currentBarometricData.address,
                latitude = currentBarometricData.latitude,
                longitude = currentBarometricData.longitude,
                elevation = currentBarometricData.elevation,
                temperature = currentBarometricData.temperature,
                cloudiness = currentBarometricData.cloudiness,
                conditionsResId = currentBarometricData.conditionsResId,
                forecastJSON = pressureForecastJson
            )
        )
    }
}
