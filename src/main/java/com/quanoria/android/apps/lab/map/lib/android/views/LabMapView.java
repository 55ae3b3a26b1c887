package com.quanoria.android.apps.lab.map.lib.android.views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import mapengine.MapEngineView;

public final class LabMapView extends ConstraintLayout implements DefaultLifecycleObserver {

    /**
     * Passes null for both ConstraintLayout constructor arguments.
     */
    protected LabMapView() {
        super(null, null);
    }

    /**
     * Always returns null in this class.
     */
    public final MapEngineView getMapView() {
        return null;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Only delegates to the interface default, which is empty.
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // the map view is never set, so this always fails
        throw null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // the map view is never set, so this always fails
        throw null;
    }
}
