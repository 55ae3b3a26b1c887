/*
 * Shows the forgot-password string resource as small body text in the current Material theme's
 * bodySmall style, with no click handling of its own.
 */
package com.quanoria.android.barometer.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.barometer.altimeter.R

@Composable
internal fun ForgotPasswordLabel() {
    Text(
        text = stringResource(id = R.string.forgot_password),
        style = MaterialTheme.typography.bodySmall
    )
}
