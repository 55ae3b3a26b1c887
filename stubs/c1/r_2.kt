// Replacement for the shrunken name c1.r_2: androidx.compose.ui.semantics.SemanticsProperties (its keys); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c1

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Holds only thirteen of the library's semantics keys, each field the SemanticsProperties key
 * object itself.
 */
object r_2 {
    @JvmField val a: SemanticsPropertyKey<*> = SemanticsProperties.ContentDescription
    @JvmField val i: SemanticsPropertyKey<*> = SemanticsProperties.Disabled
    @JvmField val k: SemanticsPropertyKey<*> = SemanticsProperties.Focused
    @JvmField val p: SemanticsPropertyKey<*> = SemanticsProperties.ContentType
    @JvmField val q: SemanticsPropertyKey<*> = SemanticsProperties.ContentDataType
    @JvmField val w: SemanticsPropertyKey<*> = SemanticsProperties.Role
    @JvmField val z: SemanticsPropertyKey<*> = SemanticsProperties.Text
    @JvmField val D: SemanticsPropertyKey<*> = SemanticsProperties.EditableText
    @JvmField val G: SemanticsPropertyKey<*> = SemanticsProperties.Selected
    @JvmField val H: SemanticsPropertyKey<*> = SemanticsProperties.ToggleableState
    @JvmField val I: SemanticsPropertyKey<*> = SemanticsProperties.Password
    @JvmField val J: SemanticsPropertyKey<String> = SemanticsProperties.Error
    @JvmField val M: SemanticsPropertyKey<*> = SemanticsProperties.MaxTextLength
}
