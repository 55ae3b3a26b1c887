// Replacement for the shrunken name L1.f_2: androidx.core.os.LocaleListPlatformWrapper (package-private there), which holds a LocaleList.
package L1

import android.os.LocaleList

class f_2(@JvmField val a: LocaleList)
