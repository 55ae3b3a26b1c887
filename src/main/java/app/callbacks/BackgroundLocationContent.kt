/*
 * Renders a composable screen: a gradient background wrapping ResultFlow, which receives the
 * connection and GPS states. On API levels above 28 it then adds two switch rows, one for
 * background location and one for widget background location. Every Boolean state arrives in a
 * Ref.ObjectRef whose element is read during composition, so each row shows the State that its
 * holder points to at that moment. Both rows share one remembered permission launcher.
 */
package app.callbacks

import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ads.internal.AdsState
import app.barometer.ui.AppState
import app.data.ScopedRepository
import app.search.compose.GradientBackground
import com.facebook.appevents.g_2
import com.facebook.appevents.m_2
import com.facebook.login.v_2
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BackgroundLocationContent(val context: Context,
                                val backgroundLocationState: Ref.ObjectRef<State<Boolean>>,
                                val viewModel: StatusViewModel,
                                val widgetBackgroundLocationState: Ref.ObjectRef<State<Boolean>>,
                                val connectionState: Ref.ObjectRef<State<Boolean>>,
                                val gpsState: Ref.ObjectRef<State<Boolean>>,
                                val navigator: NavHostState,
                                val appState: AppState,
                                val settings: ScopedRepository,
                                val preferences: AdsState,
                                val scope: CoroutineScope) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {

        GradientBackground {

            // The two background-location holders are not passed here; they only feed the switches
            // below.
            ResultFlow(connectionState = connectionState,
                gpsState = gpsState,
                viewModel = viewModel,
                navigator = navigator,
                appState = appState,
                context = context,
                settings = settings,
                preferences = preferences,
                scope = scope,
                0)

        }

        // Background location switches are only shown above Android 9
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

            // Calling this inside the SDK check keeps composition order stable because SDK_INT
            // never changes at runtime. The handler is remembered per context, and the launcher is
            // shared by both rows.
            val launcher = rememberLauncherForActivityResult(
                v_2(3),
                remember(context) { PermissionResultHandler(context, 0) }
            )

            g_2.f(
                title = m_2.Y(R.string.backgroundLocationPermission),
                message = m_2.Y(R.string.backgroundLocationPermissionDesc),
                checked = backgroundLocationState.element.value,
                onCheckedChanged = remember(viewModel, launcher) { WindContinuation(viewModel, launcher, 0) },

                onClick = remember(viewModel) { SettingClickAction(viewModel, 2) },
                buttonText = m_2.Y(R.string.enable),
            )

            // Mirrors the row above for the widget flag. It differs only in the state it reads and
            // in the trailing integers given to WindContinuation (1 instead of 0) and
            // SettingClickAction (3 instead of 2).
            g_2.f(
                title = m_2.Y(R.string.widget_background_location_title),
                message = m_2.Y(R.string.widget_background_location_desc),
                checked = widgetBackgroundLocationState.element.value,
                onCheckedChanged = remember(viewModel, launcher) { WindContinuation(viewModel, launcher, 1) },

                onClick = remember(viewModel) { SettingClickAction(viewModel, 3) },
                buttonText = m_2.Y(R.string.enable),
            )
        }
    }
}
