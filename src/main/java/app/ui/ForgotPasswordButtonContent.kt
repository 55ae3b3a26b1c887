/*
 * Row content for the forgot-password button: the forgot_password string in the same text style as
 * the deletion button label.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R
import app.barometer.ui.l

object ForgotPasswordButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            stringResource(R.string.forgot_password),
            style = f0.g6_2.a.current.l
        )
    }
}
