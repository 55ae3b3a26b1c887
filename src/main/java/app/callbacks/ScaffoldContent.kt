/*
 * Provides two composable bodies that take a receiver argument, chosen by caseIndex. Case 0
 * receives the scaffold's PaddingValues and places a ModalNavigationDrawer. Its drawer content is
 * a ComposableBlock, and its main content is NavGraphContent with index 1, so the drawer wraps the
 * rail-and-navigation row. Case 1 receives a RowScope and builds a TextField that mirrors a
 * MutableState<String> and records focus in a MutableState<Boolean>. On the Done key it runs a
 * CallbackBlock built from a search callback, the keyboard controller and the text state.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.config.AppConfig
import app.lambdas.LabelBlock
import app.lambdas.StateSetter
import app.navigation.NavigationController
import app.shared.IconButtonBlock
import kotlinx.coroutines.CoroutineScope

/**
 * In case 0, whatever their names, the fields are a DrawerState, Context, AppState, MainViewModel,
 * AppConfig, NavigationController and CoroutineScope, in declaration order. In case 1 they are a
 * FocusRequester, a search callback, a SoftwareKeyboardController, the focus state, the text
 * state, the hint string and a clear callback.
 */
class ScaffoldContent(
    val scaffoldState: Any,
    val context: Any,
    val viewModel: Any,
    val stateHolder: Any,
    val content: Any,
    val title: Any,
    val onNavigate: Any,
    val caseIndex: Int,
) : Function3<Any, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
            val padding = p1 as PaddingValues
            var dirty = changed
            // If the caller left the parameter's change bits unset, this function compares padding
            // itself. It merges 4 into dirty for a changed value and 2 for an unchanged one before
            // the skip test.
            if ((changed and 6) == 0) {
                dirty = changed or (if (!composer.changed(padding)) 2 else 4)
            }
            // The body is skipped only when the masked bits equal 18, which requires the parameter
            // value 2 from the step above, and only while the composer is skipping.
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                val drawerState = scaffoldState as DrawerState
                // Drawer swipe gestures are enabled only while the drawer is open. A closed drawer
                // therefore cannot be swiped open and must be opened from code.
                val gesturesEnabled = drawerState.isOpen
                // Only the bottom scaffold padding is applied in this branch. Top padding is
                // handled later by the box in NavGraphContent.
                val modifier = Modifier.padding(bottom = padding.calculateBottomPadding())
                val mainViewModel = stateHolder as MainViewModel
                val appContext = context as Context
                val appState = viewModel as AppState
                val drawerContent = composableLambda(
                    composer,
                    -840629290,
                    true,
                    ComposableBlock(drawerState, appContext, appState, mainViewModel, 0)
                )
                val config = content as AppConfig
                val controller = title as NavigationController
                val scope = onNavigate as CoroutineScope
                // The scrim colour is transparent, so an open drawer does not dim the content
                // behind it. The trailing integer is passed as given.
                ModalNavigationDrawer(
                    drawerContent,
                    modifier,
                    drawerState,
                    gesturesEnabled,
                    Color.Transparent,
                    composableLambda(
                        composer,
                        -1280734607,
                        true,
                        NavGraphContent(appState, config, controller, scope, drawerState, mainViewModel, 1)
                    ),
                    composer,
                    196614
                )
            } else {
                composer.skipToGroupEnd()
            }
            }
            else -> {
            val rowScope = p1 as RowScope
            var dirty = changed
            if ((changed and 6) == 0) {
                // Same dirty-bit step as case 0, applied to the row scope. The ternary is written
                // the other way round but gives the same values.
                dirty = changed or (if (composer.changed(rowScope)) 4 else 2)
            }
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                val modifier = Modifier.fillMaxWidth(1.0f).padding(start = 4.dp).padding(end = 6.dp)
                composer.startReplaceGroup(5004770)
                var onFocusChanged = composer.rememberedValue()
                val focusState = stateHolder as MutableState<Boolean>
                // Remembered with no key, so it is built on first composition and reused for the
                // life of the slot.
                if (onFocusChanged === Composer.Empty) {
                    onFocusChanged = StateSetter(focusState, 11)
                    composer.updateRememberedValue(onFocusChanged)
                }
                composer.endReplaceGroup()
                // Focus changes are written to the Boolean state through the StateSetter. The
                // focus requester is attached after it in the chain.
                val focusedModifier = modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
                val focusRequester = scaffoldState as FocusRequester
                val fieldModifier = focusedModifier.focusRequester(focusRequester)
                val textState = content as MutableState<String>
                val value = textState.value
                // Starts from the theme-derived default field colours, then sets the text to white
                // and the containers and indicators to transparent, so the field shows no
                // background or underline.
                val colors = with(TextFieldDefaults) {
                    composer.consume(LocalColorScheme).defaultTextFieldColors(composer.consume(LocalTextSelectionColors))
                }.copy(
                    focusedTextColor = Color.White,
                    disabledTextColor = Color.White,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
                val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                // onDone is rebuilt when the search callback or the keyboard controller changes.
                // textState is captured but is not a key, so a new text state alone does not
                // rebuild it.
                composer.startReplaceGroup(-1746271574)
                val onSearch = context as (String) -> Unit
                val searchChanged = composer.changed(onSearch)
                val keyboardController = viewModel as SoftwareKeyboardController
                val callbackChanged = searchChanged or composer.changed(keyboardController)
                var onDone = composer.rememberedValue()
                if (callbackChanged || onDone === Composer.Empty) {
                    onDone = CallbackBlock(onSearch, keyboardController, textState, 12)
                    composer.updateRememberedValue(onDone)
                }
                val onDoneAction = onDone as KeyboardActionScope.() -> Unit
                composer.endReplaceGroup()
                val keyboardActions = KeyboardActions(onDone = onDoneAction)
                composer.startReplaceGroup(5004770)
                var onValueChange = composer.rememberedValue()
                // Also built once with no key. Typing writes straight into textState, which this
                // body reads back as value on the next composition.
                if (onValueChange === Composer.Empty) {
                    onValueChange = StateSetter(textState, 12)
                    composer.updateRememberedValue(onValueChange)
                }
                val onTextChange = onValueChange as (String) -> Unit
                composer.endReplaceGroup()
                val hint = title as String
                // The hint string is shown through LabelBlock in the placeholder slot.
                val placeholder = composableLambda(composer, -164378649, true, LabelBlock(hint, 16))
                val onClear = onNavigate as () -> Unit
                // The two icon slots are an IconButtonBlock that calls onClear and a
                // ComposableBlock given the row scope, focus state, requester and text state. The
                // literal booleans and integers are passed as given.
                TextField(
                    value,
                    onTextChange,
                    fieldModifier,
                    false,
                    null,
                    placeholder,
                    composableLambda(composer, -1052416186, true, IconButtonBlock(4, onClear)),
                    composableLambda(
                        composer,
                        -1940453723,
                        true,
                        ComposableBlock(rowScope, focusState, focusRequester, textState, 3)
                    ),
                    null,
                    keyboardOptions,
                    keyboardActions,
                    true,
                    1,
                    0,
                    null,
                    colors,
                    composer,
                    918552624
                )
            } else {
                composer.skipToGroupEnd()
            }
            }
        }
    }
}
