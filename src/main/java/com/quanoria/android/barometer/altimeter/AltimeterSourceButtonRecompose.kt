/*
 * Stores the source, onClick, modifier and flag words of one SourceButton call and makes that call
 * again with the Composer it receives. The incoming Int is unused, and changed passes through
 * updateChangedFlags with bit 0 set, so 6 becomes 7.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class AltimeterSourceButtonRecompose(
    private val source: AltimeterSource,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val extraChanged: Int,
) : (Composer, Int) -> Unit {
    // recompose
    override fun invoke(p1: Composer, p2: Int) {
        SourceButton(source, onClick, modifier, p1, updateChangedFlags(changed or 1), extraChanged)
    }
}
