package app.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The Hilt view-model factory for [owner] (a navigation back-stack entry or the activity), so
 * viewModel() builds the injected view models through the activity's component.
 */
@Composable
fun createViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (owner is HasDefaultViewModelProviderFactory) {
        HiltViewModelFactory(LocalContext.current, owner.defaultViewModelProviderFactory)
    } else {
        null
    }
