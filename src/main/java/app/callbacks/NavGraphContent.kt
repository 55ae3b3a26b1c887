/*
 * Draws one of three composable bodies, chosen by caseIndex, and reads the untyped constructor
 * fields as different types in each case. Case 1 emits a horizontal row. The row holds an
 * AppNavigationRail when the app state has top-level destinations, then a NavigationContainer
 * whose content is a new NavGraphContent with case 0, built from the same fields. Case 0 remembers
 * callbacks bound to the AppState, a DrawerAction and a ViewModelAction, and passes them with the
 * config and controller to AppNavHost. Any other index treats viewModel as the Modifier companion
 * and content as padding, and emits a top-start box around ContentScreen.
 */
package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.config.AppConfig
import app.content.ContentScreen
import app.contentstate.ContentUiState
import app.navhost.AppNavHost
import app.navigation.NavigationContainer
import app.navigation.NavigationController
import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination
import kotlinx.coroutines.CoroutineScope

/**
 * What each field holds depends on caseIndex. In cases 0 and 1, viewModel is an AppState, content
 * an AppConfig, navController a NavigationController, callbacks a CoroutineScope, state a
 * DrawerState and handler a MainViewModel. In the remaining case they are cast to
 * Modifier.Companion, PaddingValues, ContentUiState and lambdas instead. A field of the wrong type
 * fails with ClassCastException at its first cast.
 */
