package app.search.compose;

import V0.W0;
import V0.n0_2;

import app.callbacks.ScaffoldContent;

import app.barometer.ui.b0_2;
import app.barometer.ui.b6_2;
import app.barometer.ui.c0;
import app.barometer.ui.c6_2;

import j0.m0_2;

import widget.WidgetComposeAction;

/**
 * Composable search bar. On the defaults path the caller's query and textFieldColors are replaced
 * by "" and the built-in colors, so both arguments only take effect when the defaults branch is
 * skipped.
 */
public abstract class SearchBarKt {
    public static final void SearchBar(String query, Pb.c_2 onQueryChange, Pb.a_2 onSearch, b6_2 textFieldColors, j0.o_2 composer, int changed) {
        composer.a0(-1800544195);
        String query2;
        b6_2 textFieldColors2;
        // Mask 0x493 against 1170 (0x492) requires bit 0 clear and bits 1, 4, 7 and 10 set. Bits
        // 1, 2 and 10 are forced on, so only the two callback checks and bit 0 decide; when both
        // report 16 and 128, composer.B() decides.
        if (((changed | 6 | (composer.i(onQueryChange) ? 32 : 16) | (composer.i(onSearch) ? 256 : 128) | 0x400) & 0x493) == 1170 && composer.B()) {
            composer.R();
            query2 = query;
            textFieldColors2 = textFieldColors;
        } else {
            composer.T();
            j0.S_2 empty = j0.k_2.a;
            // Bit 0 of changed with composer.z() false keeps the caller's values; any other case
            // loads the defaults below.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.R();
                query2 = query;
                textFieldColors2 = textFieldColors;
            } else {
                float defaultDimension = c6_2.a;
                long transparent = C0.u.j;
                long white = C0.u.e;
                long unspecified = C0.u.k;
                // Default colors are transparent, unspecified and three times white.
                textFieldColors2 = b6_2.a(c6_2.b((b0_2) composer.k(c0.a)), transparent, unspecified, white, white, white);
                query2 = "";
            }
            composer.q();
            composer.Y(1849434622);
            Object rememberedValue = composer.L();
            // The first composition stores a state holding FALSE; later runs reuse that same
            // object.
            if (rememberedValue == empty) {
                rememberedValue = j0.b_2.v(Boolean.FALSE);
                composer.j0(rememberedValue);
            }
            j0.W_2 mutableState = (j0.W_2) rememberedValue;
            composer.p(false);
            W0 screenContext = (W0) composer.k(n0_2.p);
            composer.Y(1849434622);
            Object rememberedValue2 = composer.L();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new A0.u();
                composer.j0(rememberedValue2);
            }
            A0.u dispatchState = (A0.u) rememberedValue2;
            Object rememberedValue3 = k1.o_2.e(composer, false, 1849434622);
            if (rememberedValue3 == empty) {
                rememberedValue3 = j0.b_2.v("");
                composer.j0(rememberedValue3);
            }
            j0.W_2 mutableState2 = (j0.W_2) rememberedValue3;
            composer.p(false);
            f0.s_2.c(null, SearchPreviews.previewSelected, r0.d_2.e(-1812791570, new ScaffoldContent(dispatchState, onQueryChange, screenContext, mutableState, mutableState2, query2, onSearch, 1), composer), 0.0F, null,
                    textFieldColors2, composer, 3462);
        }
        // The restart lambda captures query2 and textFieldColors2, so a re-run gets the resolved
        // values, not necessarily the originals.
        m0_2 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new WidgetComposeAction(query2, onQueryChange, onSearch, textFieldColors2, changed, 11);
        }
    }
}
