/*
 * Draws the settings top app bar with a fixed title and an optional navigation button.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.AppIcons
import com.telvilor.coreui.R

/** The settings top bar: its title, and the navigation menu button while isEnabled. */
@Composable
fun showPlainTopBar(isEnabled: Boolean, onBackClick: () -> Unit) {
    // Only the navigation slot depends on isEnabled, so the title always shows.
    TopAppBar(
        title = { Text(stringResource(R.string.settings)) },
        navigationIcon = {
            if (isEnabled) {
                // With isEnabled false the slot stays empty, so onBackClick can't be triggered.
                IconButton(onClick = onBackClick) { Icon(AppIcons.navigationIcon, contentDescription = null) }
            }
        },
    )
}
