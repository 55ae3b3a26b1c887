/*
 * Holds three composable bodies chosen by caseIndex, and each reads the untyped constructor fields
 * as different types. Case 0 is the top-level screen: a transparent Scaffold with an AppStateBlock
 * bottom bar and ScaffoldContent case 0 as its body. Two AppDialog calls follow, shown according
 * to Boolean states held in Ref.ObjectRef boxes and dismissed through ViewModelAction instances on
 * the MainViewModel. Case 1 lists three MenuOption values in an OptionSelector and routes
 * selection through a remembered OptionSelectHandler. The remaining case emits a top-padded box
 * that shows LoadedContent only for a LoadedUiState.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.config.AppConfig
import app.dialogs.AppDialog
import app.elements.AppStateBlock
import app.elements.SemanticsBlock
import app.handlers.PrimaryHandler
import app.handlers.ResultHandler
import app.handlers.SecondaryHandler
import app.icons.AppIcons
import app.navigation.NavigationController
import app.optionactions.OptionActions
import app.options.MenuOption
import app.options.OptionSelectHandler
import app.screen.LoadedContent
import app.screen.LoadedUiState
import app.screen.ScreenUiState
import app.screendata.ScreenCallbacks
import app.selector.OptionSelector
import app.shared.ContentLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * In case 0 the fields hold the two ObjectRef flags, the MainViewModel, AppState, DrawerState,
 * Context, AppConfig, NavigationController and CoroutineScope. In case 1 they hold three
 * MenuOption values, OptionActions, an action callback and four MutableState values. The last case
 * uses a Modifier companion, padding, screen state, callbacks, a loader and handlers.
 */
