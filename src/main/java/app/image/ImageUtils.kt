/*
 * Helpers used by image code: a bitmap config picked by Android version, quiet closing, a MIME
 * type lookup from a path or URL, an asset URI check and pixel size resolution.
 */
package app.image

import Jc.s_2
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.Closeable

/**
 * HARDWARE bitmaps exist only from API 26 (O), so older devices fall back to ARGB_8888.
 */
internal val defaultBitmapConfig: Bitmap.Config =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

internal val emptyStrings = s_2(ArrayList<String>(20).toTypedArray())

/**
 * Checked failures such as IOException are dropped, but runtime exceptions are rethrown so
 * programming errors still surface.
 */
internal inline fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {}
}

internal fun MimeTypeMap.getMimeType(source: String?): String? {
    if (source.isNullOrBlank()) return null
    // The fragment is cut first, then the query, then the path, so "a/b.jpg?x=1#y" yields "jpg"; a
    // name without a dot yields an empty extension.
    val fragment = source.substringBefore('#')
    val url = fragment.substringBefore('?')
    val filename = url.substringAfterLast('/')
    val extension = filename.substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun Uri.isAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

// Explicit pixel sizes win; otherwise the mode ordinal picks the smallest or the largest int.
internal fun N8.d_2.pixelSize(mode: Int): Int {
    if (this is L3.a_2) return g
    return when (x1.f_2.c(mode)) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
