// Replacement for the shrunken name C2.b_2: androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory (a = the instance); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package C2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory

object b_2 {
    @JvmField
    val a: ViewModelProvider.Factory = DefaultViewModelProviderFactory
}
