/*
 * Lays out a full-width row inside the caller's row: a 32 dp image loaded from a drawable resource
 * id, then a centred semi-bold label that takes the remaining width, then a 26 dp trailing spacer.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.IconRoundedButtonContent(
    painterResId: Int,
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(painterResId),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the label all the width left after the fixed image and spacer, so the
        // text is centred within that slot.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        // This trailing gap counters the leading image so the centred label sits near the row's
        // middle, though it is 6 dp narrower than the image.
        Spacer(Modifier.size(26.dp))
    }
}
