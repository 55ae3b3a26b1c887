/*
 * Compose screens for the premium offer. PremiumRoute attaches a lifecycle observer and shows
 * PremiumScreen, which keeps a saveable flag that picks either the feature list or the billing
 * view; the flag is handed to the lambda behind the list's button. BillingView hosts the billing
 * library's fragment through FragmentContainer. FragmentContainer adds the fragment to an
 * AndroidView under a saved container id and removes it in a DisposableEffect when it leaves the
 * composition.
 */
package com.quanoria.android.barometer.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import com.quanoria.android.barometer.altimeter.R
import lifecycle.OnLifecycleEvent

/** The premium route: logs each visit, then shows the premium screen. */
@Composable
fun PremiumRoute(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OnLifecycleEvent(PremiumRouteLifecycleObserver)
    PremiumScreen(onClick, modifier)
}

/**
 * The premium features over the background picture, with a button that replaces them by the
 * subscription screen; [onClick] is the top bar's back action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumScreen(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // rememberSaveable keeps the choice across configuration changes and process recreation; it
    // starts false, which shows the feature list.
    val showSubscriptions = rememberSaveable { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.premium)) },
                navigationIcon = {
                    IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { paddingValues ->
        Box(Modifier.fillMaxSize()) {
            // Drawn first, so it lies under the content Box; Crop fills the whole area at its
            // aspect ratio and cuts off what overflows.
            Image(
                painterResource(R.drawable.bg_premium_barometer), null, Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Only the top padding is applied, so content may reach under the bottom inset;
            // consumeWindowInsets keeps nested inset modifiers from adding the scaffold's insets
            // again.
            Box(
                Modifier.padding(top = paddingValues.calculateTopPadding())
                    .consumeWindowInsets(paddingValues)
                    .fillMaxSize()
            ) {
                if (showSubscriptions.value) {
                    BillingView()
                } else {
                    // Keyed on the state object, so the same lambda instance is kept across
                    // recompositions and PremiumContent can skip when nothing else changed.
                    PremiumContent(remember(showSubscriptions) { PremiumScreenShowSubscriptionsLambda(showSubscriptions) })
                }
            }
        }
    }
}

/** The list of premium features and the button that shows the plans. */
@Composable
fun PremiumContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        // weight(1f) gives the list whatever height the button leaves, so the button stays at the
        // bottom.
        LazyColumn(Modifier.weight(1f)) { PremiumContentListLambda(this) }
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.buy_subscription))
        }
    }
}

/** One premium feature with its check mark. */
@Composable
fun PremiumItem(title: String, modifier: Modifier = Modifier) {
    Row(modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.checkbox_premium), null, Modifier.size(24.dp))
        Text(title, Modifier.padding(start = 12.dp), color = Color.White)
    }
}

/** The billing library's subscription screen, its fragment hosted in this composition. */
@Composable
fun BillingView(modifier: Modifier = Modifier) {
    // The cast needs the local context to be a FragmentActivity; any other context, a wrapped one
    // included, throws ClassCastException.
    val fragmentManager = (LocalContext.current as FragmentActivity).supportFragmentManager
    FragmentContainer(modifier.fillMaxSize(), fragmentManager) { transaction, containerId ->
        transaction.add(containerId, BillingFragment::class.java, bundleOf("sourceName" to "PremiumScreen"))
    }
}

/**
 * A view that holds the fragment [content] adds under a generated container id; the fragment is
 * removed when this leaves the composition.
 */
@Composable
fun FragmentContainer(
    modifier: Modifier,
    fragmentManager: FragmentManager,
    content: (FragmentTransaction, Int) -> Unit = BillingViewContentLambda,
) {
    @Suppress("UNCHECKED_CAST")
    val containerId = rememberSaveable { ContainerIdGenerator() as MutableState<Int> }
    AndroidView(FragmentContainerFactory(fragmentManager, containerId, content), modifier)
    // Keyed on the manager and the id, so a change of either disposes the old effect and removes
    // the fragment held in the old container.
    DisposableEffect(fragmentManager, containerId.value) {
        onDispose {
            val fragment = fragmentManager.findFragmentById(containerId.value)
            // Removal is skipped once state is saved, because committing a transaction then throws
            // IllegalStateException; commitNow removes the fragment at once rather than later.
            if (fragment != null && !fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(fragment).commitNow()
            }
        }
    }
}

/** The premium feature list's item content. */
object PremiumScreenSingletons {
    val itemContent = PremiumScreenLambda1.content
}
