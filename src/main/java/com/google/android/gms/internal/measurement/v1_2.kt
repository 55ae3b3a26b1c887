// The app's R8-merged holder v1_2: the API time parser and the loading view; lazy(mode, init) hands on.
@file:Suppress("UNCHECKED_CAST")

package com.google.android.gms.internal.measurement

import y0.asFunction

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object v1_2 {
    /** An API time such as 2024-05-01T12:00:00Z as a date; null when it does not parse. */
    @JvmStatic
    fun w(time: String?): Date? {
        if (time == null) return null
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(time)
        } catch (e: ParseException) {
            null
        }
    }

    /** lazy(mode, initializer). */
    @JvmStatic
    fun <T> q(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** Loading view: a progress indicator centred in the modifier's bounds, with the given stroke width. */
    @JvmStatic
    @Composable
    fun a(modifier: Modifier, strokeWidth: Float) {
        loading(modifier, strokeWidth, Color.Unspecified.value.toLong())
    }

    private val loading: @Composable (Modifier, Float, Long) -> Unit = { modifier, strokeWidth, color ->
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                color = Color(color.toULong()).takeOrElse { MaterialTheme.colorScheme.primary },
                strokeWidth = if (strokeWidth > 0f) strokeWidth.dp else 4.dp,
            )
        }
    }

    /** The loading view, for callers that hand in the composer. */
    @JvmStatic
    fun a(modifier: Modifier?, strokeWidth: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        (loading.asFunction<Function5<Modifier, Float, Long, Composer, Int, Unit>>())
            .invoke(modifier ?: Modifier, strokeWidth, color, composer, changed and 1)
    }
}
