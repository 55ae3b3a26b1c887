/*
 * Builds the trailing-icon slot for a register field. Password and confirm-password fields get a
 * button that flips the caller's shared visibility state. Every other field gets an empty slot.
 */
package com.quanoria.android.barometer.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.quanoria.android.barometer.account.model.RegisterField

@Composable
internal fun registerTrailingIcon(
    field: RegisterField,
    isPasswordVisible: MutableState<Boolean>
): @Composable () -> Unit = {
    // Only password fields get the visibility toggle
    if (field == RegisterField.PASSWORD || field == RegisterField.CONFIRM_PASSWORD) {
        // The icon mirrors the current state: Visibility while the password is shown,
        // VisibilityOff while it is hidden.
        val image =
            if (isPasswordVisible.value) Icons.Filled.Visibility
            else Icons.Filled.VisibilityOff

        // The description names what a tap will do, which is the opposite of the current state.
        val description = if (isPasswordVisible.value) "Hide password" else "Show password"

        // This writes the MutableState the caller owns, so everything that reads it updates
        // together.
        IconButton(onClick = { isPasswordVisible.value = isPasswordVisible.value.not() }) {
            Icon(imageVector = image, contentDescription = description)
        }
    }
}
