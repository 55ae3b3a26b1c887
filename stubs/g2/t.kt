// Replacement for the shrunken name g2.t: androidx.glance.TintColorFilterParams(colorProvider), as ColorFilter.tint builds it.
package g2

import androidx.glance.ColorFilter
import androidx.glance.ColorFilterParams
import androidx.glance.unit.ColorProvider

fun t(colorProvider: ColorProvider): ColorFilterParams = ColorFilter.tint(colorProvider).colorFilterParams
