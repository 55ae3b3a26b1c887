// Replacement for the shrunken name w0.n_2 (world B): androidx.compose.material3.tokens
// .FilledTextFieldTokens, the colour-scheme keys of a filled text field; hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w0

import androidx.compose.material3.tokens.FilledTextFieldTokens as T

/**
 * Each field is typed only as Enum<*>, whereas FilledTextFieldTokens gives ColorSchemeKeyTokens
 * values, so callers here see the enum constant without its key type.
 */
object n_2 {
    @JvmField val b: Enum<*> = T.CaretColor
    @JvmField val c: Enum<*> = T.ContainerColor
    @JvmField val e: Enum<*> = T.DisabledActiveIndicatorColor
    @JvmField val f: Enum<*> = T.DisabledInputColor
    @JvmField val g: Enum<*> = T.DisabledLabelColor
    @JvmField val h: Enum<*> = T.DisabledLeadingIconColor
    @JvmField val i: Enum<*> = T.DisabledSupportingColor
    @JvmField val j: Enum<*> = T.DisabledTrailingIconColor
    @JvmField val k: Enum<*> = T.ErrorActiveIndicatorColor
    @JvmField val l: Enum<*> = T.ErrorFocusCaretColor
    @JvmField val m: Enum<*> = T.ErrorInputColor
    @JvmField val n: Enum<*> = T.ErrorLabelColor
    @JvmField val o: Enum<*> = T.ErrorLeadingIconColor
    @JvmField val p: Enum<*> = T.ErrorSupportingColor
    @JvmField val q: Enum<*> = T.ErrorTrailingIconColor
    @JvmField val t: Enum<*> = T.FocusLabelColor
    @JvmField val u: Enum<*> = T.FocusLeadingIconColor
    @JvmField val v: Enum<*> = T.FocusSupportingColor
    @JvmField val w: Enum<*> = T.FocusTrailingIconColor
    @JvmField val x: Enum<*> = T.InputColor
    @JvmField val y: Enum<*> = T.InputPlaceholderColor
    @JvmField val z: Enum<*> = T.InputPrefixColor
    @JvmField val A: Enum<*> = T.InputSuffixColor
    @JvmField val B: Enum<*> = T.LabelColor
    @JvmField val C: Enum<*> = T.LeadingIconColor
    @JvmField val D: Enum<*> = T.SupportingColor
    @JvmField val E: Enum<*> = T.TrailingIconColor
}
