// Stand-in for Play services' GoogleSignIn: no Google account here. A sign-in's result intent carries
// the account (ID token extra) that a test's own call delivers; the last one signed in is kept.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_ID_TOKEN = "idToken"

    private var lastSignedIn: GoogleSignInAccount? = null

    @JvmStatic fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(options)

    @JvmStatic fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastSignedIn

    /** The account of a sign-in's result: its ID token extra, else a failure (cancelled). */
    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val source = TaskCompletionSource<GoogleSignInAccount>()
        val token = data?.getStringExtra(EXTRA_ID_TOKEN)
        if (token == null) {
            source.setException(Exception("Sign-in cancelled"))
        } else {
            val account = GoogleSignInAccount(token)
            lastSignedIn = account
            source.setResult(account)
        }
        return source.task
    }
}
