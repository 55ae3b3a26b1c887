// Replacement for the shrunken name I0.g_2: androidx.compose.ui.graphics.vector.PathBuilder (a = nodes; h..v = the path commands); hands on to it.
package I0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

typealias g_2 = PathBuilder

/** The shrunk PathBuilder constructor takes an unused Int. */
fun g_2(@Suppress("UNUSED_PARAMETER") unused: Int): PathBuilder = PathBuilder()

val PathBuilder.a: List<PathNode> get() = nodes
fun PathBuilder.h(): PathBuilder = close()
fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.l(x: Float): PathBuilder = horizontalLineTo(x)
fun PathBuilder.m(dx: Float): PathBuilder = horizontalLineToRelative(dx)
fun PathBuilder.n(x: Float, y: Float): PathBuilder = lineTo(x, y)
fun PathBuilder.o(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)
fun PathBuilder.p(x: Float, y: Float): PathBuilder = moveTo(x, y)
fun PathBuilder.r(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
fun PathBuilder.u(y: Float): PathBuilder = verticalLineTo(y)
fun PathBuilder.v(dy: Float): PathBuilder = verticalLineToRelative(dy)
