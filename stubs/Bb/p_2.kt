// Replacement for the shrunken name Bb.p_2: kotlin.Result; a = box a value as a successful Result (what `new p_2(value)` did).
package Bb

object p_2 {
    @JvmStatic fun a(value: Any?): Any = Result.success(value)
}
