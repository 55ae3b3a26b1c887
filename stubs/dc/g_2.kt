// Replacement for the shrunken name dc.g_2: kotlinx's (private) DistinctFlowImpl, as far as it is read (b = keySelector).
package dc

class g_2(@JvmField val b: (Any?) -> Any?)
