/*
 * Receives unit positions from the carousel's scroll binder, set up in AltimeterFragment.setUnits,
 * and passes each one to the fragment presenter's onUnitSnapped.
 */
package app.dravivia.barometerandaltimeter.presentation.main.fragment.altimeter;

import snap.ScrollCallback;

public final class UnitSelectionCallback implements ScrollCallback {
    final AltimeterFragment fragment;

    UnitSelectionCallback(final AltimeterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnitSelected(int selectedUnitIndex) {
        this.fragment.getPresenter().onUnitSnapped(selectedUnitIndex);
    }
}
