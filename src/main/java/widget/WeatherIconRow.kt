package widget

import com.google.android.gms.internal.measurement.D1_2
import com.telvilor.coreui.R
import j0.o_2
import o2.r_2
import widget.model.WeatherUiState

class WeatherIconRow(
    val state: WeatherUiState
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Nothing is rendered when cloudiness is null.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val rowScope = first as r_2
        val composer = second as o_2
        val mask = (third as Number).toInt()

        val iconId = state.cloudiness
        if (iconId != null) {
            // The drawable is always ico_cloudy, whatever the summary holds. It is 64 on large
            // screens and 36 otherwise. It is untinted on the dark theme and uses the text color
            // otherwise.
            com.facebook.appevents.j_2.d(
                g2.a_2(R.drawable.ico_cloudy),
                "",
                com.facebook.appevents.j_2.G(
                    if (WidgetComposables.isTabletLayout(composer)) 64f
                    else 36f
                ),
                1,
                if (WidgetComposables.isDarkMode(composer)) null
                else g2.f_2(g2.t(WidgetTextColor)),
                composer,
                32816,
                0
            )

            // The cloudiness value, then its unit, as kind 0 of the merged SectionContent lambda
            // (which stays out of the build) draws it.
            val content = r0.d_2.e(1898562762, { _: Any?, c: Any?, _: Any? -> valueTexts(iconId, c as o_2) }, composer)
            com.facebook.appevents.g_2.m(null, 0, 2, content, composer, 3072, 3)
        }
        return Unit
    }

    /** The value in bold, then its unit: 18 and 16 on large screens, 12 and 10 otherwise. */
    private fun valueTexts(data: Pair<String, String>, composer: o_2) {
        val large = WidgetComposables.isTabletLayout(composer)
        Sc.d_2.e(data.first, null, t2.f_2(WidgetTextColor, r1.o_2(D1_2.X(if (large) 18 else 12)), t2.b_2(700), null, 120), 0, composer, 0, 10)
        Sc.d_2.e(data.second, null, t2.f_2(WidgetTextColor, r1.o_2(D1_2.X(if (large) 16 else 10)), t2.b_2(400), null, 120), 0, composer, 0, 10)
    }
}