class ScreenContent(
    val visibilityFlag: Any,
    val enabledFlag: Any,
    val uiState: Any,
    val itemState: Any,
    val onAction: Any,
    val onLoad: Any,
    val stateHolder: Any,
    val dataStore: Any,
    val eventHandler: Any,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
            // Same skip rule as the other bodies: the low two bits equal to 2 on a skipping
            // composer leave the previous output in place.
            if ((changed and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(1849434622)
                var semanticsProperties = composer.rememberedValue()
                // The semantics block has no key, so it is created once and reused on later
                // compositions.
                if (semanticsProperties === Composer.Empty) {
                    semanticsProperties = SemanticsBlock(4)
                    composer.updateRememberedValue(semanticsProperties)
                }
                val properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit
                composer.endReplaceGroup()
                // semantics is called with false as its first argument, so descendants' properties
                // are not merged into this node.
                val modifier = Modifier.semantics(false, properties)
                val containerColor = Color.Transparent
                // Content colour follows the theme's onBackground while the container stays
                // transparent, so whatever is behind the scaffold shows through.
                val contentColor = composer.consume(LocalColorScheme).onBackground
                val appState = itemState as AppState
                val bottomBar = composableLambda(composer, 1853172953, true, AppStateBlock(appState, 2))
                val mainViewModel = uiState as MainViewModel
                val navController = dataStore as NavigationController
                val scope = eventHandler as CoroutineScope
                val drawerState = onAction as DrawerState
                val context = onLoad as Context
                val config = stateHolder as AppConfig
                // The body lambda is ScaffoldContent with index 0, which receives the scaffold
                // padding and nests the drawer, the rail and the nav host. The null slots and the
                // trailing integers are passed as given.
                Scaffold(
                    modifier,
                    null,
                    bottomBar,
                    null,
                    null,
                    0,
                    containerColor,
                    contentColor,
                    null,
                    composableLambda(
                        composer,
                        905914447,
                        true,
                        ScaffoldContent(drawerState, context, appState, mainViewModel, config, navController, scope, 0)
                    ),
                    composer,
                    806879616,
                    314
                )
                // Each flag is read through the current element of its ObjectRef during
                // composition. Reading a State's value here ties this body to later changes of
                // that state.
                val firstVisible = ((visibilityFlag as Ref.ObjectRef<State<Boolean>>).element).value
                val secondRef = enabledFlag as Ref.ObjectRef<State<Boolean>>
                // The first dialog is held back whenever the second flag is true, so at most one
                // dialog is asked to show at a time. For example, first true and second true gives
                // false for the first dialog and true for the second.
                val showFirstDialog = firstVisible && !secondRef.element.value
                // Passed to the first dialog as its second argument; the second dialog receives
                // null in that position.
                val dialogValue: Int? = 4
                composer.startReplaceGroup(5004770)
                // Each dismiss callback is rebuilt only when a different MainViewModel instance
                // arrives. The two dialogs use ViewModelAction with arguments 4 and 5.
                val firstChanged = composer.changedInstance(mainViewModel)
                var firstDismiss = composer.rememberedValue()
                if (firstChanged || firstDismiss === Composer.Empty) {
                    firstDismiss = ViewModelAction(mainViewModel, 4)
                    composer.updateRememberedValue(firstDismiss)
                }
                val onFirstDismiss = firstDismiss as () -> Unit
                composer.endReplaceGroup()
                AppDialog(showFirstDialog, dialogValue, onFirstDismiss, null, null, composer, 48)
                val showSecondDialog = secondRef.element.value
                composer.startReplaceGroup(5004770)
                val secondChanged = composer.changedInstance(mainViewModel)
                var secondDismiss = composer.rememberedValue()
                if (secondChanged || secondDismiss === Composer.Empty) {
                    secondDismiss = ViewModelAction(mainViewModel, 5)
                    composer.updateRememberedValue(secondDismiss)
                }
                val onSecondDismiss = secondDismiss as () -> Unit
                composer.endReplaceGroup()
                AppDialog(showSecondDialog, null, onSecondDismiss, null, null, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            }
            1 -> {
            if ((changed and 3) != 2 || !composer.skipping) {
                val firstOption = visibilityFlag as MenuOption
                val secondOption = enabledFlag as MenuOption
                // The list keeps the field order: visibilityFlag, enabledFlag, then uiState.
                val options = listOf(firstOption, secondOption, uiState as MenuOption)
                val icon = AppIcons.emptyOptionIcon()
                // Built on each run from AppIcons.emptyOptionIcon and passed to OptionSelector
                // separately from the list.
                val emptyOption = MenuOption(icon, "")
                composer.startReplaceGroup(-1224400529)
                // Uses or rather than short-circuit, so all four changed calls run and use their
                // slots on every composition. The keys are the first and second options, the
                // actions and the action callback. Changing only the third option or the four
                // states keeps the old handler.
                val optionsChanged = composer.changed(firstOption) or
                    composer.changed(itemState as OptionActions) or
                    composer.changed(onAction as () -> Unit) or
                    composer.changed(secondOption)
                var onSelect = composer.rememberedValue()
                if (optionsChanged || onSelect === Composer.Empty) {
                    // In this case onLoad, stateHolder, dataStore and eventHandler hold
                    // MutableState values, and the handler captures them as they are when it is
                    // built.
                    val firstState = onLoad as MutableState<*>
                    val secondState = stateHolder as MutableState<*>
                    val actions = itemState as OptionActions
                    val onOptionAction = onAction as () -> Unit
                    val thirdState = dataStore as MutableState<*>
                    val fourthState = eventHandler as MutableState<*>
                    val selectHandler = OptionSelectHandler(
                        firstOption,
                        actions,
                        onOptionAction,
                        secondOption,
                        firstState,
                        secondState,
                        thirdState,
                        fourthState
                    )
                    composer.updateRememberedValue(selectHandler)
                    onSelect = selectHandler
                }
                val onOptionSelected = onSelect as (MenuOption) -> Unit
                composer.endReplaceGroup()
                // The leading null and trailing 0 are passed as given.
                OptionSelector(null, options, emptyOption, onOptionSelected, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            }
            else -> {
            if ((changed and 3) != 2 || !composer.skipping) {
                // In this case enabledFlag holds the padding and visibilityFlag the Modifier
                // companion. The box pads only the top edge and consumes all of the padding.
                val padding = enabledFlag as PaddingValues
                val topPadding = padding.calculateTopPadding()
                val modifier = (visibilityFlag as Modifier.Companion)
                    .padding(top = topPadding)
                    .consumeWindowInsets(padding)
                    .fillMaxSize()
                // The box aligns children to the top start and does not propagate minimum
                // constraints, as given by the false argument.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Emits the box layout node that hosts the loaded screen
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
                // The replace group wraps the conditional so the slot layout stays consistent
                // whether or not LoadedContent is emitted. Any state other than LoadedUiState
                // leaves the box empty.
                composer.startReplaceGroup(-1145876247)
                val screenState = uiState as ScreenUiState
                if (screenState is LoadedUiState) {
                    // data comes through the smart cast to LoadedUiState, and the remaining fields
                    // are cast to their callback and handler types here.
                    val data = screenState.data
                    val secondaryHandler = dataStore as SecondaryHandler
                    LoadedContent(
                        data,
                        itemState as ScreenCallbacks,
                        onAction as () -> Unit,
                        onLoad as ContentLoader,
                        stateHolder as PrimaryHandler,
                        secondaryHandler,
                        eventHandler as ResultHandler,
                        null,
                        composer,
                        0
                    )
                }
                composer.endReplaceGroup()
                // Closes the box opened by startReusableNode. The body must always reach this
                // call, including when the box stays empty.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            }
        }
    }
}
