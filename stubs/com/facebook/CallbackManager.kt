// Stand-in for the Facebook SDK's CallbackManager: the key a log-in's callback is registered under.
package com.facebook

interface CallbackManager
