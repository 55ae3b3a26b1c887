/*
 * Draws a weather summary as one clickable rounded card filled from a WeatherData value.
 * WeatherCard puts an optional icon and the main value on the left, then a two-row grid of six
 * readings: precipitation, wind, humidity, cloudiness, dew point and fog. A single orientation
 * flag, read once at the start, picks most paddings, icon sizes and text styles. Each reading is
 * an icon plus a bold value and a medium-weight unit joined in one annotated string, or a dash
 * when the reading is null. Wind has no null check and adds a rotated direction arrow.
 */
package app.di

import C0.M_2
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.WeatherData
import app.resources.cache.ColorPalette
import com.telvilor.coreui.R
import app.barometer.ui.g6_2
import app.barometer.ui.a
import app.barometer.ui.c
import app.barometer.ui.h
import app.barometer.ui.i
import app.barometer.ui.j

/**
 * Keeps no state of its own and reports taps only through onClick, so the caller decides what a
 * click does; the caller's modifier is chained ahead of the card's shadow, clip, background, click
 * and border, so anything it sets wraps the whole card.
 */
@Composable
fun WeatherCard(
    data: WeatherData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once per composition; every orientation-dependent size and style below branches on this
    // one value.
    val isLandscape = isLandscape()
    // One shape instance is shared by shadow, clip and border, so all three follow the same 8 dp
    // corners.
    val shape = RoundedCornerShape(8.dp)
    val theme = g6_2.a.current
    // The two styles swap roles by orientation: in landscape values use theme.h and units theme.j,
    // while in portrait theme.j becomes the value style and theme.a() the unit style.
    val titleFont: TextStyle = if (isLandscape) theme.h else theme.j
    val contentFont = if (isLandscape) theme.j else theme.a()

    // Modifier order matters here. Shadow comes before clip so the shadow is drawn outside the
    // clipped area. Clip precedes background and clickable so the fill and the click ripple stay
    // inside the rounded corners. Padding comes last so it sits inside the border and the padded
    // area is still clickable.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .shadow(24.dp, shape)
            .clip(shape)
            .background(ColorPalette.cardBackground)
            .clickable { onClick() }
            .border(1.dp, M_2.q(), shape)
            .padding(if (isLandscape) 16.dp else 8.dp)
    ) {
        // Places the headline block and the reading grid side by side, centred vertically so the
        // two-row grid lines up with the single headline row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // End padding of 24 dp in landscape or 12 dp in portrait keeps the headline apart from
            // the grid.
            Row(
                horizontalArrangement = Arrangement.spacedBy(if (isLandscape) 12.dp else 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(end = if (isLandscape) 24.dp else 12.dp),
            ) {
                // The icon is a drawable resource id; when it is null no image is composed and the
                // value text moves to the start of the block.
                data.icon?.let { icon ->
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(if (isLandscape) 48.dp else 32.dp),
                        contentScale = j_2.e,
                    )
                }

                // mainValue is destructured into value and unit and shown as plain text, so a pair
                // of "21" and "°C" renders as "21 °C"; unlike the grid cells it has no dash
                // fallback.
                data.mainValue.let { (v, u) ->
                    Text(
                        text = "$v $u",
                        color = M_2.q(),
                        fontWeight = FontWeight.Bold,
                        style = if (isLandscape) theme.c else theme.i,
                    )
                }
            }

            // Two rows of three equally weighted value cells
            Column {
                Row {
                    // Each of the three cells has weight 0.33f, and since weights count relative
                    // to their sum, the cells get equal shares of the row's width.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(0.33f),
                    ) {
                        // Cell icons are 42 dp in landscape and 22 dp in portrait.
                        Image(
                            painter = painterResource(R.drawable.ico_precipitation),
                            contentDescription = null,
                            modifier = Modifier.size(if (isLandscape) 42.dp else 22.dp),
                            contentScale = j_2.a,
                        )
                        // The let block returns the Text call's result, which is never null, so
                        // the elvis branch runs only when precipitation itself is null; the dash
                        // placeholder uses the default color and style rather than the value
                        // color.
                        data.precipitation?.let { (v, u) ->
                            Text(
                                text = buildAnnotatedString {
                                    // Value and unit share one Text but carry separate span
                                    // styles: the value gets the value style at bold weight, and
                                    // the unit gets the unit style at medium weight after a
                                    // leading space.
                                    append(AnnotatedString(v, titleFont.copy(fontWeight = FontWeight.Bold).toSpanStyle()))
                                    append(AnnotatedString(" $u", contentFont.copy(fontWeight = FontWeight.Medium).toSpanStyle()))
                                },
                                color = M_2.q(),
                                maxLines = 1,
                            )
                        } ?: Text(
                            text = "-",
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(0.33f),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ico_wind),
                            contentDescription = null,
                            modifier = Modifier.size(if (isLandscape) 42.dp else 22.dp),
                            contentScale = j_2.a,
                        )
                        // Wind is read without a null check: its first element is shown as the
                        // value and its second as the unit.
                        Text(
                            text = buildAnnotatedString {
                                append(AnnotatedString(data.wind.first, titleFont.copy(fontWeight = FontWeight.Bold).toSpanStyle()))
                                append(AnnotatedString(" ${data.wind.second}", contentFont.copy(fontWeight = FontWeight.Medium).toSpanStyle()))
                            },
                            color = M_2.q(),
                            maxLines = 1,
                        )
                        // The arrow stays 26 dp in both orientations and is rotated clockwise by
                        // windDirection degrees about its centre, so 90 turns it a quarter turn
                        // from how the drawable is drawn.
                        Image(
                            painter = painterResource(R.drawable.ico_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(26.dp)
                                .rotate(data.windDirection),
                            contentScale = j_2.a,
                        )
                    }

                    // Humidity uses the same value, unit and dash handling as precipitation.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(0.33f),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ico_humidity),
                            contentDescription = null,
                            modifier = Modifier.size(if (isLandscape) 42.dp else 22.dp),
                            contentScale = j_2.a,
                        )
                        data.humidity?.let { (v, u) ->
                            Text(
                                text = buildAnnotatedString {
                                    append(AnnotatedString(v, titleFont.copy(fontWeight = FontWeight.Bold).toSpanStyle()))
                                    append(AnnotatedString(" $u", contentFont.copy(fontWeight = FontWeight.Medium).toSpanStyle()))
                                },
                                color = M_2.q(),
                                maxLines = 1,
                            )
                        } ?: Text(
                            text = "-",
                        )
                    }
                }

                // The second row repeats the three-cell pattern for cloudiness, dew point and fog,
                // each falling back to a dash when its value is null.
                Row {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(0.33f),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ico_cloudy),
                            contentDescription = null,
                            modifier = Modifier.size(if (isLandscape) 42.dp else 22.dp),
                            contentScale = j_2.a,
                        )
                        // When cloudiness is null only the dash text changes; the icon stays, so
                        // the cell keeps its place in the grid.
                        data.cloudiness?.let { (v, u) ->
                            Text(
                                text = buildAnnotatedString {
                                    append(AnnotatedString(v, titleFont.copy(fontWeight = FontWeight.Bold).toSpanStyle()))
                                    append(AnnotatedString(" $u", contentFont.copy(fontWeight = FontWeight.Medium).toSpanStyle()))
                                },
                                color = M_2.q(),
                                maxLines = 1,
                            )
                        } ?: Text(
                            text = "-",
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(0.33f),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ico_dewpoint),
                            contentDescription = null,
                            modifier = Modifier.size(if (isLandscape) 42.dp else 22.dp),
                            contentScale = j_2.a,
                        )
                        // Dew point follows the same split styling, with the unit after a space.
                        data.dewPoint?.let { (v, u) ->
                            Text(
                                text = buildAnnotatedString {
                                    append(AnnotatedString(v, titleFont.copy(fontWeight = FontWeight.Bold).toSpanStyle()))
                                    append(AnnotatedString(" $u", contentFont.copy(fontWeight = FontWeight.Medium).toSpanStyle()))
                                },
                                color = M_2.q(),
                                maxLines = 1,
                            )
                        } ?: Text(
                            text = "-",
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(0.33f),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ico_fog),
                            contentDescription = null,
                            modifier = Modifier.size(if (isLandscape) 42.dp else 22.dp),
                            contentScale = j_2.a,
                        )
                        // Fog completes the grid; as in the other nullable cells, a null value
                        // still leaves the icon and the weighted width in place.
                        data.fog?.let { (v, u) ->
                            Text(
                                text = buildAnnotatedString {
                                    append(AnnotatedString(v, titleFont.copy(fontWeight = FontWeight.Bold).toSpanStyle()))
                                    append(AnnotatedString(" $u", contentFont.copy(fontWeight = FontWeight.Medium).toSpanStyle()))
                                },
                                color = M_2.q(),
                                maxLines = 1,
                            )
                        } ?: Text(
                            text = "-",
                        )
                    }
                }
            }
        }
    }
}
