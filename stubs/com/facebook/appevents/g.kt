// Replacement for the shrunken name com.facebook.appevents.g (an image loader's composable): loads the image at a URL off the main thread and shows it.
package com.facebook.appevents

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

object g {
    /** The image at [url]; the space stays empty until it has loaded or when it fails. */
    @Composable
    fun a(url: String, modifier: Modifier) {
        val image = remember(url) { mutableStateOf<ImageBitmap?>(null) }
        LaunchedEffect(url) {
            image.value = withContext(Dispatchers.IO) {
                runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it)?.asImageBitmap() } }.getOrNull()
            }
        }
        image.value?.let { Image(it, null, modifier) } ?: Box(modifier)
    }
}
