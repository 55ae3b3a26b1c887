// Replacement for the decompiler's utils.GlanceUtils: Glance Column (called with the composer and masks) and the preferences DataStore file; hands on to them.
@file:Suppress("UNCHECKED_CAST")
package utils

import y0.asFunction

import androidx.compose.runtime.currentComposer
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import java.io.File

object GlanceUtils {
    /**
     * Alignments arrive as ints, and any value other than 0 or 1 gives Bottom or End; Column below
     * ignores its default mask and passes on only bit 0 of changed.
     */
    private val column: @Composable (GlanceModifier, Int, Int, Function3<ColumnScope, Composer, Int, Unit>) -> Unit =
        { modifier, vertical, horizontal, content ->
            val verticalAlignment = when (vertical) { 0 -> Alignment.Vertical.Top; 1 -> Alignment.Vertical.CenterVertically; else -> Alignment.Vertical.Bottom }
            val horizontalAlignment = when (horizontal) { 0 -> Alignment.Horizontal.Start; 1 -> Alignment.Horizontal.CenterHorizontally; else -> Alignment.Horizontal.End }
            Column(modifier, verticalAlignment, horizontalAlignment) { content(this, currentComposer, 0) }
        }

    /** Column(modifier, verticalAlignment, horizontalAlignment, content). */
    @JvmStatic
    fun Column(modifier: GlanceModifier?, verticalAlignment: Int, horizontalAlignment: Int, content: Any, composer: Composer, changed: Int, default: Int) {
        (column.asFunction<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>())
            .invoke(modifier ?: GlanceModifier, verticalAlignment, horizontalAlignment, content, composer, changed and 1)
    }

    /** The file of the preferences DataStore called [name]. */
    @JvmStatic
    fun preferencesDataStoreFile(context: Context, name: String): File = context.preferencesDataStoreFile(name)
}
