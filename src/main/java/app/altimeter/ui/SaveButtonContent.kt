/*
 * Composable that passes the localized save string to b when invoked.
 */
package app.altimeter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R
import app.barometer.ui.b

object SaveButtonContent {
    @Composable
    operator fun invoke() {
        b(stringResource(R.string.save))
    }
}
