// Stand-in for material3's internal dialog-content holder (R8 named it app.common.DialogState): the dialog box's modifier and content.
package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DialogState(val modifier: Modifier, val content: @Composable () -> Unit)
