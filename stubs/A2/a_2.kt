// Replacement for the shrunken name A2.a_2: androidx.lifecycle.viewmodel.CreationExtras.Empty (b = the instance).
package A2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
