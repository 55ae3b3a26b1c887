// Replacement for the shrunken name com.google.android.gms.internal.measurement.v1: a centred material3 CircularProgressIndicator; hands on to it.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object v1 {
    /** A progress indicator centred in the width, [padding] around it. */
    @Composable
    fun a(modifier: Modifier, padding: Dp) {
        Box(modifier.fillMaxWidth().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
