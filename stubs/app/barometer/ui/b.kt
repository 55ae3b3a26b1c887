// Replacement for the shrunken name app.barometer.ui.b (a top-level function): androidx.compose.material3.Text(text); hands on to it.
package app.barometer.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun b(text: String) {
    Text(text)
}
