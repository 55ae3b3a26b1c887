/*
 * Produces at most one token result into a producer channel and then closes it. A stored account's
 * token is reused when its expiry check passes. Otherwise a launcher is registered under a random
 * key and an intent built from owner.signInConfig is launched. Its callback sends the token,
 * closes empty, or closes with the task's exception. The producer then waits for the close and
 * unregisters the launcher.
 */
package com.quanoria.android.apps.tracker.datagoogle

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import cd.k_2
import cd.l_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import java.util.UUID
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import result.ResultOther

@Suppress("DEPRECATION")
internal suspend fun ProducerScope<ResultOther>.loginFlow1(owner: GoogleDataSourceImpl) {

    //  1 - login

    //  1.1. last saved/known
    l_2.a(owner.context).let { googleSignInClient ->
        synchronized(googleSignInClient) {
            // The read happens while holding the client's monitor; a null here skips straight to
            // the launch branch.
            googleSignInClient.b
        }
    }?.let { googleSignInAccount ->

        //  account exists in Google provider; take its token
        googleSignInAccount.c?.let { token ->

            //  only reuse the token if it stays valid for more than 5 mins
            if (System.currentTimeMillis() / 1000 < googleSignInAccount.h - 5 * 60)
                // Both sides are in seconds: with h at 10000, a clock of 9650 keeps the token,
                // while 9720 is past the 9700 cutoff and yields null.
                token
            else
                null

        }

    }?.also { token ->
        //  cached token is still valid; emit it and finish

        send(
            ResultOther(token)
        )
        // Closing right after the single send ends the stream with just this token.
        close()

    } ?: run {

        //  1.2. not saved/known or expired; send login intent
        (owner.context as FragmentActivity)
            .activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.StartActivityForResult(),
                object : ActivityResultCallback<ActivityResult> {

                    override fun onActivityResult(result: ActivityResult) {

                        // A result that arrives after the channel is already closed is ignored.
                        if (!isClosedForSend) {

                            GoogleSignIn.getSignedInAccountFromIntent(result.data)
                                .addOnCompleteListener { t ->

                                    if (t.isSuccessful) {

                                        // A successful task whose account or token is null closes
                                        // the stream without sending a value.
                                        t.getResult(ApiException::class.java)?.c?.also { token ->

                                            trySend(
                                                ResultOther(token)
                                            )
                                            close()

                                        } ?: close()

                                    } else {

                                        // Collectors receive the failed task's exception as the
                                        // stream's error.
                                        close(t.exception)

                                    }

                                }

                        }

                    }

                }
            ).also {

                //  build the sign-in intent for the client's implementation mode
                val signInClient = owner.signInConfig
                val mode = signInClient.g()
                val options = signInClient.d as GoogleSignInOptions
                val signInContext = signInClient.a
                // The mode is shifted by one: mode 3 selects the APPAUTH action, mode 4 the
                // unmodified intent, and any other mode the NO_IMPL action.
                val intent: Intent = when (mode - 1) {
                    2 -> {
                        k_2.a.d("getFallbackSignInIntent()")
                        k_2.a(signInContext, options).apply {
                            action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                        }
                    }
                    3 -> k_2.a(signInContext, options)
                    else -> {
                        k_2.a.d("getNoImplementationSignInIntent()")
                        k_2.a(signInContext, options).apply {
                            action = "com.google.android.gms.auth.NO_IMPL"
                        }
                    }
                }

                it.launch(intent)

                // Suspends until a callback or the collector closes the channel, then unregisters
                // the launcher registered directly with the registry.
                awaitClose { it.unregister() }

            }

    }

}
