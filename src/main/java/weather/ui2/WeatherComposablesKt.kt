/*
 * Renders a weather panel in Compose: DismissableDialog hosts WeatherScreen in a bottom sheet,
 * WeatherScreen collects the view model's state and passes it to WeatherContent, which chooses
 * between WeatherCard and a second branch. WeatherCard stacks DayCard (current temperature plus an
 * optional max/min line), an optional moon-phase row and ForecastList, which emits one
 * ForecastItem and one divider per condition. Data moves one way, from the view model's StateFlow
 * down through parameters. The only state kept here is remembered sheet state, scroll state and
 * lambdas.
 */
package weather.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.facebook.appevents.g
import com.google.android.gms.internal.measurement.v1
import com.telvilor.coreui.R
import app.lifecycle.OnLifecycleEvent
import weather.ui.WeatherConditionsListUI
import weather.ui.WeatherUI

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissableDialog(show: Boolean, onDismiss: () -> Unit) {
    // Returning before anything is remembered means that while show is false the sheet and its
    // state leave composition, so each time show becomes true the sheet starts from a fresh state.
    if (!show) return

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Skipping the partial state makes the sheet open straight to fully expanded, with no
    // half-height stop on open or drag.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0) },
        content = { WeatherScreen() }
    )

    // Keyed on lifecycleOwner, so the same callback instance is passed to OnLifecycleEvent on
    // every recomposition until the owner changes; the check ignores events from any other owner
    // and anything but ON_RESUME.
    val onLifecycleEvent = remember(lifecycleOwner) {
        { owner: LifecycleOwner, event: Lifecycle.Event ->
            if (owner == lifecycleOwner && event == Lifecycle.Event.ON_RESUME) {
                lifecycleOwner.lifecycle.currentState
            }
        }
    }
    OnLifecycleEvent(onLifecycleEvent)
}

@Composable
fun WeatherCard(weather: WeatherUI) {
    // The whole card scrolls as one column, and ForecastList is a plain Column, so every forecast
    // row is composed at once rather than lazily.
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DayCard(weather)

        weather.moonPhaseImageUrl?.let { imageUrl ->
            // Image centred between two equal spacers
            Row(
                modifier = Modifier
            ) {
                Spacer(modifier = Modifier.weight(1f))
                g.a(imageUrl, Modifier.size(128.dp))
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        ForecastList(weather)
    }
}

@Composable
fun ForecastList(weather: WeatherUI, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The count is read once before the loop, and a divider follows every item, the last
        // included: three conditions give three rows and three dividers, and an empty list emits
        // nothing.
        var index = 0
        val count = weather.conditions.size
        while(index < count) {
            run {
                val condition = weather.conditions[index]
                ForecastItem(condition)
            }
            run {
                val color = Color.White.copy(alpha = 0.3f)
                HorizontalDivider(thickness = 0.5.dp, color = color)
            }
            index++
        }
    }
}

@Composable
fun ForecastItem(item: WeatherConditionsListUI, modifier: Modifier = Modifier) {
    // The vertical and horizontal padding are applied one after the other, giving 8dp above and
    // below and 16dp at each side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before the size, so the icon draws at 32dp and takes 48dp of width in
        // total, leaving a 16dp gap before the title.
        Image(
            painter = painterResource(id = item.iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(32.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color.White)
        )

        // The weight lets the title take all the width left over, which pushes the value and the
        // optional extra icon to the end of the row.
        Text(
            text = item.conditionTitle,
            modifier = Modifier
                .weight(1f),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = item.value,
            modifier = Modifier,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        // The extra icon is drawn only when its resource id is non-null; a null rotation draws it
        // unrotated at 0 degrees.
        item.additionalIcon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .rotate(item.additionalIconRotation ?: 0f),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

@Composable
fun WeatherScreen(
    modifier: Modifier = Modifier,
    viewModel: WeatherViewModel = hiltViewModel()
) {
    // collectAsState starts from the StateFlow's current value, so the first frame shows the view
    // model's initial state and recomposes on each new emission.
    val state by viewModel.state.collectAsState()
    // Remembered so the same draw lambda is reused across recompositions; drawBehind comes before
    // the insets padding, so the black fill also covers the navigation-bar area.
    val drawBackground = remember<DrawScope.() -> Unit> { { drawRect(Color.Black) } }
    WeatherContent(
        state = state,
        modifier = modifier
            .drawBehind(drawBackground)
            .then(Modifier.windowInsetsPadding(WindowInsets.navigationBars))
    )
}

@Composable
fun WeatherContent(
    state: HigherLowerNotification,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        when (state) {
            is AutosaveNotification -> {
                WeatherCard(state.weather)
            }
            // This branch also covers the view model's seed value, shown until its combined flows
            // produce a first state.
            LevelNotification -> {
                v1.a(Modifier, 0.dp)
            }
        }
    }
}

@Composable
fun DayCard(
    weather: WeatherUI,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The condition image is optional; when it is present it sits left of the temperature and
        // the pair stays centred.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            weather.conditionsResId?.let {
                // Size comes before padding, so the 8dp end padding sits inside the 72dp box and
                // the image itself draws at 64dp wide.
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier
                        .size(72.dp)
                        .padding(end = 8.dp),
                    contentScale = ContentScale.Fit
                )
            }

            // Value and unit share the 42sp size but differ in weight and alpha; for a pair like
            // ("21", "°C"), "21" is drawn extra-bold white and "°C" light at half opacity.
            Text(
                text = buildAnnotatedString {
                    val valueStyle = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontSize = 42.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    val unitStyle = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 42.sp,
                        fontWeight = FontWeight.Light
                    )
                    append(AnnotatedString(weather.temperatureAndUnit.first, valueStyle.toSpanStyle()))
                    // The unit is passed through toString, so any type of second pair element is
                    // shown by its string form.
                    append(AnnotatedString(weather.temperatureAndUnit.second.toString(), unitStyle.toSpanStyle()))
                }
            )
        }

        // The line appears only when both min and max are present; if either is null it is dropped
        // entirely.
        weather.minTempAndUnit?.let { minTemp ->
            weather.maxTempAndUnit?.let { maxTemp ->
                Text(
                    text = buildAnnotatedString {
                        val valueStyle = MaterialTheme.typography.bodySmall.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                        val labelStyle = MaterialTheme.typography.bodySmall.copy(
                            color = Color.White.copy(alpha = 0.5f),
                            fontWeight = FontWeight.Normal
                        )
                        // Pieces are added in order, so the line reads max label, max value, max
                        // unit, a bar, then min label, min value, min unit; labels and units are
                        // faded and values bold.
                        append(AnnotatedString(stringResource(R.string.temp_max), labelStyle.toSpanStyle()))
                        append(AnnotatedString(" " + maxTemp.first, valueStyle.toSpanStyle()))
                        append(
                            AnnotatedString(
                                " " + maxTemp.second + " | " + stringResource(R.string.temp_min),
                                labelStyle.toSpanStyle()
                            )
                        )
                        append(AnnotatedString(" " + minTemp.first, valueStyle.toSpanStyle()))
                        append(AnnotatedString(" " + minTemp.second, labelStyle.toSpanStyle()))
                    }
                )
            }
        }
    }
}
