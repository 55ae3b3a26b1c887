/*
 * Opens this app's system settings screens from a one-argument callback whose branch is chosen by
 * caseIndex. Cases 0 to 3 and every other index except 4 expect a Boolean and open the app details
 * screen only when it is false. Case 4 expects Unit and opens the per-app language screen. An
 * argument of the wrong type makes the cast throw ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import kotlin.Unit as LanguageUnit

class AppSettingsOpener(private val context: Context, private val caseIndex: Int) : Function1<Any?, LanguageUnit> {
    override fun invoke(p1: Any?) {
        when(caseIndex) {
            0 -> {
                // A true value means no screen is needed, so the branch returns without starting
                // anything.
                if ((p1 as Boolean)) return
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package scheme with this app's package name tells the details screen which
                // app to show.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            1 -> {
                if ((p1 as Boolean)) return
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            2 -> {
                if ((p1 as Boolean)) return
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            3 -> {
                if ((p1 as Boolean)) return
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            4 -> {
                (p1 as LanguageUnit).let {
                    // The language settings action only exists from Android 13 (TIRAMISU), so on
                    // older versions this branch does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val intent = Intent(android.provider.Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                            // The new-task flag lets startActivity work even when the context is
                            // not an Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                // Any index other than 0 to 4 lands here and behaves like cases 0 to 3.
                val enabled = p1 as Boolean
                if (!enabled) {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                }
            }
        }
    }
}