class NavGraphContent(
    val viewModel: Any,
    val content: Any,
    val navController: Any,
    val callbacks: Any,
    val state: Any,
    val handler: Any,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
            // When the low two bits of changed equal 2 and the composer is skipping, the body is
            // not run and skipToGroupEnd keeps what was emitted before. Any other bit value, or a
            // composer that is not skipping, runs the body.
            if ((changed and 3) != 2 || !composer.skipping) {
                val appState = viewModel as AppState
                // Computed on each run of the body and passed to AppNavHost as its first argument.
                val hasTopLevelDestinations = appState.topLevelDestinations.isNotEmpty()
                // Each of the three groups below rebuilds its bound reference only when
                // composer.changed reports a different appState. Otherwise the remembered
                // reference is reused, so AppNavHost receives the same callback object across
                // recompositions.
                composer.startReplaceGroup(5004770)
                val navigateChanged = composer.changed(appState)
                var navigate = composer.rememberedValue()
                if (navigateChanged || navigate === Composer.Empty) {
                    navigate = appState::navigate
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                // The remembered slot is untyped, so this cast gives it the two-argument navigate
                // shape; case 1 binds a one-argument navigate instead.
                val onNavigate = navigate as (NavigationDestination, String) -> Unit
                composer.startReplaceGroup(5004770)
                val backChanged = composer.changed(appState)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    onBackClick = appState::onBackClick
                    composer.updateRememberedValue(onBackClick)
                }
                composer.endReplaceGroup()
                val onBack = onBackClick as () -> Unit
                composer.startReplaceGroup(5004770)
                val rootChanged = composer.changed(appState)
                var onGoToRoot = composer.rememberedValue()
                if (rootChanged || onGoToRoot === Composer.Empty) {
                    onGoToRoot = appState::onGoToRoot
                    composer.updateRememberedValue(onGoToRoot)
                }
                composer.endReplaceGroup()
                val onRoot = onGoToRoot as () -> Unit
                // This group has two keys: the scope is compared by identity through
                // changedInstance and the drawer state through changed. A change in either one
                // builds a new DrawerAction.
                composer.startReplaceGroup(-1633490746)
                val scope = callbacks as CoroutineScope
                val scopeChanged = composer.changedInstance(scope)
                val drawerState = state as DrawerState
                val drawerChanged = scopeChanged or composer.changed(drawerState)
                var drawerAction = composer.rememberedValue()
                if (drawerChanged || drawerAction === Composer.Empty) {
                    drawerAction = DrawerAction(scope, drawerState)
                    composer.updateRememberedValue(drawerAction)
                }
                val onDrawerAction = drawerAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val mainViewModel = handler as MainViewModel
                // changedInstance compares the view model by instance. A replaced MainViewModel
                // gets a fresh ViewModelAction built with argument 6, while the same instance
                // reuses the remembered one.
                val viewModelChanged = composer.changedInstance(mainViewModel)
                var viewModelAction = composer.rememberedValue()
                if (viewModelChanged || viewModelAction === Composer.Empty) {
                    viewModelAction = ViewModelAction(mainViewModel, 6)
                    composer.updateRememberedValue(viewModelAction)
                }
                val onViewModelAction = viewModelAction as () -> Unit
                composer.endReplaceGroup()
                // Arguments are positional. The modifier makes the host fill the available size,
                // and the null and the trailing integer are passed as given.
                AppNavHost(
                    hasTopLevelDestinations,
                    content as AppConfig,
                    navController as NavigationController,
                    appState.navigationState,
                    onNavigate,
                    onBack,
                    onRoot,
                    onDrawerAction,
                    onViewModelAction,
                    Modifier.fillMaxSize(),
                    null,
                    composer,
                    805306368
                )
            } else {
                composer.skipToGroupEnd()
            }
            }
            1 -> {
            if ((changed and 3) != 2 || !composer.skipping) {
                // Only the horizontal part of the safe-drawing insets is applied, so the row keeps
                // clear of side cutouts and bars and leaves vertical insets alone.
                val modifier = Modifier.fillMaxSize().windowInsetsPadding(
                    WindowInsetsHolder.current(composer).safeDrawing.only(WindowInsetsSides.Horizontal)
                )
                // Children of the row are placed from the start edge and aligned to the top.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // materialize resolves composed modifier elements against this composer before the
                // result is set on the node.
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Emits the row layout node that hosts the rail and the navigation content
                composer.startReusableNode()
                // On first insertion a node is created from the factory. On recomposition the
                // existing node is reused, and only the setters below update it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when inserting, or when it differs from the
                // remembered copy, which avoids a redundant apply on each recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1728947532)
                val appState = viewModel as AppState
                // With no top-level destinations the rail is left out and the row holds only the
                // navigation container. The surrounding replace group keeps the slot layout
                // consistent for both outcomes.
                if (appState.topLevelDestinations.isNotEmpty()) {
                    composer.startReplaceGroup(5004770)
                    val navigateChanged = composer.changed(appState)
                    var navigate = composer.rememberedValue()
                    if (navigateChanged || navigate === Composer.Empty) {
                        // The explicit function type selects the single-argument navigate for the
                        // rail.
                        val reference: (NavigationDestination) -> Unit = appState::navigate
                        navigate = reference
                        composer.updateRememberedValue(navigate)
                    }
                    val onNavigate = navigate as (NavigationDestination) -> Unit
                    composer.endReplaceGroup()
                    // Read on each composition and handed to the rail as its current destination.
                    val currentDestination = appState.currentDestination(composer)
                    AppNavigationRail(appState.destinations, onNavigate, currentDestination, Modifier, composer, 3072)
                }
                composer.endReplaceGroup()
                val mainViewModel = handler as MainViewModel
                val controller = navController as NavigationController
                val scope = callbacks as CoroutineScope
                // The nested NavGraphContent with index 0 gets the same objects, so the nav host
                // is drawn inside the container beside the rail. composableLambda wraps it under a
                // fixed key with tracking enabled.
                NavigationContainer(
                    6,
                    composer,
                    composableLambda(
                        composer,
                        -1081685028,
                        true,
                        NavGraphContent(appState, content as AppConfig, controller, scope, state as DrawerState, mainViewModel, 0)
                    ),
                    null
                )
                // Closes the row opened by startReusableNode. The body must always reach this call
                // to keep node starts and ends balanced.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            }
            else -> {
            if ((changed and 3) != 2 || !composer.skipping) {
                val padding = content as PaddingValues
                // Only the top edge is padded, while consumeWindowInsets marks the whole padding
                // as consumed so children do not apply it again. For example, 64dp top and 80dp
                // bottom padding gives 64dp of space above the content and none below.
                val topPadding = padding.calculateTopPadding()
                // In this case viewModel carries the Modifier companion, which starts the chain.
                val modifier = (viewModel as Modifier.Companion)
                    .padding(top = topPadding)
                    .consumeWindowInsets(padding)
                    .fillMaxSize()
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Emits the box layout node that hosts the content screen
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // In this case state, callbacks and handler hold lambdas, and they are forwarded
                // unchanged to ContentScreen together with the ContentUiState.
                val onStateChange = state as (Any?) -> Unit
                ContentScreen(
                    navController as ContentUiState,
                    callbacks as (Any?) -> Unit,
                    onStateChange,
                    handler as () -> Unit,
                    null,
                    composer,
                    0
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            }
        }
    }
}
