package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer

// Empty content: it only skips its group when nothing has changed.
@Suppress("ObjectPropertyName")
val `lambda-1`: (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        // When not skipping nothing is emitted, so both paths leave an empty group.
        composer.skipToGroupEnd()
    }
}
