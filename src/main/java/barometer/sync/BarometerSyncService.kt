package barometer.sync

import com.quanoria.android.barometer.networkstorage.model.StorageDeleteItemApi
import com.quanoria.android.barometer.networkstorage.model.StorageItemApi
import com.quanoria.android.barometer.networkstorage.model.StorageItemsResultApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Url

/** The account server's storage of the measurements (key/value items), on the case 8 client. */
interface BarometerSyncService {
    @POST("storage/bulk_create/")
    suspend fun upload(@Body items: List<StorageItemApi>): Response<List<StorageItemApi>>

    /** A DELETE with the list as its body. */
    @HTTP(method = "DELETE", path = "storage/bulk_hard_delete/", hasBody = true)
    suspend fun delete(@Body items: List<StorageDeleteItemApi>): Response<Unit>

    @GET("storage/")
    suspend fun fetchFirstPage(): Response<StorageItemsResultApi>

    /** The page the previous one names as next (a full URL). */
    @GET
    suspend fun fetchPage(@Url next: String): Response<StorageItemsResultApi>
}
