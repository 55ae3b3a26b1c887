/*
 * Builds typed preference keys for Long and Boolean values from plain names.
 */
package app.ads.internal

import app.datastore.internal.PrefKey

internal fun longPrefKey(name: String) = PrefKey<Long>(name)

internal fun booleanPrefKey(name: String) = PrefKey<Boolean>(name)
