/*
 * Lazy-list item content: p1 is the item scope, p2 the index into items, p3 the Composer and p4
 * the changed flags. For the item at that index it remembers a showBottomCard flag and a saveable
 * SwipeToDismissState, then emits a SwipeToDismiss box whose content is ComposeSlotLambda branch
 * 0, a divider, and a confirmation prompt through g_2.g. The prompt's confirm and cancel callbacks
 * capture scope and the swipe state and are rebuilt only when those or their other captured values
 * change, so recompositions of a row reuse its state and callbacks.
 */
package app.deleterange

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.common.SaveValueLambda
import app.components.DismissStateRestoreLambda
import app.compose.graphics.ColorValues
import app.compose.groups.GroupHelpers
import app.compose.lambdas.ComposableLambdas
import app.compose.material.MaterialComponents
import app.compose.material.SwipeToDismiss
import app.compose.material.SwipeToDismissState
import app.compose.material.SwipeToDismissValue
import app.compose.platform.CompositionLocals
import app.compose.runtime.RuntimeFunctions
import app.compose.saveable.SaverDefaults
import app.compose.saver.StateSaver
import app.compose.state.SaveableStates
import app.compose.unit.ScreenDensity
import app.confirm.ShowDialogConfirmLambda
import app.state.DismissStateFactoryLambda
import app.swipe.DismissBackgroundLambda
import app.ui.model.BarometricDataListUI
import com.facebook.appevents.g_2
import com.facebook.appevents.m_2
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * Composable content for each list item: a swipe-to-dismiss card, a divider
 * and the delete confirmation dialog.
 */
