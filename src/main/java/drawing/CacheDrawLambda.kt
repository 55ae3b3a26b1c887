package drawing

import C0.M_2
import C0.O_2
import C0.p_2
import kotlin.jvm.internal.Lambda
import C0.*

/**
 * Sets an effect scaled from the given fractions, a fixed value and the visibility flag on the scope.
 */
class CacheDrawLambda(
    val widthFraction: Float,
    val heightFraction: Float,
    val style: Int,
    val visible: Boolean
) : Lambda<Unit>(1), (O_2) -> Unit {
    override fun invoke(scope: O_2) {

        val geometryMatrix = M_2.a
        // Both sides scale the same scope.n.a() value: 200 × 0.5 = 100 and 200 × 0.25 = 50.
        val boundsWidth = scope.n.a() * widthFraction
        val boundsHeight = scope.n.a() * heightFraction

        // A zero or negative side gives null instead of an effect.
        scope.e(
            if (boundsWidth > 0 && boundsHeight > 0) {
                p_2(boundsWidth, boundsHeight, style)
            } else {
                null
            })
        scope.k(geometryMatrix)
        scope.d(visible)
    }
}
