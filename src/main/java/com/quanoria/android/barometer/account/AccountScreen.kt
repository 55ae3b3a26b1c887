/*
 * Lays out the account screen as a scaffold with a top bar holding the account title and a back
 * icon, over a centered box that shows either a loading view or the account content. The top bar
 * pads itself for the status bar. The body applies only the scaffold's top padding and consumes
 * those insets, so nested content does not apply them again.
 */
package com.quanoria.android.barometer.account

import accountdata.Account
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppBackground
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopBar
import com.quanoria.android.barometer.altimeter.R
import icons.AppIcons

@Composable
internal fun AccountScreen(
    account: Account,
    isLoading: Boolean,
    onEdit: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
            TopBar(
                stringResource(R.string.account),
                AppIcons.Back,
                null,
                Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
                onNavigationClick = onBack,
            )
        },
    ) { innerPadding ->
        AppBackground {
            Box(
                contentAlignment = Alignment.Center,
                modifier = modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .consumeWindowInsets(innerPadding)
                    .fillMaxSize()
            ) {
                // The account is passed in even while loading but is shown only once isLoading is
                // false; onEdit goes to the content and onBack to the top bar's navigation click.
                if (isLoading) {
                    AccountLoading()
                } else {
                    AccountContent(account, onEdit)
                }
            }
        }
    }
}
