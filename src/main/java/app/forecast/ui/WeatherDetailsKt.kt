/*
 * Draws the current weather from a WeatherUi as rounded, shadowed, clickable cards, in two forms:
 * a detailed card and a compact summary. WeatherDetails puts the condition image and temperature
 * beside a grid of two rows, each with three cells, and each cell pairs an icon with a value and
 * its unit. WeatherSummary shows only the condition image and temperature. Both call isTablet()
 * while composing to choose sizes, padding and text styles, and both pass taps straight to the
 * caller's onClick. An optional WeatherUi field that is null either drops its image or shows "-"
 * in its cell.
 */
package app.forecast.ui

import C0.M_2
import C0.u
import S0.j_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.theme.CardBackground
import app.weather.ui.WeatherUi
import com.telvilor.coreui.isTablet
import com.google.android.gms.internal.measurement.D1_2
import com.telvilor.coreui.R
import app.barometer.ui.g6_2
import app.barometer.ui.a
import app.barometer.ui.c
import app.barometer.ui.g
import app.barometer.ui.h
import app.barometer.ui.i
import app.barometer.ui.j

/**
 * Text and the border use M_2.q() as their colour, and the card's padding depends on isTablet().
 * Wind speed and temperature are read without a null check, so they always render. The other grid
 * values may be null and then show "-".
 */
