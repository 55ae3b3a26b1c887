/*
 * Sends account requests to AuthApi and returns each reply as a DataResult. Every public suspend
 * method first calls isOnline. When a connected network is active, it builds the request model
 * from its arguments, calls service, and converts the reply with toResult. Otherwise it returns
 * ErrorResult(TimeNotification) at once and never calls service. The methods share only service
 * and context, keep no state of their own, and need no calling order.
 */
package account

import android.content.Context
import android.net.ConnectivityManager
import api.ApiDataSource
import app.account.AuthApi
import app.auth.register.RequestData
import app.barometer.ui.DispatchLambda
import app.error.DataResult
import app.error.ErrorResult
import app.units.TimeNotification
import com.quanoria.android.barometer.networkaccount.model.LoginDataApi
import com.quanoria.android.barometer.networkaccount.model.NetworkWriteDeleteRequest
import com.quanoria.android.barometer.networkaccount.model.PasswordResetApi
import com.quanoria.android.barometer.networkaccount.model.RegularRegistrationDataApi
import com.quanoria.android.barometer.networkaccount.model.TokenDataApi
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi
import com.quanoria.android.barometer.networkaccount.model.UserApi
import okhttp3.ResponseBody
import user.AppInfo
import app.auth.register.RequestData as UserUpdate

class AccountRemoteDataSource(
    private val service: AuthApi,
    private val context: Context
): ApiDataSource() {

    /**
     * Wraps the token in TokenDataApi with the second field null. The request has the same shape
     * as validateToken's but goes to the refresh endpoint.
     */
    suspend fun refreshToken(token: String): DataResult<LoginResponseDataApi> {
        return if (isOnline()){
            service.refreshToken(
                TokenDataApi(
                token,
                null
                )
            ).toResult(DispatchLambda(13))
        } else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Sends no caller data at all, yet the offline check still runs first, so no request is made
     * without a network.
     */
    suspend fun fetchUserInfo(): DataResult<RequestData> {
        return if(isOnline()){
            service.fetchUserInfo().toResult(DispatchLambda(15))
        } else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Builds the same TokenDataApi(token, null) as refreshToken, so the two differ only in the
     * service method they call.
     */
    suspend fun validateToken(
        token: String
    ): DataResult<LoginResponseDataApi> {
        return if(isOnline()){
            service.validateToken(
                TokenDataApi(
                    token,
                    null
                )
            ).toResult(DispatchLambda(12))
        } else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Looks up the ConnectivityManager from context on every call, so each request sees the
     * network state at the moment it is made.
     */
    fun isOnline(): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // With no active network, activeNetworkInfo is null and the elvis yields false, so having
        // no network counts as being offline.
        return networkInfo?.isConnected ?: false
    }

    /**
     * Forwards username, email and password as given, with no checks here. Any empty or blank
     * values reach the service unchanged.
     */
    suspend fun login(
        username: String,
        email: String,
        password: String
    ): DataResult<LoginResponseDataApi> {
        return if(isOnline()){
            service.login(
                LoginDataApi(
                    username = username,
                    email = email,
                    password = password
                )
            ).toResult(DispatchLambda(10))
        } else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Copies the RequestData fields into UserApi, and firstName is sent as name.
     */
    suspend fun updateUser(
        userUpdate: UserUpdate
    ): DataResult<RequestData> {
        return if(isOnline()){
            service.updateUser(
                UserApi(
                    id = userUpdate.id,
                    username = userUpdate.username ?: userUpdate.email,
                    name = userUpdate.firstName,
                    surname = userUpdate.surname,
                    email = userUpdate.email
                )
            ).toResult(DispatchLambda(11))
        } else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Passes cPassword through beside password, and nothing here compares the two.
     */
    suspend fun register(
        username: String,
        email: String,
        password: String,
        cPassword: String
    ): DataResult<LoginResponseDataApi> {
        return if(isOnline()){
            service.register(
                RegularRegistrationDataApi(
                    username = username,
                    password = password,
                    email = email,
                    cPassword = cPassword
                )
            ).toResult(DispatchLambda(16))
        } else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Only the token is taken from appInfo, and the reply is returned as a raw ResponseBody.
     */
    suspend fun requestAccountDeletion(
        appInfo: AppInfo
    ): DataResult<ResponseBody> {
        return if(isOnline()){
            // The url is given per call, and the app is identified by the fixed name "barometer"
            // alongside the account token.
            service.requestAccountDeletion(
                url = "https://deleterequest.example/api/delete-request/",
                networkWriteDeleteRequest = NetworkWriteDeleteRequest(
                    token = appInfo.token,
                    app = "barometer"
                )
            ).toResult(DispatchLambda(14))
        }
        else {
            ErrorResult(TimeNotification)
        }
    }

    /**
     * Wraps the email alone in PasswordResetApi and returns a Boolean result.
     */
    suspend fun resetPassword(
        email: String
    ): DataResult<Boolean> {
        return if(isOnline()){
            service.resetPassword(
                PasswordResetApi(
                    email = email
                )
            ).toResult(DispatchLambda(9))
        }
        else{
            ErrorResult(TimeNotification)
        }
    }
}
