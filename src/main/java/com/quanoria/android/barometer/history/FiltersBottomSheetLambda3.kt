/*
 * A composable lambda in row scope that shows one text element holding the localized "select"
 * string, for use in row-based content slots.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.quanoria.android.barometer.altimeter.R
import androidx.compose.ui.res.stringResource

internal val FiltersBottomSheetLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select),
    )
}
