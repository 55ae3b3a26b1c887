/*
 * Pairs a key with its data bundle and an optional untyped assets list.
 */
package wear

import android.os.Bundle

data class WearData(val key: String, val data: Bundle, val assets: ArrayList<*>?)
