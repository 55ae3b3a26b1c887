/*
 * Sets the shared visibility state to true so that the sheet opens.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.MutableState

internal class SourceContentShowSheet(@JvmField
public final val visible: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        visible.value = true
    }
}
