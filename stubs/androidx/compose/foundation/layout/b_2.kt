// Replacement for the shrunken name androidx.compose.foundation.layout.b_2: world B padding/WindowInsets/Spacer (s, p, n, j, d), world A BoxScopeInstance (a); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.barometer.ui.compose
import app.barometer.ui.composeValue

object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance

    /** padding(start, top, end, bottom); [default] bits: 0 start, 1 top, 2 end, 3 bottom. */
    @JvmStatic fun s(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        a_2.n(modifier, start, top, end, bottom, default)

    /** The same with the top padding as a Dp (world B passes PaddingValues.calculateTopPadding()). */
    @JvmStatic fun s(modifier: Modifier, start: Float, top: Dp, end: Float, bottom: Float, default: Int): Modifier =
        a_2.n(modifier, start, top.value, end, bottom, default)

    /** padding(all). */
    @JvmStatic fun p(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** WindowInsets.only(sides); [sides] is the bit set of a WindowInsetsSides, rebuilt from its public parts. */
    @JvmStatic fun n(insets: WindowInsets, sides: Int): WindowInsets {
        val parts = listOf(16 to WindowInsetsSides.Top, 32 to WindowInsetsSides.Bottom, 10 to WindowInsetsSides.Left,
            5 to WindowInsetsSides.Right, 9 to WindowInsetsSides.Start, 6 to WindowInsetsSides.End)
            .filter { (bits, _) -> sides and bits == bits }
        return insets.only(parts.map { it.second }.reduce { all, side -> all + side })
    }

    /** WindowInsets.statusBars. */
    @JvmStatic fun j(composer: Composer): WindowInsets = composeValue(composer) { WindowInsets.statusBars }

    /** Spacer(modifier). */
    @JvmStatic fun d(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { Spacer(modifier) }
}

/** BoxScope.align(modifier, alignment), as world A calls it on b_2.a. */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
