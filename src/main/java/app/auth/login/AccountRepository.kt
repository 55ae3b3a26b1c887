package app.auth.login

import account.AccountRemoteDataSource
import app.barometer.flow.SettingsRepository
import app.error.ApiResult
import app.error.EmptyResult
import app.error.ErrorResult
import app.error.Failure
import app.error.ResultState
import app.error.TokenResponse
import app.error.TokenResult
import app.error.User
import app.preferences.BarometerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AccountRepository(
    private val api: AccountRemoteDataSource,
    private val preferences: SettingsRepository,
    private val storageRepository: BarometerRepository,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps one failed job from cancelling the others, and the empty handler drops
     * their uncaught exceptions.
     */
    private val scope =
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
    }

    suspend fun clearData() {
        preferences.setUserId(null)
        // Clears every key in the store, not only the user id.
        preferences.dataStore.updateData { it.toMutablePreferences().apply { clear() } }
    }

    suspend fun loadUser(email: String): ApiResult<*> = try {
        api.resetPassword(email)
    } catch (e: Exception) {
        Failure(null)
    }
}
