/*
 * Implements one Function1 whose kind chooses among unrelated bodies: constant results, draw
 * callbacks that paint a full-size gradient, a Result failure test, a serial descriptor builder
 * and a map-entry formatter. Kinds 2 and 7 only register drawing and hand the work to a fresh
 * instance of kind 3 or 8, and kind 8 falls into the default branch. Each branch casts its
 * argument, so a wrong type throws ClassCastException.
 */
package app.settings4

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.barometer.ui.ColorPalette
import app.colorspace.GradientBrushes
import app.units.PressureUnit
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Dispatches to one of several small functions selected by kind.
internal class TaggedFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Ignores its argument.
            0 -> false
            1 -> {
                if ((p1 as Int) == 0) {
                    PressureUnit.HPA
                }
                Unit
            }
            2 -> {
                p1 as CacheDrawScope
                p1.onDrawBehind(TaggedFunction(3) as DrawScope.() -> Unit)
            }
            3 -> {
                p1 as DrawScope
                p1.drawRect(GradientBrushes.forSize(p1.size, ColorPalette.gradientStart, ColorPalette.gradientEnd))
                Unit
            }
            // Null and successful results give false; only a non-null failed Result gives true.
            4 -> (p1 as Result<*>?)?.isFailure == true
            5 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.element("JsonPrimitive", wc.m_2(f0.i5_2(10)))
                p1.element("JsonNull", wc.m_2(f0.i5_2(11)))
                p1.element("JsonLiteral", wc.m_2(f0.i5_2(12)))
                p1.element("JsonObject", wc.m_2(f0.i5_2(13)))
                p1.element("JsonArray", wc.m_2(f0.i5_2(14)))
                Unit
            }
            6 -> {
                p1 as Map.Entry<String, wc.j_2>
                val thisRef: String = p1.key
                val property: wc.j_2 = p1.value
                val stringBuilder = StringBuilder()
                // Produces the key as written by the helper, then ':', then the value's string
                // form.
                xc.p_2.a(thisRef, stringBuilder)
                stringBuilder.append(':')
                stringBuilder.append(property)
                stringBuilder.toString()
            }
            7 -> {
                p1 as CacheDrawScope
                p1.onDrawBehind(TaggedFunction(8) as DrawScope.() -> Unit)
            }
            else -> {
                p1 as DrawScope
                p1.drawRect(GradientBrushes.forSize(p1.size, ColorPalette.gradientStart, ColorPalette.gradientEnd))
                Unit
            }
        }
}
