// Replacement for the shrunken name od.e_2: kotlin.jvm.internal.Intrinsics; b = areEqual.
package od

object e_2 {
    @JvmStatic fun b(first: Any?, second: Any?): Boolean = first == second
}
