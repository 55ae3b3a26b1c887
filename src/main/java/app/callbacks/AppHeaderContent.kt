/*
 * Draws the navigation drawer's content: a header with the app icon and app name, then a lazy list
 * with one LazyNavItem for each index of items. The caller's scope, drawer state and callback are
 * passed unchanged to every item, so each entry can act on the drawer and report a choice back to
 * the caller.
 */
package app.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun AppHeaderContent(items:ArrayList<Any>, scope:CoroutineScope, state:DrawerState,
                     callback:(Any) -> Unit)
{
    // The drawer content fills 85% of the available width and is aligned to the start edge.
    Column(modifier = Modifier.fillMaxWidth(0.85f),
        horizontalAlignment = Alignment.Start){
    Column(modifier = Modifier.fillMaxWidth(1f).drawBehind { }.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Image(painterResource(id = R.drawable.barometer_ico),
            "Main app icon", Modifier.size(84.dp).clip(CircleShape))
        Text(
            text = stringResource(R.string.app_name),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge
        )
    }
    // Drawer entries below the header
    LazyColumn(modifier = Modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.Start) {
        // Callers must fill items with AppDrawerItemInfo. Because of type erasure, this cast is
        // not checked here, so an element of another type fails only when it is used as
        // AppDrawerItemInfo.
        this.items(items.size) { index -> LazyNavItem(index, items as ArrayList<AppDrawerItemInfo>, scope, state, callback) }
    }
    }
}
