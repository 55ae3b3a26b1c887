package app.ads.internal

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** The Google sign-in client of the activity, with the activity its sign-in result comes back to. */
class AuthClient(val activity: Activity) {
    val client: GoogleSignInClient =
        GoogleSignIn.getClient(activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
}
