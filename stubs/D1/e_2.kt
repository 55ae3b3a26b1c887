// Replacement for the shrunken name D1.e_2: androidx.core.content.ContextCompat merged statics (a = checkSelfPermission, g = the context's configuration locales); hands on to them.
package D1

import android.content.Context
import android.os.LocaleList
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat

object e_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun g(context: Context): LocaleList =
        ConfigurationCompat.getLocales(context.resources.configuration).unwrap() as LocaleList
}