@Composable
public fun WeatherDetails(
    data: WeatherUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is used for the shadow, the clip and the border, so the outline, the fill and the
    // shadow share the same 8dp corners; changing only one of them would make the edges disagree.
    val shape = RoundedCornerShape(8.dp)

    // Shared by every cell icon except the wind arrow: 42dp when isTablet() is true, otherwise 22dp.
    val iconModifier = Modifier.size(
        if (isTablet()) 42.dp else 22.dp
    )

    // Style of a value; its unit is drawn with unitStyle
    val valueStyle = when {
        // When isTablet() is true the unit style is g6_2.a.current.j, the same style the value gets
        // when it is false.
        isTablet() -> g6_2.a.current.h
        else -> g6_2.a.current.j
    }
    // On a phone the unit uses a() while the value uses j. Each cell also gives the value weight
    // D1_2.R() and the unit D1_2.T(), so value and unit can differ in weight even where their
    // styles match.
    val unitStyle = when {
        isTablet() -> g6_2.a.current.j
        else -> g6_2.a.current.a()
    }

    // Modifiers apply outside-in: the shadow sits outside the clip, the background and click
    // ripple are cut to the rounded shape, the border is drawn over them, and the padding comes
    // last. Because the padding follows clickable, taps on the padded margin still reach onClick.
    Row(
        modifier = modifier
            .shadow(24.dp, shape)
            .clip(shape)
            .background(
                color = CardBackground
            )
            .clickable { onClick() }
            .border(
                width = 1.dp,
                color = M_2.q(),
                shape = shape
            )
            .padding(
                if (isTablet()) 16.dp else 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The temperature group and the grid Column sit side by side, both centred vertically, and
        // the group's end padding separates them.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The condition here is negated: end padding is 24dp when isTablet() is true and 12dp
            // otherwise.
            Row(
                modifier = Modifier
                    .padding(
                        end = if (!isTablet()) 12.dp else 24.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    if (isTablet()) 12.dp else 6.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When conditionsResId is null no image is drawn, and the temperature Text becomes
                // the group's only child, so no spacing is added before it.
                data.conditionsResId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                if (isTablet()) 48.dp else 32.dp
                            ),
                        contentScale = j_2.e
                    )
                }
                // The two parts are joined with no separator, so parts "21" and "°C" give "21°C".
                // WeatherSummary puts a space between them.
                Text(
                    text = "${data.temperature.first}${data.temperature.second}",
                    style = when {
                        // Text's own fontWeight and color arguments take precedence over the
                        // matching values in the chosen style, so only the style's other
                        // attributes take effect.
                        isTablet() -> g6_2.a.current.c
                        else -> g6_2.a.current.i
                    },
                    fontWeight = D1_2.R(),
                    color = M_2.q()
                )
            }

            // Each cell shows an icon and the value with its unit, or "-" when the value is missing
            Column {
                // The first grid row holds precipitation, wind and humidity. Every cell Row in
                // both grid rows has weight 0.33f, and because weights are relative, three equal
                // weights split the row width into equal thirds.
                Row {
                    // Each cell places its children 2dp apart and centres the group within the
                    // cell's third of the width.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        modifier = Modifier.weight(0.33f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ico_precipitation),
                            contentDescription = null,
                            modifier = iconModifier,
                            contentScale = j_2.a
                        )
                        // run makes first and second refer to the precipitation parts. Text
                        // returns Unit, which is never null, so the elvis branch runs only when
                        // precipitation itself is null. The "-" fallback gets Text's default style
                        // and no colour argument.
                        data.precipitation?.run {
                            Text(
                                text = buildAnnotatedString {
                                    // The value and its unit become two styled spans in one
                                    // AnnotatedString, so they lay out as a single line of text.
                                    // maxLines = 1 stops a long value from wrapping inside its
                                    // narrow cell.
                                    append(
                                        AnnotatedString(
                                            text = first,
                                            spanStyle = valueStyle.copy(fontWeight = D1_2.R()).toSpanStyle()
                                        )
                                    )
                                    // A leading space separates the unit from the value, so parts
                                    // "4.2" and "mm" give "4.2 mm".
                                    append(
                                        AnnotatedString(
                                            text = " $second",
                                            spanStyle = unitStyle.copy(fontWeight = D1_2.T()).toSpanStyle()
                                        )
                                    )
                                },
                                maxLines = 1,
                                color = M_2.q(),
                            )
                        } ?: Text("-")
                    }
                    // The wind cell has three children instead of two: the icon, the speed text
                    // and a rotated arrow. Its content is wider than the other cells' but gets the
                    // same share of width.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        modifier = Modifier.weight(0.33f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ico_wind),
                            contentDescription = null,
                            modifier = iconModifier,
                            contentScale = j_2.a
                        )
                        // windSpeed is not null-checked, so unlike the other cells this one never
                        // falls back to "-".
                        Text(
                            text = buildAnnotatedString {
                                append(
                                    AnnotatedString(
                                        text = data.windSpeed.first,
                                        spanStyle = valueStyle.copy(fontWeight = D1_2.R()).toSpanStyle()
                                    )
                                )
                                append(
                                    AnnotatedString(
                                        text = " ${data.windSpeed.second}",
                                        spanStyle = unitStyle.copy(fontWeight = D1_2.T()).toSpanStyle()
                                    )
                                )
                            },
                            maxLines = 1,
                            color = M_2.q(),
                        )
                        // Modifier.rotate turns the arrow clockwise by windDirectionDegrees about
                        // its centre, so 90 turns it a quarter turn. Its size stays 26dp whatever
                        // isTablet() returns.
                        Image(
                            painter = painterResource(id = R.drawable.ico_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(26.dp)
                                .rotate(data.windDirectionDegrees),
                            contentScale = j_2.a
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        modifier = Modifier.weight(0.33f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ico_humidity),
                            contentDescription = null,
                            modifier = iconModifier,
                            contentScale = j_2.a
                        )
                        // Humidity follows the same pattern as precipitation; only the argument
                        // order of color and maxLines differs, which does not change the result.
                        data.humidity?.run {
                            Text(
                                text = buildAnnotatedString {
                                    append(
                                        AnnotatedString(
                                            text = first,
                                            spanStyle = valueStyle.copy(fontWeight = D1_2.R()).toSpanStyle()
                                        )
                                    )
                                    append(
                                        AnnotatedString(
                                            text = " $second",
                                            spanStyle = unitStyle.copy(fontWeight = D1_2.T()).toSpanStyle()
                                        )
                                    )
                                },
                                color = M_2.q(),
                                maxLines = 1
                            )
                        } ?: Text("-")
                    }
                }

                // The second grid row holds cloud area, dew point and fog. It gives each cell the
                // same 0.33f weight, so its columns line up under the first row's.
                Row {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        modifier = Modifier.weight(0.33f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ico_cloudy),
                            contentDescription = null,
                            modifier = iconModifier,
                            contentScale = j_2.a
                        )
                        // A null cloudArea shows "-" in place of the value and unit, while the
                        // cloudy icon stays.
                        data.cloudArea?.run {
                            Text(
                                text = buildAnnotatedString {
                                    append(
                                        AnnotatedString(
                                            text = first,
                                            spanStyle = valueStyle.copy(fontWeight = D1_2.R()).toSpanStyle()
                                        )
                                    )
                                    append(
                                        AnnotatedString(
                                            text = " $second",
                                            spanStyle = unitStyle.copy(fontWeight = D1_2.T()).toSpanStyle()
                                        )
                                    )
                                },
                                color = M_2.q(),
                                maxLines = 1
                            )
                        } ?: Text("-")
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        modifier = Modifier.weight(0.33f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ico_dewpoint),
                            contentDescription = null,
                            modifier = iconModifier,
                            contentScale = j_2.a
                        )
                        // As in the other optional cells, the fallback replaces only the text, so
                        // the dew point icon is always drawn.
                        data.dewpointTemperature?.run {
                            Text(
                                text = buildAnnotatedString {
                                    append(
                                        AnnotatedString(
                                            text = first,
                                            spanStyle = valueStyle.copy(fontWeight = D1_2.R()).toSpanStyle()
                                        )
                                    )
                                    append(
                                        AnnotatedString(
                                            text = " $second",
                                            spanStyle = unitStyle.copy(fontWeight = D1_2.T()).toSpanStyle()
                                        )
                                    )
                                },
                                color = M_2.q(),
                                maxLines = 1
                            )
                        } ?: Text("-")
                    }

                    // The last cell uses the same layout and weight as the others, so the grid
                    // stays aligned when a value is missing and "-" is narrower.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        modifier = Modifier.weight(0.33f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ico_fog),
                            contentDescription = null,
                            modifier = iconModifier,
                            contentScale = j_2.a
                        )
                        // A null fog value leaves "-" in the last cell; a non-null one is drawn as
                        // value plus space plus unit, like the other cells.
                        data.fog?.run {
                            Text(
                                text = buildAnnotatedString {
                                    append(
                                        AnnotatedString(
                                            text = first,
                                            spanStyle = valueStyle.copy(fontWeight = D1_2.R()).toSpanStyle()
                                        )
                                    )
                                    append(
                                        AnnotatedString(
                                            text = " $second",
                                            spanStyle = unitStyle.copy(fontWeight = D1_2.T()).toSpanStyle()
                                        )
                                    )
                                },
                                maxLines = 1,
                                color = M_2.q(),
                            )
                        } ?: Text("-")
                    }
                }
            }
        }
    }
}

