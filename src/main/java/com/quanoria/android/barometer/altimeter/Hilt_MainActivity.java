/*
 * An activity base that links MainActivity to Hilt's activity component. The constructor registers
 * an injecting listener. onCreate fetches the saved-state holder and, when it is invalid, gives it
 * the default creation extras. onDestroy clears that holder. The component manager is created
 * once, on first use, and generatedComponent goes through it.
 */
package com.quanoria.android.barometer.altimeter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.MainActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * MainActivity's Hilt base: injects MainActivity's fields (through MainActivityInjector) as soon
 * as a context is available, and hands view models the Hilt factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        super();
        // Registered in the constructor so it is already in place when context availability is
        // dispatched during super.onCreate, before the holder is fetched.
        addOnContextAvailableListener(new MainActivityInjector(this, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when onCreate did not reach its assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // manager, and the second check under the lock keeps two threads from each creating
            // one.
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
