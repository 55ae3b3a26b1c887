/*
 * Bundles many small lambdas into one callable class: the constructor index picks Compose drawing
 * and draw-cache blocks, semantics and navigation-argument setup, SQLite statement readers,
 * notification-level tests, a random number, analytics logging or showing a rewarded-ad dialog.
 * Callers pass the receiver or argument as p1, and each branch casts it to the type it expects, so
 * any other type throws ClassCastException. Branches 1, 6 and 27 register onDrawBehind with a
 * fresh ActionFunction of index 2, 7 or 28 as the draw block.
 */
package app.di

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.sqlite.SQLiteStatement
import ads.config.AdsSettings
import app.ads2.AdsManager
import ads.countdown.RewardedAdDialogFragment
import app.analytics.AnalyticsHelper
import app.drawing.DrawActionFunction
import app.search.compose.createLinearGradient
import app.theme.ColorPalette
import app.widget.NotificationLevel
import kotlin.math.tan
import kotlin.random.Random

@Suppress("UNCHECKED_CAST")
class ActionFunction(val index: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // This is the default result, so branches that only cast or act, such as 0, 4, 5, 12 and
        // 25, return Unit.
        var unit: Any = Unit
        when (index) {
            0 -> {
                val activity = p1 as FragmentActivity
                try {
                    // requireNotNull throws when there is no analytics instance, and the empty
                    // catch swallows that and any logging error, so the event is just skipped.
                    requireNotNull(AnalyticsHelper.instance).logEvent(
                        activity,
                        "ViewApp"
                    )
                } catch (_: Exception) {
                }
            }

            1 -> {
                unit = (p1 as CacheDrawScope).onDrawBehind(
                    ActionFunction(2) as DrawScope.() -> Unit
                )
            }

            2 ->
                unit = (p1 as DrawScope).run {
                    // Fills the whole area with a gradient from the darker to the lighter
                    // background colour, sized to the current draw size; branches 7 and 28 do the
                    // same.
                    drawRect(
                        createLinearGradient(
                            size,
                            ColorPalette.backgroundDarker,
                            ColorPalette.backgroundLighter
                        )
                    )
                }

            3 -> unit = (p1 as CacheDrawScope).run {
                // tan of 315 degrees is -1 up to float rounding, so x is minus the height and the
                // offsets sit half a height either side of the centre; for a 200 by 100 area,
                // offset1 is (50, 0) and offset2 is (150, 100), a 45-degree diagonal.
                val angle = tan(Math.toRadians(315.0).toFloat())
                val x: Float = size.height * angle
                val f = x / 2f
                val offset1 = Offset((size.width / 2) + f, 0f)
                val offset2 = Offset((size.width / 2) - f, size.height)
                val brush = Brush.linearGradient(
                    listOf(ColorPalette.backgroundDarker, ColorPalette.backgroundLighter),
                    offset1,
                    offset2
                )
                // The brush is built in the cache scope, so draws reuse it until the cache is
                // rebuilt, for example after a size change.
                onDrawBehind { drawRect(brush) }
            }

            4 -> (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
            // Only checks that the argument is a Long and returns Unit; branch 12 does the same
            // for OnBackPressedCallback.
            5 -> p1 as Long
            6 -> unit = (p1 as CacheDrawScope).onDrawBehind(
                ActionFunction(7) as DrawScope.() -> Unit
            )

            7 -> unit = (p1 as DrawScope).run {
                drawRect(
                    createLinearGradient(
                        size,
                        ColorPalette.backgroundDarker,
                        ColorPalette.backgroundLighter
                    )
                )
            }

            // Advances the statement by one row and returns whether a row was there.
            8 -> unit = (p1 as SQLiteStatement).step()
            9 -> unit = (p1 as SQLiteStatement).run {
                buildList {
                    // Reads column 0 of every remaining row, and toInt keeps only the low 32 bits,
                    // so a stored value above Int.MAX_VALUE wraps.
                    while (step()) {
                        add((getLong(0)).toInt())
                    }
                }
            }

            // Makes the argument an integer with default 1; branch 11 is the same with default 0.
            10 -> unit = (p1 as NavArgumentBuilder).run {
                type = NavType.IntType
                defaultValue = 1
            }

            11 -> unit = (p1 as NavArgumentBuilder).run {
                type = NavType.IntType
                defaultValue = 0
            }

            12 -> p1 as OnBackPressedCallback

            // Branches 13 to 22 return true only for the named level, and several indices repeat
            // the same test.
            13 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.HIGHER_LOWER_NOTIFICATION)

            14 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.HIGHER_LOWER_NOTIFICATION)

            15 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.TIME_BASED_NOTIFICATION)

            16 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.LEVEL_NOTIFICATIONS)

            17 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.AUTOSAVE)

            18 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.LEVEL_NOTIFICATIONS)

            19 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.HIGHER_LOWER_NOTIFICATION)

            20 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.HIGHER_LOWER_NOTIFICATION)

            21 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.TIME_BASED_NOTIFICATION)

            22 -> unit = (p1 as NotificationLevel ==
                    NotificationLevel.AUTOSAVE)

            // Random value in the range 65536 until Int.MAX_VALUE
            23 -> unit = Random.nextInt(2147418112) + 65536

            // Returns true only when the argument is null.
            24 -> unit = (p1 == null)
            25 -> {
                val activity = p1 as FragmentActivity
                // The unlock duration is read from the SDK settings, which must be AdsSettings or
                // the cast throws, and is stored as a string.
                val bundle = bundleOf(
                    "duration" to (AdsManager.getSdkConfig().settings as AdsSettings)
                        .featureUnlockDuration.toString()
                )
                // Reuse a dialog already in the fragment manager, else create one
                val fm = activity.supportFragmentManager
                val existingDialog =
                    fm.findFragmentByTag("RewardedAdDialog") as RewardedAdDialogFragment?
                if (existingDialog != null) {
                    // A dialog found by tag is shown again with the arguments it already has; the
                    // new bundle goes only to a newly created one.
                    existingDialog.showDialog(fm, activity, "RewardedAdDialog")
                } else {
                    // Reflection here needs RewardedAdDialogFragment to have a no-argument
                    // constructor.
                    RewardedAdDialogFragment::class.java.getDeclaredConstructor()
                        .newInstance()
                        .apply {
                            arguments = bundle
                            showDialog(fm, activity, "RewardedAdDialog")
                        }
                }
            }

            26 -> {
                p1 as Context
                // The context is only type-checked, and the result is always an empty list.
                unit = emptyList<Any>()
            }

            27 -> unit = (p1 as CacheDrawScope).onDrawBehind(
                ActionFunction(28) as DrawScope.() -> Unit
            )

            28 -> unit = (p1 as DrawScope).run {
                drawRect(
                    createLinearGradient(
                        size,
                        ColorPalette.backgroundDarker,
                        ColorPalette.backgroundLighter
                    )
                )
            }

            else -> unit = (p1 as CacheDrawScope).onDrawBehind(
                DrawActionFunction(0) as DrawScope.() -> Unit
            )
        }
        return unit
    }
}
