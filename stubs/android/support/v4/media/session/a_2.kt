// Replacement for the shrunken name android.support.v4.media.session.a_2: merged statics (A = Glance padding(start, top, bottom) with default mask, z = Glance cornerRadius, e = Glance background(image) with default mask, m = Compose Constraints(...) packed); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package android.support.v4.media.session

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding

object a_2 {
    /** padding(start, top, bottom); bits 0, 1 and 3 of mask leave start, top and bottom at 0. */
    @JvmStatic
    fun A(modifier: GlanceModifier, start: Float, top: Float, bottom: Float, mask: Int): GlanceModifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    @JvmStatic
    fun z(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

    /** background(imageProvider, FillBounds, colorFilter); bit 2 of mask leaves the filter null. */
    @JvmStatic
    fun e(modifier: GlanceModifier, imageProvider: ImageProvider, colorFilter: ColorFilter?, mask: Int): GlanceModifier =
        modifier.background(imageProvider, ContentScale.FillBounds, if (mask and 4 != 0) null else colorFilter)

    @JvmStatic
    fun m(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}
