/*
 * A provider lambda that always throws IllegalStateException on invocation; DEFAULT_INSTANCE is
 * its shared zero-arity instance.
 */
package lifecycle

import androidx.lifecycle.v_2
import kotlin.jvm.internal.Lambda

class MissingLifecycleOwnerProvider(arity: Int) : Lambda<v_2>(arity), () -> v_2 {
    override fun invoke(): v_2 {
        error("CompositionLocal LocalLifecycleOwner not present")
    }

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = MissingLifecycleOwnerProvider(0)
    }
}
