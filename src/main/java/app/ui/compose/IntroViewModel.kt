package app.ui.compose

import android.content.Context
import androidx.lifecycle.ViewModel
import app.altimeter.ui.UnitFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * ViewModel for the Compose-based Intro screen.
 *
 * - Provides application context if needed
 */
@HiltViewModel
class IntroViewModel @Inject constructor(
    unitFormatter: UnitFormatter,
    @ApplicationContext val context: Context,
) : ViewModel() {
}
