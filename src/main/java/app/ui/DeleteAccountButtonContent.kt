/*
 * Row content for the account deletion button: the request_account_delete string in a common text
 * style, called through operator invoke on RowScope.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.barometer.ui.l

internal object DeleteAccountButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            stringResource(com.telvilor.coreui.R.string.request_account_delete),
            style = f0.g6_2.a.current.l
        )
    }
}
