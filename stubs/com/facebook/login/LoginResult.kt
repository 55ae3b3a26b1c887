// Stand-in for the Facebook SDK's LoginResult: the token of a successful log-in.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
