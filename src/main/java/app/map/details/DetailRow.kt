/*
 * Draws one row of the marker sheet's detail list from a WeatherConditionsListUI. Its colours are
 * fixed to black whatever the theme, and only the text styles come from MaterialTheme.
 */
package app.map.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import weather.ui.WeatherConditionsListUI

/** One detail of the marker sheet: icon, title and value. */
@Composable
fun DetailRow(item: WeatherConditionsListUI) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The black tint replaces the drawable's own colours, and the icon has no content
        // description.
        Image(painterResource(item.iconResId), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(Color.Black))
        // weight(1f) gives the title all the width the value does not need, which pushes the value
        // to the row's end.
        Text(item.conditionTitle, Modifier.weight(1f).padding(start = 16.dp), color = Color.Black, style = MaterialTheme.typography.titleMedium)
        Text(item.value, color = Color.Black, style = MaterialTheme.typography.titleMedium)
    }
}
