/*
 * Draws a unit picker panel with a title, one full-width button per entry in units, and a cancel
 * button. A tap on an entry reports its position through onItemClick and then calls onAction,
 * which cancel also calls, so onAction is the closing path for both.
 */
package app.settings4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.R

@Composable
internal fun UnitsListContent(
    units: List<String>,
    onAction: () -> Unit,
    onItemClick: (Int) -> Unit,
) {
    // A translucent black backdrop lies behind everything, and the padding leaves more room above
    // the title than below the buttons.
    Column(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.3f))
            .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.units),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(bottom = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // Takes the leftover width so the title stays at the start of the row.
            Spacer(modifier = Modifier.weight(1.0f))
        }
        Column {
            // An empty list shows only the title and cancel; a divider follows every entry,
            // including the last.
            units.forEachIndexed { index, unit ->
                TextButton(
                    onClick = remember(onAction, onItemClick, index) {
                        {
                            // Example: with units ["hPa", "inHg"], tapping the second calls
                            // onItemClick(1) and then onAction; remember is keyed on the index so
                            // each button keeps its own lambda across recompositions.
                            onItemClick(index)
                            onAction()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                ) {
                    Text(text = unit)
                }
                HorizontalDivider()
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = remember(onAction) { { onAction() } }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        }
    }
}
