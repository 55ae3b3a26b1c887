// The app's R8-merged holder D1_2: its top app bars and title text; its library members hand on (sp, font weights, border, coerceIn, until).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.google.android.gms.internal.measurement

import y0.asFunction

import androidx.compose.foundation.border
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds stateless helpers: packed sizes, fixed font weights, clamps and ranges, plus an app bar
 * and a title text that callers reach through D, E and B with a composer and mask. D and E share
 * one app bar lambda and differ only in the single action icon: D always passes null for it. Each
 * wrapper replaces a null modifier with the empty Modifier and forwards only the lowest bit of the
 * changed mask.
 */
object D1_2 {
    /** n.sp, packed. */
    @JvmStatic
    fun X(value: Int): Long = value.sp.packedValue

    /** The weight of values. */
    @JvmStatic
    fun R(): FontWeight = FontWeight.Bold

    /** The weight of units. */
    @JvmStatic
    fun T(): FontWeight = FontWeight.Normal

    /** Modifier.border(width.dp, color, shape). */
    @JvmStatic
    fun H(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Int.coerceIn. */
    @JvmStatic
    fun K(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Float.coerceIn. */
    @JvmStatic
    fun J(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** start until end. */
    @JvmStatic
    fun n0(start: Int, end: Int): IntRange = start until end

    /**
     * The navigation slot draws a button only when icon is an ImageVector; a Painter, a null or
     * any other value leaves it empty. A null colors argument falls back to the default top app
     * bar colors. In the actions slot the single action icon comes first, then one button per list
     * entry in list order: with an action icon and two pairs, three buttons appear.
     */
    private val appBar: @Composable (String, Any?, Modifier, Painter?, List<*>?, TopAppBarColors?, (() -> Unit)?, (() -> Unit)?) -> Unit =
        { title, icon, modifier, actionIcon, actions, colors, onNavigationClick, onActionClick ->
            TopAppBar(
                title = { Text(title) },
                modifier = modifier,
                navigationIcon = {
                    if (icon is ImageVector) {
                        // With a null onNavigationClick the button is still drawn, but tapping it
                        // does nothing.
                        IconButton(onClick = { onNavigationClick?.invoke() }) { Icon(icon, null) }
                    }
                },
                actions = {
                    if (actionIcon != null) {
                        // Only E can supply this icon. Its tap runs onActionClick, which the list
                        // entries do not use.
                        IconButton(onClick = { onActionClick?.invoke() }) { Icon(actionIcon, null) }
                    }
                    actions?.forEach {
                        // Every list entry must be a Pair whose first part is a Painter and whose
                        // second part is its click handler; an entry that is not a Pair fails this
                        // cast.
                        val (painter, onClick) = it as Pair<Painter, () -> Unit>
                        // Each entry's button runs that entry's own handler.
                        IconButton(onClick = onClick) { Icon(painter, null) }
                    }
                },
                colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            )
        }

    /** Top app bar: title, navigation icon and the action icons of the list. */
    @JvmStatic
    fun D(
        title: String,
        navigationIcon: Any?,
        modifier: Modifier?,
        actions: List<*>?,
        colors: TopAppBarColors?,
        onNavigationClick: (() -> Unit)?,
        onActionClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (appBar.asFunction<Function10<String, Any?, Modifier, Painter?, List<*>?, TopAppBarColors?, (() -> Unit)?, (() -> Unit)?, Composer, Int, Unit>>())
            .invoke(title, navigationIcon, modifier ?: Modifier, null, actions, colors, onNavigationClick, onActionClick, composer, changed and 1)
    }

    /** Top app bar with one action icon besides the action icons of the list. */
    @JvmStatic
    fun E(
        title: String,
        navigationIcon: Any?,
        modifier: Modifier?,
        actionIcon: Painter?,
        actions: List<*>?,
        colors: TopAppBarColors?,
        onNavigationClick: (() -> Unit)?,
        onActionClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        (appBar.asFunction<Function10<String, Any?, Modifier, Painter?, List<*>?, TopAppBarColors?, (() -> Unit)?, (() -> Unit)?, Composer, Int, Unit>>())
            .invoke(title, navigationIcon, modifier ?: Modifier, actionIcon, actions, colors, onNavigationClick, onActionClick, composer, changed and 1)
    }

    /**
     * A null style falls back to the theme's titleLarge. B has already replaced a null modifier
     * with the empty Modifier before this lambda runs.
     */
    private val title: @Composable (String, TextStyle?, Modifier) -> Unit = { text, style, modifier ->
        Text(text, modifier, style = style ?: MaterialTheme.typography.titleLarge)
    }

    /** Title text. */
    @JvmStatic
    fun B(text: String, style: TextStyle?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        (title.asFunction<Function5<String, TextStyle?, Modifier, Composer, Int, Unit>>())
            .invoke(text, style, modifier ?: Modifier, composer, changed and 1)
    }
}
