package collections

import java.util.Collections
import java.util.WeakHashMap

object AppFragments {
    /** A set that holds its elements weakly, so registering never keeps a listener alive. */
    fun <T> newSet(): MutableSet<T> = Collections.newSetFromMap(WeakHashMap<T, Boolean>())
}
