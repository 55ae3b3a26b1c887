// Replacement for the shrunken name L1.e_2: androidx.core.os.LocaleListCompat (field a = its platform wrapper); hands on to it.
package L1

import android.os.LocaleList
import androidx.core.os.LocaleListCompat

class e_2(@JvmField val a: f_2) {
    companion object {
        /** getEmptyLocaleList */
        @JvmField
        val b = e_2(f_2(LocaleListCompat.getEmptyLocaleList().unwrap() as LocaleList))

        /** wrap */
        @JvmStatic
        fun a(localeList: LocaleList): e_2 = e_2(f_2(localeList))
    }
}
