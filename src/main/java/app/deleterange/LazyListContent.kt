/*
 * Used as a lambda whose untyped constructor arguments are cast to different types for each
 * variant, so the caller must pass the types the chosen variant expects. In variant 0 they are the
 * data, modifier, coroutine scope and item callbacks. In the other variant they are state flags
 * and the settings view model.
 */
package app.deleterange

import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.lists.ContentTypeGetter
import app.settings4.SettingsViewModel
import app.ui.model.AutosaveInterval
import app.ui.model.ComparisonDataUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Variant 0 fills a lazy column with comparison items; any other variant handles a picked
 * autosave interval, asking for missing permissions first.
 */
@Suppress("UNCHECKED_CAST")
class LazyListContent(
    private val enabled: Any?,
    private val context: Any?,
    private val viewModel: Any?,
    private val showInfo: Any?,
    private val notification: Any?,
    private val location: Any?,
    private val which: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (which) {
            0 -> {
                val scope = p1 as LazyListScope
                val items = (enabled as ComparisonDataUI).items
                val size = items.size
                val contentType = ContentTypeGetter(5, items)
                val modifier = context as Modifier
                val onFirst = notification as (Any?) -> Unit
                val onSecond = location as (Any?) -> Unit
                val coroutineScope = viewModel as CoroutineScope
                val onItem = showInfo as (Any?) -> Unit
                val content = ComparisonItemContent(items, modifier, coroutineScope, onItem, onFirst, onSecond)
                // Adds size items with no keys. Content types come from ContentTypeGetter, and
                // each item is drawn by ComparisonItemContent wrapped in a composable lambda.
                scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, content))
            }
            else -> {
                val interval = p1 as AutosaveInterval
                // While the feature is off, only the info flag is raised and the interval is not
                // saved.
                if (!(enabled as MutableState<Boolean>).value) {
                    (showInfo as MutableState<Boolean>).value = true
                } else {
                    val sdk = Build.VERSION.SDK_INT
                    val appContext = context as Context
                    // Permissions are checked in order: notifications on API 33 and above, then
                    // background location above API 28. A result other than 0 (PERMISSION_GRANTED)
                    // raises only the first missing permission's flag, so the interval is saved
                    // only on a pick made once every required permission is granted.
                    if (sdk >= 33 && ContextCompat.checkSelfPermission(appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
                        (notification as MutableState<Boolean>).value = true
                    } else if (sdk > 28 && ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                        (location as MutableState<Boolean>).value = true
                    } else {
                        val settingsViewModel = viewModel as SettingsViewModel
                        // Saving runs in the settings view model's own scope, so it continues
                        // after this call returns and is cancelled when that view model is
                        // cleared.
                        settingsViewModel.viewModelScope.launch {
                            settingsViewModel.saveInterval(interval)
                        }
                    }
                }
            }
        }
    }
}
