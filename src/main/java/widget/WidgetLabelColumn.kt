/*
 * Renders three text lines inside a Glance column. The first is a reference label picked from
 * string resources by useMsl, the second is labels.first at weight 700 and the third is
 * labels.second at weight 400. Each text size comes from D1_2.X with a number chosen by compact
 * and by WidgetComposables.isTabletLayout, and each choice sits in its own replace group. All
 * three lines share WidgetTextColor.
 */
package widget

import android.content.Context
import android.support.v4.media.session.a_2
import com.google.android.gms.internal.measurement.D1_2
import com.telvilor.coreui.R
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.compose.runtime.Composer
import t2.b_2 as FontWeight
import t2.f_2 as TextStyle
import textui.GlanceText
import r1.o_2 as TextUnit

/**
 * labels.first becomes the large value line and labels.second the secondary line. scope and y are
 * never read.
 */
class WidgetLabelColumn(
    val context: Context,
    val useMsl: Boolean,
    val compact: Boolean,
    val labels: Pair<String, String>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // Column with three stacked lines: reference label, value and secondary line
    override fun invoke(
        scope: ColumnScope,
        p: Composer,
        y: Int,
    ) {
        val unit = context.getString(if (useMsl) R.string.msl else R.string.ground)
        val labelSize: Long
        if (compact) {
            // Each branch has its own group key, so when compact changes Compose replaces the
            // group instead of reusing slots from the other branch.
            p.startReplaceGroup(1289333532)
            // The compact branches use larger numbers than the regular ones: the label is 12, or
            // 18 on a tablet, against 10, or 16.
            labelSize = if (WidgetComposables.isTabletLayout(p)) D1_2.X(18) else D1_2.X(12)
            p.endReplaceGroup()
        } else {
            p.startReplaceGroup(1289409916)
            labelSize = if (WidgetComposables.isTabletLayout(p)) D1_2.X(16) else D1_2.X(10)
            p.endReplaceGroup()
        }
        val textColor = WidgetTextColor
        // Reference label (MSL or ground)
        val labelStyle = TextStyle(textColor, TextUnit(labelSize), FontWeight(400), null, 120)
        // Only the label line gets a modifier; the other two lines pass null.
        GlanceText.Text(unit, a_2.A(GlanceModifier, 0.0f, 0.0f, 4f, 7), labelStyle, 0, p, 0, 8)

        // Large value
        val value = labels.first
        val valueSize: Long
        if (compact) {
            p.startReplaceGroup(1289772988)
            valueSize = if (WidgetComposables.isTabletLayout(p)) D1_2.X(28) else D1_2.X(16)
            p.endReplaceGroup()
        } else {
            p.startReplaceGroup(1289849372)
            // Written differently from the other branches, but with the same kind of result: 26 on
            // a tablet, otherwise 14.
            valueSize = D1_2.X(if (WidgetComposables.isTabletLayout(p)) 26 else 14)
            p.endReplaceGroup()
        }
        GlanceText.Text(value, null, TextStyle(textColor, TextUnit(valueSize), FontWeight(700), null, 120), 0, p, 0, 10)

        // Secondary line
        val secondary = labels.second
        val secondarySize: Long
        if (compact) {
            p.startReplaceGroup(1290149948)
            secondarySize = if (WidgetComposables.isTabletLayout(p)) D1_2.X(18) else D1_2.X(12)
            p.endReplaceGroup()
        } else {
            p.startReplaceGroup(1290226332)
            secondarySize = if (WidgetComposables.isTabletLayout(p)) D1_2.X(16) else D1_2.X(10)
            p.endReplaceGroup()
        }
        GlanceText.Text(secondary, null, TextStyle(textColor, TextUnit(secondarySize), FontWeight(400), null, 120), 0, p, 0, 10)
    }
}
