/*
 * Retrofit interface whose calls suspend and return the raw Response, so a non-2xx status arrives
 * as a value to inspect (ApiDataSource.toResult maps it) rather than as a thrown HttpException.
 * Login, registration and both social exchanges answer with the same LoginResponseDataApi.
 */
package app.account

import com.quanoria.android.barometer.networkaccount.model.LoginDataApi
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi
import com.quanoria.android.barometer.networkaccount.model.NetworkWriteDeleteRequest
import com.quanoria.android.barometer.networkaccount.model.PasswordResetApi
import com.quanoria.android.barometer.networkaccount.model.RegularRegistrationDataApi
import com.quanoria.android.barometer.networkaccount.model.TokenDataApi
import com.quanoria.android.barometer.networkaccount.model.UserApi
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The account server's endpoints (relative to the case 8 client's base URL). */
interface AuthApi {
    /** Exchanges a Facebook access token for the server's token. */
    @POST("social/facebook/")
    suspend fun refreshToken(@Body tokenDataApi: TokenDataApi): Response<LoginResponseDataApi>

    /** Exchanges a Google ID token for the server's token. */
    @POST("social/googgle/")
    suspend fun validateToken(@Body tokenDataApi: TokenDataApi): Response<LoginResponseDataApi>

    /**
     * Shares its path with updateUser: GET reads the account and PUT sends the whole UserApi back,
     * getting the stored version in reply.
     */
    @GET("auth/user/")
    suspend fun fetchUserInfo(): Response<UserApi>

    @POST("auth/login/")
    suspend fun login(@Body loginDataApi: LoginDataApi): Response<LoginResponseDataApi>

    @PUT("auth/user/")
    suspend fun updateUser(@Body userApi: UserApi): Response<UserApi>

    @POST("registration/register/")
    suspend fun register(@Body regularRegistrationDataApi: RegularRegistrationDataApi): Response<LoginResponseDataApi>

    @POST
    suspend fun requestAccountDeletion(@Url url: String, @Body networkWriteDeleteRequest: NetworkWriteDeleteRequest): Response<ResponseBody>

    /**
     * Response<Unit> means no body is parsed, so only the status code tells success.
     */
    @POST("auth/password/reset/")
    suspend fun resetPassword(@Body passwordResetApi: PasswordResetApi): Response<Unit>
}
