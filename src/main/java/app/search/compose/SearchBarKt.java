/*
 * Search bar composable that decides whether it may skip and fills default text-field colors and
 * an empty query when defaults apply. It remembers a Boolean state, an A0.u instance and a String
 * state across recompositions, then hands them, with the callbacks, to a ScaffoldContent body
 * drawn through f0.s_2.c. Afterwards it re-registers through WidgetComposeAction with the resolved
 * query and colors.
 */
package app.search.compose;

import V0.W0;
import V0.n0_2;

import app.callbacks.ScaffoldContent;

import androidx.compose.material3.ColorScheme;
import app.barometer.ui.b6_2;
import app.barometer.ui.c0;
import app.barometer.ui.c6_2;

import androidx.compose.runtime.ScopeUpdateScope;

import widget.WidgetComposeAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public abstract class SearchBarKt {
    public static final void SearchBar(String query, kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function0 onSearch, androidx.compose.material3.TextFieldColors textFieldColors, Composer composer, int changed) {
        composer.startRestartGroup(-1800544195);
        String query2;
        androidx.compose.material3.TextFieldColors textFieldColors2;
        // Only the two lambdas are compared; bits 1-2 and 0x400 are forced on. Example: changed =
        // 0 with both lambdas unchanged gives 0x496 & 0x493 = 0x492 = 1170, so the body skips. A
        // changed onSearch adds 256 instead of 128, which leaves bit 7 clear, so the body is
        // drawn.
        if (((changed | 6 | (composer.changedInstance(onQueryChange) ? 32 : 16) | (composer.changedInstance(onSearch) ? 256 : 128) | 0x400) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            query2 = query;
            textFieldColors2 = textFieldColors;
        } else {
            composer.startDefaults();
            Object empty = j0.k_2.a;
            // In the defaults branch the passed query becomes an empty string and the passed
            // colors are replaced by ones built from the color scheme. The caller's values survive
            // only when bit 0 is set and the defaults are valid.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                query2 = query;
                textFieldColors2 = textFieldColors;
            } else {
                float defaultDimension = c6_2.a;
                long transparent = C0.u.j;
                long white = C0.u.e;
                long unspecified = C0.u.k;
                textFieldColors2 = b6_2.a(c6_2.b((ColorScheme) composer.consume(c0.a), composer), transparent, unspecified, white, white, white);
                query2 = "";
            }
            composer.endDefaults();
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            // The j0.k_2.a sentinel marks an empty slot; only then is a new state created and
            // stored, so later recompositions reuse the same object.
            if (rememberedValue == empty) {
                rememberedValue = j0.b_2.v(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            composer.endReplaceGroup();
            W0 screenContext = (W0) composer.consume(n0_2.p);
            composer.startReplaceGroup(1849434622);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new A0.u();
                composer.updateRememberedValue(rememberedValue2);
            }
            A0.u dispatchState = (A0.u) rememberedValue2;
            Object rememberedValue3 = k1.o_2.e(composer, false, 1849434622);
            if (rememberedValue3 == empty) {
                rememberedValue3 = j0.b_2.v("");
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState2 = (MutableState) rememberedValue3;
            composer.endReplaceGroup();
            // SearchPreviews.previewSelected wraps PreviewContent.EmptyVariant, so the slot it
            // fills draws nothing.
            f0.s_2.c(null, SearchPreviews.previewSelected, r0.d_2.e(-1812791570, new ScaffoldContent(dispatchState, onQueryChange, screenContext, mutableState, mutableState2, query2, onSearch, 1), composer), 0.0F, null,
                    textFieldColors2, composer, 3462);
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart captures query2 and textFieldColors2, so it replays the defaulted values
            // rather than the original arguments.
            scopeUpdateScope.updateScope(new WidgetComposeAction(query2, onQueryChange, onSearch, textFieldColors2, changed, 11));
        }
    }
}
