/*
 * Builds the content of a navigation destination by showing HistoryScreen with the back and
 * details callbacks. The animated scope and the back stack entry it receives are not used.
 */
package com.quanoria.android.barometer.history.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.barometer.history.HistoryScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class HistoryGraphContent(
    private val `$onNavigateBack`: () -> Unit,
    private val `$onOpenDetails`: () -> Unit,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override operator fun invoke(
        `$this$composable`: AnimatedContentScope,
        it: NavBackStackEntry,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The two nulls fill the third and fourth positional parameters. The caller's `$changed`
        // is not forwarded, and 0 is passed instead.
        HistoryScreen(
            `$onNavigateBack`,
            `$onOpenDetails`,
            null,
            null,
            `$composer`,
            0,
            12,
        )
    }
}
