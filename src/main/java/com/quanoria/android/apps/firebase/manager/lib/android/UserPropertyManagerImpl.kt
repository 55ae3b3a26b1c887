/*
 * Formats a pair as text, e.g. ("a", 1) gives "(a=1)".
 */
package com.quanoria.android.apps.firebase.manager.lib.android

internal val currentUserSettingsFormatter: (Pair<*, *>) -> String = { "(${it.first}=${it.second})" }
