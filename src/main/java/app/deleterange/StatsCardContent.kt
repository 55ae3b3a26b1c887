/*
 * Draws one statistics card for a comparison item inside a column. A full-size box, tinted only
 * for compare items and marked by a stripe in the chart color, holds the time-period title above a
 * row of max, min, average, point count and an on/off checkbox. Trend lines appear only for trends
 * that are not null. The only interaction is tapping the checkbox column, which passes the item
 * and COMPARE_STATISTICS to the caller's callback; the checkbox never changes state by itself.
 */
package app.deleterange

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.model.ComparisonDataUI
import com.telvilor.coreui.R

@Composable
internal fun ColumnScope.StatsCardContent(
    item: ComparisonDataUI,
    clickCallback: (ComparisonDataUI, Int) -> Unit
) {
    // One chart color drives both the start stripe and, for compare items, the background tint, so
    // a card and its chart series match.
    val colorBg = Color(item.chartEntries.color)
    // Compare items get the chart color at 30% alpha. Every other item gets Color.Unspecified, so
    // only compare items carry the tinted fill.
    val bgColor = when {
        item.isCompareItem -> colorBg.copy(alpha = .30f)
        else -> Color.Unspecified
    }

    // Modifier order matters here: the background is applied before the clip, and drawBehind comes
    // after it, so the stripe is drawn inside the clipped rectangle and behind the content.
    Box(
        Modifier
            .fillMaxSize()
            .background(bgColor, RectangleShape)
            .clip(RectangleShape)
            // 12dp stripe in the chart color along the start edge
            .drawBehind {
                // The width converts 12dp to pixels with the current density, and the height
                // follows the box's full height, so the stripe always spans the whole card.
                drawRect(color = colorBg, size = Size(12.dp.toPx(), size.height))
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // A start padding of 28dp clears the 12dp stripe and leaves a 16dp gap, which matches the
        // 16dp end padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .padding(end = 16.dp)
                .padding(start = 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = item.timePeriod,
                style = MaterialTheme.typography.titleMedium,
            )
            // Weights are relative and sum to 0.69. Each 0.15 column gets about 0.15 / 0.69 ≈
            // 21.7% of the width, and each 0.12 column gets about 17.4%.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each statistic column stacks a gray label, an optional trend line in the trend's
                // own color, and the value rendered through a string template.
                Column(
                    Modifier.weight(.15f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.max),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // When maxTrend is null, the trend line is skipped, so this column can end up
                    // shorter than its neighbours.
                    item.maxTrend?.let {
                        Text(
                            it.description,
                            color = it.color,
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    Text(
                        "${item.maxValue}",
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // The min column has the same layout, with minTrend and minValue.
                Column(
                    Modifier.weight(.15f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.min),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelMedium
                    )
                    item.minTrend?.let {
                        Text(
                            it.description,
                            color = it.color,
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    Text(
                        text = "${item.minValue}",
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Medium,
                    )

                }
                // The average column has the same layout, with averageTrend and average.
                Column(
                    Modifier.weight(.15f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.average),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelMedium
                    )
                    item.averageTrend?.let {
                        Text(
                            it.description,
                            color = it.color,
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    Text(
                        text = "${item.average}",
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // The points column has no trend line, only the label and noOfPoints.
                Column(
                    Modifier.weight(.12f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.points),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        text = "${item.noOfPoints}",
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // With fillMaxHeight, the tap area covers the row's full height. The callback
                // receives the item together with COMPARE_STATISTICS as the action code.
                Column(
                    Modifier
                        .weight(.12f)
                        .fillMaxHeight()
                        .clickable { clickCallback(item, COMPARE_STATISTICS) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The checkbox is display only: it is disabled and has no onCheckedChange, so
                    // it just reflects item.isOn. Taps on it reach only the surrounding column's
                    // clickable.
                    Checkbox(
                        checked = item.isOn,
                        onCheckedChange = null,
                        enabled = false,
                    )
                }
            }
        }
    }
}
