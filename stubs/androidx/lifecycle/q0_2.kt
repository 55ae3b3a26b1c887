// Replacement for the shrunken name androidx.lifecycle.q0_2: androidx.lifecycle.SavedStateHandleSupport (c = DEFAULT_ARGS_KEY).
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras

object q0_2 {
    @JvmField
    val c: CreationExtras.Key<Bundle> = DEFAULT_ARGS_KEY
}
