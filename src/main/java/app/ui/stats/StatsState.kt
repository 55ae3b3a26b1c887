package app.ui.stats

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.forecast.WeatherPoint
import app.ui.conditions.ConditionsCardsState

/** The details screen's state: [Loading] (no rows yet), then the point's rows. */
open class StatsState(val settings: ConditionsCardsState)

object Loading : StatsState(ConditionsCardsState(null, emptyList(), null))

class BarometerFallbackBlock(settings: ConditionsCardsState) : StatsState(settings)

/** One chart's forecast steps. */
class AppActivityData(val entries: List<WeatherPoint>)

object ActivityMapper {
    /** The chart points: time and pressure (hPa) of each step. */
    fun toList(data: AppActivityData): List<Pair<Long, Float>> = data.entries.map { it.time to it.pressure }
}

/** Back button and the point's place name. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsTopBar(state: StatsState, onGoBack: () -> Unit) {
    TopAppBar(
        title = { Text(state.settings.location.orEmpty()) },
        navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
    )
}
