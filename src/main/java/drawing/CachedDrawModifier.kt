package drawing

import com.google.android.gms.internal.measurement.x1_2
import r1.c_2
import r1.m_2
import U0.J_2
import U0.f_2
import U0.l0_2
import U0.o_2
import v0.p_2
import drawing.b_2
import drawing.d_2
import v0.*
import r1.*
import k1.*

/**
 * Draw node that builds its draw result on the first draw and replays it until reset.
 */
class CachedDrawModifier(
    val drawResult: d_2,
    var drawBlock: d_2.() -> Unit
) : p_2(), l0_2, b_2, o_2 {

    /**
     * Whether the draw result has been built since the last reset.
     */
    var drawn: Boolean = false

    init {
        // Links the result back to this node before any draw.
        drawResult.a = this
    }

    /**
     * With drawn false and b null, the next d call reruns drawBlock.
     */
    fun resetDrawing() {
        drawn = false
        drawResult.b = null
        f_2.l(this)
    }

    override fun A0() {

    }

    /**
     * O, R, d0 and g all discard the cached result.
     */
    override fun O() {
        resetDrawing()
    }

    override fun R() {
        resetDrawing()
    }

    override val layoutDirection: m_2
        get() = f_2.v(this).z

    override fun a(): c_2 = f_2.v(this).y

    override fun d0() {
        resetDrawing()
    }

    override fun g() {
        resetDrawing()
    }

    override fun i(): Long = x1_2.G(
        f_2.t(
            this,
            128
        ).c
    )

    override fun d(contentScope: J_2) {
        if (!drawn) {
            // Cleared first so a block that never sets b fails the check below instead of
            // replaying stale output.
            drawResult.b = null

            // Rebuild the draw result while reads are observed
            f_2.r(this) {
                drawResult.drawBlock()
            }

            if (drawResult.b == null) {
                throw k1.o_2.d("DrawResult not defined, did you forget to call onDraw?")
            }
            // Set only after a successful build; a throw above leaves it false so the next draw
            // retries.
            drawn = true
        }

        // Call into the previously recorded drawing instructions
        val result =
            drawResult.b!! // We just ensured this above
        result.a(contentScope)
    }

}
