/*
 * Bridges the unit carousel to the presenter: RecyclerScrollBinder calls onScrolled with the
 * current index, which is forwarded unchanged to onUnitScrolled.
 */
package app.dravivia.barometerandaltimeter.presentation.main.fragment.barometer;

import p3.ScrollCallback;

public final class UnitSelectionListener implements ScrollCallback {
    final BarometerSeaLevelFragment fragment;

    UnitSelectionListener(BarometerSeaLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int index) {
        this.fragment.getPresenter().onUnitScrolled(index);
    }
}
