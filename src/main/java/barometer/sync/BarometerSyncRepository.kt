/*
 * Gates every remote sync call on connectivity first and then on a stored account token, and
 * returns ErrorResult when either check fails. Uploads turn barometric records into storage API
 * items tagged with the user id from the settings snapshot, send them, and hand the response to
 * safeCall with a BarometricDataFetcher. Deletes pass safeCall a mapper that returns the request
 * itself. fetchAllItems follows page cursors through parseResponse, which turns every response or
 * exception into a SyncPage, and groups the collected items into a SuccessResult. Every public
 * call returns Any, so callers must check which result type they got.
 */
package barometer.sync

import android.content.Context
import android.net.ConnectivityManager
import app.barometer.flow.SettingsRepository
import app.error.ErrorResult
import app.error.SuccessResult
import app.model.BarometricData
import app.model.DeleteItems
import app.model.StorageItemImpl
import app.units.DisplayUnit
import app.units.NoConnection
import app.units.NotLoggedIn
import app.util.AppUtils
import com.quanoria.android.barometer.networkstorage.model.StorageDeleteItemApi
import com.quanoria.android.barometer.networkstorage.model.StorageItemsResultApi
import paging.SyncPage
import repository.BaseRepository
import retrofit2.Response

class BarometerSyncRepository(
    val remoteDataSource: BarometerSyncService,
    val preferences: SettingsRepository,
    val context: Context,
) : BaseRepository() {


    // ✅ 1. Upload single barometric item to remote server
    suspend fun uploadBarometricData(barometricData: BarometricData): Any {
        // Connectivity is checked before login, so a device that is both offline and logged out
        // gets NoConnection, not NotLoggedIn.
        if (!isOnline())
            return ErrorResult(NoConnection)
        if (!isSyncEnabled())
            return ErrorResult(NotLoggedIn)
        // A null settings snapshot gives -1 as the user id that is stamped on the items and passed
        // to the fetcher.
        val userId = preferences.getSettingsSnapshot() ?: -1L
        val storageItems = AppUtils.toStorageItemApis(AppUtils.toStorageItems(barometricData, userId))
        val response = remoteDataSource.upload(storageItems)
        // Kind 0 tells the fetcher to filter the returned items by this user id and then group
        // them.
        return response.safeCall(BarometricDataFetcher(0, userId))
    }

    // ✅ 2. Upload a list of barometric items to remote server
    suspend fun uploadBarometricList(
        barometricData: List<BarometricData>
    ): Any {
        if (!isOnline())
            return ErrorResult(NoConnection)
        if (!isSyncEnabled())
            return ErrorResult(NotLoggedIn)
        val userId = preferences.getSettingsSnapshot() ?: -1L
        val storageItems = AppUtils.toStorageItemApis(AppUtils.mapRecordsToItems(barometricData, userId))
        val response = remoteDataSource.upload(storageItems)
        // Kind 1 runs the same filter-and-group path as kind 0 in BarometricDataFetcher.
        return response.safeCall(BarometricDataFetcher(1, userId))
    }

    // ✅ 3. Delete items from remote server
    suspend fun deleteItems(deleteItems: DeleteItems): Any {
        if (!isOnline())
            return ErrorResult(NoConnection)
        if (!isSyncEnabled())
            return ErrorResult(NotLoggedIn)
        // Each id becomes one StorageDeleteItemApi, so an empty id list still sends a delete
        // request with no items.
        val items = deleteItems.ids.map { StorageDeleteItemApi(it) }
        val response = remoteDataSource.delete(items)
        // The mapper gives back the original DeleteItems, not anything read from the response.
        return response.safeCall { deleteItems }
    }

    // ✅ 4. Fetch all items using pagination and group them
    suspend fun fetchAllItems(): Any {
        if (!isOnline())
            return ErrorResult(NoConnection)
        if (!isSyncEnabled())
            return ErrorResult(NotLoggedIn)
        val allItems = mutableListOf<StorageItemImpl>()
        // A null cursor selects fetchFirstPage, and every later request uses the next token from
        // the previous page.
        var cursor: String? = null

        while (true) {
            val response = if (cursor == null) remoteDataSource.fetchFirstPage() else remoteDataSource.fetchPage(cursor)
            val page = parseResponse(response)
            allItems.addAll(page.items)
            // A failed page carries no items, but returning here also drops every item collected
            // from earlier pages.
            if (page.failed)
                return ErrorResult(DisplayUnit)
            // For example, a page whose next is "p2" sets cursor to "p2" and the loop calls
            // fetchPage("p2"). A page with a null next has last set to true, so the loop stops.
            if (page.last || page.next == null)
                break
            else
                cursor = page.next
        }

        return SuccessResult(AppUtils.groupBarometerRecords(allItems))
    }

    // ✅ Check if device is online ✅
    fun isOnline(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // An absent active network counts as offline, and so does one that is present but not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    // ✅ Check if the user is logged in ✅
    suspend fun isSyncEnabled(): Boolean {
        // Login is judged only by whether an account token is stored. The token's value is never
        // checked.
        return preferences.getAccountToken() != null
    }

    // ✅ Parse API response and return structured SyncPage ✅
    suspend fun parseResponse(response: Response<StorageItemsResultApi>): SyncPage {
        return try {
            // A non-successful HTTP status becomes a failed final page, which makes fetchAllItems
            // return ErrorResult(DisplayUnit).
            if (!response.isSuccessful)
                SyncPage(
                    items = emptyList(),
                    next = null,
                    failed = true,
                    last = true,
                )
            else {
                val body = response.body()
                // A missing body is treated as an empty, successful final page, not as a failure.
                if (body == null)
                    SyncPage(
                        items = emptyList(),
                        next = null,
                        failed = false,
                        last = true,
                    )
                else {
                    val items = body.items
                    val next = body.next
                    // Items are filtered by the snapshot's user id, with -1 when it is null, and
                    // the page counts as last exactly when next is null.
                    SyncPage(
                        items = AppUtils.filterBarometerItems(items, preferences.getSettingsSnapshot() ?: -1L),
                        next = next,
                        failed = false,
                        last = next == null,
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while reading the response or filtering items becomes a failed
            // final page instead of propagating.
            SyncPage(
                items = emptyList(),
                next = null,
                failed = true,
                last = true,
            )
        }
    }
}
