// Replacement for the name k1.RememberUtil: kotlin.jvm.internal.Intrinsics; checkParameter = checkNotNullParameter.
package k1

import kotlin.jvm.internal.Intrinsics

object RememberUtil {
    @JvmStatic fun checkParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}
