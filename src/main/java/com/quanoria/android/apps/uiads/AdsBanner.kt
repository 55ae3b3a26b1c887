package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The banner slot: a container from [AdsBannerLayoutFactory], filled by the banner manager. */
@Composable
fun AdsBanner(modifier: Modifier = Modifier) {
    AndroidView(factory = AdsBannerLayoutFactory, modifier = modifier)
}
