/*
 * Draws a status section in two modes chosen by constructor argument order: (amount, state,
 * context) gives mode 0 and (state, amount, context) gives mode 1. Mode 1 is the outer body; it
 * writes the date text, passes a new mode-0 instance to com.facebook.appevents.g_2.m and, when
 * amount is over WidgetBreakpoints.wide and chart entries exist, passes a ChartWidgetContent to
 * a.a_2.c. Mode 0 decides from amount how many widget pieces to draw. Every amount comparison
 * converts both sides through r1.h_2.b before compareTo.
 */
package widget

import android.content.Context
import com.google.android.gms.internal.measurement.D1_2
import j0.o_2
import o2.h_2
import o2.r_2
import widget.model.WeatherUiState
import j0.*
import r1.*

class StatusSectionContent private constructor(
    val mode: Int,
    val amount: Long,
    val state: WeatherUiState,
    val context: Context
) : Function3<Any?, Any?, Any?, Any?> {

    // Putting amount first picks mode 0, so swapping the first two arguments switches which body
    // invoke runs.
    constructor(amount: Long, state: WeatherUiState, context: Context) : this(0, amount, state, context)

    constructor(state: WeatherUiState, amount: Long, context: Context) : this(1, amount, state, context)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (mode) {
            0 -> {
                // Mode 0 reads neither the scope nor the mask; it emits up to three pieces
                // depending on where amount falls against the two breakpoints.
                val rowScope = first as r_2
                val composer = second as o_2
                val mask = (third as Number).toInt()

                composer.Y(1404981922)
                // Strictly greater than wide: an amount equal to WidgetBreakpoints.wide skips
                // renderWidgetContent, while the preview test below uses >= against medium, so an
                // amount equal to medium still gets both previews.
                if (r1.h_2.b(amount).compareTo(r1.h_2.b(WidgetBreakpoints.wide)) > 0) {
                    WidgetComposables.renderWidgetContent(state, o2.s_2(u2.d_2.a), composer, 0)
                }
                composer.p(false)

                if (r1.h_2.b(amount).compareTo(r1.h_2.b(WidgetBreakpoints.medium)) >= 0) {
                    composer.Y(605119156)
                    // The sea-level preview gets flags true, true and the ground preview false,
                    // true; below medium only the sea-level one is drawn, with its second flag
                    // false.
                    WidgetComposables.renderWidgetPreview(
                        state.seaLevelPressure, true, true, context, o2.s_2(u2.d_2.a), composer, 432
                    )
                    WidgetComposables.renderWidgetPreview(
                        state.groundPressure, false, true, context, o2.s_2(u2.d_2.a), composer, 432
                    )
                    composer.p(false)
                } else {
                    composer.Y(605842169)
                    WidgetComposables.renderWidgetPreview(
                        state.seaLevelPressure, true, false, context, o2.s_2(u2.d_2.a), composer, 432
                    )
                    composer.p(false)
                }
                return Unit
            }

            else -> {
                // Mode 1 draws the date text first, then the middle content, then the chart only
                // when both chart conditions hold.
                val columnScope = first as h_2
                val composer = second as o_2
                val mask = (third as Number).toInt()

                val descriptionText = state.date
                // 18 on a tablet layout, 12 otherwise, passed through D1_2.X and then r1.o_2 into
                // the style.
                val tamanhoDescricao = D1_2.X(
                    if (WidgetComposables.isTabletLayout(composer)) 18
                    else 12
                )
                val textStyle = t2.f_2(
                    WidgetTextColor,
                    r1.o_2(tamanhoDescricao),
                    t2.b_2(400),
                    t2.c_2(),
                    104
                )

                val compositeKey = com.facebook.appevents.j_2.o(g2.n_2.a)
                val compositeModifier = android.support.v4.media.session.a_2.z(compositeKey, 16f)
                val finalModifier = android.support.v4.media.session.a_2.A(compositeModifier, 0.0f, 4f, 0.0f, 13)

                Sc.d_2.e(
                    descriptionText,
                    finalModifier,
                    textStyle,
                    0,
                    composer,
                    0,
                    8
                )

                val amountPositive = r1.h_2.b(amount).compareTo(r1.h_2.b(WidgetBreakpoints.wide)) > 0
                val chartEntries = state.chartEntries
                // Same test as hasChartData below: when amount is over wide and chartEntries has
                // items, the middle content gets the j_2.o modifier, otherwise the j_2.n one that
                // the chart itself uses.
                val icoModifier = if (amountPositive && !chartEntries.isEmpty()) {
                    com.facebook.appevents.j_2.o(g2.n_2.a)
                } else {
                    com.facebook.appevents.j_2.n(g2.n_2.a)
                }

                // The (amount, state, context) order builds a mode-0 instance under key 765706960;
                // the (state, amount, context) order would nest mode 1 inside itself.
                val contendoCentral = r0.d_2.e(
                    765706960,
                    StatusSectionContent(amount, state, context),
                    composer
                )

                com.facebook.appevents.g_2.m(
                    icoModifier,
                    1,
                    1,
                    contendoCentral,
                    composer,
                    3072,
                    0
                )

                // An empty chartEntries list skips the chart even when amount is over wide.
                val hasChartData = r1.h_2.b(amount).compareTo(r1.h_2.b(WidgetBreakpoints.wide)) > 0 &&
                    !chartEntries.isEmpty()
                if (hasChartData) {
                    val chartModifier = com.facebook.appevents.j_2.n(g2.n_2.a)
                    val contendoIco = r0.d_2.e(
                        76741757,
                        ChartWidgetContent(amount, state, context),
                        composer
                    )
                    a.a_2.c(
                        chartModifier,
                        0,
                        0,
                        contendoIco,
                        composer,
                        3072,
                        6
                    )
                }
                return Unit
            }
        }
    }
}
