// Stand-in for the Facebook SDK's CallbackManagerImpl.
package com.facebook.internal

import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager
