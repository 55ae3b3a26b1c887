// The app's R8-merged holder x1_2: its library members hand on (Result, dagger Preconditions, Compose size/alpha), its own navigation items, backgrounds and sort keys.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.google.android.gms.internal.measurement

import y0.asFunction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import app.model.RecordType
import java.time.Period as PeriodValue
import dagger.internal.Preconditions

object x1_2 {
    /** kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed Result value. */
    @JvmStatic
    fun F(result: Any?) = Result<Any?>(result).throwOnFailure()

    /** dagger Preconditions.checkNotNullFromProvides. */
    @JvmStatic
    fun <T> m(value: T): T = Preconditions.checkNotNullFromProvides(value)

    /** dagger Preconditions.checkBuilderRequirement. */
    @JvmStatic
    fun <T : Any> j(requirement: T?, clazz: Class<T>) = Preconditions.checkBuilderRequirement(requirement, clazz)

    /** The expected-size check of a map builder: a negative size is refused. */
    @JvmStatic
    fun l(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    /** IntSize.toSize on packed values. */
    @JvmStatic
    fun q(intSize: Long): Long = IntSize(intSize).toSize().packedValue

    /** IntSize.toSize on packed values. */
    @JvmStatic
    fun G(intSize: Long): Long = IntSize(intSize).toSize().packedValue

    /** Modifier.alpha. */
    @JvmStatic
    fun g(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Sort key of a billing period: its length in days (a month counts 30, a year 365). */
    @JvmStatic
    fun v(period: PeriodValue): Int = period.years * 365 + period.months * 30 + period.days

    /** Sort rank of a record type: its declaration order. */
    @JvmStatic
    fun s(type: RecordType): Int = type.ordinal

    /** Item of the bottom navigation bar; selectedIcon replaces icon while selected. */
    @JvmStatic
    @Composable
    fun f(
        scope: RowScope,
        selected: Boolean,
        onClick: () -> Unit,
        icon: Any,
        modifier: Modifier?,
        selectedIcon: Any?,
        enabled: Boolean,
        label: Any?,
        alwaysShowLabel: Boolean,
    ) {
        with(scope) {
            NavigationBarItem(
                selected = selected,
                onClick = onClick,
                icon = composable(if (selected && selectedIcon != null) selectedIcon else icon),
                modifier = modifier ?: Modifier,
                enabled = enabled,
                label = label?.let { composable(it) },
                alwaysShowLabel = alwaysShowLabel,
            )
        }
    }

    /** Item of the navigation rail; selectedIcon replaces icon while selected. */
    @JvmStatic
    @Composable
    fun b(
        selected: Boolean,
        onClick: () -> Unit,
        icon: Any,
        modifier: Modifier?,
        selectedIcon: Any?,
        enabled: Boolean,
        label: Any?,
        alwaysShowLabel: Boolean,
    ) {
        NavigationRailItem(
            selected = selected,
            onClick = onClick,
            icon = composable(if (selected && selectedIcon != null) selectedIcon else icon),
            modifier = modifier ?: Modifier,
            enabled = enabled,
            label = label?.let { composable(it) },
            alwaysShowLabel = alwaysShowLabel,
        )
    }

    /** A decompiled composable lambda object ((Composer, Int) -> Unit) as a composable function. */
    @Suppress("UNCHECKED_CAST")
    private fun composable(lambda: Any): @Composable () -> Unit = lambda as @Composable () -> Unit

    private val box: @Composable (Modifier, @Composable () -> Unit) -> Unit = { modifier, content ->
        Box(modifier) { content() }
    }

    /** Content laid out in a box with the given modifier (restarted from ContentLambda). */
    @JvmStatic
    fun a(changed: Int, composer: Composer, content: Any, modifier: Modifier) {
        (box.asFunction<Function4<Modifier, Any, Composer, Int, Unit>>()).invoke(modifier, content, composer, changed or 1)
    }

    /** Content laid out in a box with the given modifier (the insets-padded list screen). */
    @JvmStatic
    fun e(changed: Int, composer: Composer, content: Any, modifier: Modifier) {
        (box.asFunction<Function4<Modifier, Any, Composer, Int, Unit>>()).invoke(modifier, content, composer, changed or 1)
    }

    /** Menu of the floating action button: one small button for each item, a tap reports it. */
    @JvmStatic
    @Composable
    fun c(modifier: Modifier, items: List<*>, selected: Any?, onChange: (Any?) -> Unit) {
        Column(modifier) {
            for (item in items) {
                SmallFloatingActionButton(onClick = { onChange(item) }) {
                    Text(item.toString())
                }
            }
        }
    }
}
