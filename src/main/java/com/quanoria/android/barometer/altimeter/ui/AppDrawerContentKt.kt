/*
 * Builds a navigation drawer sheet that is generic over an enum of destinations. It shows a
 * gradient header with the app icon and name, then a lazy list with one row per NavDrawerItem.
 * Each row passes its navOption to AppDrawerItem's onClick. The wrapper around that callback
 * starts closing the drawer on a remembered coroutine scope, then forwards the same value to
 * onNavigate.
 */
package com.quanoria.android.barometer.altimeter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.launch
import navigation.NavDrawerItem
import theme.DrawerGradientEnd
import theme.DrawerGradientStart
import kotlin.math.tan

@Composable
fun <T : Enum<T>> AppDrawerContent(
    drawerState: DrawerState,
    items: List<NavDrawerItem<T>>,
    onNavigate: (T) -> Unit
) {
    // DrawerState.close is a suspend function, so the click lambda needs this composition-bound
    // scope to call it.
    val scope = rememberCoroutineScope()
    ModalDrawerSheet(
        modifier = Modifier,
        drawerContainerColor = MaterialTheme.colorScheme.primary
    ) {
        // The content takes 85% of the sheet's width and centres its children, including the
        // header and every row.
        Column(
            modifier = Modifier.fillMaxWidth(0.85f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithCache {
                        // Diagonal gradient behind the header, tilted by 315 degrees
                        val shift = size.height * tan(Math.toRadians(315.0).toFloat())
                        // tan(315°) is about -1, so shift is about -height. For a 300 by 200
                        // header, shift is -200, start is (50, 0) and end is (250, 200). The
                        // gradient therefore runs from upper left toward lower right.
                        val start = Offset(size.width / 2 + shift / 2, 0f)
                        val end = Offset(size.width / 2 - shift / 2, size.height)
                        val brush = Brush.linearGradient(
                            listOf(DrawerGradientStart, DrawerGradientEnd),
                            start,
                            end
                        )
                        // drawWithCache rebuilds the brush only when the size changes. It comes
                        // before padding in the chain, so the gradient also fills the 24dp padded
                        // border.
                        onDrawBehind { drawRect(brush) }
                    }
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Image(
                    painter = painterResource(R.drawable.barometer_ico),
                    contentDescription = "Main app icon",
                    modifier = Modifier.size(84.dp).clip(CircleShape)
                )

                Text(
                    text = stringResource(R.string.app_name),
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            LazyColumn(
                modifier = Modifier.padding(top = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The launch returns at once, so onNavigate runs in the same click without waiting
                // for the close animation to finish.
                items(items) { item: NavDrawerItem<T> ->
                    AppDrawerItem(
                        item = item,
                        onClick = { navOption: T ->
                            scope.launch { drawerState.close() }
                            onNavigate(navOption)
                        }
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> AppDrawerItem(
    item: NavDrawerItem<T>,
    onClick: (T) -> Unit,
) {
    // A Surface with onClick makes the whole padded row the click target, not only the icon or
    // text. It hands back the item's own navOption.
    Surface(
        onClick = { onClick(item.navOption) }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null description leaves the icon out of accessibility output, since the label
            // beside it names the row.
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(16.dp))
            // A label longer than the row allows is cut to one line, so every row keeps the same
            // height.
            Text(
                text = stringResource(item.labelRes),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
