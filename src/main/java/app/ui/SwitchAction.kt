/*
 * Applies a fixed boolean to a target chosen by mode. Modes 0 and 1 call a on a Y_2 with 6 when
 * enabled and 7 otherwise. Mode 2 stores the flag in preferences under
 * AdsManager.showInterstitialKey, and any other mode passes it to c1.t.i. A wrong input type
 * throws ClassCastException.
 */
package app.ui

import X.Y_2
import X.a
import app.datastore.internal.PrefsEditor
import app.ads2.AdsManager
import c1.*

class SwitchAction(
    private val enabled: Boolean,
    private val mode: Int,
) : ((Any?) -> Unit) {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val scope = input as Y_2
                scope.a(if (enabled) 6 else 7)
            }
            1 -> {
                val scope = input as Y_2
                scope.a(if (enabled) 6 else 7)
            }
            2 -> {
                val prefs = input as PrefsEditor
                prefs.put(AdsManager.showInterstitialKey, enabled)
            }
            else -> {
                val scope = input as c1.k_2
                c1.t.i(scope, enabled)
            }
        }
    }
}
