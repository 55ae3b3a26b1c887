package app.flow.internal

class DeclaredProjection(private val heap: DisplayUnit) {
    // Yields the explicit words first, then every set bit of the low and high masks offset from base
    suspend fun SequenceScope<Long>.collect() {
        val high = heap.highBits
        val base = heap.base
        val low = heap.lowBits
        val wide = heap.words
        if (wide != null) {
            for (word in wide) {
                yield(word)
            }
        }
        // Zero masks are skipped without scanning.
        if (low != 0L) {
            var shift = 0
            while (shift < 64) {
                // Bit n of low yields base + n, and bit n of high yields base + 64 + n. For
                // example, base 100 with low 0b101 yields 100 and 102.
                if (low and (1L shl shift) != 0L) {
                    yield(base + shift)
                }
                ++shift
            }
        }
        if (high != 0L) {
            var shift = 0
            while (shift < 64) {
                if (high and (1L shl shift) != 0L) {
                    yield(base + shift + 64)
                }
                ++shift
            }
        }
    }
}
