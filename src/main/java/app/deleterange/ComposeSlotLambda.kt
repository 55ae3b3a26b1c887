/*
 * Emits one of five pieces of composable content picked by behaviorType, reading p1 as the
 * receiver scope, p2 as the Composer and p3 as the changed flags, and returns Unit unless a branch
 * throws. The three fields hold the values each branch captured and are cast inside that branch,
 * so fields of the wrong type fail with ClassCastException only when invoked.
 * SelectionListItemContent creates branch 0 as its swipe content. Branch 2 and the default build a
 * Box layout node by hand and place a result dialog, a loading column or the selection sheet in
 * it, while branch 3 lays out one icon button or a row of action buttons.
 */
package app.deleterange

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ActionIconLambda
import app.components.SlotContentLambda
import app.compose.animation.VisibilityScope
import app.compose.graphics.ColorValues
import app.compose.hash.CompositeKeyHashes
import app.compose.lambdas.ComposableLambdas
import app.compose.layout.Arrangements
import app.compose.layout.BoxPolicies
import app.compose.layout.ColumnContentScope
import app.compose.layout.ColumnPolicies
import app.compose.layout.RowContentScope
import app.compose.material.DrawBlockLambda
import app.compose.material.MaterialComponents
import app.compose.node.UiNodes
import app.compose.runtime.RuntimeFunctions
import app.compose.ui.Alignments
import app.compose.ui.ModifierMaterializer
import app.compose.vector.IconImage
import app.map.MarkerDialogs
import app.map.MeasurementViewModel
import app.map.ResultLoading
import app.map.ResultNone
import app.map.ResultReady
import app.map.ResultState
import app.selection.SelectionSheet
import app.toolbar.IconContentLambda
import app.ui.model.BarometricDataListUI
import com.facebook.appevents.j_2
import com.google.android.gms.internal.measurement.v1_2
import kotlin.reflect.KFunction

/**
 * Composable slot lambda; [behaviorType] selects which content is emitted,
 * the three fields hold the values captured for that content.
 */
