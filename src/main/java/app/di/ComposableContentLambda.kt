/*
 * Renders one of several Compose UI pieces from a single captured object, with kind choosing the
 * branch and the cast applied to captured. Each branch reads only the captured value, theme values
 * and fixed sizes, so one class can serve as many separate content lambdas. A kind that does not
 * match the type of captured throws ClassCastException during composition, and any kind outside 0
 * to 7 is treated as a Painter.
 */
package app.di

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.R
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.DialogState
import app.callbacks.AlarmWidgetContent
import app.callbacks.AppDrawerItemInfo
import app.callbacks.AppBottomBar as BottomNavBar
import app.callbacks.NavHostState
import com.quanoria.android.barometer.altimeter.MainActivity

class ComposableContentLambda(
    private val captured: Any,
    private val kind: Int,
) {

    /**
     * Must be called from composition, and each call emits only the branch for kind.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val activity = captured as MainActivity
                val scopedRepository = activity.scopedAccountRepository
                val permissionsHandler = activity.permissionsHandler
                // Computed from the activity's window, so the content below can adapt its layout
                // to the current width class.
                val windowSizeClass = calculateWindowSizeClass(activity)

                AlarmWidgetContent(scopedRepository, permissionsHandler, windowSizeClass)
            }

            1 -> {
                val appDrawerItemInfo = captured as AppDrawerItemInfo
                // Drawer row: a 24dp icon, a 16dp gap and a single-line title, with 24dp padding
                // at the sides and 12dp above and below.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 12.dp)
                ) {
                    // No content description is set, so accessibility relies on the title text
                    // beside the icon.
                    Icon(
                        painter = painterResource(appDrawerItemInfo.drawableId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = stringResource(appDrawerItemInfo.title),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            2 -> {
                val navHostState = captured as NavHostState

                // The bottom bar is only shown for compact widths
                if (navHostState.source.widthSizeClass == WindowWidthSizeClass.Compact) {
                    // Choosing an item navigates to that route with null as the second argument,
                    // and the current destination is passed along with the routes.
                    BottomNavBar(navHostState.routes, { navHostState.navigateTo(it, null) }, navHostState.currentDestination)
                }
            }

            3 -> {
                val dialogState = captured as DialogState
                // Comes from Material3's own string resources and becomes the pane title that
                // accessibility services announce for the dialog.
                val dialogPaneDescription = stringResource(R.string.m3c_dialog)
                // The caller's modifier comes first, then the width bounds, then semantics;
                // propagateMinConstraints makes the content at least as large as the Box's minimum
                // size.
                Box(
                    modifier = dialogState.modifier
                        .sizeIn(minWidth = f0.j_2.a, maxWidth = f0.j_2.b)
                        .then(Modifier.semantics { paneTitle = dialogPaneDescription }),
                    propagateMinConstraints = true,
                ) {
                    dialogState.content()
                }
            }

            4 -> {
                val dialogHolder = captured as app.barometer.ui.B3_2
                // A full-width row with insets applied and a minimum height, marked as a
                // selectable group so accessibility treats its children as one set of choices.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(dialogHolder.e)
                        .defaultMinSize(minHeight = app.barometer.ui.A3_2.a)
                        .semantics { selectableGroup() },
                    horizontalArrangement = Arrangement.spacedBy(app.barometer.ui.A3_2.b),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Passing this row's scope lets the children use RowScope modifiers.
                    dialogHolder.f(this)
                }
            }

            5 -> {
                val columnHolder = captured as app.barometer.ui.T3_2
                // One value serves as both the outer vertical padding and the gap between
                // children. The two semantics blocks make the column a selectable group and a
                // traversal group, so screen readers move through its children together.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .windowInsetsPadding(columnHolder.d)
                        .widthIn(min = h0.M_2.a)
                        .padding(vertical = app.barometer.ui.S3.a)
                        .semantics { selectableGroup() }
                        .semantics { isTraversalGroup = true },
                    verticalArrangement = Arrangement.spacedBy(app.barometer.ui.S3.a),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    columnHolder.e(this)
                }
            }

            6 -> {
                val boxHolder = captured as app.barometer.ui.E4_2
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    boxHolder.g(this)
                }
            }

            7 -> {
                val clickHandler = captured as InteractionSource
                // An empty Box that only draws a ripple: layoutId lets the parent layout find it
                // as "indicatorRipple", and indication responds to interactions emitted through
                // clickHandler.
                Box(
                    modifier = Modifier
                        .layoutId("indicatorRipple")
                        .clip(f0.w4_2.b(h0.I_2.c, currentComposer))
                        .indication(clickHandler, ripple())
                )
            }

            else -> {
                val contentHolder = captured as Painter
                // A null content description means accessibility services skip this icon.
                Icon(contentHolder, null)
            }

        }
    }
}
