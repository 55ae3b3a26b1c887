/*
 * Reacts to font loading results in one of two modes set by kind. For kind 0 the target is a Chip:
 * a failure is ignored, and a loaded font sets the chip text again, then requests layout and a
 * redraw. For other kinds the target is a FontRequestState: the callback flags it for update and,
 * if hostRef still yields a host, calls x() on it as a ChipDrawable and redraws it.
 */
package app.chip;

import font.Logger;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.DrawableHost;
import text.FontRequestState;

public final class ChipTypefaceCallback extends Logger {
    public final int kind;
    public final Object target;

    /**
     * kind decides the target's type, so passing the wrong object for a kind fails with
     * ClassCastException on the first callback.
     */
    public ChipTypefaceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // font.Logger
    public final void onFontRetrievalFailed(int i) {
        switch (kind) {
            case 0:
                return;
            default:
                FontRequestState fontRequestState = (FontRequestState) this.target;
                fontRequestState.needsUpdate = true;
                DrawableHost drawableHost = (DrawableHost) fontRequestState.hostRef.get();
                if (drawableHost != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) drawableHost;
                    chipDrawable.x();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override // font.Logger
    public final void onFontRetrieved(Typeface resources, boolean z) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.e;
                // The text is set again, taken from the drawable's E when C0 is set, so that
                // requestLayout and invalidate act on the refreshed text.
                chip.setText(chipDrawable.C0 ? chipDrawable.E : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true the retrieved font is not acted on; only z false marks the state
                // and refreshes the host.
                if (!z) {
                    FontRequestState fontRequestState = (FontRequestState) this.target;
                    fontRequestState.needsUpdate = true;
                    DrawableHost drawableHost = (DrawableHost) fontRequestState.hostRef.get();
                    if (drawableHost != null) {
                        ChipDrawable chipDrawable2 = (ChipDrawable) drawableHost;
                        chipDrawable2.x();
                        chipDrawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    private final void reset(int i) {
    }
}