class ComposeSlotLambda(
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
    val behaviorType: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // behaviorType is fixed at construction, so one instance always emits the same kind of
        // content; any value other than 0 to 3, negative ones included, lands in the else branch.
        return when (behaviorType) {
            0 -> {
                // Content of a SwipeToDismissBox: the list item itself
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The group is skipped only when the changed flags masked with 0x11 equal 16 and
                // the composer reports skipping; skipToGroupEnd then keeps the previously emitted
                // content. Branches 2, 3 and the default open with the same guard, and any other
                // flag combination makes them run again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // field1 must be a BarometricDataListUI and field2 and field3 callbacks taking
                    // it; SelectionListItemContent supplies its item, onClick and onDismiss in
                    // that order, and they reach ListScreen.OnSwipeListItem unchanged.
                    val onClick = field2 as (BarometricDataListUI) -> Unit
                    ListScreen.OnSwipeListItem(
                        field1 as BarometricDataListUI,
                        onClick,
                        field3 as (BarometricDataListUI) -> Unit,
                        null,
                        composer,
                        0
                    )
                }
                Unit
            }
            1 -> {
                // Content of an AnimatedVisibility block
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This branch has no skip guard: p3 is converted but unused, so the content is
                // emitted on every recomposition. field1 becomes a nullable Int, field2 a no-arg
                // callback and field3 the Modifier companion, all wrapped in SlotContentLambda
                // variant 2 behind a composable lambda remembered under key 1407762634.
                j_2.c(
                    ComposableLambdas.remember(
                        1407762634,
                        SlotContentLambda(field1 as Int?, field2 as () -> Unit, field3 as Modifier.Companion, 2),
                        composer
                    ),
                    composer,
                    6
                )
                Unit
            }
            2 -> {
                // Content of the result bottom sheet
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    composer.startReplaceableGroup(1849434622)
                    // A SheetDrawLambda(7) is created and stored only while the slot still holds
                    // Composer.Empty, which is the first composition of this group, so later
                    // passes reuse the same draw block instance.
                    var drawBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (drawBlock === empty) {
                        drawBlock = SheetDrawLambda(7)
                        composer.updateRememberedValue(drawBlock)
                    }
                    val onDraw = drawBlock as Function1<Any?, Unit>
                    composer.endReplaceableGroup()
                    val boxModifier = androidx.compose.ui.draw.a_2.b(modifier, onDraw)
                    val boxMeasurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = UiNodes.constructor
                    // Node emission keeps a fixed order: startReusableNode, then createNode when
                    // inserting or useNode when recomposing, then the measure policy, composition
                    // locals, key hash and modifier setters; the children follow, and the endNode
                    // after the result handling closes the node, so a return in between would
                    // leave it open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.setMeasurePolicy
                    RuntimeFunctions.set(setMeasurePolicy, composer, boxMeasurePolicy)
                    val setCompositionLocals = UiNodes.setCompositionLocals
                    RuntimeFunctions.set(setCompositionLocals, composer, boxLocals)
                    val setCompositeKeyHash = UiNodes.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the stored value
                    // differs from compoundKeyHash, so an unchanged node skips that setter.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeyHashes.apply(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodes.setModifier
                    RuntimeFunctions.set(setModifier, composer, boxMaterialized)
                    val resultState = field1 as ResultState
                    // The result state chooses the box child, each in its own replaceable group
                    // key: ResultReady shows the result dialog, ResultNone emits an empty group,
                    // ResultLoading shows a centered column, and any other ResultState closes its
                    // group and throws NoWhenBranchMatchedException.
                    if (resultState is ResultReady) {
                        composer.startReplaceableGroup(-10601322)
                        val result = resultState.result
                        composer.startReplaceableGroup(5004770)
                        val viewModel = field2 as MeasurementViewModel
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onSave = composer.rememberedValue()
                        // The onSave reference is rebuilt only when field2 is a different view
                        // model instance or nothing is remembered yet, so the dialog keeps
                        // receiving the same callback object across recompositions; it is passed
                        // on as a no-arg function, with field3 as the two-argument callback.
                        if (viewModelChanged || onSave === empty) {
                            val reference = viewModel::onSave
                            composer.updateRememberedValue(reference)
                            onSave = reference
                        }
                        val onSaveFunction = onSave as KFunction<*>
                        composer.endReplaceableGroup()
                        MarkerDialogs.showResultDialog(
                            result,
                            onSaveFunction as () -> Unit,
                            field3 as Function2<Any?, Any?, Unit>,
                            null,
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    } else if (resultState == ResultNone) {
                        composer.startReplaceableGroup(-10351090)
                        composer.endReplaceableGroup()
                    } else {
                        if (resultState != ResultLoading) {
                            composer.startReplaceableGroup(-1940005829)
                            composer.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        // Loading: centered progress indicator
                        composer.startReplaceableGroup(-10290144)
                        val columnModifier = androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.c(modifier, 226f),
                            1.0f
                        )
                        val horizontalAlignment = Alignments.centerHorizontally
                        val columnMeasurePolicy = ColumnPolicies.measurePolicy(Arrangements.center, horizontalAlignment, composer, 54)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                        // The loading column is a second node nested inside the box, built with
                        // the same factory and setters but its own modifier, measure policy and
                        // key hash, and closed by its own endNode before the outer one.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeFunctions.set(setMeasurePolicy, composer, columnMeasurePolicy)
                        RuntimeFunctions.set(setCompositionLocals, composer, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            CompositeKeyHashes.apply(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                        }
                        RuntimeFunctions.set(setModifier, composer, columnMaterialized)
                        v1_2.a(null, 0.0f, ColorValues.defaultColor, composer, 3078, 6)
                        composer.endNode()
                        composer.endReplaceableGroup()
                    }
                    // Closes the outer box for the ready, none and loading states; the throwing
                    // case never reaches it.
                    composer.endNode()
                }
                Unit
            }
            3 -> {
                // Actions of a CenterAlignedTopAppBar
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // result serves both as the value this branch returns and as the marker stored in
                // shown when the icon button is emitted.
                val result = Unit
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(483635882)
                    val icon = field1 as IconImage?
                    val shown: Unit?
                    if (icon == null) {
                        shown = null
                    } else {
                        val iconContent = ComposableLambdas.remember(-125124026, IconContentLambda(icon, 8), composer)
                        MaterialComponents.iconButton(field3 as () -> Unit, null, false, null, null, iconContent, composer, 1572864, 62)
                        shown = result
                    }
                    composer.endReplaceableGroup()
                    // shown is null only when field1 is null, and only then is the action list
                    // drawn. Example: field1 null and field2 an ArrayList of two Pairs emits two
                    // icon buttons, each calling its Pair's second value on click; a non-null icon
                    // emits one button wired to field3 and ignores field2; both null emits
                    // nothing.
                    if (shown == null) {
                        val actions = field2 as ArrayList<*>?
                        if (actions != null) {
                            composer.startReplaceableGroup(483646564)
                            val size = actions.size
                            // size is read once, so the loop walks indices 0 until size; each
                            // element must be a Pair whose second value is a no-arg callback,
                            // otherwise the casts throw.
                            for (i in 0 until size) {
                                val action = actions[i] as Pair<*, *>
                                MaterialComponents.iconButton(
                                    action.second as () -> Unit, null, false, null, null,
                                    ComposableLambdas.remember(-546346401, ActionIconLambda(action, 1), composer),
                                    composer, 1572864, 62
                                )
                            }
                            composer.endReplaceableGroup()
                        }
                    }
                }
                result
            }
            else -> {
                // Content of the selection bottom sheet
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    composer.startReplaceableGroup(1849434622)
                    // Same first-composition-only memoization as the result sheet branch, storing
                    // DrawBlockLambda(28) instead.
                    var drawBlock = composer.rememberedValue()
                    if (drawBlock === Composer.Empty) {
                        drawBlock = DrawBlockLambda(28)
                        composer.updateRememberedValue(drawBlock)
                    }
                    val onDraw = drawBlock as Function1<Any?, Unit>
                    composer.endReplaceableGroup()
                    val sheetModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.ui.draw.a_2.b(modifier, onDraw),
                        0.0f, 42f, 0.0f, 0.0f, 13
                    )
                    val boxMeasurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = ModifierMaterializer.materialize(composer, sheetModifier)
                    val factory = UiNodes.constructor
                    // The box node is emitted in the same order as in the result sheet branch,
                    // with the extra wrapped modifier materialized first.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.set(UiNodes.setMeasurePolicy, composer, boxMeasurePolicy)
                    RuntimeFunctions.set(UiNodes.setCompositionLocals, composer, boxLocals)
                    val setCompositeKeyHash = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeyHashes.apply(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    RuntimeFunctions.set(UiNodes.setModifier, composer, boxMaterialized)
                    val onSelect = field2 as Function1<Any?, Unit>
                    // field1 must be a Pair, field2 a one-argument callback and field3 a no-arg
                    // callback; SelectionSheet.Content is the only child placed before endNode
                    // closes the box.
                    SelectionSheet.Content(field1 as Pair<*, *>, onSelect, field3 as () -> Unit, null, composer, 0)
                    composer.endNode()
                }
                Unit
            }
        }
    }
}
