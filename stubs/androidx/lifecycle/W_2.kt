// Replacement for the shrunken name androidx.lifecycle.W_2: lifecycle-ktx's merged statics (h = ViewModel.viewModelScope, f = LifecycleOwner.lifecycleScope); hands on to them.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object W_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
