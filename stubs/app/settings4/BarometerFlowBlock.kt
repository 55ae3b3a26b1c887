// Replacement for the shrunken holder app.settings4.BarometerFlowBlock: material3's default drag handle of ModalBottomSheet (its ComposableSingletons); hands on to BottomSheetDefaults.DragHandle.
package app.settings4

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object BarometerFlowBlock {
    @JvmField
    val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
}
