/*
 * Gives a close button's label as a row-scoped composable lambda that renders the localized close
 * string.
 */
package app.settings4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R

val CloseButtonB: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.close))
}
