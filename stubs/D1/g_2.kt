// Replacement for the shrunken name D1.g_2: androidx.core.os.LocaleManagerCompat.Api33Impl (a = localeManagerGetSystemLocales); hands on to LocaleManager.
package D1

import android.app.LocaleManager
import android.os.LocaleList

object g_2 {
    @JvmStatic
    fun a(localeManager: Any): LocaleList = (localeManager as LocaleManager).systemLocales
}
