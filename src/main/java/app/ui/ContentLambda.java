/*
 * Renders one piece of text into a composition, with the layout picked by kind; the composer and
 * changed value come in through invoke, and every branch returns D_2.a. Kinds 0 and 1 style the
 * text with the body-medium style of the Typography read from the composer. Kinds 2 to 4 pass a
 * modifier built around a remembered PaywallActionLambda. Kinds 5 to 16 pass the text alone. Kind
 * 17 hands it to D1_2.B, and any other kind hands it to D1_2.B with a modifier from a_2.l.
 */
package app.ui;

import Bb.D_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.a_2;
import app.deleterange.PaywallActionLambda;
import c1.m_2;
import com.google.android.gms.internal.measurement.D1_2;
import androidx.compose.material3.Typography;
import app.barometer.ui.g6_2;
import app.barometer.ui.x5_2;
import f1.K_2;
import j0.k_2;
import androidx.compose.runtime.Composer;
import v0.n_2;
import v0.q_2;

/**
 * Both fields are final, so every invoke on one instance takes the same branch with the same text.
 */
public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 17 have their own case, and anything else,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument in every branch; it is not checked for null here.
     */
    public final String text;

    /**
     * The argument order is text then kind, the reverse of the field order; swapping them at a
     * call site would not compile, since one is a String and the other an int.
     */
    public ContentLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * composerObj must be a Composer and changedObj a Number, or the casts in each branch throw
     * ClassCastException before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Every branch skips when its inputs are unchanged and the composer allows skipping.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Only the lowest two bits of the changed value are tested: 2 (binary 10) or 6
                // (binary 110) give 2 and may skip, while 0, 1 or 3 always run the body; even with
                // 2, the body still runs when getSkipping() is false.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The Typography is read through composer.consume(g6_2.a) on each run that is
                    // not skipped, and its getBodyMedium() result becomes the style argument.
                    K_2 spanStyle = ((Typography) composer.consume(g6_2.a)).getBodyMedium();
                    // Apart from the text, this call differs from the one in kinds 5 to 16 only in
                    // the style argument and in the final constant.
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, spanStyle, composer, 0, 0, 65534);
                }

                return D_2.a;
            }
            case 1: {
                // Same body as kind 0, line for line.
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    K_2 spanStyle = ((Typography) composer.consume(g6_2.a)).getBodyMedium();
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, spanStyle, composer, 0, 0, 65534);
                }

                return D_2.a;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    n_2 modifier = n_2.a;
                    // When rememberedValue returns k_2.a, a new PaywallActionLambda(12) is built
                    // and stored with updateRememberedValue; later runs at this spot get the
                    // stored object back, so the modifier is built from the same function each
                    // time.
                    Object remembered = composer.rememberedValue();
                    if (remembered == k_2.a) {
                        remembered = new PaywallActionLambda(12);
                        composer.updateRememberedValue(remembered);
                    }

                    // The remembered object is cast to Function1, so whatever sits in this slot
                    // must be a Function1; it and n_2.a go to m_2.a, and the result is passed as
                    // the second argument.
                    q_2 modifier2 = m_2.a(modifier, (Function1) remembered);
                    // Passes null where kinds 0 and 1 pass the style, and ends with its own final
                    // constant.
                    x5_2.b(this.text, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                }

                return D_2.a;
            }
            case 3: {
                // Kinds 2, 3 and 4 run identical code.
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    n_2 modifier = n_2.a;
                    Object remembered = composer.rememberedValue();
                    if (remembered == k_2.a) {
                        remembered = new PaywallActionLambda(12);
                        composer.updateRememberedValue(remembered);
                    }

                    q_2 modifier2 = m_2.a(modifier, (Function1) remembered);
                    x5_2.b(this.text, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                }

                return D_2.a;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    n_2 modifier = n_2.a;
                    Object remembered = composer.rememberedValue();
                    if (remembered == k_2.a) {
                        remembered = new PaywallActionLambda(12);
                        composer.updateRememberedValue(remembered);
                    }

                    q_2 modifier2 = m_2.a(modifier, (Function1) remembered);
                    x5_2.b(this.text, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                }

                return D_2.a;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 5 to 16 are identical: only the text is passed, with null in the
                    // modifier and style slots.
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x5_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return D_2.a;
            }
            case 17: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 17 passes the text with null in the two following slots and 0, 4 as the
                    // trailing numbers.
                    D1_2.B(this.text, null, null, composer, 0, 4);
                }

                return D_2.a;
            }
            // Reached by any kind other than 0 to 17; unlike kind 17, it passes a modifier in the
            // third slot and 384, 0 as the trailing numbers.
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Built by a_2.l from n_2.a with 8, 0.0F and 2.
                    q_2 modifier2 = a_2.l(n_2.a, 8, 0.0F, 2);
                    D1_2.B(this.text, null, modifier2, composer, 384, 0);
                }

                return D_2.a;
            }
        }
    }
}
