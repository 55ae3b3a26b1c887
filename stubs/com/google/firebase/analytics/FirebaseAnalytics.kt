// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (no Firebase here): records the events and user properties logged, for tests to read.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        events.add(name)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Names of the events logged so far, in order. */
        @JvmStatic
        val events = mutableListOf<String>()

        @JvmStatic
        val userProperties = mutableMapOf<String, String?>()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
