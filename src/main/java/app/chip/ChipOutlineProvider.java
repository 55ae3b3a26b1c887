/*
 * Supplies a view outline chosen by kind: the ChipDrawable of a Chip owner for kind 0, otherwise a
 * circle sized by a CircleShapeState owner.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import widget.CircleShapeState;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View owner;

    public ChipOutlineProvider(View view, int i) {
        this.kind = i;
        this.owner = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                ChipDrawable chipDrawable = ((Chip) this.owner).e;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // Alpha 0 keeps a chip with no drawable from casting a visible shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                int diameter = ((CircleShapeState) this.owner).diameter;
                // For example, diameter 48 gives the oval (0,0)-(48,48), a circle anchored at the
                // top-left.
                outline.setOval(0, 0, diameter, diameter);
                return;
        }
    }
}
