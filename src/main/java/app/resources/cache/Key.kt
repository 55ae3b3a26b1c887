/*
 * Cache key whose data-class equality combines a theme and a resource id.
 */
package app.resources.cache

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