/**
 * A compact form of the card with no grid. Its border and text are Color.White instead of M_2.q(),
 * and its padding is fixed rather than chosen by isTablet(). The image size and text style still
 * depend on isTablet().
 */
@Composable
public fun WeatherSummary(
    data: WeatherUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // As in WeatherDetails, one shape drives the shadow, the clip and the border, so all three
    // share the same rounded corners.
    val shape = RoundedCornerShape(8.dp)

    // The three padding calls add up to 8dp at the top and bottom, 8dp at the start and 12dp at
    // the end. They come after clickable, so the whole padded card responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .shadow(24.dp, shape)
            .clip(shape)
            .background(
                color = CardBackground
            )
            .clickable { onClick() }
            .border(
                width = 1.dp,
                color = androidx.compose.ui.graphics.Color.White,
                shape = shape
            )
            .padding(
                vertical = 8.dp
            )
            .padding(
                start = 8.dp
            )
            .padding(
                end = 12.dp
            )
    ) {
        // Inside run, this is the non-null resource id. When conditionsResId is null the row holds
        // only the temperature, and spacedBy adds no gap.
        data.conditionsResId?.run {
            Image(
                painter = painterResource(id = this),
                contentDescription = null,
                modifier = Modifier.size(
                    if (isTablet()) 48.dp else 32.dp
                ),
                contentScale = j_2.e
            )
        }

        // Unlike the detailed card, a space is inserted, so "21" and "°C" give "21 °C", and both
        // parts share one style.
        Text(
            text = "${data.temperature.first} ${data.temperature.second}",
            color = androidx.compose.ui.graphics.Color.White,
            style = when {
                // Tablets use style g and phones use j. The fontWeight argument overrides the
                // weight of either style.
                isTablet() -> {
                    g6_2.a.current.g
                }

                else -> {
                    g6_2.a.current.j
                }
            },
            fontWeight = j1.j_2.j
        )
    }
}
