// Replacement for the shrunken name C0.O_2: androidx.compose.ui.graphics.GraphicsLayerScope (m = size, n = its density; setters d = clip, e = renderEffect, g = scaleX, h = scaleY, k = shape, n = transformOrigin); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package C0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density

typealias O_2 = GraphicsLayerScope

val GraphicsLayerScope.m: Long get() = size.packedValue
val GraphicsLayerScope.n: Density get() = this

fun GraphicsLayerScope.d(clip: Boolean) { this.clip = clip }
fun GraphicsLayerScope.e(renderEffect: RenderEffect?) { this.renderEffect = renderEffect }
fun GraphicsLayerScope.g(scaleX: Float) { this.scaleX = scaleX }
fun GraphicsLayerScope.h(scaleY: Float) { this.scaleY = scaleY }
fun GraphicsLayerScope.k(shape: Shape) { this.shape = shape }
fun GraphicsLayerScope.n(transformOrigin: Long) { this.transformOrigin = TransformOrigin(transformOrigin) }
