// Replacement for the shrunken name t2.c_2: androidx.glance.text.TextAlign (the no-argument form, centred).
package t2

import androidx.glance.text.TextAlign

fun c_2(): TextAlign = TextAlign.Center
