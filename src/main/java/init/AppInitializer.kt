package init

import android.content.Context
import app.preferences.BarometerRepository

/**
 * Built once while the application is injected; the instance is not kept.
 */
class AppInitializer(val context: Context, val repository: BarometerRepository)
