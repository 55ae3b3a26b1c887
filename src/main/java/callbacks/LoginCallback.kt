package callbacks

import app.error.TokenResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.channels.ProducerScope

/** Hands a Facebook log-in's token to the log-in flow; a cancel ends the flow, an error fails it. */
class LoginCallback(private val producer: ProducerScope<Any>, private val kind: Int) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        producer.trySend(TokenResult(result.accessToken.token))
    }

    override fun onCancel() {
        producer.close()
    }

    override fun onError(error: FacebookException) {
        producer.close(error)
    }
}
