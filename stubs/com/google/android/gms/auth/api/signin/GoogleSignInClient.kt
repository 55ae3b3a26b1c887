// Stand-in for Play services' GoogleSignInClient: its sign-in intent names no activity here; the result delivered for it (a test's own call) decides the outcome.
package com.google.android.gms.auth.api.signin

import android.content.Intent

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
}
