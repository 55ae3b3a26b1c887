// Replacement for the shrunken name h0.I_2: material3's shape key tokens (c = CornerFull, the indicator's shape).
package h0

object I_2 {
    @JvmField val c: Any = "CornerFull"
}
