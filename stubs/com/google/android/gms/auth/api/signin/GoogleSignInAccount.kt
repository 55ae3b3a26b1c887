// Stand-in for Play services' GoogleSignInAccount: an account's ID token and whether it has expired.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val idToken: String?, val isExpired: Boolean = false)
