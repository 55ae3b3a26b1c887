package app.auth.login

import account.AccountRemoteDataSource
import app.barometer.flow.SettingsRepository
import app.error.ApiResult
import app.error.EmptyResult
import app.error.ErrorResult
import app.error.ErrorResult as Failure
import app.error.ResultState
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi as TokenResponse
import app.error.TokenResult
import app.auth.register.RequestData as User
import app.settings3.AppSettings
import app.units.NotLoggedIn
import user.AppInfo
import app.preferences.BarometerRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AccountRepository(
    val remote: AccountRemoteDataSource,
    val settings: SettingsRepository,
    val barometer: BarometerRepository,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps one failed job from cancelling the others, and the empty handler drops
     * their uncaught exceptions.
     */
    internal val scope =
        CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    var user: User? = null
    /**
     * Seeded from user at construction, so it starts as null; later writes to user reach dataFlow
     * only through refreshSession.
     */
    val dataFlow = MutableStateFlow(user)

    companion object {
        fun refreshSession(repo: AccountRepository) = repo.scope.launch(Dispatchers.IO) {
            repo.dataFlow.value = repo.user
        }

        // Starts with EmptyResult, then emits the token of the response or its error.
        fun flowOf(block: suspend () -> ApiResult<TokenResponse>): Flow<ResultState<String>> =
            flow {
                // A throw from block is not caught here; the catch below turns it into ErrorResult
                // after the initial EmptyResult.
                val result: ResultState<String> = when (val response = com.facebook.appevents.g_2.H(block())) {
                    is TokenResult -> TokenResult(response.value.token)
                    is ErrorResult -> ErrorResult(response.exception)
                    is EmptyResult -> EmptyResult
                }
                emit(result)
            }.onStart { emit(EmptyResult) }
                .catch { emit(ErrorResult(it)) }

        /** After a log-in: uploads the unsynced measurements and fetches the server's. */
        fun onLoginFinished(repo: AccountRepository) = repo.scope.launch(Dispatchers.IO) {
            SyncEnabler(repo).enable()
        }
    }

    /**
     * The signed-in user while a token is stored: the cached one, else fetched from the server
     * (null while there is none).
     */
    val accountInfo: Flow<User?> =
        combine(settings.observeAccessToken(), dataFlow) { token, cached -> app.network.PipelineCoroutine(this)(token, cached) }
            .map { (it as? TokenResult)?.value }

    /** Whether an account token is stored. */
    val loggedIn: Flow<Boolean> = settings.observeAccessToken().map { it != null }

    /** Logs out: forgets the cached user and clears the stored settings and token. */
    suspend fun logout() {
        clearData()
        user = null
        dataFlow.value = null
    }

    /** Asks the server to delete the account of the stored token. */
    suspend fun requestAccountDelete(): ApiResult<*> {
        val token = settings.getAccountToken() ?: return ErrorResult(NotLoggedIn)
        return remote.requestAccountDeletion(AppInfo(token))
    }

    suspend fun clearData() {
        settings.setUserId(null)
        // Clears every key in the store, not only the user id.
        settings.dataStore.updateData { AppSettings.getDefaultInstance() }
    }

    suspend fun resetPassword(email: String): ApiResult<*> = try {
        remote.resetPassword(email)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e)
    }
}