class SelectionListItemContent(
    val items: ArrayList<BarometricDataListUI>,
    val modifier: Modifier,
    val scope: CoroutineScope,
    val onLongPress: (BarometricDataListUI) -> Unit,
    val onClick: (BarometricDataListUI) -> Unit,
    val onDismiss: (BarometricDataListUI) -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var maskedChanged: Int
        // Each input adds its own changed bits only when the caller left them unset: itemScope
        // adds 4 if changed or 2 if not, and index adds 32 or 16. Example: changed 0 with neither
        // input changed gives maskedChanged 18; 18 and 0x93 is 18, not 146, so shouldExecute
        // receives true.
        if ((changed and 6) == 0) {
            maskedChanged = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            maskedChanged = changed
        }
        if ((changed and 0x30) == 0) maskedChanged = maskedChanged or (if (composer.changed(index)) 32 else 16)
        if (composer.shouldExecute((maskedChanged and 0x93) != 146, maskedChanged and 1)) {
            // items[index] is read without a bounds check, so an index beyond the list throws
            // IndexOutOfBoundsException.
            val barometricDataListUI = items[index]
            composer.startReplaceableGroup(1564417232)
            composer.startReplaceableGroup(1849434622)
            // The remembered slots are read in a fixed order (two Boolean states,
            // confirmValueChange, positionalThreshold) and the composer matches them by position,
            // so reordering or conditionally skipping one would hand a later slot another slot's
            // value; each is created only while its slot holds Composer.Empty.
            var rememberedValue2 = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedValue2 === empty) {
                rememberedValue2 = RuntimeFunctions.mutableStateOf(true)
                composer.updateRememberedValue(rememberedValue2)
            }
            val showDeleteAlertDialog = rememberedValue2 as MutableState<Boolean>
            var rememberedValue3 = GroupHelpers.nextRememberedValue(composer, false, 1849434622)
            if (rememberedValue3 === empty) {
                rememberedValue3 = RuntimeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(rememberedValue3)
            }
            val showBottomCard = rememberedValue3 as MutableState<Boolean>
            var rememberedValue4 = GroupHelpers.nextRememberedValue(composer, false, 5004770)
            if (rememberedValue4 === empty) {
                // confirmValueChange is a ShowDialogConfirmLambda over showBottomCard, the same
                // state that later decides whether the prompt is shown.
                rememberedValue4 = ShowDialogConfirmLambda(showBottomCard)
                composer.updateRememberedValue(rememberedValue4)
            }
            val confirmValueChange = rememberedValue4 as Function1<Any?, Any?>
            var rememberedValue5 = GroupHelpers.nextRememberedValue(composer, false, 1849434622)
            if (rememberedValue5 === empty) {
                rememberedValue5 = PositionalThresholdLambda
                composer.updateRememberedValue(rememberedValue5)
            }
            val positionalThreshold = rememberedValue5 as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            val dismissThreshold = SwipeToDismiss.dismissThreshold
            val initialValue = SwipeToDismissValue.Settled
            val density = composer.consume(CompositionLocals.density) as ScreenDensity
            val inputs = arrayOfNulls<Any>(0)
            val save = SaveValueLambda(15)
            val restore = DismissStateRestoreLambda(density, confirmValueChange, positionalThreshold, 7)
            val saverDefaults = SaverDefaults.instance
            val saver = StateSaver(save, restore, false)
            // The state factory is replaced when density changes, and the saver restores with the
            // same density, confirmValueChange and positionalThreshold, so a restored state gets
            // the same inputs as a freshly created one.
            val stateChanged = composer.changed(2) or composer.changed(density)
            var stateFactory = composer.rememberedValue()
            if (stateChanged || stateFactory === empty) {
                val factory = DismissStateFactoryLambda(initialValue, density, confirmValueChange, positionalThreshold, 6)
                composer.updateRememberedValue(factory)
                stateFactory = factory
            }
            val state = SaveableStates.rememberSaveable(
                inputs, saver, stateFactory as Function0<Any?>, composer, 0, 4
            ) as SwipeToDismissState
            // Both composable lambdas are remembered under fixed keys; the content passes the
            // current item with onClick and onDismiss to ComposeSlotLambda branch 0.
            val backgroundContent = ComposableLambdas.remember(-279257004, DismissBackgroundLambda(state, 2), composer)
            val content = ComposableLambdas.remember(
                1137513625,
                ComposeSlotLambda(barometricDataListUI, onClick, onDismiss, 0),
                composer
            )
            SwipeToDismiss.box(state, backgroundContent, modifier, false, false, content, composer, 1600560)
            MaterialComponents.divider(null, 0.5f, ColorValues.defaultColor, composer, 432, 1)
            val message = m_2.Y(R.string.are_you_sure_delete_item, composer)
            val show = showBottomCard.value
            composer.startReplaceableGroup(-1224400529)
            val scope = this.scope
            // The confirm callback is rebuilt when scope, state, onLongPress or the item instance
            // changes, and the cancel callback when scope or state changes; otherwise the
            // remembered instances are reused, so the prompt receives stable callbacks.
            val scopeChanged = composer.changedInstance(scope) or composer.changedInstance(state)
            val onLongPress = this.onLongPress
            val confirmChanged = scopeChanged or composer.changed(onLongPress) or composer.changedInstance(barometricDataListUI)
            var onConfirm = composer.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = ConfirmDeleteLambda(scope, onLongPress, barometricDataListUI, state)
                composer.updateRememberedValue(onConfirm)
            }
            val confirm = onConfirm as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1746271574)
            val cancelChanged = composer.changedInstance(scope) or composer.changedInstance(state)
            var onCancel = composer.rememberedValue()
            if (cancelChanged || onCancel === empty) {
                onCancel = CancelDeleteLambda(scope, showBottomCard, state)
                composer.updateRememberedValue(onCancel)
            }
            val cancel = onCancel as () -> Unit
            composer.endReplaceableGroup()
            // The prompt gets the message, the showBottomCard value read during composition, and
            // both callbacks, so changing showBottomCard recomposes this item.
            g_2.g(message, show, confirm, cancel, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
