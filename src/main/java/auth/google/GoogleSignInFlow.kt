/*
 * Produces one Google ID token into a channel. The cached account's token is used when it is still
 * valid; otherwise the interactive sign-in activity is launched.
 */
package auth.google

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.deleterange.LoginContinuation
import app.error.TokenResult
import app.ads.internal.AuthClient as GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.UUID
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any>.GoogleSignInFlow(
    helper: GoogleSignInHelper,
) {
    val currentAcc: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(helper.activity)

    // Reuse the cached ID token while the account is still valid
    val cachedIdToken = currentAcc?.idToken
    if (
        currentAcc != null &&
        !currentAcc.isExpired &&
        cachedIdToken != null
    ) {
        send(TokenResult(cachedIdToken))
        // Closing after the single send ends the producer, so the activity-result path never runs.
        close()
        return
    }

    // The cast throws ClassCastException if the helper's activity is not a FragmentActivity.
    val activity = helper.activity as FragmentActivity
    // A random key gives each call its own registry entry. The result is passed to
    // LoginContinuation along with this producer scope.
    val launcher = activity.activityResultRegistry.register(
        UUID.randomUUID().toString(),
        ActivityResultContracts.StartActivityForResult(),
        LoginContinuation(this)
    )
    launcher.launch(helper.client.signInIntent)
    // This keeps the producer open until the channel closes, then unregisters the launcher.
    awaitClose { launcher.unregister() }
}
