// Replacement for the shrunken name com.facebook.appevents.g (an image loader's composable): hands on to Coil's AsyncImage.
package com.facebook.appevents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

object g {
    /** The image at [url]; the space stays empty until it has loaded or when it fails. */
    @Composable
    fun a(url: String, modifier: Modifier) = AsyncImage(url, null, modifier)
}
