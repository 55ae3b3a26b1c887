package app.locale

import android.content.Context
import app.callbacks.AppSettingsOpener

/** Opens the system's per-app language screen (API 33 and up). */
fun openLanguageSettings(context: Context) = AppSettingsOpener(context, 4).invoke(Unit)
