/*
 * Renders one of three screen fragments chosen by kind, with its inputs held in loosely typed
 * slots that each branch casts to its own types. Kind 0 is an expandable menu: its card toggles a
 * shared Boolean state, which both shows the menu items and turns the card's icon through
 * ComposableBranches. Kind 1 draws a decorated sheet whose save callback is built from the sheet
 * state and scope. Any other kind wraps ScreenContent in AppSurface.
 */
package app.deleterange

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import app.altimeter.ui.UnitFormatter
import app.components.SheetCloseCallback
import app.layout.AppSurface
import app.screens.ScreenContent
import app.support.util.ScreenUiState
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ContentLambda(
    private val content: Any?,
    private val state: Any?,
    private val labels: Any?,
    private val onClick: Function<*>,
    private val item: Any?,
    private val kind: Int
) {
    /**
     * Builds the kind 2 variant; it takes onClick before labels, the reverse of the primary
     * constructor, and passes each to its matching field.
     */
    constructor(
        content: Modifier,
        state: ScreenUiState,
        onClick: Function1<*, *>,
        labels: Function1<*, *>,
        item: () -> Unit
    ) : this(content, state, labels, onClick, item, 2)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> CardContent()
            1 -> SheetContent()
            else -> TopContent(scope as PaddingValues)
        }
    }

    @Composable
    private fun CardContent() {
        val interactionSource = this.content as MutableInteractionSource
        val expanded = this.state as MutableState<Boolean>
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The items expand in over 700 ms while fading in, and collapse over 600 ms while
            // fading out over 500 ms.
            AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(tween(700)) + fadeIn(),
                exit = shrinkVertically(tween(600)) + fadeOut(tween(500))
            ) {
                // The menu items share the same interaction source and expanded state as the card
                // below.
                FabMenuItems(
                    labels as List<*>,
                    interactionSource,
                    onClick as (Any?) -> Unit,
                    expanded,
                    1
                )(this)
            }
            // Kept across recompositions; it captures the expanded state from the first
            // composition, so toggling relies on that state object staying the same.
            val onToggle = remember { { expanded.value = !expanded.value } }
            Card(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onToggle
                ),
                shape = RoundedCornerShape(30),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // Kind 0 draws the item's icon, rotated 90 degrees while expanded is true.
                ComposableBranches(0, item as FABItem, expanded)(this)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SheetContent() {
        val decoration = remember { SheetDecoration(1) }
        Box(
            modifier = Modifier.drawBehind(decoration),
            contentAlignment = Alignment.TopStart
        ) {
            val scope = this@ContentLambda.state as CoroutineScope
            val sheetState = labels as SheetState
            val onDismiss = onClick as () -> Unit
            val onResult = item as (Any?, Any?) -> Unit
            // Rebuilt only when one of these four inputs changes, so recompositions otherwise
            // reuse the same callback.
            val onSave = remember(scope, sheetState, onDismiss, onResult) {
                SheetCloseCallback(scope, sheetState, onDismiss, onResult)
            }
            UnitSheetContent(content as UnitFormatter, onSave, null)
        }
    }

    @Composable
    private fun TopContent(innerPadding: PaddingValues) {
        AppSurface(null, 0L, 0L) {
            ScreenContent(
                content as Modifier,
                innerPadding,
                state as ScreenUiState,
                onClick as (Any?) -> Unit,
                labels as (Any?) -> Unit,
                item as () -> Unit,
                2
            )()
        }
    }
}
