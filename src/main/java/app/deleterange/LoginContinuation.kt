package app.deleterange

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.error.TokenResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.channels.ProducerScope

/** Hands the Google sign-in's ID token to the sign-in flow, or ends it with the sign-in's failure. */
class LoginContinuation(private val producer: ProducerScope<Any>) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        val token = if (task.isSuccessful) task.result?.idToken else null
        if (token != null) {
            producer.trySend(TokenResult(token))
            producer.close()
        } else {
            producer.close(task.exception)
        }
    }
}
