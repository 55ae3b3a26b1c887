package o7

import android.content.Context
import androidx.lifecycle.ViewModel
import app.alerts.AlertManager
import app.di.AppDependency

/** The view model the DI registers under the shrunken key "o7.g"; no screen asks for it, so it holds only what it is made with. */
class g(val alertManager: AlertManager, val appDependency: AppDependency, val context: Context) : ViewModel()
