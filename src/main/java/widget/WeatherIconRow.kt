package widget

import com.telvilor.coreui.R
import j0.o_2
import o2.r_2
import widgetstate.WeatherUiState

class WeatherIconRow(
    val state: WeatherUiState
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Nothing is rendered when weatherSummary is null.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val rowScope = first as r_2
        val composer = second as o_2
        val mask = (third as Number).toInt()

        val iconId = state.weatherSummary
        if (iconId != null) {
            // The drawable is always ico_cloudy, whatever the summary holds. It is 64 on large
            // screens and 36 otherwise. It is untinted on the dark theme and uses the text color
            // otherwise.
            com.facebook.appevents.j_2.d(
                g2.a_2(R.drawable.ico_cloudy),
                "",
                com.facebook.appevents.j_2.G(
                    if (WidgetLayout.isLargeScreen(composer)) 64f
                    else 36f
                ),
                1,
                if (WidgetLayout.isDarkTheme(composer)) null
                else g2.f_2(g2.t(WidgetTextColor)),
                composer,
                32816,
                0
            )

            // The summary becomes the payload of SectionContent kind 0, which requires a Pair of
            // two Strings.
            val content = r0.d_2.e(1898562762, SectionContent(iconId, 0), composer)
            com.facebook.appevents.g_2.m(null, 0, 2, content, composer, 3072, 3)
        }
        return Unit
    }
}
