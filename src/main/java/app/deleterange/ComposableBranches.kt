/*
 * Renders one of four small composables picked by the integer kind, taking its inputs from two
 * untyped slots, payload and state. invoke dispatches on kind, and each branch casts payload and
 * state to the types it needs. A caller must therefore pair every kind with matching objects, or
 * the cast fails with a ClassCastException during composition. The scope argument of invoke is
 * never read.
 */
package app.deleterange

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ClickAction
import app.layout.ActionIconContent
import app.model.PressureTrendTime
import ui.notifications.PressureTrendText

class ComposableBranches(
    private val kind: Int,
    private val payload: Any?,
    private val state: Any?
) {
    /**
     * Fixes kind to 1, so the brush and label land in payload and state exactly as ButtonLabel
     * casts them.
     */
    constructor(brush: Brush, label: String) : this(1, brush, label)

    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> RefreshCard()
            1 -> ButtonLabel()
            // Any kind other than 0, 1 or 2, such as 3 or -1, falls through to TrendButton.
            2 -> AnimatedBlock()
            else -> TrendButton()
        }
    }

    @Composable
    private fun RefreshCard() {
        val item = payload as FABItem
        // The state's value must be a Boolean, because the rotation below casts it; reading it
        // here makes the icon recompose when it changes.
        val show = state as MutableState<*>
        Row(
            modifier = Modifier.padding(30.dp, 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The icon turns by 90 degrees while the menu is open
            Icon(
                imageVector = item.icon,
                contentDescription = "refresh",
                modifier = Modifier.rotate(if (show.value as Boolean) 90.0f else 0.0f)
            )
        }
    }

    @Composable
    private fun ButtonLabel() {
        val brush = payload as Brush
        val label = state as String
        Box(
            modifier = Modifier.background(brush).then(Modifier),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 16.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    @Composable
    private fun AnimatedBlock() {
        // remember has no keys, so the ClickAction built on first composition is kept while this
        // call stays composed, even if payload or state change.
        val onClick = remember { ClickAction(18, payload as A0.u, state as MutableState<*>) }
        IconButton(onClick = onClick, content = ActionIconContent)
    }

    @Composable
    private fun TrendButton() {
        val t = payload as PressureTrendTime
        // state must hold a Context here, which trendLabel uses to build the text.
        val context = state as Context
        Text(
            text = PressureTrendText.trendLabel(t, context),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
